/*
 * generateParameters fills the public fields from Settings for one section and returns this, so a
 * cell can build and pass its parameters in one expression. Each call reads the settings again,
 * and a missing section makes the first getter throw NullPointerException.
 */
package com.obvizo.v2.core.common.cell_parameters;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants.DividerType;

/**
 * The UI parameters that every article-list cell reads, from its section's settings.
 */
public class CommonListCellBaseUIParameters {

	public String mSectionId;
	public int mBorderColor, mDividerColor, mCellBackgroundColor;
	public DividerType mDividerType;
	public boolean mIsRtl, mShowThumb, mShowInfos, mShowSummary;
	public GBSettingsFont mTitleFont, mSubtitleFont;
	/**
	 * This value comes from gbsettings > sections > id > cesureoffset; optInt gives 0 when the key
	 * is missing.
	 */
	public int mCesureOffset;

	public CommonListCellBaseUIParameters generateParameters(String sectionId) {
		mSectionId = sectionId;
		mBorderColor = Settings.getGbsettingsSectionsBordercolor(sectionId);
		mDividerType = Settings.getGbsettingsSectionsDividertype(sectionId);
		mDividerColor = Settings.getGbsettingsSectionsDividercolor(sectionId);
		mCellBackgroundColor = Settings.getGbsettingsSectionsCellbackgroundcolor(sectionId);
		// Right-to-left is read from the root key gbsettings > rtl, so it is the same for every
		// section.
		mIsRtl = Settings.isRtl();
		mShowThumb = Settings.getGbsettingsSectionsShowthumb(sectionId);
		mShowInfos = Settings.getGbsettingsSectionsShowinfos(sectionId);
		mShowSummary = Settings.getGbsettingsSectionsShowsummary(sectionId);
		mTitleFont = Settings.getGbsettingsSectionsTitlefont(sectionId);
		mSubtitleFont = Settings.getGbsettingsSectionsSubtitlefont(sectionId);
		mCesureOffset = Settings.getGbsettingsSectionsCesureoffset(sectionId);
		return this;
	}
}
