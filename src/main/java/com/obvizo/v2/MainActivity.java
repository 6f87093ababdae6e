/*
 * Each cell is built first, then given a parameter object filled from Settings for the home
 * section (and, for widget cells, for its widget id), then appended. The order of the addView
 * calls is the top-to-bottom order on screen. Every parameter object reads Settings when it is
 * built, so this code relies on the settings being loaded before the activity is created.
 */
package com.obvizo.v2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell1;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell1.ArticleListGridUneCell1UIParams;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell2;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell2.ArticleListGridUne2UIParams;
import com.obvizo.v2.core.articles.list.views.ArticleListMinimalCell;
import com.obvizo.v2.core.articles.list.views.ArticleListMinimalCell.ArticleListMinimalCellUIParams;
import com.obvizo.v2.core.articles.list.views.ArticleListSlideshowCell1Page;
import com.obvizo.v2.core.articles.list.views.ArticleListSlideshowCell1Page.ArticleListSlideshowCell1PageUIParameters;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleBannerVisualCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell.WArticleListCardCellUIParameters;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListClassicCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListVisualCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListVisualCell.WArticleListVisualCellUIParameters;

/**
 * The start: a vertical scrolling list with one cell of each kind, each set going from the bundled
 * settings of the section and widgets below.
 */
public class MainActivity extends Activity {

	/**
	 * These ids are keys under gbsettings > sections and gbsettings > widgets. If a key is missing
	 * from the bundled JSON, the getters hit a null object and throw NullPointerException.
	 */
	public static final String SECTION_ID = "home";
	public static final String CLASSIC_WIDGET_ID = "classic", VISUAL_WIDGET_ID = "visual",
			BANNER_WIDGET_ID = "banner", CARD_WIDGET_ID = "card";

	/**
	 * This is the column of cells, filled in onCreate and then placed as the ScrollView's only
	 * child.
	 */
	public LinearLayout mList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mList = new LinearLayout(this);
		mList.setOrientation(LinearLayout.VERTICAL);

		ArticleListGridUneCell1 gridUneCell1 = new ArticleListGridUneCell1(this);
		gridUneCell1.initUI(new ArticleListGridUneCell1UIParams().generateParameters(SECTION_ID));
		mList.addView(gridUneCell1);

		ArticleListGridUneCell2 gridUneCell2 = new ArticleListGridUneCell2(this);
		gridUneCell2.initUI(new ArticleListGridUne2UIParams().generateParameters(SECTION_ID));
		mList.addView(gridUneCell2);

		// The minimal cell shows the section's first minimal article, in that article's mode
		ArticleListMinimalCellUIParams minimalParams = new ArticleListMinimalCellUIParams().generateParameters(SECTION_ID);
		// The cell needs its mode when it is constructed, so the parameters are built before the
		// cell. Index 0 requires at least one minimal parameter entry; an empty array throws
		// ArrayIndexOutOfBoundsException.
		ArticleListMinimalCell minimalCell = new ArticleListMinimalCell(this, minimalParams.mMinimalParams[0].mMode);
		minimalCell.initUI(minimalParams);
		mList.addView(minimalCell);

		ArticleListSlideshowCell1Page slideshowPage = new ArticleListSlideshowCell1Page(this);
		slideshowPage.initUI(new ArticleListSlideshowCell1PageUIParameters().generateParameters(SECTION_ID));
		mList.addView(slideshowPage);

		WArticleListClassicCell classicCell = new WArticleListClassicCell(this);
		// The classic and banner cells use only the common widget parameters. The visual and card
		// cells use parameter subclasses that are generated the same way.
		classicCell.initUI(new WidgetCommonBaseUIParameters().generateWidgetParameters(SECTION_ID, CLASSIC_WIDGET_ID));
		mList.addView(classicCell);

		WArticleListVisualCell visualCell = new WArticleListVisualCell(this);
		visualCell.initUI(new WArticleListVisualCellUIParameters().generateWidgetParameters(SECTION_ID, VISUAL_WIDGET_ID));
		mList.addView(visualCell);

		WArticleBannerVisualCell bannerCell = new WArticleBannerVisualCell(this);
		bannerCell.initUI(new WidgetCommonBaseUIParameters().generateWidgetParameters(SECTION_ID, BANNER_WIDGET_ID));
		mList.addView(bannerCell);

		WArticleListCardCell cardCell = new WArticleListCardCell(this);
		// The card type comes straight from gbsettings > widgets > card > cardviewtype, not from
		// the parameter object, and it is set before initUI.
		cardCell.setCurrentCardViewType(WidgetsSettings.getGbsettingsWidgetsCardviewtype(CARD_WIDGET_ID));
		cardCell.initUI(new WArticleListCardCellUIParameters().generateWidgetParameters(SECTION_ID, CARD_WIDGET_ID));
		mList.addView(cardCell);

		// A ScrollView takes a single direct child, so the whole LinearLayout goes in and the
		// column scrolls as one.
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(mList);
		setContentView(scrollView);
	}
}
