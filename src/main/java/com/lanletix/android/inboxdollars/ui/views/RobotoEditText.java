/*
 * An EditText that loads its font from assets/fonts in the same way as the other Roboto views. It
 * also switches the text color between two grey resources whenever it is enabled or disabled.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanletix.android.inboxdollars.R;

/**
 * This class represents {@link EditText} override with robotoo font support
 */
public class RobotoEditText extends EditText {

    /**
     * Keeps the default typeface, since no attributes are available to name a font.
     */
    public RobotoEditText(Context context) {
        super(context);
    }

    public RobotoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, attrs);
    }

    public RobotoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context, attrs);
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
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The color is applied only when setEnabled is called, so it replaces any text color set
        // earlier. An inflated view keeps its XML color until the first call.
        int colorResId = enabled ? R.color.text_grey : R.color.text_disabled_grey;

        setTextColor(getContext().getResources().getColor(colorResId));
    }
}
