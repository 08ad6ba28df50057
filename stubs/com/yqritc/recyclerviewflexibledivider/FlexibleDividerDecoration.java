// Stand-in for recyclerview-flexibledivider (com.yqritc, not served here): draws a divider between the items
// of a RecyclerView (none after the last): a line of the given colour and size, or the theme's list divider.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Drawable divider;
    protected final int size;
    protected final int margin;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        if (builder.colorResId != 0) {
            divider = new ColorDrawable(ContextCompat.getColor(builder.context, builder.colorResId));
        } else {
            TypedArray a = builder.context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
            Drawable themed = a.getDrawable(0);
            a.recycle();
            divider = themed != null ? themed : new ColorDrawable(0x1F000000);
        }
        int themedSize = isHorizontal() ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        size = builder.sizeResId != 0
                ? builder.context.getResources().getDimensionPixelSize(builder.sizeResId)
                : (builder.colorResId == 0 && themedSize > 0 ? themedSize : 2);
        margin = builder.margin;
    }

    /** True for dividers between rows (a horizontal line), false for dividers between columns. */
    abstract boolean isHorizontal();

    /** Where the divider after this child goes. */
    abstract Rect getDividerBound(RecyclerView parent, View child);

    private boolean hasDividerAfter(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDividerAfter(parent, view)) {
            outRect.setEmpty();
        } else if (isHorizontal()) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDividerAfter(parent, child)) {
                divider.setBounds(getDividerBound(parent, child));
                divider.draw(c);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        final Context context;
        int colorResId;
        int sizeResId;
        int margin;

        public Builder(Context context) {
            this.context = context;
        }

        public T colorResId(int colorResId) {
            this.colorResId = colorResId;
            return (T) this;
        }

        public T sizeResId(int sizeResId) {
            this.sizeResId = sizeResId;
            return (T) this;
        }

        public T margin(int margin) {
            this.margin = margin;
            return (T) this;
        }
    }
}
