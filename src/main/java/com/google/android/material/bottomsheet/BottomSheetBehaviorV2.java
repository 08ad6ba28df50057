package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The bottom sheet behaviour of the daily goals tray. Layouts name it in app:layout_behavior;
 * from() finds it on the sheet view.
 */
public class BottomSheetBehaviorV2<V extends View> extends BottomSheetBehavior<V> {

    public BottomSheetBehaviorV2() {
        super();
    }

    public BottomSheetBehaviorV2(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehaviorV2<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehaviorV2)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehaviorV2");
        }
        return (BottomSheetBehaviorV2<V>) behavior;
    }

    /** Callback type of this behaviour; any BottomSheetBehavior callback is accepted too. */
    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }
}
