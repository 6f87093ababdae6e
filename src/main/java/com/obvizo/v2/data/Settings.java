/*
 * load keeps the parsed gbsettings object in one static field, and every getter walks from it to
 * one key. Colours are converted with Color.parseColor, enum names with valueOf, and font objects
 * into GBSettingsFont. Only the root is kept, so a later load changes what every later call
 * returns. Calling a getter before load throws NullPointerException. So does a missing sections,
 * section or minimal object, because the opt lookups return null.
 */
package com.obvizo.v2.data;

import org.json.JSONObject;

import android.graphics.Color;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.SettingsConstants.DividerType;
import com.obvizo.v2.data.SettingsConstants.EffectImage;
import com.obvizo.v2.data.SettingsConstants.MinimalArticlesParams;
import com.obvizo.v2.data.SettingsConstants.NavbarEffect;

/**
 * The app's settings, loaded by GBApplication. Each getter name spells the path it reads:
 * getGbsettingsSectionsUnefont(id) reads gbsettings > sections > id > unefont.
 */
public class Settings {

	/**
	 * Only the inner gbsettings object is kept, not the document that wraps it.
	 */
	private static JSONObject sGbsettings;

	public static void load(JSONObject settings) {
		// If the document has no gbsettings key, null is stored here and every getter then throws.
		sGbsettings = settings.optJSONObject("gbsettings");
	}

	public static JSONObject getGbsettings() {
		return sGbsettings;
	}

	private static JSONObject section(String sectionId) {
		return sGbsettings.optJSONObject("sections").optJSONObject(sectionId);
	}

	/**
	 * The minimal settings sit inside the section's object, so both the section and its minimal
	 * object must exist.
	 */
	private static JSONObject minimal(String sectionId) {
		return section(sectionId).optJSONObject("minimal");
	}

	public static boolean isRtl() {
		return sGbsettings.optBoolean("rtl");
	}

	/**
	 * This flag is read from the root, like rtl, and is false when the key is missing.
	 */
	public static boolean isLaProvenceGroup() {
		return sGbsettings.optBoolean("laprovencegroup");
	}

	public static int getGbsettingsSectionsBordercolor(String sectionId) {
		return Color.parseColor(section(sectionId).optString("bordercolor"));
	}

	public static DividerType getGbsettingsSectionsDividertype(String sectionId) {
		// The name must be NONE or LINE; anything else throws IllegalArgumentException.
		return DividerType.valueOf(section(sectionId).optString("dividertype"));
	}

	public static int getGbsettingsSectionsDividercolor(String sectionId) {
		return Color.parseColor(section(sectionId).optString("dividercolor"));
	}

	public static int getGbsettingsSectionsCellbackgroundcolor(String sectionId) {
		return Color.parseColor(section(sectionId).optString("cellbackgroundcolor"));
	}

	public static boolean getGbsettingsSectionsShowthumb(String sectionId) {
		return section(sectionId).optBoolean("showthumb");
	}

	public static boolean getGbsettingsSectionsShowinfos(String sectionId) {
		return section(sectionId).optBoolean("showinfos");
	}

	public static boolean getGbsettingsSectionsShowsummary(String sectionId) {
		return section(sectionId).optBoolean("showsummary");
	}

	public static int getGbsettingsSectionsCesureoffset(String sectionId) {
		return section(sectionId).optInt("cesureoffset");
	}

	public static GBSettingsFont getGbsettingsSectionsTitlefont(String sectionId) {
		return new GBSettingsFont(section(sectionId).optJSONObject("titlefont"));
	}

	public static GBSettingsFont getGbsettingsSectionsSubtitlefont(String sectionId) {
		return new GBSettingsFont(section(sectionId).optJSONObject("subtitlefont"));
	}

	public static GBSettingsFont getGbsettingsSectionsUnefont(String sectionId) {
		return new GBSettingsFont(section(sectionId).optJSONObject("unefont"));
	}

	public static GBSettingsFont getGbsettingsSectionsUneSubtitlefont(String sectionId) {
		return new GBSettingsFont(section(sectionId).optJSONObject("unesubtitlefont"));
	}

	public static GBSettingsFont getGbsettingsSectionsAuthorfont(String sectionId) {
		return new GBSettingsFont(section(sectionId).optJSONObject("authorfont"));
	}

	public static boolean getGbsettingsSectionsShowauthor(String sectionId) {
		return section(sectionId).optBoolean("showauthor");
	}

	public static boolean getGbsettingsSectionCenterTitleAndInfos(String sectionId) {
		return section(sectionId).optBoolean("centertitleandinfos");
	}

	public static NavbarEffect getGbsettingsSectionsNavbarEffect(String sectionId) {
		// Only TRANSPARENT makes WidgetCommonBaseUIParameters set mUnderNavbar for this section's
		// widgets.
		return NavbarEffect.valueOf(section(sectionId).optString("navbareffect"));
	}

	public static int getGbsettingsSectionsSubsectionsCount(String sectionId) {
		// If the subsections array is missing, optJSONArray returns null and length() throws.
		return section(sectionId).optJSONArray("subsections").length();
	}

	public static float getGbsettingsSectionsUneopacity(String sectionId) {
		// optDouble gives NaN when the key is missing, so the opacity would then be NaN.
		return (float) section(sectionId).optDouble("uneopacity");
	}

	public static int getGbsettingsSectionsUnebackgroundcolor(String sectionId) {
		return Color.parseColor(section(sectionId).optString("unebackgroundcolor"));
	}

	public static EffectImage getGbsettingsSectionsEffectImage(String sectionId) {
		return EffectImage.valueOf(section(sectionId).optString("effectimage"));
	}

	public static boolean getGbsettingsSectionsMinimalShowuppercase(String sectionId) {
		return minimal(sectionId).optBoolean("showuppercase");
	}

	public static boolean getGbsettingsSectionsMinimalShowinfos(String sectionId) {
		return minimal(sectionId).optBoolean("showinfos");
	}

	public static int getGbsettingsSectionsMinimalArticleparamsCount(String sectionId) {
		// This count bounds the index passed to the next getter.
		return minimal(sectionId).optJSONArray("articleparams").length();
	}

	public static MinimalArticlesParams getGbsettingsSectionsMinimalArticleparamsClass(String sectionId, int index) {
		// The index must lie in 0 to count-1. Outside that range optJSONObject returns null, and
		// the MinimalArticlesParams constructor throws when it calls optString on it.
		return new MinimalArticlesParams(minimal(sectionId).optJSONArray("articleparams").optJSONObject(index));
	}

	public static int getGbsettingsSectionsMinimalEffectimage(String sectionId) {
		// This returns the ordinal of the effect, which is the int that
		// UiUtils.generateEffectImageOverlay compares. With the order NONE, DARKEN, a setting of
		// DARKEN gives 1.
		return EffectImage.valueOf(minimal(sectionId).optString("effectimage")).getIntImageEffect();
	}

	/**
	 * An android.view.Gravity value, or defaultGravity when the section has none.
	 */
	public static int getGbsettingsSectionMinimalContentAlignGravity(String sectionId, int defaultGravity) {
		// optInt falls back to defaultGravity when the key is missing and when its value cannot be
		// read as a number.
		return minimal(sectionId).optInt("contentaligngravity", defaultGravity);
	}
}
