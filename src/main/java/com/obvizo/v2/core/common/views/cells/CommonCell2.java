package com.obvizo.v2.core.common.views.cells;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obvizo.pal2017.R;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.data.SettingsConstants.DividerType;

/**
 * Base of the article-list cells: mContent (R.id.cell_content, in a bordered FrameLayout) holds
 * the cell's own layout, and a divider follows it.
 */
public class CommonCell2 extends LinearLayout {

	protected ViewGroup mContent;

	public CommonCell2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateCommonCell();
	}

	public CommonCell2(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateCommonCell();
	}

	public CommonCell2(Context context) {
		super(context);
		inflateCommonCell();
	}

	/**
	 * Every constructor ends here, so mContent is set however the cell is built. With attachToRoot
	 * set, the layout's views become this cell's children.
	 */
	private void inflateCommonCell() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.common_cell_2, this, true);
		mContent = (ViewGroup)findViewById(R.id.cell_content);
	}

	/**
	 * Draws the border around the content and shows the divider below the cell, unless its type is
	 * NONE.
	 */
	public void initUI(int borderColor, DividerType dividerType, int dividerColor) {
		GradientDrawable border = new GradientDrawable();
		// The stroke is 1 dp rounded to whole pixels; a density of 2.625 gives 3 px.
		border.setStroke(Math.round(getResources().getDisplayMetrics().density), borderColor);
		((FrameLayout)findViewById(R.id.cell_border)).setForeground(border);
		View divider = findViewById(R.id.cell_divider);
		divider.setBackgroundColor(dividerColor);
		// With GONE the divider also takes no space.
		divider.setVisibility(dividerType == DividerType.NONE ? View.GONE : View.VISIBLE);
	}

	public void initUI(CommonListCellBaseUIParameters uiParams) {
		initUI(uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor);
		// The colour goes on the content, inside the border, not on the whole cell.
		mContent.setBackgroundColor(uiParams.mCellBackgroundColor);
	}
}
