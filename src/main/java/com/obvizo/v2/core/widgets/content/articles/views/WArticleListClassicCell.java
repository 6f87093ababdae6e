/*
 * Classic article list row. Each constructor inflates its layout into the content container;
 * initUI pads it evenly, applies fonts and right-to-left alignment, and sizes or hides the
 * thumbnail according to the thumb format. Title and subtitle share a four-line budget through a
 * line limiter that observes this cell. notifyDataSetChanged forwards to that limiter, so initUI
 * must have run at least once before it is called.
 */
package com.obvizo.v2.core.widgets.content.articles.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obvizo.pal2017.R;
import com.obvizo.v2.core.common.utils.ui.TextLinesLimiterHandler;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.common.interfaces.IWidgetDynamicCell;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;

public class WArticleListClassicCell extends WidgetCommonCell implements IWidgetDynamicCell{

	public GBTextView mTitle;
	public GBTextView mSubtitle;
	public ImageView mImage;
	
	private TextLinesLimiterHandler mTextLinesLimiterHandler;
	
	public WArticleListClassicCell(Context context) {
		super(context);
	    LayoutInflater.from(context).inflate(R.layout.widget_list_classic_cell, mContent, true);
	}

	
	public WArticleListClassicCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	    LayoutInflater.from(context).inflate(R.layout.widget_list_classic_cell, mContent, true);
	}

	public WArticleListClassicCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	    LayoutInflater.from(context).inflate(R.layout.widget_list_classic_cell, mContent, true);
	}

	
	@Override
	public void initUI(WidgetCommonBaseUIParameters uiParameters) {

		super.initUI(uiParameters);
		// getDimensionPixelOffset truncates the dimension to whole pixels, and the same padding is
		// applied to all four sides of the content.
		int commonPadding = getResources().getDimensionPixelOffset(R.dimen.widget_common_padding); 
		mContent.setPadding(commonPadding, commonPadding, commonPadding, commonPadding);
		
		mTitle.setGBSettingsFont(uiParameters.mTitleFont);
		mSubtitle.setGBSettingsFont(uiParameters.mSubtitleFont);
		
		if(uiParameters.mIsRtl) {
			mTitle.setGravity(Gravity.RIGHT);
			mSubtitle.setGravity(Gravity.RIGHT);
		}
		
		// The image's existing layout params are edited in place. Only WIDE and SQUARE set a size,
		// so any other format keeps the previous width and height.
		ViewGroup.LayoutParams params = mImage.getLayoutParams();
		
		if(uiParameters.mShowThumb) {
			mImage.setVisibility(View.VISIBLE);
			switch(uiParameters.mThumbFormat) {
			case WIDE:
				params.width = getResources().getDimensionPixelSize(
						R.dimen.widget_article_classic_icon_rectangle_w);
				params.height = getResources().getDimensionPixelSize(
						R.dimen.widget_article_classic_icon_rectangle_h);
				break;
			case SQUARE:
				params.width = getResources().getDimensionPixelSize(
						R.dimen.widget_article_classic_icon_square_size);
				params.height = getResources().getDimensionPixelSize(
						R.dimen.widget_article_classic_icon_square_size);
				break;
			}
			mImage.setLayoutParams(params);
		}
		else
			mImage.setVisibility(View.GONE);
		
		
		// Title and subtitle share a limited number of lines
		if(mTextLinesLimiterHandler == null) 
			mTextLinesLimiterHandler = new TextLinesLimiterHandler.TextLinesLimiterBuilder()
				.setObservedView(this)
				.addRule(mTitle, 0, 3)
				.addRule(mSubtitle, 1, 2)
				.setMaxLines(4)
				.build();
	}


	/**
	 * Forwards to the line limiter, which initUI creates only on its first run and reuses for a
	 * recycled cell. Calling this before initUI reaches a null handler.
	 */
	@Override
	public void notifyDataSetChanged() {
		mTextLinesLimiterHandler.notifyDataHasChanged();
	}


	@Override
	protected void findViews() {
		mTitle = (GBTextView) findViewById(R.id.cell_title);
		mSubtitle = (GBTextView) findViewById(R.id.cell_subtitle);
		mImage = (ImageView) findViewById(R.id.cell_image);
	}
}
