/*
 * Builds one slideshow page cell as wide as the screen. Its layout is inflated and every child
 * view is looked up in the constructor, so the getters work before initUI. initUI applies the une
 * fonts and an image effect overlay, chooses between centered and bottom-start alignment, and
 * creates a line-limiting handler once. initUI calls getIntImageEffect on mEffectImage, so that
 * field must already be set, which generateParameters does.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvizo.pal2017.R;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.utils.ui.TextLinesLimiterHandler;
import com.obvizo.v2.core.common.utils.ui.TextLinesLimiterHandler.TextLinesLimiterBuilder;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.cells.CommonCell2;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants;

public class ArticleListSlideshowCell1Page extends CommonCell2 {
	
	private ImageView mSlideshowImage;
	private FrameLayout mOverlayEffectView;
	private GBTextView mTitleTextView, mSubtitleTextView;
	private LinearLayout mInfosContainer;
	
	private TextLinesLimiterHandler mTextLinesLimiterHandler;

	public ArticleListSlideshowCell1Page(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateView();
	}

	public ArticleListSlideshowCell1Page(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateView();
	}

	public ArticleListSlideshowCell1Page(Context context) {
		super(context);
		inflateView();
	}

	/**
	 * Called from every constructor after super has run; the lookups rely on mContent already
	 * existing to receive the inflated children.
	 */
	private void inflateView(){
		LayoutInflater.from(getContext()).inflate(R.layout.article_list_slideshow_cell_1_page, mContent, true);
		mSlideshowImage = (ImageView)findViewById(R.id.slideshow_image);
		mOverlayEffectView = (FrameLayout)findViewById(R.id.cell_overlay_effect);
		mTitleTextView = (GBTextView)findViewById(R.id.cell_title);
		mSubtitleTextView = (GBTextView)findViewById(R.id.cell_subtitle);
		mInfosContainer = (LinearLayout)findViewById(R.id.cell_infos_container);
	}

	public void initUI(ArticleListSlideshowCell1PageUIParameters uiParameters){
		super.initUI(uiParameters);

		// Uses plain ViewGroup.LayoutParams, so no cast is needed and this works with any parent
		// type.
		ViewGroup.LayoutParams lpParams = mContent.getLayoutParams();
		lpParams.width = UiUtils.getScreenWidth(getContext());
		mContent.setLayoutParams(lpParams);
		
		mTitleTextView.setGBSettingsFont(uiParameters.mUneTitleFont);
		mSubtitleTextView.setGBSettingsFont(uiParameters.mUneSubtitleFont);
		
		UiUtils.generateEffectImageOverlay(uiParameters.mEffectImage.getIntImageEffect(), mOverlayEffectView);
		
		if (uiParameters.mCenterTitleAndInfos) {
			int paddingTop = 0;
			// The top padding becomes the navbar height only when the section's navbar effect is
			// TRANSPARENT and it has at most one subsection; with two or more subsections, or any
			// other effect, it stays 0.
			if((Settings.getGbsettingsSectionsNavbarEffect(uiParameters.mSectionId) == SettingsConstants.NavbarEffect.TRANSPARENT
					&& Settings.getGbsettingsSectionsSubsectionsCount(uiParameters.mSectionId) <= 1)){
				paddingTop = getResources().getDimensionPixelSize(R.dimen.navbar_height);
			}
			// Keeps the left and right padding but always resets the bottom padding to 0 in
			// centered mode.
			mInfosContainer.setPadding(mInfosContainer.getPaddingLeft(), paddingTop, mInfosContainer.getPaddingRight(), 0);
			mTitleTextView.setGravity(Gravity.CENTER);
			mSubtitleTextView.setGravity(Gravity.CENTER);
			mInfosContainer.setGravity(Gravity.CENTER);			
		}
		else {
			// START follows the layout direction, so under RTL this aligns to the right without a
			// separate branch.
			mTitleTextView.setGravity(Gravity.BOTTOM | Gravity.START);
			mSubtitleTextView.setGravity(Gravity.BOTTOM | Gravity.START);
			mInfosContainer.setGravity(Gravity.BOTTOM | Gravity.START);
		}
		// Built only on the first initUI call, so later calls keep the first rule set and the
		// first subtitle visibility.
		if (mTextLinesLimiterHandler == null) {
			TextLinesLimiterBuilder textLinesLimiterBuilder = new TextLinesLimiterBuilder();
			textLinesLimiterBuilder.setObservedView(this);
			textLinesLimiterBuilder.addRule(mTitleTextView, 0, 3);					
			textLinesLimiterBuilder.setMaxLines(4);
			// Only mShowInfos decides subtitle visibility here; mShowSummary, which the grid cells
			// also check, is not consulted.
			if (uiParameters.mShowInfos) {
				mSubtitleTextView.setVisibility(View.VISIBLE);
				textLinesLimiterBuilder.addRule(mSubtitleTextView, 1, 1);
			}
			else {
				mSubtitleTextView.setVisibility(View.GONE);
			}
			mTextLinesLimiterHandler = textLinesLimiterBuilder.build();
		}
	}

	public TextLinesLimiterHandler getTextLinesLimiterHandler() {
		return mTextLinesLimiterHandler;
	}
	
	public GBTextView getTitleTextView() {
		return mTitleTextView;
	}
	
	public GBTextView getSubtitleTextView() {
		return mSubtitleTextView;
	}
	
	public ImageView getSlideshowImage() {
		return mSlideshowImage;
	}
	
	
	public static class ArticleListSlideshowCell1PageUIParameters extends CommonListCellBaseUIParameters{

		public GBSettingsFont mUneTitleFont, mUneSubtitleFont;
		public int mUneOverlayColor;
		public SettingsConstants.EffectImage mEffectImage;
		public boolean mCenterTitleAndInfos;

		public ArticleListSlideshowCell1PageUIParameters() {
			super();
		}
		@Override
		public ArticleListSlideshowCell1PageUIParameters generateParameters(String sectionId) {
			super.generateParameters(sectionId);

			mUneTitleFont = Settings.getGbsettingsSectionsUnefont(sectionId);
			mUneSubtitleFont = Settings.getGbsettingsSectionsUneSubtitlefont(sectionId);
			mCenterTitleAndInfos = Settings.getGbsettingsSectionCenterTitleAndInfos(sectionId);

			// Combines the configured background color with the une opacity through
			// UiUtils.addOpacity and stores the result in mUneOverlayColor.
			float opacity = Settings.getGbsettingsSectionsUneopacity(sectionId);
			int color = Settings.getGbsettingsSectionsUnebackgroundcolor(sectionId);
			mUneOverlayColor = UiUtils.addOpacity(color, opacity);
			mEffectImage = Settings.getGbsettingsSectionsEffectImage(sectionId);

			return this;
		}

	}
}
