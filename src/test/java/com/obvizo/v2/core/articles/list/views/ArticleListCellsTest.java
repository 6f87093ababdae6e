/*
 * Builds each kind of section article cell by hand on the test activity and checks the layout,
 * colours, fonts, gravity and visibility that its UI parameters give it. Each test first edits the
 * JSON settings through the base-class helpers, then calls Settings.load so the edits are read. It
 * then generates the cell's UI parameters for the section id and passes them to initUI. Edits made
 * after a load only count once the next load runs, which is why the slideshow helper reloads on
 * every call. Padding methods are checked with worked positions.
 */
package com.obvizo.v2.core.articles.list.views;

import static com.obvizo.v2.MainActivity.SECTION_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.obvizo.pal2017.R;
import com.obvizo.v2.CellTestBase;
import com.obvizo.v2.CommonConstants.MinimalMode;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell1.ArticleListGridUneCell1UIParams;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell2.ArticleListGridUne2UIParams;
import com.obvizo.v2.core.articles.list.views.ArticleListMinimalCell.ArticleListMinimalCellUIParams;
import com.obvizo.v2.core.articles.list.views.ArticleListSlideshowCell1Page.ArticleListSlideshowCell1PageUIParameters;
import com.obvizo.v2.data.Settings;

public class ArticleListCellsTest extends CellTestBase {

	@Test
	public void gridUneCell1ShowsTheFeaturedArticleStyle() throws Exception {
		// Right-to-left layout, no thumbnail, no infos and a visible summary are set before
		// loading. The asserts below check the matching results: right title gravity, a gone icon,
		// the no-thumbnail minimum height and a visible subtitle.
		gbsettings().put("rtl", true);
		section().put("showthumb", false).put("showinfos", false).put("showsummary", true);
		Settings.load(mSettings);
		ArticleListGridUneCell1 cell = new ArticleListGridUneCell1(mActivity);
		cell.initUI(new ArticleListGridUneCell1UIParams().generateParameters(SECTION_ID));

		View divider = cell.findViewById(R.id.cell_divider);
		assertEquals(View.VISIBLE, divider.getVisibility());
		assertEquals(Settings.getGbsettingsSectionsDividercolor(SECTION_ID), background(divider));
		int background = Settings.getGbsettingsSectionsCellbackgroundcolor(SECTION_ID);
		assertEquals(background, background(cell.findViewById(R.id.cell_content)));
		assertEquals(background, background(cell.getCtaContainerView()));
		assertEquals(dimen(R.dimen.article_gridune_nothumb_h), cell.findViewById(R.id.cell_content).getMinimumHeight());
		assertFont(Settings.getGbsettingsSectionsUnefont(SECTION_ID), cell.getTitle());
		assertFont(Settings.getGbsettingsSectionsUneSubtitlefont(SECTION_ID), cell.getSubtitle());
		assertEquals(Gravity.RIGHT, cell.getTitle().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(View.GONE, cell.getIconView().getVisibility());
		assertEquals(View.VISIBLE, cell.getSubtitle().getVisibility());

		// setPadding is called by hand here; with a margin of 8 it gives a top padding of 16 and a
		// bottom padding of 8.
		cell.setPadding();
		int margin = dimen(R.dimen.article_grid_internal_margin);
		assertEquals(2 * margin, cell.getPaddingTop());
		assertEquals(margin, cell.getPaddingBottom());
	}

	@Test
	public void gridUneCell2IsTallerWithAThumbnail() throws Exception {
		Settings.load(mSettings);
		ArticleListGridUneCell2 cell = new ArticleListGridUneCell2(mActivity);
		cell.initUI(new ArticleListGridUne2UIParams().generateParameters(SECTION_ID));
		// The cast truncates: a thumbnail height of 100 gives 170, and a height of 101 gives
		// 171.7, cut to 171.
		assertEquals((int) (dimen(R.dimen.article_grid_thumb_h) * 1.7f), cell.findViewById(R.id.cell_content).getMinimumHeight());
		assertFont(Settings.getGbsettingsSectionsTitlefont(SECTION_ID), cell.getTitle());
		assertFont(Settings.getGbsettingsSectionsSubtitlefont(SECTION_ID), cell.getSubtitle());
	}

	@Test
	public void gridUneCell2DoublesOuterEdgesAndTheLastRow() {
		ArticleListGridUneCell2 cell = new ArticleListGridUneCell2(mActivity);
		int margin = dimen(R.dimen.article_grid_internal_margin);
		// With five cells, position 0 is featured and positions 1 to 4 fill two rows of two.
		// Position 1, with 0 as its second argument, gets a doubled left edge. Position 4, with 1,
		// gets a doubled right edge and, being on the last row, a doubled bottom.
		cell.setPaddingByPosition(1, 0, 5);
		assertEquals(2 * margin, cell.getPaddingLeft());
		assertEquals(margin, cell.getPaddingRight());
		assertEquals(margin, cell.getPaddingBottom());
		cell.setPaddingByPosition(4, 1, 5);
		assertEquals(margin, cell.getPaddingLeft());
		assertEquals(2 * margin, cell.getPaddingRight());
		assertEquals(2 * margin, cell.getPaddingBottom());
		// Position 0 is the featured cell: with an even total the last grid row holds one cell
		cell.setPaddingByPosition(2, 1, 4);
		assertEquals(margin, cell.getPaddingBottom());
		cell.setPaddingByPosition(3, 0, 4);
		assertEquals(2 * margin, cell.getPaddingBottom());
	}

	@Test
	public void minimalCellInPictureModeCentresUnderItsOverlay() {
		Settings.load(mSettings);
		ArticleListMinimalCellUIParams params = new ArticleListMinimalCellUIParams().generateParameters(SECTION_ID);
		// The bundled section lists two minimal article params, the second in COLOR mode; only the
		// first, in picture mode, is built here.
		assertEquals(2, params.mMinimalParams.length);
		assertEquals(MinimalMode.COLOR, params.mMinimalParams[1].mMode);
		// The mode goes to the constructor, ahead of initUI, and decides which views exist: here
		// the icon and overlay are present, while in COLOR mode both are null.
		ArticleListMinimalCell cell = new ArticleListMinimalCell(mActivity, params.mMinimalParams[0].mMode);
		cell.initUI(params);

		assertEquals(mActivity.getResources().getDisplayMetrics().widthPixels, cell.findViewById(R.id.cell_content).getLayoutParams().width);
		assertNotNull(cell.getIconView());
		assertEquals(View.VISIBLE, cell.mOverlay.getVisibility());
		// 0x80 is an alpha of 128 out of 255, about half opacity.
		assertEquals(0x80, Color.alpha(background(cell.mOverlay)));
		assertEquals(Gravity.CENTER_HORIZONTAL, cell.getTitleView().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals(LinearLayout.VERTICAL, cell.mAuthorContainer.getOrientation());
		assertEquals(dimen(R.dimen.common_padding), ((LinearLayout.LayoutParams) cell.mAuthor.getLayoutParams()).topMargin);
		assertEquals(View.VISIBLE, cell.mAuthorContainer.getVisibility());
		assertFont(Settings.getGbsettingsSectionsAuthorfont(SECTION_ID), cell.mAuthor);
		assertNull(cell.mDistance);
		assertEquals(View.VISIBLE, cell.getSubtitleView().getVisibility());
	}

	@Test
	public void minimalCellInColorModeFollowsTheSectionAlignment() throws Exception {
		gbsettings().put("laprovencegroup", true);
		JSONObject minimal = section().put("showauthor", false).getJSONObject("minimal");
		// Left and bottom are packed into one gravity value; the asserts below split them with the
		// vertical and horizontal masks.
		minimal.put("showinfos", false).put("contentaligngravity", Gravity.LEFT | Gravity.BOTTOM)
				.put("articleparams", new JSONArray().put(new JSONObject().put("mode", "COLOR")));
		Settings.load(mSettings);
		ArticleListMinimalCellUIParams params = new ArticleListMinimalCellUIParams().generateParameters(SECTION_ID);
		ArticleListMinimalCell cell = new ArticleListMinimalCell(mActivity, params.mMinimalParams[0].mMode);
		cell.initUI(params);

		assertNull(cell.getIconView());
		assertNull(cell.mOverlay);
		assertEquals(Gravity.BOTTOM, ((LinearLayout) cell.findViewById(R.id.minimal_infos_container)).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
		assertEquals(Gravity.LEFT, cell.getSubtitleView().getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		// Here the author row is horizontal with a left margin, where picture mode gives a
		// vertical row with a top margin. It is also hidden, since showauthor is off.
		assertEquals(LinearLayout.HORIZONTAL, cell.mAuthorContainer.getOrientation());
		assertEquals(dimen(R.dimen.common_padding), ((LinearLayout.LayoutParams) cell.mAuthor.getLayoutParams()).leftMargin);
		assertEquals(View.GONE, cell.mAuthorContainer.getVisibility());
		assertFont(Settings.getGbsettingsSectionsSubtitlefont(SECTION_ID), cell.mDistance);
		assertEquals(View.GONE, cell.getSubtitleView().getVisibility());
	}

	@Test
	public void slideshowPageCentresBelowATransparentNavbar() {
		Settings.load(mSettings);
		ArticleListSlideshowCell1Page cell = new ArticleListSlideshowCell1Page(mActivity);
		// The slideshow image exists straight after construction, before initUI is called.
		assertNotNull(cell.getSlideshowImage());
		ArticleListSlideshowCell1PageUIParameters params = new ArticleListSlideshowCell1PageUIParameters().generateParameters(SECTION_ID);
		cell.initUI(params);

		assertEquals(mActivity.getResources().getDisplayMetrics().widthPixels, cell.findViewById(R.id.cell_content).getLayoutParams().width);
		assertFont(Settings.getGbsettingsSectionsUnefont(SECTION_ID), cell.getTitleTextView());
		assertFont(Settings.getGbsettingsSectionsUneSubtitlefont(SECTION_ID), cell.getSubtitleTextView());
		assertEquals(0x80, Color.alpha(background(cell.findViewById(R.id.cell_overlay_effect))));
		assertEquals(Gravity.CENTER, cell.getTitleTextView().getGravity());
		// The infos container is pushed down by one navbar height so the centred texts clear the
		// transparent navbar.
		assertEquals(dimen(R.dimen.navbar_height), cell.findViewById(R.id.cell_infos_container).getPaddingTop());
		assertEquals(View.VISIBLE, cell.getSubtitleTextView().getVisibility());
		// uneopacity 0.6 of #000000
		assertEquals(0x99000000, params.mUneOverlayColor);
	}

	@Test
	public void slideshowPagePadsForTheNavbarOnlyWhenTransparentWithOneSubsectionAtMost() throws Exception {
		section().put("navbareffect", "NONE");
		// Each slideshowInfos call reloads the settings and builds a fresh cell, so the edit above
		// it is in force. With no navbar effect there is no top padding.
		assertEquals(0, slideshowInfos().getPaddingTop());
		section().put("navbareffect", "TRANSPARENT").put("subsections", new JSONArray().put("a").put("b"));
		// A transparent navbar still gives no padding once the section has two subsections.
		assertEquals(0, slideshowInfos().getPaddingTop());
		section().put("centertitleandinfos", false).put("showinfos", false);
		LinearLayout infos = slideshowInfos();
		// With centring and infos off, the texts sit at the bottom start and the subtitle is gone.
		assertEquals(Gravity.BOTTOM | Gravity.START, infos.getGravity());
		assertEquals(View.GONE, infos.findViewById(R.id.cell_subtitle).getVisibility());
	}

	/**
	 * Loads the current settings and returns the infos container of a newly built slideshow page,
	 * so callers edit the settings first and read the result afterwards.
	 */
	private LinearLayout slideshowInfos() {
		Settings.load(mSettings);
		ArticleListSlideshowCell1Page cell = new ArticleListSlideshowCell1Page(mActivity);
		cell.initUI(new ArticleListSlideshowCell1PageUIParameters().generateParameters(SECTION_ID));
		return (LinearLayout) cell.findViewById(R.id.cell_infos_container);
	}
}
