/*
 * Article banner cell. Each constructor inflates the banner layout into the inherited content
 * container, and findViews binds the title, subtitle, image and infos container. initUI then
 * styles those views from the shared widget parameters. It fixes the content width to a fraction
 * of the screen, applies fonts and right-to-left alignment, and shows or hides the thumbnail. It
 * also chooses the infos padding from the cell background color. initUI reads the view fields, so
 * findViews must have filled them before it runs.
 */
package com.obvizo.v2.core.widgets.content.articles.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvizo.pal2017.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.common.views.WidgetCommonCell;

public class WArticleBannerVisualCell extends WidgetCommonCell {

	public GBTextView mTitle;
	public GBTextView mSubtitle;
	public ImageView mImage;
	public ViewGroup mInfosContainer;
	
	public WArticleBannerVisualCell(Context context) {
		super(context);
	    LayoutInflater.from(context).inflate(R.layout.widget_article_banner_visual_cell, mContent, true);
	}

	
	public WArticleBannerVisualCell(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	    LayoutInflater.from(context).inflate(R.layout.widget_article_banner_visual_cell, mContent, true);
	}

	public WArticleBannerVisualCell(Context context, AttributeSet attrs) {
		super(context, attrs);
	    LayoutInflater.from(context).inflate(R.layout.widget_article_banner_visual_cell, mContent, true);
	}


	@Override
	protected void findViews() {
		mTitle = (GBTextView) findViewById(R.id.cell_title);
		mSubtitle = (GBTextView) findViewById(R.id.cell_subtitle);
		mImage = (ImageView) findViewById(R.id.cell_image);
		mInfosContainer = (ViewGroup) findViewById(R.id.cell_infos_container);
	}

	
	@Override
	public void initUI(WidgetCommonBaseUIParameters cellParameters) {
		super.initUI(cellParameters);
		
		
		// The content width is 90% of the screen width, truncated to an int: a 1080 px wide screen
		// gives 972 px.
		int layoutWidth = (int) (UiUtils.getScreenDimensions(getContext()).x * 0.9);
		
        // The cast requires mContent's layout params to be FrameLayout params; a different parent
        // type throws ClassCastException.
        FrameLayout.LayoutParams lpFrameContainerParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        lpFrameContainerParams.width = layoutWidth;
        
        mContent.setLayoutParams(lpFrameContainerParams);
        
        invalidate();
        
        
		mTitle.setGBSettingsFont(cellParameters.mTitleFont);

		mSubtitle.setGBSettingsFont(cellParameters.mSubtitleFont);
		
		// Gravity is changed only for right-to-left; otherwise the text views keep whatever
		// gravity they already have.
		if(cellParameters.mIsRtl) {
			mTitle.setGravity(Gravity.RIGHT);
			mSubtitle.setGravity(Gravity.RIGHT);
		}
		
		// The thumbnail uses GONE rather than INVISIBLE, so a hidden image takes no space in the
		// layout.
		mImage.setVisibility(cellParameters.mShowThumb ? View.VISIBLE : View.GONE);
		
		int containerPadding = getResources().getDimensionPixelSize(R.dimen.widget_common_banner_visual_items_padding);
		// No background color -> no padding on the left side
		if(cellParameters.mCellBackgroundColor == Color.TRANSPARENT)
			mInfosContainer.setPadding(0, containerPadding, containerPadding, containerPadding);
		else
			mInfosContainer.setPadding(containerPadding, containerPadding, containerPadding, containerPadding);
	}
}
