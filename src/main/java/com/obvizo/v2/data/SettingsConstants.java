package com.obvizo.v2.data;

import org.json.JSONObject;

import com.obvizo.v2.CommonConstants.MinimalMode;

public class SettingsConstants {

	/**
	 * One entry of a section's minimal article parameters: the mode of the article at its index.
	 */
	public static class MinimalArticlesParams {

		public MinimalMode mMode;

		public MinimalArticlesParams(JSONObject params) {
			// The "mode" string must equal a MinimalMode constant name.
			mMode = MinimalMode.valueOf(params.optString("mode"));
		}
	}

	public static enum NavbarEffect {
		NONE, TRANSPARENT
	}

	/**
	 * The effect laid over an article image; UiUtils.generateEffectImageOverlay takes its int.
	 */
	public static enum EffectImage {
		/**
		 * Their ordinals are the ints used elsewhere: NONE 0, DARKEN 1. Reordering them changes
		 * those ints.
		 */
		NONE, DARKEN;

		public int getIntImageEffect() {
			return ordinal();
		}
	}

	public static enum DividerType {
		NONE, LINE
	}
}
