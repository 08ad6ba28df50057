/*
 * A Button that, when built with attributes, loads a font file from assets/fonts named by the
 * first RobotoTextView styleable attribute, or by the Roboto_Regular string when that attribute is
 * empty.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.lanletix.android.inboxdollars.R;

/**
 * This class represents {@link Button} override with robotoo font support
 */
public class RobotoButton extends Button {

    /**
     * No attributes are available here, so the default typeface is kept.
     */
    public RobotoButton(Context context) {
        super(context);
    }

    public RobotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public RobotoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
    }

    public void applyFont(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
        // Index 0 is the first attribute of the RobotoTextView styleable. An absent value yields
        // null, which isEmpty treats as empty.
        String fontName = ta.getString(0);
        if (TextUtils.isEmpty(fontName)) {
            fontName = context.getString(R.string.Roboto_Regular);
        }
        // Typeface.createFromAsset throws when no file of that name exists under fonts.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        setTypeface(typeface);
        ta.recycle();
    }
}
