/*
 * Data-binding implementation for a camera overlay layout with no bound variables. The layout has
 * a header, flash toggle, help and close buttons, a counter, edge images and reminder text. A
 * static table assigns twelve view IDs to slots 1–12 of the array mapBindings fills, with slot 0
 * holding the root ConstraintLayout. The constructor passes them to the superclass in its
 * parameter order, and the dirty flag only records whether a rebind is pending.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.MaskedImageView;

public class ReminderHeaderBindingImpl extends CameraOverlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must stay in step with the bindings[] indices used in the
        // three-argument constructor.
        sViewsWithIds.put(R.id.guideline_header, 1);
        sViewsWithIds.put(R.id.image_previous, 2);
        sViewsWithIds.put(R.id.background_header, 3);
        sViewsWithIds.put(R.id.btn_flash, 4);
        sViewsWithIds.put(R.id.btn_help, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.counter, 7);
        sViewsWithIds.put(R.id.background_start, 8);
        sViewsWithIds.put(R.id.image_start_edge, 9);
        sViewsWithIds.put(R.id.background_end, 10);
        sViewsWithIds.put(R.id.image_end_edge, 11);
        sViewsWithIds.put(R.id.reminder, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;
    public ReminderHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 plus the twelve mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, sViewsWithIds));
    }
    public ReminderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: bindings[10]
        // (background_end) comes first and bindings[12] (reminder) last. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (View) bindings[10]
            , (View) bindings[3]
            , (View) bindings[8]
            , (ImageView) bindings[6]
            , (AppCompatCheckBox) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (ImageView) bindings[11]
            , (MaskedImageView) bindings[2]
            , (ImageView) bindings[9]
            , (TextView) bindings[12]
            );
        // Index 0 is always the root view, and this cast requires the layout root to be a
        // ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit under the instance lock shared with
                // hasPendingBindings and executeBindings, then requests a rebind.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, yet every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a binding pass only resets the flag to zero.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind; both paths return
        // false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
