/*
 * A TextView that takes its typeface family, sp size and colour from one settings font.
 */
package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

public class GBTextView extends TextView {

	public GBTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGBSettingsFont(GBSettingsFont font) {
		setTypeface(Typeface.create(font.mFamily, Typeface.NORMAL));
		// The size is given in sp, so it follows the user's font scale as well as the screen
		// density.
		setTextSize(TypedValue.COMPLEX_UNIT_SP, font.mSize);
		setTextColor(font.mColor);
	}
}
