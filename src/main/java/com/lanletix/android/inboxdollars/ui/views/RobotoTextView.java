/*
 * A TextView that loads the font file named by its first RobotoTextView attribute from
 * assets/fonts, falling back to the Roboto_Regular string resource.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lanletix.android.inboxdollars.R;

/**
 * This class represents {@link TextView} override with robotoo font support
 */
public class RobotoTextView extends TextView {

    /**
     * Keeps the default typeface, since no attributes are available to name a font.
     */
    public RobotoTextView(Context context) {
        super(context);
    }

    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Font loading is skipped in the layout editor's preview, where isInEditMode is true, so
        // the preview shows the default typeface.
        if (!isInEditMode()) { applyFont(context, attrs);}
    }

    public RobotoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) { applyFont(context, attrs);}
    }

    public void applyFont(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
        String fontName = ta.getString(0);
        if (TextUtils.isEmpty(fontName)) {
            fontName = context.getString(R.string.Roboto_Regular);
        }
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName + ".ttf");
        setTypeface(typeface);
        ta.recycle();
    }

}
