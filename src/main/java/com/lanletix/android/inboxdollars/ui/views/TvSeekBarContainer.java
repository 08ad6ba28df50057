/*
 * RelativeLayout wrapper that inflates a layout holding a TvComboSeekBar and forwards progress,
 * max, stops, cash label and thumb calls to it. The seek bar is disabled on creation, so user
 * drags are ignored and changes arrive through these setters.
 */
package com.lanletix.android.inboxdollars.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.lanletix.android.inboxdollars.R;

import java.util.List;

public class TvSeekBarContainer extends RelativeLayout {

    private TvComboSeekBar seekBar;

    public TvSeekBarContainer(Context context) {
        super(context);
        init();
    }

    public TvSeekBarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public TvSeekBarContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent, then given match-parent width and wrap-content height before
        // being added.
        View v = inflater.inflate(R.layout.tv_seekbar_container_layout, null, false);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        addView(v);

        // The inflated layout must contain a TvComboSeekBar with the id tv_combo_seekbar.
        seekBar = v.findViewById(R.id.tv_combo_seekbar);
        seekBar.setContainer(this);
        seekBar.setOnSeekBarChangeListener(getOnSeekBarChangeListener());
        seekBar.setEnabled(false);

    }

    private SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only logs each progress change; the start and stop tracking callbacks do
                // nothing.
                Log.d("PROGRESS", "" + seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
    }

    public int getProgress() {
        return seekBar.getProgress();
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setMaxProgress(int progress) {
        // Stop positions depend on the max, and only setAdapter or a size change recomputes them,
        // so set the max before the stops.
        seekBar.setMax(progress);
        seekBar.invalidate();
    }

    public void setSeekBarAdapter(List<String> adapter) {
        this.seekBar.setAdapter(adapter);
    }

    public void setEarningCash(int cash) {
        // Sets the cents value shown on every burst; no redraw is requested here.
        this.seekBar.setEarningCash(cash);
    }

    /**
     * Set thumb drawable.
     *
     * @param drawable drawable.
     */
    public void setThumb(Drawable drawable) {
        this.seekBar.setThumb(drawable);
    }

}
