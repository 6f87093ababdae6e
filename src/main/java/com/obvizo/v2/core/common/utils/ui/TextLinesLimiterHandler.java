package com.obvizo.v2.core.common.utils.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

/**
 * Shares a total of lines between text views: in the order of their rules, each view gets at most
 * its own cap and what the views before it have left of the total. A GONE view takes no lines.
 * The lines are counted each time the observed view is laid out, and on notifyDataHasChanged().
 */
public class TextLinesLimiterHandler implements View.OnLayoutChangeListener {

	/**
	 * This is the builder's own list, sorted here in place. List.sort is stable, so rules with
	 * equal orders keep the order they were added in.
	 */
	private final List<Rule> mRules;
	private final int mMaxLines;

	private TextLinesLimiterHandler(TextLinesLimiterBuilder builder) {
		mRules = builder.mRules;
		mRules.sort(Comparator.comparingInt(rule -> rule.mOrder));
		mMaxLines = builder.mMaxLines;
		builder.mObservedView.addOnLayoutChangeListener(this);
	}

	public void notifyDataHasChanged() {
		limitLines();
	}

	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		limitLines();
	}

	private void limitLines() {
		int linesLeft = mMaxLines;
		for (Rule rule : mRules) {
			TextView view = rule.mView;
			if (view.getVisibility() == View.GONE) {
				continue;
			}
			// This is the width the text wraps in: the view's width less padding and drawables.
			int width = view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight();
			if (width <= 0) {
				// Not laid out yet: the observed view's layout counts again
				return;
			}
			// Example: a total of 4 lines, and a title capped at 3 whose text needs 2. The title
			// gets 3, uses 2, and leaves 2 for the next view.
			int maxLines = Math.min(rule.mMaxLines, linesLeft);
			// Setting the same value again would ask for a new layout, which would call this again
			if (view.getMaxLines() != maxLines) {
				view.setMaxLines(maxLines);
			}
			CharSequence text = view.getText();
			// The text is measured with the view's paint at its full length, ignoring the cap.
			// Subtracting min(lines, maxLines) then keeps linesLeft at zero or above whenever the
			// total is.
			int lines = StaticLayout.Builder.obtain(text, 0, text.length(), view.getPaint(), width).build().getLineCount();
			linesLeft -= Math.min(lines, maxLines);
		}
	}

	private static class Rule {

		final TextView mView;
		final int mOrder, mMaxLines;

		Rule(TextView view, int order, int maxLines) {
			mView = view;
			mOrder = order;
			mMaxLines = maxLines;
		}
	}

	public static class TextLinesLimiterBuilder {

		private View mObservedView;
		private final List<Rule> mRules = new ArrayList<>();
		/**
		 * Integer.MAX_VALUE leaves only each rule's own cap in force.
		 */
		private int mMaxLines = Integer.MAX_VALUE;

		public TextLinesLimiterBuilder setObservedView(View observedView) {
			mObservedView = observedView;
			return this;
		}

		/**
		 * Caps the view at maxLines; the rules share the total in the order of their order.
		 */
		public TextLinesLimiterBuilder addRule(TextView view, int order, int maxLines) {
			mRules.add(new Rule(view, order, maxLines));
			return this;
		}

		public TextLinesLimiterBuilder setMaxLines(int maxLines) {
			mMaxLines = maxLines;
			return this;
		}

		public TextLinesLimiterHandler build() {
			return new TextLinesLimiterHandler(this);
		}
	}
}
