/*
 * Builds each widget article cell (classic, visual, banner and card) on the test activity and
 * checks its sizes, margins, padding, fonts and visibility against the widget and section
 * settings. Each builder helper calls Settings.load first, so a test edits the JSON through
 * widget() or section() and then calls a helper to see the change; a cell built earlier keeps what
 * was loaded before. Card cells also take a view type before initUI, and switching the type
 * afterwards is checked to drop the layout rules of the old type.
 */
package com.obvizo.v2.core.widgets.content.articles.views;

import static com.obvizo.v2.MainActivity.SECTION_ID;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvizo.pal2017.R;
import com.obvizo.v2.CellTestBase;
import com.obvizo.v2.MainActivity;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell.CardViewType;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell.WArticleListCardCellUIParameters;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListVisualCell.WArticleListVisualCellUIParameters;
import com.obvizo.v2.data.Settings;

public class WidgetCellsTest extends CellTestBase {

	private WArticleListClassicCell classicCell() {
		Settings.load(mSettings);
		WArticleListClassicCell cell = new WArticleListClassicCell(mActivity);
		cell.initUI(new WidgetCommonBaseUIParameters().generateWidgetParameters(SECTION_ID, MainActivity.CLASSIC_WIDGET_ID));
		return cell;
	}

	private WArticleListVisualCell visualCell() {
		Settings.load(mSettings);
		WArticleListVisualCell cell = new WArticleListVisualCell(mActivity);
		cell.initUI(new WArticleListVisualCellUIParameters().generateWidgetParameters(SECTION_ID, MainActivity.VISUAL_WIDGET_ID));
		return cell;
	}

	private WArticleBannerVisualCell bannerCell() {
		Settings.load(mSettings);
		WArticleBannerVisualCell cell = new WArticleBannerVisualCell(mActivity);
		cell.initUI(new WidgetCommonBaseUIParameters().generateWidgetParameters(SECTION_ID, MainActivity.BANNER_WIDGET_ID));
		return cell;
	}

	/**
	 * The view type is set before initUI so the layout is built for that type.
	 */
	private WArticleListCardCell cardCell(CardViewType cardViewType) {
		Settings.load(mSettings);
		WArticleListCardCell cell = new WArticleListCardCell(mActivity);
		cell.setCurrentCardViewType(cardViewType);
		cell.initUI(new WArticleListCardCellUIParameters().generateWidgetParameters(SECTION_ID, MainActivity.CARD_WIDGET_ID));
		return cell;
	}

	@Test
	public void classicCellShowsAWideThumbnailBesideItsTexts() throws Exception {
		// Right-to-left is switched on to check that the subtitle takes right gravity.
		gbsettings().put("rtl", true);
		WArticleListClassicCell cell = classicCell();
		View content = cell.getChildAt(0);
		assertEquals(WidgetsSettings.getGbsettingsWidgetsCellbackgroundcolor(MainActivity.CLASSIC_WIDGET_ID), background(content));
		FrameLayout.LayoutParams lpContent = (FrameLayout.LayoutParams) content.getLayoutParams();
		// The content keeps fixed 16-pixel side margins, unlike the visual cell, whose content
		// reaches both edges.
		assertEquals(16, lpContent.leftMargin);
		assertEquals(16, lpContent.rightMargin);
		assertEquals(dimen(R.dimen.widget_common_padding), content.getPaddingLeft());
		assertFont(WidgetsSettings.getGbsettingsWidgetsTitlefont(MainActivity.CLASSIC_WIDGET_ID), cell.mTitle);
		assertFont(WidgetsSettings.getGbsettingsWidgetsSubtitlefont(MainActivity.CLASSIC_WIDGET_ID), cell.mSubtitle);
		assertEquals(Gravity.RIGHT, cell.mSubtitle.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(View.VISIBLE, cell.mImage.getVisibility());
		// With the bundled format the thumbnail takes the rectangle width and height.
		assertEquals(dimen(R.dimen.widget_article_classic_icon_rectangle_w), cell.mImage.getLayoutParams().width);
		assertEquals(dimen(R.dimen.widget_article_classic_icon_rectangle_h), cell.mImage.getLayoutParams().height);
	}

	@Test
	public void classicCellSizesASquareThumbnailAndHidesItWithoutThumbnails() throws Exception {
		widget(MainActivity.CLASSIC_WIDGET_ID).put("thumbformat", "SQUARE");
		WArticleListClassicCell cell = classicCell();
		assertEquals(dimen(R.dimen.widget_article_classic_icon_square_size), cell.mImage.getLayoutParams().height);
		// A new cell is built after hiding thumbnails, since the earlier cell was set up from the
		// settings loaded before this edit.
		widget(MainActivity.CLASSIC_WIDGET_ID).put("showthumb", false);
		assertEquals(View.GONE, classicCell().mImage.getVisibility());
	}

	@Test
	public void visualCellReachesUnderTheTransparentNavbar() {
		WArticleListVisualCell cell = visualCell();
		FrameLayout.LayoutParams lpContent = (FrameLayout.LayoutParams) cell.getChildAt(0).getLayoutParams();
		assertEquals(0, lpContent.leftMargin);
		assertEquals(0, lpContent.rightMargin);
		assertFont(WidgetsSettings.getGbsettingsWidgetsUnetitlefont(MainActivity.VISUAL_WIDGET_ID), cell.mTitle);
		assertFont(WidgetsSettings.getGbsettingsWidgetsUnesubtitlefont(MainActivity.VISUAL_WIDGET_ID), cell.mSubtitle);
		assertEquals(View.VISIBLE, cell.mImage.getVisibility());
		// The image grows by one navbar height so it reaches under a transparent navbar; with a
		// 200-pixel visual size and a 56-pixel navbar it is 256.
		assertEquals(dimen(R.dimen.widget_article_visual_size) + dimen(R.dimen.navbar_height), cell.mImage.getLayoutParams().height);
	}

	@Test
	public void standardModeLeavesTheNavbarHeightOut() throws Exception {
		// This card is built before the navbar effect is changed, so it keeps the bundled navbar
		// sizing and serves as the reference.
		WArticleListCardCell underCard = cardCell(CardViewType.CARD);
		section().put("navbareffect", "NONE");
		assertEquals(dimen(R.dimen.widget_article_visual_size), visualCell().mImage.getLayoutParams().height);
		WArticleListCardCell standardCard = cardCell(CardViewType.CARD);
		int navbarHeight = dimen(R.dimen.navbar_height);
		// Both the card's minimum height and its thumbnail container differ by exactly one navbar
		// height between the two loads.
		assertEquals(navbarHeight, underCard.getChildAt(0).getMinimumHeight() - standardCard.getChildAt(0).getMinimumHeight());
		assertEquals(navbarHeight, underCard.getViewThumbnailContainer().getLayoutParams().height
				- standardCard.getViewThumbnailContainer().getLayoutParams().height);
	}

	@Test
	public void bannerCellTakesNineTenthsOfTheScreenAndNoLeftPaddingWhenTransparent() {
		WArticleBannerVisualCell cell = bannerCell();
		// The cast truncates: a 1080-pixel screen gives 972, and a 1081-pixel screen gives 972.9,
		// cut to 972.
		assertEquals((int) (mActivity.getResources().getDisplayMetrics().widthPixels * 0.9), cell.getChildAt(0).getLayoutParams().width);
		assertFont(WidgetsSettings.getGbsettingsWidgetsTitlefont(MainActivity.BANNER_WIDGET_ID), cell.mTitle);
		assertFont(WidgetsSettings.getGbsettingsWidgetsSubtitlefont(MainActivity.BANNER_WIDGET_ID), cell.mSubtitle);
		assertEquals(View.VISIBLE, cell.mImage.getVisibility());
		int padding = dimen(R.dimen.widget_common_banner_visual_items_padding);
		// On a transparent background the texts start flush left and keep padding only on the
		// right.
		assertEquals(0, cell.mInfosContainer.getPaddingLeft());
		assertEquals(padding, cell.mInfosContainer.getPaddingRight());
	}

	@Test
	public void bannerCellPadsEverySideOnAColouredBackground() throws Exception {
		// An opaque white background is enough to restore the left padding.
		widget(MainActivity.BANNER_WIDGET_ID).put("cellbackgroundcolor", "#FFFFFFFF");
		assertEquals(dimen(R.dimen.widget_common_banner_visual_items_padding), bannerCell().mInfosContainer.getPaddingLeft());
	}

	@Test
	public void splitCardAlignsItsTextsWithTheTriangle() {
		WArticleListCardCell cell = cardCell(CardViewType.SPLIT);
		int color = WidgetsSettings.getGbsettingsWidgetsCellbackgroundcolor(MainActivity.CARD_WIDGET_ID);
		assertEquals(color, background(cell.getChildAt(0)));
		assertEquals(View.VISIBLE, cell.getViewTriangleShape().getVisibility());
		RelativeLayout.LayoutParams lpInfos = (RelativeLayout.LayoutParams) cell.getViewLinearInfosContainer().getLayoutParams();
		// In split mode the infos are aligned to the top of the triangle, whose id the rule must
		// hold, and they take the split top margin.
		assertEquals(R.id.viewWArticleListCardTriangleShape, lpInfos.getRule(RelativeLayout.ALIGN_TOP));
		assertEquals(dimen(R.dimen.widget_common_list_split_top_margin), lpInfos.topMargin);
		assertEquals(dimen(R.dimen.widget_common_list_card_title_margin_right),
				((LinearLayout.LayoutParams) cell.getViewTextSubtitle().getLayoutParams()).rightMargin);
		// Under the navbar: half of the height below the status bar and the navbar, plus the navbar
		int navbarHeight = dimen(R.dimen.navbar_height);
		// With a minimum height of 500 and a navbar of 56: (500 - 56) / 2 + 56 = 222 + 56 = 278.
		assertEquals((cell.getChildAt(0).getMinimumHeight() - navbarHeight) / 2 + navbarHeight,
				cell.getViewThumbnailContainer().getLayoutParams().height);
		assertFont(WidgetsSettings.getGbsettingsWidgetsUnetitlefont(MainActivity.CARD_WIDGET_ID), cell.getViewTextTitle());
		assertFont(WidgetsSettings.getGbsettingsWidgetsUnesubtitlefont(MainActivity.CARD_WIDGET_ID), cell.getViewTextSubtitle());
		assertFont(WidgetsSettings.getGbsettingsWidgetsUnetextfont(MainActivity.CARD_WIDGET_ID), cell.getViewTextInfos());
		assertEquals(View.VISIBLE, cell.getViewTextInfos().getVisibility());
		assertEquals(View.VISIBLE, cell.getViewTextSubtitle().getVisibility());
		// A recycled cell turned into a card keeps no rule of its split layout
		cell.switchCardViewType(CardViewType.CARD, true);
		// The rule is read from the params object taken before the switch, so the switch must
		// clear it in place; getRule gives 0 for a rule that is not set.
		assertEquals(0, lpInfos.getRule(RelativeLayout.ALIGN_TOP));
	}

	@Test
	public void cardPutsItsTextsBelowTheThumbnail() throws Exception {
		widget(MainActivity.CARD_WIDGET_ID).put("showinfos", false).put("showtext", false);
		WArticleListCardCell cell = cardCell(CardViewType.CARD);
		assertEquals(View.GONE, cell.getViewTriangleShape().getVisibility());
		RelativeLayout.LayoutParams lpInfos = (RelativeLayout.LayoutParams) cell.getViewLinearInfosContainer().getLayoutParams();
		// In card mode the infos sit below the thumbnail container with the card top margin, and
		// the subtitle loses the right margin it has in split mode.
		assertEquals(R.id.frameWArticleListCardThumbnailContainer, lpInfos.getRule(RelativeLayout.BELOW));
		assertEquals(dimen(R.dimen.widget_common_list_card_top_margin), lpInfos.topMargin);
		assertEquals(0, ((LinearLayout.LayoutParams) cell.getViewTextSubtitle().getLayoutParams()).rightMargin);
		// A 16:9 thumbnail plus the navbar: a 1080-pixel screen gives 1080 * 9 / 16 = 607 after
		// integer division, and then the navbar height is added.
		assertEquals(mActivity.getResources().getDisplayMetrics().widthPixels * 9 / 16 + dimen(R.dimen.navbar_height),
				cell.getViewThumbnailContainer().getLayoutParams().height);
		assertEquals(View.GONE, cell.getViewTextInfos().getVisibility());
		assertEquals(View.GONE, cell.getViewTextSubtitle().getVisibility());
		// Switching back to split must drop the below rule from the same params object.
		cell.switchCardViewType(CardViewType.SPLIT, true);
		assertEquals(0, lpInfos.getRule(RelativeLayout.BELOW));
	}
}
