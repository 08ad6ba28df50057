/*
 * Data binding class for the store detail layout; it binds views only and has no variables or
 * expressions. A static table gives each view id a slot number, and mapBindings fills an array of
 * 22 views with slot 0 as the root. The second constructor hands the cast slots to the superclass,
 * keeps the CoordinatorLayout root, tags the root and calls invalidateAll. Dirty flags are guarded
 * by this object's lock. invalidateAll sets one bit and asks for a rebind, and executeBindings
 * only clears the flags, because there is nothing to write to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.lanletix.android.inboxdollars.R;

public class StoreDetailBinding extends StoreDetailsBinding {

    /**
     * Null because this layout has no include tags to map.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array; slots 1 to 21 are used here and slot 0
        // is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImage, 1);
        sViewsWithIds.put(R.id.backArrow, 2);
        sViewsWithIds.put(R.id.likeStore, 3);
        sViewsWithIds.put(R.id.cbLikeStore, 4);
        sViewsWithIds.put(R.id.myListBtn, 5);
        sViewsWithIds.put(R.id.storeCard, 6);
        sViewsWithIds.put(R.id.storeCardImage, 7);
        sViewsWithIds.put(R.id.storeCardName, 8);
        sViewsWithIds.put(R.id.storeName, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.storeCardCollapsed, 11);
        sViewsWithIds.put(R.id.storeCardImageCollapsed, 12);
        sViewsWithIds.put(R.id.storeCardNameCollapsed, 13);
        sViewsWithIds.put(R.id.storeNameCollapsed, 14);
        sViewsWithIds.put(R.id.campaignDetailsScrollView, 15);
        sViewsWithIds.put(R.id.materialCardView2, 16);
        sViewsWithIds.put(R.id.magicReceiptsTxt, 17);
        sViewsWithIds.put(R.id.textView3, 18);
        sViewsWithIds.put(R.id.uploadReceipt, 19);
        sViewsWithIds.put(R.id.tabLayout, 20);
        sViewsWithIds.put(R.id.viewpager, 21);
    }

    @NonNull
    public final CoordinatorLayout mRootView;

    public StoreDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots means the root at index 0 plus the 21 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public StoreDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example
        // bindings[2], the back arrow, comes first and bindings[15], the scroll view, comes
        // second.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.core.widget.NestedScrollView) bindings[15]
                , (android.widget.CheckBox) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[17]
                , (androidx.cardview.widget.CardView) bindings[16]
                , (android.widget.ImageView) bindings[5]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (com.google.android.material.tabs.TabLayout) bindings[20]
                , (android.widget.TextView) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (androidx.viewpager.widget.ViewPager) bindings[21]
        );
        // Slot 0 is the root; clearing its tag removes the layout tag once mapping has used it.
        this.mRootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootView.setTag(null);
        // Tags the root with this binding so the data binding framework can later get this binding
        // back from the view.
        setRootTag(root);
        // Runs after the field initializer has set every flag bit, and narrows them to one bit so
        // that a single pass of executeBindings is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since the layout has no variables; any non-zero value marks the
            // binding as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use when writing, so
            // the check sees their latest value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored; every id is accepted with true and nothing changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the only work; afterwards hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor replaces this with 0x1 through invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
