/*
 * A data-binding implementation for a store search bottom sheet that has no bound variables or
 * expressions. The first constructor has mapBindings collect the views listed in VIEW_ID_MAP into
 * an array of 10 slots. The second constructor passes those slots to the
 * BottomsheetViewAllStoresBinding constructor as typed views and keeps slot 0 as the root. Binding
 * state is a single dirty flag: construction marks it dirty and requests a rebind, and
 * executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public class StoreSearchBinding extends BottomsheetViewAllStoresBinding  {

    // Included layouts
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    // View to id mapping
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // The values are slot positions in the array that mapBindings fills; slot 0 holds the
        // root, so the views sit in slots 1 to 9.
        VIEW_ID_MAP.put(R.id.view2, 1);
        VIEW_ID_MAP.put(R.id.whereDidYouShopTxt, 2);
        VIEW_ID_MAP.put(R.id.recentStoreTxt, 3);
        VIEW_ID_MAP.put(R.id.rvRecentStores, 4);
        VIEW_ID_MAP.put(R.id.allStoresTxt, 5);
        VIEW_ID_MAP.put(R.id.searchStore, 6);
        VIEW_ID_MAP.put(R.id.rvAllStores, 7);
        VIEW_ID_MAP.put(R.id.weAreSorryTxt, 8);
        VIEW_ID_MAP.put(R.id.noSearchResultTxt, 9);
    }


    // Root of all your Views!
    @NonNull
    public final ConstraintLayout root;

    // Bitfield for storing which fields have been updated
    // for DataBinding implementation
    public long dirtyFlags = -1L;

    /**
     * The count 10 passed to mapBindings covers the root plus the nine mapped views.
     */
    public StoreSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings does all the findViewById work under the hood
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
                INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public StoreSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 0 here is the number of observed local fields; this binding observes none, which is
        // why onFieldChange returns false for every id.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit before requestRebind schedules executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
