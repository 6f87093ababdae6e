package com.obvizo.v2.core.widgets.common.interfaces;

/**
 * A widget cell that the app notifies after setting its texts.
 */
public interface IWidgetDynamicCell {

	/**
	 * Call once the texts are in the cell's views.
	 */
	void notifyDataSetChanged();
}
