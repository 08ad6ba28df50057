/*
 * A vertical, clickable LinearLayout that inflates an icon-and-title layout into itself, binds the
 * two views, and then fills them from the ShareButton styleable attributes. init must run before
 * applyAttributes, because the attributes are written into the fields that init binds. The
 * one-argument constructor skips attributes, so its icon and title stay as inflated.
 */
package com.lanletix.android.inboxdollars.ui.refer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanletix.android.inboxdollars.R;


/**
 * A custom button that displays a share icon and the name of
 * the supported social media platform.
 */

public class ShareButton extends LinearLayout {
	@Bind(R.id.iv_icon)
	ImageView icon;

	@Bind(R.id.txt_title)
	TextView title;

	public ShareButton(Context context) {
		super(context);
		init();
	}

	public ShareButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
		applyAttributes(attrs, 0);
	}

	public ShareButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		applyAttributes(attrs, defStyle);
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundResource(R.drawable.btn_share_background);
		setClickable(true);
		setFocusable(true);

		LayoutInflater.from(getContext()).inflate(R.layout.view_share, this, true);
		ButterKnife.bind(this);
	}

	private void applyAttributes(AttributeSet attrs, int defStyle) {
		Resources.Theme mTheme = getContext().getTheme();
		// defStyle is passed as the default style attribute, and 0 means no default style
		// resource.
		TypedArray mArray = mTheme.obtainStyledAttributes(attrs, R.styleable.ShareButton, defStyle, 0);
		try {
			// index 0: icon, index 1: title
			icon.setImageDrawable(mArray.getDrawable(0));
			title.setText(mArray.getString(1));
		} finally {
			// The array is recycled in finally, so it is given back even if a setter throws.
			mArray.recycle();
		}
	}
}
