/*
 * Each test gets a new MainActivity and its own parsed copy of the bundled JSON. Editing mSettings
 * alone changes nothing: a test must pass it to Settings.load and then build new cells, because
 * the activity's cells read the settings when they were created. The helpers use the throwing get
 * methods, so a missing key fails the test at once.
 */
package com.obvizo.v2;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.obvizo.v2.core.data.models.settings.GBSettingsFont;

/**
 * Starts the app, and holds the bundled settings for a test to change and hand to Settings.load,
 * as GBApplication does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CellTestBase {

	protected MainActivity mActivity;
	protected JSONObject mSettings;

	@Before
	public void startApp() {
		// setup() takes the activity through create, start and resume, so every cell exists before
		// a test body runs.
		mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// readSettings parses the resource again into a new object, so edits to it do not touch
		// what Settings already holds.
		mSettings = GBApplication.readSettings(mActivity.getResources());
	}

	protected JSONObject gbsettings() throws JSONException {
		return mSettings.getJSONObject("gbsettings");
	}

	protected JSONObject section() throws JSONException {
		return gbsettings().getJSONObject("sections").getJSONObject(MainActivity.SECTION_ID);
	}

	protected JSONObject widget(String widgetId) throws JSONException {
		return gbsettings().getJSONObject("widgets").getJSONObject(widgetId);
	}

	protected int dimen(int id) {
		return mActivity.getResources().getDimensionPixelSize(id);
	}

	protected static int background(View view) {
		// This works only for views whose background is a plain colour; any other drawable makes
		// the cast throw ClassCastException.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	protected static void assertFont(GBSettingsFont font, TextView view) {
		// getTextSize reports pixels, so the expected sp size is converted with the same display
		// metrics, within 0.01. For example, at a scaled density of 2, 16sp is expected as 32px.
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, font.mSize,
				view.getResources().getDisplayMetrics()), view.getTextSize(), 0.01f);
		assertEquals(font.mColor, view.getCurrentTextColor());
	}
}
