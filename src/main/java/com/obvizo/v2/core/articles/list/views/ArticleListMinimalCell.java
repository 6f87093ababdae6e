/*
 * Builds a screen-wide "minimal" article cell in one of two modes chosen at construction: PICTURE
 * inflates a layout with a background image and an effect overlay, and any other mode inflates the
 * color layout. initUI looks up the text views and applies fonts and author visibility. It also
 * takes one alignment gravity and splits it, giving the vertical part to the infos container and
 * the horizontal part to the text. The show flags and mCesureOffset are copied into fields. The
 * image and overlay views are looked up only in PICTURE mode, so getIconView returns null in other
 * modes unless mIcon is assigned from outside. The nested parameters class reads the
 * minimal-specific section settings, including one params entry per configured index.
 */
package com.obvizo.v2.core.articles.list.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvizo.pal2017.R;
import com.obvizo.v2.CommonConstants.MinimalMode;
import com.obvizo.v2.core.common.cell_parameters.CommonListCellBaseUIParameters;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.AuthorDefaultAvatarView;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.cells.CommonCell2;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.data.Settings;
import com.obvizo.v2.data.SettingsConstants.MinimalArticlesParams;

public class ArticleListMinimalCell extends CommonCell2 {
	
	public GBTextView mTitle, mSubtitle, mAuthor, mDistance;
	public ImageView mIcon;
	public AuthorDefaultAvatarView mAuthorAvatarView;
	public LinearLayout mAuthorContainer;
	public View mOverlay;
	
	/**
	 * Copied from the parameters in initUI, so they hold the values of the most recent call.
	 */
	protected boolean mShowThumb, mShowInfos, mShowSummary;
	protected int mCesureOffset;
	private String mSectionId;
	private MinimalMode mMinimalMode;

	/**
	 * Defaults to COLOR mode, which selects the color layout.
	 */
	public ArticleListMinimalCell(Context context) {
		super(context);
		inflateCell(context, MinimalMode.COLOR);
	}

	public ArticleListMinimalCell(Context context, MinimalMode minimalMode) {
		super(context);
		inflateCell(context, minimalMode);
	}

	private void inflateCell(Context context, MinimalMode minimalMode){
		mMinimalMode = minimalMode;

		int layoutId = mMinimalMode == MinimalMode.PICTURE ? R.layout.article_list_minimal_cell : R.layout.article_list_minimal_colormode_cell;
		LayoutInflater.from(context).inflate(layoutId, mContent, true);
		// Lets focus go to child views first; the cell itself takes focus only when none of them
		// accept it.
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
	}

	public void initUI(ArticleListMinimalCellUIParams uiParams) {
		super.initUI(uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor);
		// The cast requires mContent's layout params to be FrameLayout params, otherwise it throws
		// ClassCastException; forcing the width to the screen width makes the cell span the whole
		// screen.
		FrameLayout.LayoutParams lpFrameContainerParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
		lpFrameContainerParams.width = UiUtils.getScreenWidth(getContext());
		mContent.setLayoutParams(lpFrameContainerParams);
		invalidate();
		mSectionId = uiParams.mSectionId;
		mTitle = (GBTextView)findViewById(R.id.minimal_title);
		mSubtitle = (GBTextView)findViewById(R.id.minimal_subtitle);
		mAuthorContainer = (LinearLayout)findViewById(R.id.author_container);
		mAuthorAvatarView = (AuthorDefaultAvatarView)findViewById(R.id.minimal_author_avatar);
		mAuthor = (GBTextView)findViewById(R.id.minimal_author);
		// In any other mode, mOverlay and mIcon are not looked up here.
		if(mMinimalMode == MinimalMode.PICTURE){
			mOverlay = findViewById(R.id.minimal_overlay);
			mIcon = (ImageView)findViewById(R.id.minimal_background);

			// The overlay effect is read from settings for the section just stored in mSectionId,
			// not from uiParams.mEffectImage.
			UiUtils.generateEffectImageOverlay(Settings.getGbsettingsSectionsMinimalEffectimage(mSectionId), mOverlay);
			mOverlay.setVisibility(View.VISIBLE);
		}
		if (uiParams.mIsRtl) {
			mTitle.setGravity(Gravity.RIGHT);
			mSubtitle.setGravity(Gravity.RIGHT);
		}
		mShowThumb = uiParams.mShowThumb; 
		mShowInfos = uiParams.mShowInfos;
		mShowSummary = uiParams.mShowSummary;
		mCesureOffset = uiParams.mCesureOffset;
		mTitle.setGBSettingsFont(uiParams.mTitleFont);
		mSubtitle.setGBSettingsFont(uiParams.mSubtitleFont);
		mAuthor.setGBSettingsFont(uiParams.mAuthorFont);
		if(uiParams.mShowAuthor){
			mAuthorContainer.setVisibility(View.VISIBLE);
		}else{
			mAuthorContainer.setVisibility(View.GONE);
		}

		((LinearLayout)findViewById(R.id.minimal_infos_container)).setGravity(uiParams.mContentAlignGravity&Gravity.VERTICAL_GRAVITY_MASK);
		// Replaces the RIGHT gravity set in the RTL branch above, so text alignment follows the
		// configured value in both directions.
		mTitle.setGravity(uiParams.mContentAlignGravity&Gravity.HORIZONTAL_GRAVITY_MASK);
		mSubtitle.setGravity(uiParams.mContentAlignGravity&Gravity.HORIZONTAL_GRAVITY_MASK);

		// Centered text stacks the author container's children vertically and gives the author
		// name a top margin; any other horizontal alignment lays them side by side with a left
		// margin.
		if((uiParams.mContentAlignGravity&Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL){
			mAuthorContainer.setOrientation(LinearLayout.VERTICAL);
			mAuthorContainer.setGravity(Gravity.CENTER_HORIZONTAL);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAuthor.getLayoutParams();
			params.topMargin = getResources().getDimensionPixelSize(R.dimen.common_padding);
			mAuthor.setLayoutParams(params);
		}else{
			mAuthorContainer.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mAuthor.getLayoutParams();
			params.leftMargin = getResources().getDimensionPixelSize(R.dimen.common_padding);
			mAuthor.setLayoutParams(params);
		}

		// mDistance is looked up and styled only when this settings check passes; otherwise the
		// field keeps its previous value, null on a fresh cell.
		if(Settings.isLaProvenceGroup()){
			mDistance = (GBTextView)findViewById(R.id.minimal_distance_subtitle);
			mDistance.setGBSettingsFont(uiParams.mSubtitleFont);
			mDistance.setGravity(uiParams.mContentAlignGravity&Gravity.HORIZONTAL_GRAVITY_MASK);
		}
		
		if (mShowInfos || mShowSummary) {
			mSubtitle.setVisibility(View.VISIBLE);
		}
		else {
			mSubtitle.setVisibility(View.GONE);
		}
	}

	public GBTextView getTitleView(){
		return mTitle;
	}

	public GBTextView getSubtitleView(){
		return mSubtitle;
	}
	public ImageView getIconView(){
		return mIcon;
	}

	public static class ArticleListMinimalCellUIParams extends CommonListCellBaseUIParameters{

		public MinimalArticlesParams[] mMinimalParams;
		public GBSettingsFont mAuthorFont;
		public boolean mShowUppercase, mShowAuthor;
		public int mContentAlignGravity;
		public int mEffectImage;

		@Override
		public ArticleListMinimalCellUIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);

			mShowUppercase = Settings.getGbsettingsSectionsMinimalShowuppercase(sectionId);
			int count = Settings.getGbsettingsSectionsMinimalArticleparamsCount(sectionId);
			mMinimalParams = new MinimalArticlesParams[count];
			// Fills one entry per configured index, and a count of 0 leaves an empty array.
			for (int i = 0; i < count; i++){
				mMinimalParams[i] = Settings.getGbsettingsSectionsMinimalArticleparamsClass(mSectionId, i);
			}
			mAuthorFont = Settings.getGbsettingsSectionsAuthorfont(sectionId);
			// Overwrites mShowInfos after the base call with the minimal-specific setting, and
			// initUI uses that value to decide subtitle visibility.
			mShowInfos = Settings.getGbsettingsSectionsMinimalShowinfos(sectionId);
			mShowAuthor = Settings.getGbsettingsSectionsShowauthor(sectionId);
			mEffectImage = Settings.getGbsettingsSectionsMinimalEffectimage(mSectionId);
			mContentAlignGravity = Settings.getGbsettingsSectionMinimalContentAlignGravity(mSectionId, Gravity.CENTER_HORIZONTAL);
			return this;
		}

	}
}
