/*
 * Visual article list row with an image, title and subtitle, styled from its own parameters
 * subtype. initUI expects WArticleListVisualCellUIParameters and casts to it, then applies the
 * per-widget fonts, right-to-left alignment and thumbnail visibility. It creates a line limiter
 * once so that title and subtitle share four lines. The under-navbar and standard hooks pass the
 * image and the same dimension to setupUnderNavbar and differ only in the navbar flag.
 */
package com.obvizo.v2.core.widgets.content.articles.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obvizo.pal2017.R;
import com.obvizo.v2.GBApplication;
import com.obvizo.v2.core.common.utils.ui.TextLinesLimiterHandler;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.interfaces.IWidgetDynamicCell;
import com.obvizo.v2.core.widgets.common.views.WidgetUnderNavbarCommonCell;

public class WArticleListVisualCell extends WidgetUnderNavbarCommonCell implements IWidgetDynamicCell {

	public GBTextView mTitle;
	public GBTextView mSubtitle;
	public ImageView mImage;
	
	private TextLinesLimiterHandler mTextLinesLimiterHandler;
	
	public WArticleListVisualCell(Context context) {
		super(context);
	    LayoutInflater.from(context).inflate(R.layout.widget_list_visual_cell, mContent, true);
	}

	@Override
	protected void findViews() {
		mTitle = (GBTextView) findViewById(R.id.cell_title);
		mSubtitle = (GBTextView) findViewById(R.id.cell_subtitle);
		mImage = (ImageView) findViewById(R.id.cell_image);
	}
	
	public WArticleListVisualCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	    LayoutInflater.from(context).inflate(R.layout.widget_list_visual_cell, mContent, true);
	}

	public WArticleListVisualCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	    LayoutInflater.from(context).inflate(R.layout.widget_list_visual_cell, mContent, true);
	}

	@Override
	public void initUI(WidgetCommonBaseUIParameters cellParameters) {
		super.initUI(cellParameters);
		// The cast throws ClassCastException if the caller passes the base parameters class
		// instead of this subtype.
		final WArticleListVisualCellUIParameters uiParameters = (WArticleListVisualCellUIParameters) cellParameters;
		
		// The fonts come from the per-widget settings loaded in generateWidgetParameters, not from
		// the base title and subtitle fonts.
		mTitle.setGBSettingsFont(uiParameters.mUneTitleFont);
		mSubtitle.setGBSettingsFont(uiParameters.mUneSubtitleFont);
		
		if(uiParameters.mIsRtl) {
			mTitle.setGravity(Gravity.RIGHT);
			mSubtitle.setGravity(Gravity.RIGHT);
		}
		
		// A hidden thumbnail uses GONE, so it takes no space in the row.
		mImage.setVisibility(uiParameters.mShowThumb ? View.VISIBLE : View.GONE);
		
		// Title and subtitle share a limited number of lines
		if(mTextLinesLimiterHandler == null) 
			mTextLinesLimiterHandler = new TextLinesLimiterHandler.TextLinesLimiterBuilder()
				.setMaxLines(4)
				.setObservedView(this)
				.addRule(mTitle, 0, 3)
				.addRule(mSubtitle, 1, 2)
				.build();
			
	}
	
	@Override
	public void initUnderNavbarMode() {
		// The dimension is read through GBApplication resources rather than the view's own
		// context; the true flag selects the under-navbar setup.
		setupUnderNavbar(mImage, GBApplication.getAppResources().
				getDimensionPixelSize(R.dimen.widget_article_visual_size), true);
	}
	
	@Override
	public void initStandardMode() {
		setupUnderNavbar(mImage, GBApplication.getAppResources().
				getDimensionPixelSize(R.dimen.widget_article_visual_size), false);
	}

	@Override
	public void notifyDataSetChanged() {
		// Relies on initUI having created the limiter; before that the field is null.
		mTextLinesLimiterHandler.notifyDataHasChanged();
	}
	
	public static class WArticleListVisualCellUIParameters extends WidgetCommonBaseUIParameters {

		public GBSettingsFont mUneTitleFont;
		public GBSettingsFont mUneSubtitleFont;
		
		@Override
		public WArticleListVisualCellUIParameters generateWidgetParameters(String sectionId, String widgetId) {
			super.generateWidgetParameters(sectionId, widgetId);
			// Horizontal margins are set to 0 after the base generation, overriding the values it
			// produced.
			mMarginLeft = 0;
			mMarginRight = 0;
			
			mUneTitleFont = WidgetsSettings.getGbsettingsWidgetsUnetitlefont(widgetId);
			mUneSubtitleFont = WidgetsSettings.getGbsettingsWidgetsUnesubtitlefont(widgetId);
			
			return this;
		}
	}
}
