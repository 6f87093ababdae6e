package com.obvizo.v2.core.data.models.settings;

import org.json.JSONObject;

import android.graphics.Color;

/**
 * A font of the settings: its family name, its size in sp and its colour.
 */
public class GBSettingsFont {

	public String mFamily;
	public float mSize;
	public int mColor;

	public GBSettingsFont(JSONObject font) {
		// The font object must not be null. A missing "size" gives NaN, and a missing "color"
		// makes parseColor throw.
		mFamily = font.optString("family");
		mSize = (float) font.optDouble("size");
		mColor = Color.parseColor(font.optString("color"));
	}
}
