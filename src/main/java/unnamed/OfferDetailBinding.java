/*
 * Data-binding implementation for the offer detail screen: mapBindings walks the root view into a
 * 26-slot array, slot 0 for the root ConstraintLayout and slots 1 to 25 for the views listed in
 * sViewsWithIds, and the second constructor casts those slots into the fields of
 * ActivityOfferDetailsBinding. This class binds no variables or observed fields, so the dirty flag
 * only records whether a rebind was requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletix.android.inboxdollars.R;

public class OfferDetailBinding extends ActivityOfferDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view id maps to its slot in the array mapBindings fills; for example
        // R.id.pullToRefresh goes to slot 1, which the constructor casts to SwipeRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pullToRefresh, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.titleLine1, 3);
        sViewsWithIds.put(R.id.offerImage, 4);
        sViewsWithIds.put(R.id.tvMustBy, 5);
        sViewsWithIds.put(R.id.tvPriceLine4, 6);
        sViewsWithIds.put(R.id.cashBackTxt, 7);
        sViewsWithIds.put(R.id.cbAddToList, 8);
        sViewsWithIds.put(R.id.expDate, 9);
        sViewsWithIds.put(R.id.secondTitleLine1, 10);
        sViewsWithIds.put(R.id.tvDescriptionLine2, 11);
        sViewsWithIds.put(R.id.cbReadMoreLine2, 12);
        sViewsWithIds.put(R.id.clAvailableRetailers, 13);
        sViewsWithIds.put(R.id.availableRetailersTxt, 14);
        sViewsWithIds.put(R.id.rvAvailableRetailers, 15);
        sViewsWithIds.put(R.id.retailersViewLessBtn, 16);
        sViewsWithIds.put(R.id.clAlsoLike, 17);
        sViewsWithIds.put(R.id.alsoLikeTitleTxt, 18);
        sViewsWithIds.put(R.id.rvRecommended, 19);
        sViewsWithIds.put(R.id.finePrintTxt, 20);
        sViewsWithIds.put(R.id.finePrintDescription, 21);
        sViewsWithIds.put(R.id.cbReadMoreFinePrint, 22);
        sViewsWithIds.put(R.id.reminderTxt, 23);
        sViewsWithIds.put(R.id.reminderDescription, 24);
        sViewsWithIds.put(R.id.uploadReceipt, 25);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    // Pending binding flags; -1 until the first invalidation
    public long mDirtyFlags = -1L;

    public OfferDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the slot count, the root plus the 25 ids above; no included layouts are mapped
        // since sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public OfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // index must match its id above; for example the first argument is slot 18,
        // alsoLikeTitleTxt, as a TextView. A mismatched index or type fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (CheckBox) bindings[8]
            , (AppCompatCheckBox) bindings[22]
            , (AppCompatCheckBox) bindings[12]
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (ImageView) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (Button) bindings[16]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (FloatingActionButton) bindings[25]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag now that mapping has placed it in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag changes happen under this object's lock because hasPendingBindings and
        // executeBindings read and clear the same field.
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets; any nonzero value means bindings are
                // pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound here; clearing the flag makes hasPendingBindings return false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
