/*
 * Builds a grid article cell by inflating a fixed layout into the inherited mContent container
 * when it is constructed. Child views are looked up only in initUI, so every getter returns null
 * until initUI has run. initUI applies colors, a minimum height, right alignment for RTL,
 * thumbnail visibility and fonts from a parameters object, then creates a line-limiting handler
 * that observes this cell. The nested parameters class adds the two une fonts to the shared
 * section settings.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvizo.pal2017.R;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.utils.ui.TextLinesLimiterHandler;
import com.obvizo.v2.core.common.utils.ui.TextLinesLimiterHandler.TextLinesLimiterBuilder;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.cells.CommonCell2;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.Settings;

public class ArticleListGridUneCell1 extends CommonCell2 {

	protected GBTextView mTitle, mSubtitle;
	private GBTextView mCta;
	public ImageView mIcon;
	protected RelativeLayout mTextContainer;
	private View mCtaContainer;
	/**
	 * Created by the first initUI call and kept across later calls.
	 */
	private TextLinesLimiterHandler mTextLinesLimiterHandler;
	
	public ArticleListGridUneCell1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_1, mContent, true);
	}

	public ArticleListGridUneCell1(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_1, mContent, true);
	}

	public ArticleListGridUneCell1(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_1, mContent, true);
	}
	
	public GBTextView getTitle() {
		return mTitle;
	}
	
	public GBTextView getSubtitle() {
		return mSubtitle;
	}
	
	public ImageView getIconView() {
		return mIcon;
	}
	
	public GBTextView getCtaView() {
		return mCta;
	}
	
	public TextLinesLimiterHandler getTextLinesLimiterHandler() {
		return mTextLinesLimiterHandler;
	}

	public View getCtaContainerView() {
		return mCtaContainer;
	}
	
	public void initUI(ArticleListGridUneCell1UIParams uiParams) {
		super.initUI(uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor);
		mContent.setBackgroundColor(uiParams.mCellBackgroundColor);
		// Uses the no-thumbnail height dimension as the floor, whether or not the thumbnail is
		// shown.
		mContent.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.article_gridune_nothumb_h));
		mTitle = (GBTextView)findViewById(R.id.article_title);
		mSubtitle = (GBTextView)findViewById(R.id.article_subtitle);
		mTextContainer = (RelativeLayout)findViewById(R.id.text_container);
		mIcon = (ImageView)findViewById(R.id.article_icon);
		mCtaContainer = findViewById(R.id.article_cta_container);
		mCta = (GBTextView)findViewById(R.id.article_cta);
		if (uiParams.mIsRtl) {
			mTitle.setGravity(Gravity.RIGHT);
			mSubtitle.setGravity(Gravity.RIGHT);
		}
		mIcon.setVisibility(uiParams.mShowThumb ? View.VISIBLE : View.GONE);
		mTextContainer.setBackgroundColor(uiParams.mCellBackgroundColor);
		mCtaContainer.setBackgroundColor(uiParams.mCellBackgroundColor);
		mTitle.setGBSettingsFont(uiParams.mUneTitleFont);
		mSubtitle.setGBSettingsFont(uiParams.mUneSubtitleFont);
		// Because of this null check, a second initUI call changes neither the registered rules
		// nor the subtitle visibility, even if mShowInfos or mShowSummary differ from the first
		// call.
		if (mTextLinesLimiterHandler == null) {
			TextLinesLimiterBuilder textLinesLimiterBuilder = new TextLinesLimiterBuilder();
			textLinesLimiterBuilder.setObservedView(this);
			textLinesLimiterBuilder.addRule(mTitle, 0, 3);					
			textLinesLimiterBuilder.setMaxLines(4);
			// The subtitle is registered with the limiter only when it is shown, so a hidden
			// subtitle never takes part in its rules.
			if (uiParams.mShowInfos || uiParams.mShowSummary) {
				mSubtitle.setVisibility(View.VISIBLE);
				textLinesLimiterBuilder.addRule(mSubtitle, 1, 1);
			}
			else {
				mSubtitle.setVisibility(View.GONE);
			}
			mTextLinesLimiterHandler = textLinesLimiterBuilder.build();
		}
	}
	
	/**
	 * Pads left, top and right by twice the internal margin and the bottom by one margin: a 3 px
	 * margin gives 6, 6, 6 and 3.
	 */
	public void setPadding() {
		final int dp3 = getResources().getDimensionPixelSize(R.dimen.article_grid_internal_margin);
		setPadding(2*dp3, 2*dp3, 2*dp3, dp3);
	}
	
	
	public static class ArticleListGridUneCell1UIParams extends CommonListCellBaseUIParameters{
		
		public GBSettingsFont mUneTitleFont, mUneSubtitleFont;

		@Override
		public ArticleListGridUneCell1UIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);

			mUneTitleFont = Settings.getGbsettingsSectionsUnefont(sectionId);
			mUneSubtitleFont = Settings.getGbsettingsSectionsUneSubtitlefont(sectionId);
			
			return this;
		}
	}
}
