/*
 * Static helpers for views: ButterKnife actions and a setter that fade, show or hide one view or a
 * list, screen and system bar sizes from the WindowManager and resources, a selector drawable for
 * the selected state, and a bitmap snapshot of a view. The fades read shortAnimTime, which is 0
 * until initAnimTime is called with a Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.mukesh.R;

import java.util.List;

public class ViewUtils {

    /**
     * Animates alpha to 0 without changing visibility, so the view keeps its layout space and
     * still receives touches.
     */
    public static final ButterKnife.Action<View> fadeOutAction = new ButterKnife.Action<View>() {
        @Override
        public void apply(View view, int index) {
            view.animate().alpha(0).setDuration(getShortAnimTime()).start();
        }
    };

    /**
     * Brings alpha back to 1; a GONE or INVISIBLE view stays hidden, since visibility is
     * untouched.
     */
    public static final ButterKnife.Action<View> fadeInAction = new ButterKnife.Action<View>() {
        @Override
        public void apply(View view, int index) {
            view.animate().alpha(1).setDuration(getShortAnimTime()).start();
        }
    };

    /**
     * ButterKnife.apply passes the same value for each view in the list.
     */
    public static final ButterKnife.Setter<View, Integer> visibilitySetter = new ButterKnife.Setter<View, Integer>() {
        @Override
        public void set(@NonNull View view, @Nullable Integer value, int index) {
            applyVisibility(view, value, index);
        }
    };

    /**
     * Shared by all fades; while it is 0 they finish at once.
     */
    public static int shortAnimTime;

    public static void applyToView(View v, ButterKnife.Action<View> action) {
        // Index 0 stands for the single view.
        action.apply(v, 0);
    }

    public static void applyToViews(List<View> views, ButterKnife.Action<View> action) {
        ButterKnife.apply(views, action);
    }

    public static void setViewsGone(List<View> views) {
        ButterKnife.apply(views, visibilitySetter, View.GONE);
    }

    public static void setViewsVisible(List<View> views) {
        ButterKnife.apply(views, visibilitySetter, View.VISIBLE);
    }

    public static void fadeOutView(View v) {
        applyToView(v, fadeOutAction);
    }

    public static void fadeInView(View v) {
        applyToView(v, fadeInAction);
    }

    public static void fadeInViews(List<View> views) {
        applyToViews(views, fadeInAction);
    }

    public static void fadeOutViews(List<View> views) {
        applyToViews(views, fadeOutAction);
    }

    public static Point getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Returns the size of the strip the system takes beyond the usable display; width is checked
     * first, for a side bar.
     */
    public static Point getNavigationBarSize(Context context){
        Point buffer;
        Point screenSize = getScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        if (screenSize.x < realScreenSize.x){
            // Real 2340x1080 and usable 2210x1080 in landscape give (130, 1080).
            buffer = new Point(realScreenSize.x - screenSize.x, screenSize.y);
            return buffer;
        }

        if (screenSize.y < realScreenSize.y){
            // Real 1080x2340 and usable 1080x2210 give (1080, 130).
            buffer = new Point(screenSize.x, realScreenSize.y - screenSize.y);
            return buffer;
        }

        // (0, 0) when the usable size equals the real size.
        return new Point();
    }

    public static Point getRealScreenSize(Context context){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        // Unlike getSize, getRealSize includes the system decoration areas.
        display.getRealSize(size);
        return size;
    }

    public static Drawable getSelectableItemDrawable(Context context) {
        return ContextCompat.getDrawable(context, getSelectableItemBackgroundId(context));
    }

    public static int getSelectableItemBackgroundId(Context context) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so resourceId names the drawable itself.
        context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
        return typedValue.resourceId;
    }

    public static StateListDrawable createSelectorDrawable(Context context, @ColorInt int selectedColor, boolean animated) {
        StateListDrawable selector = new StateListDrawable();
        ColorDrawable selectedDrawable = new ColorDrawable(selectedColor);
        // StateListDrawable uses the first matching state set, so the selected color goes first
        // and the empty set, which matches any state, goes last.
        selector.addState(new int[] {android.R.attr.state_selected}, selectedDrawable);
        selector.addState(new int[] {}, getSelectableItemDrawable(context));
        if (animated) {
            // Fades between states only when animated is true.
            int duration = context.getResources()
                    .getInteger(android.R.integer.config_shortAnimTime);
            selector.setEnterFadeDuration(duration);
            selector.setExitFadeDuration(duration);
        }
        return selector;
    }

    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform lacks the resource, and the height stays 0.
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public static void initAnimTime(Context context) {
        shortAnimTime = context.getResources()
                .getInteger(android.R.integer.config_shortAnimTime);
    }

    public static void applyVisibility(View view, Integer visibility, int index) {
        // A null visibility throws NullPointerException on unboxing; index is not used.
        view.setVisibility(visibility);
    }

    public static int getShortAnimTime() {
        return shortAnimTime;
    }

    /**
     * Take the View and its layout, and make a Bitmap of it.
     *
     * @param view The view.
     *
     * @return The Bitmap.
     */
    public static Bitmap createViewBitmap(@NonNull View view) {
        //Create a bitmap backed Canvas to draw the view into
        Bitmap bitmap = Bitmap.createBitmap(view.getLayoutParams().width, view.getLayoutParams().height, Bitmap.Config.ARGB_8888);
        // The bitmap above is sized from layout params, so they must hold positive pixel sizes;
        // MATCH_PARENT and WRAP_CONTENT are negative and createBitmap rejects them.
        Canvas c = new Canvas(bitmap);

        //Cause the view to re-layout
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        //Render this view (and all of its children) to the given Canvas
        view.draw(c);
        return bitmap;
    }
}
