/*
 * Data binding for the home-receipts category item. It maps the root ConstraintLayout and the
 * tvCategoryName text view, declares no variables, and tracks a single dirty bit. Construction
 * marks everything dirty and requests a rebind, and executeBindings only clears the flags.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;

public class CategoryNameBinding extends ItemCategoryHomeReceiptsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvCategoryName takes slot 1 of the bindings array; slot 0 is the root layout.
        sViewsWithIds.put(R.id.tvCategoryName, 1);
    }

    /**
     * Starts as all bits set (-1). invalidateAll narrows it to the one real bit, 0x1.
     */
    public long mDirtyFlags = -1L;

    public CategoryNameBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 2 slots, matching the root at index 0 and tvCategoryName at index
        // 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CategoryNameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
               , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
               , (android.widget.TextView) bindings[1]
               );
        // Clears the root layout's tag, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, binding just marks everything clean, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
