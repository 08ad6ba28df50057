/*
 * Slides a target view up out of place, or back, with two fixed translationY animators chosen from
 * the sign of each scroll delta. onScrolled maps positive dy to UP and any other dy to DOWN. It
 * calls hide or show only when that differs from the last stored direction, so repeated scrolls
 * the same way start no new animation.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@code RecyclerView.OnScrollListener} which animates a view out of sight when scrolling down and back into sight when scrolling up
 */
public class ScrollHideListener extends RecyclerView.OnScrollListener {

    /**
     * NONE at the start means the first scroll event always triggers either show or hide.
     */
    public ScrollDirection direction = ScrollDirection.NONE;
    public ObjectAnimator hideAnimator;
    public ObjectAnimator showAnimator;
    public int translationDistance;
    public int scrollOffset;
    public View target;

    public static final int DURATION_MS = 500;

    public ScrollHideListener(Resources resources, View target, int translationDistanceDp) {
        this.target = target;

        this.translationDistance = translationDistanceDp;

        // Hide moves from 0 to minus the distance and show reverses it, each over DURATION_MS.
        this.hideAnimator = ObjectAnimator.ofFloat(target, "translationY", 0, -translationDistance);
        this.hideAnimator.setDuration(DURATION_MS);

        this.showAnimator = ObjectAnimator.ofFloat(target, "translationY", -this.translationDistance, 0);
        this.showAnimator.setDuration(DURATION_MS);
    }

    public void show() {
        this.showAnimator.start();
        this.direction = ScrollDirection.DOWN;
    }

    public void hide() {
        this.hideAnimator.start();
        this.direction = ScrollDirection.UP;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ScrollDirection scrollDirection;

        // A dy of 0 falls into the else branch and counts as DOWN.
        if (dy > 0) {
            this.scrollOffset = 0;
            scrollDirection = ScrollDirection.UP;
        } else {
            // Upward movement adds up: dy of -10 then -5 gives 15, and any positive dy resets it
            // to 0.
            this.scrollOffset += -dy;
            scrollDirection = ScrollDirection.DOWN;
        }

        // Keep the offset from going negative
        this.scrollOffset = this.scrollOffset >= 0 ? this.scrollOffset : 0;

        if (scrollDirection == direction) return;

        if (scrollDirection == ScrollDirection.DOWN) {
            show();
        } else {
            hide();
        }
    }

    /**
     * Represents possible scroll directions based on y-axis scroll
     */
    public enum ScrollDirection {
        UP, DOWN, NONE
    }
}
