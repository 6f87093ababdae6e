/*
 * Full-screen article card cell that can take two layouts. CARD places the infos below the
 * thumbnail; SPLIT shows a triangle shape, aligns the infos to it and adds a right margin to the
 * subtitle. initUI applies fonts, the visibility of the infos and the text, and one background
 * color shared by the content and the triangle. The under-navbar and standard mode hooks set the
 * content's minimum height, then reapply the last recorded layout type with the matching navbar
 * flag. For that reason a type must first be recorded through switchCardViewType or
 * setCurrentCardViewType.
 */
package com.obvizo.v2.core.widgets.content.articles.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obvizo.pal2017.R;
import com.obvizo.v2.core.common.utils.ui.UiUtils;
import com.obvizo.v2.core.common.views.GBTextView;
import com.obvizo.v2.core.common.views.TriangleShapeView;
import com.obvizo.v2.core.data.models.settings.GBSettingsFont;
import com.obvizo.v2.core.widgets.WidgetCommonBaseUIParameters;
import com.obvizo.v2.core.widgets.WidgetUtils;
import com.obvizo.v2.core.widgets.WidgetsSettings;
import com.obvizo.v2.core.widgets.common.views.WidgetUnderNavbarCommonCell;

public class WArticleListCardCell extends WidgetUnderNavbarCommonCell {

	private GBTextView viewTextTitle;
	private GBTextView viewTextSubtitle;
	private GBTextView viewTextInfos;
	private ViewGroup viewThumbnailContainer;
	private ImageView viewImageThumbnail;
	private TriangleShapeView viewTriangleShape;
	private LinearLayout viewLinearInfosContainer;

	// Current card view type
	private CardViewType currentCardViewType = null;

	public WArticleListCardCell(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_article_card_cell,
				mContent, true);

	}

	public WArticleListCardCell(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.widget_article_card_cell,
				mContent, true);
	}

	public WArticleListCardCell(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.widget_article_card_cell,
				mContent, true);
	}

	public void initUI(WArticleListCardCellUIParameters uiParameters) {
		super.initUI(uiParameters);

		viewTextTitle.setGBSettingsFont(uiParameters.mUneTitleFont);
		viewTextSubtitle.setGBSettingsFont(uiParameters.mUneSubtitleFont);
		viewTextInfos.setGBSettingsFont(uiParameters.mUneTextFont);

		viewTextInfos
				.setVisibility(uiParameters.mShowInfos ? View.VISIBLE
						: View.GONE);

		// Subtitle visibility (when the subtitle is the text) is handled by the
		// settings
		viewTextSubtitle
				.setVisibility(uiParameters.mShowText ? View.VISIBLE
						: View.GONE);

		// The same color goes to the content background and to the triangle, so the triangle
		// matches the card in the SPLIT layout.
		int cellBackgroundColor = getSplitCardColor(uiParameters);
		
		mContent.setBackgroundColor(cellBackgroundColor);
		viewTriangleShape.setColor(cellBackgroundColor);
	}

	@Override
	public void initUnderNavbarMode() {
		// The minimum height is the screen height minus the status bar, with the navbar flag true
		// here. initStandardMode passes false, and each hook passes the same flag on to the
		// thumbnail height.
		mContent.setMinimumHeight(UiUtils
				.getScreenDimensionsMinusStatusBarHeight(getContext(), true));
		switchCardViewType(currentCardViewType, true);
	}

	@Override
	public void initStandardMode() {
		mContent.setMinimumHeight(UiUtils
				.getScreenDimensionsMinusStatusBarHeight(getContext(), false));
		switchCardViewType(currentCardViewType, false);
	}

	/**
	 * Applies the layout for the given type and records it. The other type's rule is removed from
	 * the infos container, so a recycled cell can move between CARD and SPLIT.
	 */
	public void switchCardViewType(CardViewType cardViewType,
			boolean withNavbarHeight) {

		// Each branch edits the current layout params in place and sets them back to apply the
		// change. The other type's rule is removed first because these params may still carry it
		// from an earlier switch.
		switch (cardViewType) {
		case CARD:
			getViewTriangleShape().setVisibility(View.GONE);
			RelativeLayout.LayoutParams lpInfosContainer = (RelativeLayout.LayoutParams) viewLinearInfosContainer
					.getLayoutParams();
			// CARD: the infos container is placed below the thumbnail frame, using the card top
			// margin.
			lpInfosContainer.removeRule(RelativeLayout.ALIGN_TOP);
			lpInfosContainer.addRule(RelativeLayout.BELOW,
					R.id.frameWArticleListCardThumbnailContainer);
			lpInfosContainer.topMargin = getResources().getDimensionPixelSize(
					R.dimen.widget_common_list_card_top_margin);
			viewLinearInfosContainer.setLayoutParams(lpInfosContainer);

			LinearLayout.LayoutParams lpSubtitle = (LinearLayout.LayoutParams) getViewTextSubtitle()
					.getLayoutParams();
			// Resetting the subtitle right margin to 0 undoes the margin that SPLIT adds.
			lpSubtitle.rightMargin = 0;
			getViewTextSubtitle().setLayoutParams(lpSubtitle);

			ViewGroup.LayoutParams lpImage = viewThumbnailContainer
					.getLayoutParams();
			// The thumbnail height depends on the navbar flag passed in by the mode hook.
			lpImage.height = WidgetUtils.getWidgetCardThumbnailHeight(
					getContext(), withNavbarHeight);
			viewThumbnailContainer.setLayoutParams(lpImage);
			break;
		case SPLIT:
			getViewTriangleShape().setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams lpSplitInfosContainer = (RelativeLayout.LayoutParams) viewLinearInfosContainer
					.getLayoutParams();
			// SPLIT: the infos container is top-aligned with the triangle view instead of sitting
			// below the thumbnail.
			lpSplitInfosContainer.removeRule(RelativeLayout.BELOW);
			lpSplitInfosContainer.addRule(RelativeLayout.ALIGN_TOP,
					R.id.viewWArticleListCardTriangleShape);
			lpSplitInfosContainer.topMargin = getResources()
					.getDimensionPixelSize(
							R.dimen.widget_common_list_split_top_margin);
			viewLinearInfosContainer.setLayoutParams(lpSplitInfosContainer);

			LinearLayout.LayoutParams lpSplitSubtitle = (LinearLayout.LayoutParams) getViewTextSubtitle()
					.getLayoutParams();
			// The subtitle gets a right margin in SPLIT only; CARD sets it back to 0.
			lpSplitSubtitle.rightMargin = getResources()
					.getDimensionPixelSize(
							R.dimen.widget_common_list_card_title_margin_right);
			getViewTextSubtitle().setLayoutParams(lpSplitSubtitle);

			ViewGroup.LayoutParams lpSplitImage = viewThumbnailContainer
					.getLayoutParams();
			lpSplitImage.height = WidgetUtils.getWidgetCardSplitThumbnailHeight(
					getContext(), withNavbarHeight);
			viewThumbnailContainer.setLayoutParams(lpSplitImage);
			break;
		// The enum has only CARD and SPLIT, so this branch is not reached for non-null input; a
		// null type throws before any branch runs.
		default:
			break;
		}

		// The type is recorded only after its layout is applied, and the mode hooks later reapply
		// this same type.
		currentCardViewType = cardViewType;
	}

	@Override
	protected void findViews() {
		viewThumbnailContainer = (ViewGroup) findViewById(R.id.frameWArticleListCardThumbnailContainer);
		viewTextTitle = (GBTextView) findViewById(R.id.tvWArticleListCardTitle);
		viewTextSubtitle = (GBTextView) findViewById(R.id.tvWArticleListCardSubtitle);
		viewTextInfos = (GBTextView) findViewById(R.id.tvWArticleListCardInfos);
		viewImageThumbnail = (ImageView) findViewById(R.id.ivWArticleListCardThumbnailImage);
		viewTriangleShape = (TriangleShapeView) findViewById(R.id.viewWArticleListCardTriangleShape);
		viewLinearInfosContainer = (LinearLayout) findViewById(R.id.linearWArticleListCardInfosVerticalLayout);
	}

	public GBTextView getViewTextTitle() {
		return viewTextTitle;
	}

	public GBTextView getViewTextSubtitle() {
		return viewTextSubtitle;
	}

	public GBTextView getViewTextInfos() {
		return viewTextInfos;
	}

	public ViewGroup getViewThumbnailContainer() {
		return viewThumbnailContainer;
	}

	public ImageView getViewImageThumbnail() {
		return viewImageThumbnail;
	}

	public TriangleShapeView getViewTriangleShape() {
		return viewTriangleShape;
	}

	public LinearLayout getViewLinearInfosContainer() {
		return viewLinearInfosContainer;
	}

	public CardViewType getCurrentCardViewType() {
		return currentCardViewType;
	}

	public void setCurrentCardViewType(CardViewType currentCardViewType) {
		this.currentCardViewType = currentCardViewType;
	}

	public static enum CardViewType {
		CARD, SPLIT
	}

	public static class WArticleListCardCellUIParameters extends
			WidgetCommonBaseUIParameters {
		public GBSettingsFont mUneTitleFont;
		public GBSettingsFont mUneSubtitleFont;
		public GBSettingsFont mUneTextFont;
		public boolean mShowText;

		@Override
		public WArticleListCardCellUIParameters generateWidgetParameters(
				String sectionId, String widgetId) {
			super.generateWidgetParameters(sectionId, widgetId);
			// Horizontal margins are forced to 0 after the base values are generated, overriding
			// whatever the base generation set.
			mMarginLeft = 0;
			mMarginRight = 0;

			// Each font and the text flag are looked up per widget id, so cells of different
			// widgets can carry different styles.
			mUneTitleFont = WidgetsSettings
					.getGbsettingsWidgetsUnetitlefont(widgetId);
			mUneSubtitleFont = WidgetsSettings
					.getGbsettingsWidgetsUnesubtitlefont(widgetId);
			mUneTextFont = WidgetsSettings
					.getGbsettingsWidgetsUnetextfont(widgetId);
			mShowText = WidgetsSettings.getGbsettingsWidgetsShowtext(widgetId);
			return this;
		}
	}
}
