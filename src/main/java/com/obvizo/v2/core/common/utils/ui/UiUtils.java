package com.obvizo.v2.core.common.utils.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;

import com.obvizo.pal2017.R;
import com.obvizo.v2.data.SettingsConstants.EffectImage;

public class UiUtils {

	/**
	 * Black at alpha 0x80, about half opacity.
	 */
	private static final int DARKEN_OVERLAY_COLOR = 0x80000000;

	public static int getScreenWidth(Context context) {
		return getScreenDimensions(context).x;
	}

	public static Point getScreenDimensions(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * The screen height less the status bar, and less the app's navbar unless the content lies
	 * under it (withNavbarHeight).
	 */
	public static int getScreenDimensionsMinusStatusBarHeight(Context context, boolean withNavbarHeight) {
		Resources resources = context.getResources();
		// Reads the platform's "status_bar_height" dimension.
		int height = getScreenDimensions(context).y - resources.getDimensionPixelSize(
				resources.getIdentifier("status_bar_height", "dimen", "android"));
		// Example: 1920 px high, a 63 px status bar and a 144 px navbar. With the navbar height
		// kept this gives 1857; without it, 1713.
		return withNavbarHeight ? height : height - resources.getDimensionPixelSize(R.dimen.navbar_height);
	}

	/**
	 * Gives the overlay the background of the image effect: a darkening, or nothing.
	 */
	public static void generateEffectImageOverlay(int effect, View overlay) {
		// Only DARKEN's int, its ordinal, darkens; every other value clears the overlay.
		overlay.setBackgroundColor(effect == EffectImage.DARKEN.getIntImageEffect() ? DARKEN_OVERLAY_COLOR : Color.TRANSPARENT);
	}

	/**
	 * The colour with its alpha set to the opacity, from 0 to 1.
	 */
	public static int addOpacity(int color, float opacity) {
		// Example: opacity 0.5 rounds to 128, alpha 0x80. The input colour's alpha is dropped.
		return (Math.round(opacity * 255) << 24) | (color & 0x00FFFFFF);
	}
}
