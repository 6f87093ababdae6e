/*
 * Each getter finds the widget's object under gbsettings > widgets and reads one key from it.
 * Fonts become GBSettingsFont, colour strings go through Color.parseColor, and enum names go
 * through valueOf. Nothing is cached, so every call walks the JSON again. Settings.load must have
 * run first, because the walk starts from Settings.getGbsettings().
 */
package com.obvizo.v2.core.widgets;

import org.json.JSONObject;

import android.graphics.Color;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters.ThumbFormat;
import com.obvizo.v2.core.widgets.content.articles.views.WArticleListCardCell.CardViewType;
import com.obvizo.v2.data.Settings;

/**
 * The widgets' settings; as in Settings, each getter name spells the path it reads:
 * getGbsettingsWidgetsShowtext(id) reads gbsettings > widgets > id > showtext.
 */
public class WidgetsSettings {

	/**
	 * If the widgets object is missing, this line throws. If only the widget id is missing, it
	 * returns null and the calling getter throws NullPointerException.
	 */
	private static JSONObject widget(String widgetId) {
		return Settings.getGbsettings().optJSONObject("widgets").optJSONObject(widgetId);
	}

	public static GBSettingsFont getGbsettingsWidgetsTitlefont(String widgetId) {
		return new GBSettingsFont(widget(widgetId).optJSONObject("titlefont"));
	}

	public static GBSettingsFont getGbsettingsWidgetsSubtitlefont(String widgetId) {
		return new GBSettingsFont(widget(widgetId).optJSONObject("subtitlefont"));
	}

	public static GBSettingsFont getGbsettingsWidgetsUnetitlefont(String widgetId) {
		return new GBSettingsFont(widget(widgetId).optJSONObject("unetitlefont"));
	}

	public static GBSettingsFont getGbsettingsWidgetsUnesubtitlefont(String widgetId) {
		return new GBSettingsFont(widget(widgetId).optJSONObject("unesubtitlefont"));
	}

	public static GBSettingsFont getGbsettingsWidgetsUnetextfont(String widgetId) {
		return new GBSettingsFont(widget(widgetId).optJSONObject("unetextfont"));
	}

	/**
	 * optBoolean gives false when the key is missing.
	 */
	public static boolean getGbsettingsWidgetsShowtext(String widgetId) {
		return widget(widgetId).optBoolean("showtext");
	}

	public static boolean getGbsettingsWidgetsShowthumb(String widgetId) {
		return widget(widgetId).optBoolean("showthumb");
	}

	/**
	 * valueOf needs the exact constant name, WIDE or SQUARE; a missing or misspelt value throws
	 * IllegalArgumentException.
	 */
	public static ThumbFormat getGbsettingsWidgetsThumbformat(String widgetId) {
		return ThumbFormat.valueOf(widget(widgetId).optString("thumbformat"));
	}

	/**
	 * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
	 * IllegalArgumentException on anything else, including a missing key.
	 */
	public static int getGbsettingsWidgetsCellbackgroundcolor(String widgetId) {
		return Color.parseColor(widget(widgetId).optString("cellbackgroundcolor"));
	}

	public static boolean getGbsettingsWidgetsShowinfos(String widgetId) {
		return widget(widgetId).optBoolean("showinfos");
	}

	/**
	 * WidgetCommonCell applies this value unscaled as a pixel margin; a missing key gives 0.
	 */
	public static int getGbsettingsWidgetsMarginleft(String widgetId) {
		return widget(widgetId).optInt("marginleft");
	}

	public static int getGbsettingsWidgetsMarginright(String widgetId) {
		return widget(widgetId).optInt("marginright");
	}

	public static CardViewType getGbsettingsWidgetsCardviewtype(String widgetId) {
		return CardViewType.valueOf(widget(widgetId).optString("cardviewtype"));
	}
}
