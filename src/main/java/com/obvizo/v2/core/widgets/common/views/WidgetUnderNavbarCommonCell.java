package com.obvizo.v2.core.widgets.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obvizo.pal2017.R;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;

/**
 * A widget cell that may lie under a transparent navbar: initUI sets it up in that mode or in the
 * standard one.
 */
public abstract class WidgetUnderNavbarCommonCell extends WidgetCommonCell {

	public WidgetUnderNavbarCommonCell(Context context) {
		super(context);
	}

	public WidgetUnderNavbarCommonCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WidgetUnderNavbarCommonCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract void initUnderNavbarMode();

	public abstract void initStandardMode();

	@Override
	public void initUI(WidgetCommonBaseUIParameters uiParameters) {
		// The views are found before either mode method runs. Exactly one of the two modes runs on
		// each call.
		super.initUI(uiParameters);
		if (uiParameters.mUnderNavbar) {
			initUnderNavbarMode();
		}
		else {
			initStandardMode();
		}
	}

	/**
	 * Sets the view's height to size, plus the navbar height when withNavbarHeight is set.
	 */
	protected void setupUnderNavbar(View view, int size, boolean withNavbarHeight) {
		// The view must already have layout params, from its layout or its parent.
		ViewGroup.LayoutParams lpView = view.getLayoutParams();
		// Example: a size of 600 with a 150 px navbar gives 750.
		lpView.height = withNavbarHeight ? size + getResources().getDimensionPixelSize(R.dimen.navbar_height) : size;
		view.setLayoutParams(lpView);
	}

	protected int getSplitCardColor(WidgetCommonBaseUIParameters uiParameters) {
		// The split card's notch takes the cell's background colour, so the two match.
		return uiParameters.mCellBackgroundColor;
	}
}
