package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletix.android.inboxdollars.R;

/**
 * Data binding for a retailer card layout with no variables or expressions. The constructor maps
 * four views through sViewsWithIds, passes them to ItemRetailersBinding, tags the root and marks
 * the binding dirty. invalidateAll sets the single dirty flag and requests a rebind,
 * executeBindings only clears it, and hasPendingBindings reads it, all under the instance lock.
 */
public class StoreRemainingCountBindingImpl extends ItemRetailersBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Logo, store name and remaining count take slots 1 to 3; slot 0 is the root
        // MaterialCardView.
        sViewsWithIds.put(R.id.imageLogo, 1);
        sViewsWithIds.put(R.id.storeName, 2);
        sViewsWithIds.put(R.id.remainingCount, 3);
    }

    /**
     * Starts at -1 and becomes 1 in the constructor. Any nonzero value counts as pending.
     */
    public long mDirtyFlags = -1L;

    public StoreRemainingCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public StoreRemainingCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (remainingCount) is passed before slot 2 (storeName), so the argument order
        // follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.retailerCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable ID is reported as set although nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is updated; resetting the flag to 0 is the whole effect.
            mDirtyFlags = 0;
        }
    }
}
