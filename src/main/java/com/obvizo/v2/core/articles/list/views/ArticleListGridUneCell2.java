/*
 * Builds a grid article cell by inflating its own layout into mContent when it is constructed.
 * Child views are looked up only in initUI, so getters return null before it runs. initUI sets the
 * background, a minimum height that grows when a thumbnail is shown, RTL alignment, fonts and a
 * line-limiting handler that is built once. setPaddingByPosition derives the padding on each side
 * from the cell's index, its column (0 and 1 are treated as the outer edges) and the item count.
 * The nested parameters class adds nothing to the shared section settings.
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

public class ArticleListGridUneCell2 extends CommonCell2 {

	protected GBTextView mTitle, mSubtitle;
	private GBTextView mCta;
	public ImageView mIcon;
	protected RelativeLayout mTextContainer;
	private View mCtaContainer;
	private TextLinesLimiterHandler mTextLinesLimiterHandler;
	
	public ArticleListGridUneCell2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_2, mContent, true);
	}

	public ArticleListGridUneCell2(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_2, mContent, true);
	}

	public ArticleListGridUneCell2(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.article_list_gridune_cell_2, mContent, true);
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
	
	public void initUI(ArticleListGridUne2UIParams uiParams) {
		super.initUI(uiParams.mBorderColor, uiParams.mDividerType, uiParams.mDividerColor);
		mContent.setBackgroundColor(uiParams.mCellBackgroundColor);
		int minHeight = getResources().getDimensionPixelSize(R.dimen.article_grid_thumb_h);
		if (uiParams.mShowThumb) {
			// The compound assignment multiplies in float and truncates back to int: a 100 px
			// height becomes 170, and 101 px becomes 171 because 171.7 is cut down.
			minHeight *= 1.7f;
		}
		mContent.setMinimumHeight(minHeight);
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
		mTitle.setGBSettingsFont(uiParams.mTitleFont);
		mSubtitle.setGBSettingsFont(uiParams.mSubtitleFont);
		// Built only on the first initUI call, so later calls keep the first rule set and the
		// first subtitle visibility.
		if (mTextLinesLimiterHandler == null) {
			TextLinesLimiterBuilder textLinesLimiterBuilder = new TextLinesLimiterBuilder();
			textLinesLimiterBuilder.setObservedView(this);
			textLinesLimiterBuilder.addRule(mTitle, 0, 3);					
			textLinesLimiterBuilder.setMaxLines(4);
			if (uiParams.mShowInfos || uiParams.mShowSummary) {
				mSubtitle.setVisibility(View.VISIBLE);
				// Unlike the une cell 1 variant, this subtitle rule passes 3 as its last value
				// instead of 1.
				textLinesLimiterBuilder.addRule(mSubtitle, 1, 3);
			}
			else {
				mSubtitle.setVisibility(View.GONE);
			}
			mTextLinesLimiterHandler = textLinesLimiterBuilder.build();
		}
	}
	
	public void setPaddingByPosition(int position, int columnPosition, int totalCount) {
		int dp3 = getResources().getDimensionPixelSize(R.dimen.article_grid_internal_margin);
		// Column 0 gets a doubled left edge and column 1 a doubled right edge; any other column
		// value gets single padding on both sides.
		int paddingLeft = columnPosition == 0 ? 2*dp3 : dp3;
		int paddingTop = dp3;
		int paddingRight = columnPosition == 1 ? 2*dp3 : dp3;
		// Cells on the last row get a doubled bottom padding
		int paddingBottom = (position >= (totalCount % 2 == 0 ? totalCount - 1 : totalCount - 2)) ? 2*dp3 : dp3;
		setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
	}
	
	
	public static class ArticleListGridUne2UIParams extends CommonListCellBaseUIParameters{

		@Override
		public ArticleListGridUne2UIParams generateParameters(String sectionId) {
			super.generateParameters(sectionId);
			
			return this;
		}
	}

}
