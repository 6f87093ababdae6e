package com.obvizo.v2.core.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.obvizo.pal2017.R;

/**
 * The author's default avatar: a plain placeholder shape.
 */
public class AuthorDefaultAvatarView extends View {

	/**
	 * Only this inflation constructor exists, so the view is made from a layout.
	 */
	public AuthorDefaultAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The placeholder drawable replaces any background given in the layout.
		setBackgroundResource(R.drawable.placeholder_avatar);
	}
}
