/*
 * Scroll listener that clicks the image on each vertical scroll event that happens while the list
 * is not at its top and the anchor view is visible.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public class ScrollClickListener extends RecyclerView.OnScrollListener {
    public View anchorView;
    public ImageView clickTarget;

    public ScrollClickListener(View anchorView, ImageView clickTarget) {
        this.anchorView = anchorView;
        this.clickTarget = clickTarget;
    }

    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        if (dy != 0) {
            // -1 checks upward scrolling, which is false at the very top, so a scroll that lands
            // exactly at the top triggers no click.
            if (recyclerView.canScrollVertically(-1)) {
                if (anchorView.getVisibility() == View.VISIBLE) {
                    clickTarget.performClick();
                }
            }
        }
    }
}
