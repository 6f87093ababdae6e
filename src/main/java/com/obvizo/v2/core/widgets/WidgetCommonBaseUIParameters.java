package com.obvizo.v2.core.widgets;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants.NavbarEffect;

/**
 * The UI parameters that every widget cell reads, from its widget's settings.
 */
public class WidgetCommonBaseUIParameters {

	public GBSettingsFont mTitleFont, mSubtitleFont;
	public boolean mIsRtl, mShowThumb, mShowInfos;
	public ThumbFormat mThumbFormat;
	public int mCellBackgroundColor;
	/** The side margins of the cell's content, in pixels. */
	public int mMarginLeft, mMarginRight;
	/** Whether the cell lies under the section's navbar, which it does when that is transparent. */
	public boolean mUnderNavbar;

	/**
	 * Fonts, margins and display flags come from the widget. RTL comes from the global settings,
	 * and the navbar effect from the section. Returns this for chaining.
	 */
	public WidgetCommonBaseUIParameters generateWidgetParameters(String sectionId, String widgetId) {
		mTitleFont = WidgetsSettings.getGbsettingsWidgetsTitlefont(widgetId);
		mSubtitleFont = WidgetsSettings.getGbsettingsWidgetsSubtitlefont(widgetId);
		mIsRtl = Settings.isRtl();
		mShowThumb = WidgetsSettings.getGbsettingsWidgetsShowthumb(widgetId);
		mThumbFormat = WidgetsSettings.getGbsettingsWidgetsThumbformat(widgetId);
		mCellBackgroundColor = WidgetsSettings.getGbsettingsWidgetsCellbackgroundcolor(widgetId);
		mShowInfos = WidgetsSettings.getGbsettingsWidgetsShowinfos(widgetId);
		mMarginLeft = WidgetsSettings.getGbsettingsWidgetsMarginleft(widgetId);
		mMarginRight = WidgetsSettings.getGbsettingsWidgetsMarginright(widgetId);
		mUnderNavbar = Settings.getGbsettingsSectionsNavbarEffect(sectionId) == NavbarEffect.TRANSPARENT;
		return this;
	}

	/**
	 * Names must match the widget's "thumbformat" strings exactly.
	 */
	public static enum ThumbFormat {
		WIDE, SQUARE
	}
}
