package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A filled triangle over the view's bounds, its point at the top centre: the split card's notch.
 */
public class TriangleShapeView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mPath = new Path();

	public TriangleShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setColor(int color) {
		mPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is rebuilt on each draw so it follows the current size.
		mPath.reset();
		// Example for 40x20: from (0,20) up to (20,0), then down to (40,20).
		mPath.moveTo(0, getHeight());
		mPath.lineTo(getWidth() / 2f, 0);
		mPath.lineTo(getWidth(), getHeight());
		mPath.close();
		canvas.drawPath(mPath, mPaint);
	}
}
