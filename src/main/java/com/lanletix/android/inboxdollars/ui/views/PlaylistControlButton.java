/*
 * Text button that switches between two states of a playlist panel: setPlaylistVisible stores the
 * flag and rewrites the button's text, top icon and RelativeLayout placement to match. Outside the
 * layout editor, the attribute-based constructors also load a typeface from the app assets.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.lanletix.android.inboxdollars.R;

import unnamed.AppUtils;

public class PlaylistControlButton extends AppCompatTextView {

    private boolean playlistVisible;
    /**
     * Kept so setupButton can resolve strings and drawables; every constructor sets it.
     */
    private Context context;

    public PlaylistControlButton(Context context) {
        super(context);
        this.context = context;
    }

    public PlaylistControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The asset font is not loaded in the layout editor preview, and the single-argument
        // constructor never applies a font.
        if (!isInEditMode()) {
            applyCustomFont(context, attrs);
        }
    }

    public PlaylistControlButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        if (!isInEditMode()) {
            applyCustomFont(context, attrs);
        }
    }

    /**
     * Reads the font name from index 0 of the RobotoTextView attributes and falls back to the
     * Roboto_Regular string when it is absent or empty. It then loads the asset path
     * fonts/<name>.ttf, so a name Foo gives fonts/Foo.ttf.
     */
    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
        String font = typedArray.getString(0);
        if (TextUtils.isEmpty(font)) {
            font = context.getString(R.string.Roboto_Regular);
        }
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + font + ".ttf"));
        typedArray.recycle();
    }


    public boolean getPlaylistVisible() {
        return playlistVisible;
    }

    /**
     * Sets the visibility of the playlist and changes the look of the button according to the playlist visibility.
     * Also it sets the layout margins of the Button.
     *
     * @param playlistVisible whether the playlist is shown
     */
    public void setPlaylistVisible(boolean playlistVisible) {
        this.playlistVisible = playlistVisible;
        setupButton(playlistVisible);
    }

    // Sets the text, icon and margins of the button
    private void setupButton(boolean playlistVisible) {

        if (playlistVisible) {
            // The cast needs the parent to be a RelativeLayout and the layout params to be set
            // already. addRule with 0 clears bottom alignment so the button can sit above the
            // rw_playlist view.
            RelativeLayout.LayoutParams controlLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            controlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            controlLayoutParams.addRule(RelativeLayout.ABOVE, R.id.rw_playlist);
            controlLayoutParams.setMargins(0, 0, AppUtils.dpToPx(15), 0);
            setLayoutParams(controlLayoutParams);

            setText(context.getString(R.string.hide_caps));

            setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.white_arrow_down), null, null);

        } else {
            // Pins the button to the parent's bottom, 60dp up, with the same 15dp right margin as
            // the visible state.
            RelativeLayout.LayoutParams moreLayoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            moreLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            moreLayoutParams.setMargins(0, 0, AppUtils.dpToPx(15), AppUtils.dpToPx(60));
            setLayoutParams(moreLayoutParams);

            setText(context.getString(R.string.more_caps));
            setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(context, R.drawable.white_arrow_up), null, null);
        }

    }
}
