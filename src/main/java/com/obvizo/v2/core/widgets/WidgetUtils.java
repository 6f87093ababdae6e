package com.obvizo.v2.core.widgets;

import android.content.Context;

import com.obvizo.pal2017.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;

public class WidgetUtils {

	/**
	 * A card's thumbnail is 16:9 over the screen width, plus the navbar height when the card lies
	 * under the navbar.
	 */
	public static int getWidgetCardThumbnailHeight(Context context, boolean withNavbarHeight) {
		// Integer division truncates: a 1080 px wide screen gives 607, not 607.5.
		return UiUtils.getScreenWidth(context) * 9 / 16 + navbarHeight(context, withNavbarHeight);
	}

	/**
	 * A split card's thumbnail fills half of the height below the status bar and the navbar, plus
	 * the navbar height when the card lies under the navbar.
	 */
	public static int getWidgetCardSplitThumbnailHeight(Context context, boolean withNavbarHeight) {
		// The false argument makes the navbar height part of what is taken away before halving.
		return UiUtils.getScreenDimensionsMinusStatusBarHeight(context, false) / 2 + navbarHeight(context, withNavbarHeight);
	}

	private static int navbarHeight(Context context, boolean withNavbarHeight) {
		return withNavbarHeight ? context.getResources().getDimensionPixelSize(R.dimen.navbar_height) : 0;
	}
}
