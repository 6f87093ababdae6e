/*
 * Every constructor adds the inner frame before any subclass constructor body runs, so mContent is
 * ready for a subclass to inflate into. initUI calls the subclass's findViews, then colours the
 * frame and sets its side margins from the parameters.
 */
package com.obvizo.v2.core.widgets.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;

/**
 * Base of the widget cells: each inflates its layout into mContent, which sits in this FrameLayout,
 * and finds its views in initUI.
 */
public abstract class WidgetCommonCell extends FrameLayout {

	protected ViewGroup mContent;

	public WidgetCommonCell(Context context) {
		super(context);
		addContent();
	}

	public WidgetCommonCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addContent();
	}

	public WidgetCommonCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		addContent();
	}

	private void addContent() {
		mContent = new FrameLayout(getContext());
		addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract void findViews();

	public void initUI(WidgetCommonBaseUIParameters uiParameters) {
		// findViews runs first, so the subclass's views exist before subclass code that runs after
		// super.initUI uses them.
		findViews();
		mContent.setBackgroundColor(uiParameters.mCellBackgroundColor);
		// The cast holds because addContent gave mContent FrameLayout.LayoutParams. The params are
		// set again so that the new margins request a layout.
		LayoutParams lpContent = (LayoutParams) mContent.getLayoutParams();
		lpContent.leftMargin = uiParameters.mMarginLeft;
		lpContent.rightMargin = uiParameters.mMarginRight;
		mContent.setLayoutParams(lpContent);
	}
}
