/*
 * Android runs Application.onCreate before any activity's onCreate, so Settings is loaded before
 * the cells read it. getAppResources works only after onCreate has set sInstance.
 */
package com.obvizo.v2;

import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

import android.app.Application;
import android.content.res.Resources;

import com.obvizo.pal2017.R;
import com.obvizo.v2.data.Settings;

/**
 * Keeps itself for getAppResources() and loads the bundled settings (res/raw/gbsettings.json) into
 * Settings when the app starts.
 */
public class GBApplication extends Application {

	private static GBApplication sInstance;

	@Override
	public void onCreate() {
		super.onCreate();
		// This is set before Settings.load, so anything that load or later code calls can already
		// use getAppResources.
		sInstance = this;
		Settings.load(readSettings(getResources()));
	}

	public static Resources getAppResources() {
		return sInstance.getResources();
	}

	public static JSONObject readSettings(Resources resources) {
		try (Scanner scanner = new Scanner(resources.openRawResource(R.raw.gbsettings), "UTF-8")) {
			// The \A delimiter matches only at the start of the input, so next() returns the whole
			// resource as one token.
			return new JSONObject(scanner.useDelimiter("\\A").next());
		} catch (JSONException e) {
			throw new IllegalStateException("The bundled settings are not valid JSON", e);
		}
	}
}
