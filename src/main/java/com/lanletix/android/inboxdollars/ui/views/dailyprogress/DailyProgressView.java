package com.lanletix.android.inboxdollars.ui.views.dailyprogress;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import unnamed.DailyProgressViewBinding;

/**
 * One daily meter (goals, streak, daily list): a progress bar with its label, the total it counts
 * to and a line of text below. Callers set the parts, then invalidate.
 */
public class DailyProgressView extends FrameLayout {

    /** Sizes the meter is drawn in: the tray and the list use SMALL, dialogs MEDIUM. */
    public static final class ProgressStyle {
        public enum Size2 {
            SMALL(14f),
            MEDIUM(18f),
            LARGE(24f);

            public final float progressTextSp;

            Size2(float progressTextSp) {
                this.progressTextSp = progressTextSp;
            }
        }

        private ProgressStyle() {
        }
    }

    private final DailyProgressViewBinding binding;
    private ProgressStyle.Size2 size = ProgressStyle.Size2.LARGE;

    public DailyProgressView(Context context) {
        this(context, null);
    }

    public DailyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DailyProgressViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ProgressStyle.Size2 getSize() {
        return size;
    }

    public void setSize(ProgressStyle.Size2 size) {
        this.size = size;
        binding.progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.progressTextSp);
    }

    public void setProgressStyle(ProgressStyle.Size2 size) {
        setSize(size);
    }

    /** Shows label over a bar filled progress of total. */
    public void setProgress(CharSequence label, int progress, int total) {
        binding.progressText.setText(label);
        binding.progressBar.setMax(Math.max(total, 0));
        binding.progressBar.setProgress(Math.min(Math.max(progress, 0), Math.max(total, 0)));
    }

    public void setTotal(CharSequence total) {
        binding.totalText.setText(total);
    }

    public void setBottom(CharSequence bottom) {
        binding.bottomText.setText(bottom);
    }
}
