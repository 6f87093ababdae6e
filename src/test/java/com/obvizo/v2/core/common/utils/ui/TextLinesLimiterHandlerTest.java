/*
 * Lays out article and widget cells with real text and checks how many lines their title and
 * subtitle may take, and that these limits are counted again when the texts change. Each test
 * builds a cell from the bundled settings and fills both texts with a long string. It then
 * measures and lays out the cell at a fixed width and reads getMaxLines. The last test draws a
 * split card's triangle into a bitmap and reads its pixels.
 */
package com.obvizo.v2.core.common.utils.ui;

import static com.obvizo.v2.MainActivity.SECTION_ID;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.obvizo.v2.CellTestBase;
import com.obvizo.v2.MainActivity;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell1;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell1.ArticleListGridUneCell1UIParams;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell2;
import com.obvizo.v2.core.articles.list.views.ArticleListGridUneCell2.ArticleListGridUne2UIParams;
import com.obvizo.v2.core.common.views.TriangleShapeView;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell.CardViewType;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell.WArticleListCardCellUIParameters;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListClassicCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListVisualCell;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListVisualCell.WArticleListVisualCellUIParameters;

/**
 * Line counts need text laid out for real, hence the native graphics mode.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextLinesLimiterHandlerTest extends CellTestBase {

	/**
	 * Long enough to overflow three lines at the 240-pixel width used below, so each title reaches
	 * its cap.
	 */
	private static final String LONG_TEXT = "A long title that runs over many lines of a narrow cell, far more than"
			+ " the three lines that a title may take in any of these cells, and then some more words";

	private static void layOut(View cell, TextView title, TextView subtitle) {
		title.setText(LONG_TEXT);
		subtitle.setText(LONG_TEXT);
		// The width is exactly 240 pixels and the height is unspecified, so the texts wrap to as
		// many lines as they need; layout then runs at the measured height.
		cell.measure(MeasureSpec.makeMeasureSpec(240, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		cell.layout(0, 0, 240, cell.getMeasuredHeight());
	}

	@Test
	public void featuredTitleTakesThreeLinesAndLeavesOneToItsSubtitle() {
		ArticleListGridUneCell1 cell = new ArticleListGridUneCell1(mActivity);
		cell.initUI(new ArticleListGridUneCell1UIParams().generateParameters(SECTION_ID));
		layOut(cell, cell.getTitle(), cell.getSubtitle());
		assertEquals(3, cell.getTitle().getMaxLines());
		assertEquals(1, cell.getSubtitle().getMaxLines());
	}

	@Test
	public void gridSubtitleGetsWhatTheTitleLeavesUpToItsCapAndCountsAgainOnNewTexts() {
		ArticleListGridUneCell2 cell = new ArticleListGridUneCell2(mActivity);
		cell.initUI(new ArticleListGridUne2UIParams().generateParameters(SECTION_ID));
		layOut(cell, cell.getTitle(), cell.getSubtitle());
		// Under the long title one line is left for the subtitle; under a short title the subtitle
		// gets three.
		assertEquals(1, cell.getSubtitle().getMaxLines());
		cell.getTitle().setText("Short");
		cell.getTextLinesLimiterHandler().notifyDataHasChanged();
		assertEquals(3, cell.getSubtitle().getMaxLines());
	}

	@Test
	public void widgetTextsShareFourLinesOnNotifyDataSetChanged() {
		WArticleListClassicCell classicCell = new WArticleListClassicCell(mActivity);
		classicCell.initUI(new WidgetCommonBaseUIParameters().generateWidgetParameters(SECTION_ID, MainActivity.CLASSIC_WIDGET_ID));
		WArticleListVisualCell visualCell = new WArticleListVisualCell(mActivity);
		visualCell.initUI(new WArticleListVisualCellUIParameters().generateWidgetParameters(SECTION_ID, MainActivity.VISUAL_WIDGET_ID));
		layOut(classicCell, classicCell.mTitle, classicCell.mSubtitle);
		layOut(visualCell, visualCell.mTitle, visualCell.mSubtitle);
		// Only the classic cell's title is shortened. Both cells are notified, so the visual cell
		// is recounted with its long title still in place.
		classicCell.mTitle.setText("Short");
		classicCell.notifyDataSetChanged();
		visualCell.notifyDataSetChanged();
		// Both titles keep their three-line cap; the subtitle gets two lines under the short title
		// and one under the long one.
		assertEquals(3, classicCell.mTitle.getMaxLines());
		assertEquals(2, classicCell.mSubtitle.getMaxLines());
		assertEquals(3, visualCell.mTitle.getMaxLines());
		assertEquals(1, visualCell.mSubtitle.getMaxLines());
	}

	@Test
	public void splitCardTriangleIsDrawnInTheCardColour() {
		WArticleListCardCell cell = new WArticleListCardCell(mActivity);
		cell.setCurrentCardViewType(CardViewType.SPLIT);
		WArticleListCardCellUIParameters params = new WArticleListCardCellUIParameters().generateWidgetParameters(SECTION_ID, MainActivity.CARD_WIDGET_ID);
		cell.initUI(params);
		TriangleShapeView triangle = cell.getViewTriangleShape();
		// The triangle needs a size before it can draw, and a 40 by 40 layout matches the bitmap.
		triangle.layout(0, 0, 40, 40);
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		triangle.draw(new Canvas(bitmap));
		// A pixel near the bottom middle is filled with the card colour. The top-left corner stays
		// 0, the fully transparent value that a new ARGB_8888 bitmap starts with.
		assertEquals(params.mCellBackgroundColor, bitmap.getPixel(20, 35));
		assertEquals(0, bitmap.getPixel(2, 2));
	}
}
