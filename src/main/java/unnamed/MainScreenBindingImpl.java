/*
 * Data-binding implementation for a layout whose sixteen views are looked up once and handed to
 * the ReceiptHomeBinding superclass. It declares no bindable variables and watches no observable
 * fields. The static sViewsWithIds table maps each view id to its slot in the array that
 * mapBindings fills, and the second constructor casts those slots into the superclass fields. The
 * dirty flag drives the rebind cycle: invalidateAll marks the binding dirty and requests a rebind,
 * and executeBindings only clears the flag.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;

public class MainScreenBindingImpl extends ReceiptHomeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Slot 0 is not listed here because it belongs to the root view, which later becomes
        // mboundView0. Ids fill slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pullToRefresh, 1);
        sViewsWithIds.put(R.id.pagerBanner, 2);
        sViewsWithIds.put(R.id.tvFeaturedStoreTxt, 3);
        sViewsWithIds.put(R.id.viewAllStores, 4);
        sViewsWithIds.put(R.id.rvFeatured, 5);
        sViewsWithIds.put(R.id.clMostPopular, 6);
        sViewsWithIds.put(R.id.tvMostPopularTxt, 7);
        sViewsWithIds.put(R.id.viewAllOffers, 8);
        sViewsWithIds.put(R.id.offersPager, 9);
        sViewsWithIds.put(R.id.circleIndicator, 10);
        sViewsWithIds.put(R.id.clCategoryEnd, 11);
        sViewsWithIds.put(R.id.tvBrowseTxt, 12);
        sViewsWithIds.put(R.id.rvCategories, 13);
        sViewsWithIds.put(R.id.cbSeeMoreCategories, 14);
        sViewsWithIds.put(R.id.uploadReceipt, 15);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MainScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 id entries above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public MainScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches. The casts follow the
        // superclass parameter order, not slot order, so slot 14, the checkbox, comes first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
                , (com.viewpagerindicator.CirclePageIndicator) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[9]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only dirty bit because the binding has no variables or fields of its own.
            mDirtyFlags = 1L;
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
        // No variable is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing needs binding, so execution only marks the binding clean, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
