/*
 * Starts the main activity through the shared cell test base and checks that its list shows one
 * cell of each kind, built from the bundled settings. The first four children are section article
 * cells and the last four are widget cells. Each title is checked against the font that the
 * matching settings getter returns for that section or widget id.
 */
package com.obvizo.v2;

import static com.obvizo.v2.MainActivity.SECTION_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import android.widget.LinearLayout;

import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell1;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell2;
import com.obvizo.v2.core.articles.list.views.ArticleListMinimalCell;
import com.obvizo.v2.core.articles.list.views.ArticleListSlideshowCell1Page;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleBannerVisualCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListClassicCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListVisualCell;
import com.obvizo.v2.data.Settings;

public class MainActivityTest extends CellTestBase {

	@Test
	public void startShowsEachCellSetGoingFromTheBundledSettings() {
		assertTrue(mActivity.getApplication() instanceof GBApplication);
		LinearLayout list = mActivity.mList;
		// Eight children are expected in a fixed order. Each cast below throws if a cell moves or
		// a kind is missing, so any change to the activity's list order must be made here too.
		assertEquals(8, list.getChildCount());

		assertFont(Settings.getGbsettingsSectionsUnefont(SECTION_ID), ((ArticleListGridUneCell1) list.getChildAt(0)).getTitle());
		assertFont(Settings.getGbsettingsSectionsTitlefont(SECTION_ID), ((ArticleListGridUneCell2) list.getChildAt(1)).getTitle());
		ArticleListMinimalCell minimalCell = (ArticleListMinimalCell) list.getChildAt(2);
		assertFont(Settings.getGbsettingsSectionsTitlefont(SECTION_ID), minimalCell.getTitleView());
		// The first minimal article of the bundled section is in PICTURE mode
		assertNotNull(minimalCell.getIconView());
		assertFont(Settings.getGbsettingsSectionsUnefont(SECTION_ID), ((ArticleListSlideshowCell1Page) list.getChildAt(3)).getTitleTextView());

		// From here on the fonts come from WidgetsSettings, keyed by each widget id, rather than
		// from the section settings.
		assertFont(WidgetsSettings.getGbsettingsWidgetsTitlefont(MainActivity.CLASSIC_WIDGET_ID), ((WArticleListClassicCell) list.getChildAt(4)).mTitle);
		assertFont(WidgetsSettings.getGbsettingsWidgetsUnetitlefont(MainActivity.VISUAL_WIDGET_ID), ((WArticleListVisualCell) list.getChildAt(5)).mTitle);
		assertFont(WidgetsSettings.getGbsettingsWidgetsTitlefont(MainActivity.BANNER_WIDGET_ID), ((WArticleBannerVisualCell) list.getChildAt(6)).mTitle);
		WArticleListCardCell cardCell = (WArticleListCardCell) list.getChildAt(7);
		assertFont(WidgetsSettings.getGbsettingsWidgetsUnetitlefont(MainActivity.CARD_WIDGET_ID), cardCell.getViewTextTitle());
		// The card cell must also take on the view type that its widget settings name, not only
		// its font.
		assertEquals(WidgetsSettings.getGbsettingsWidgetsCardviewtype(MainActivity.CARD_WIDGET_ID), cardCell.getCurrentCardViewType());
	}
}
