/*
 * Data binding for an offers list screen whose root is a ConstraintLayout with eight child views
 * that have IDs and no bound variables. A static table maps each child ID to a slot in the
 * bindings array. The constructor lets mapBindings fill that array from the view tree and passes
 * the slots to the superclass. The dirty-flag methods follow the data binding rebind cycle, but
 * executeBindings has nothing to apply and only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletix.android.inboxdollars.R;

public class OffersFragmentBinding2 extends OffersListPerCategoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers are indexes into the array built by mapBindings. Slot 0 is the root, so the
        // children take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backArrow, 1);
        sViewsWithIds.put(coil.base.R.id.title, 2);
        sViewsWithIds.put(R.id.materialCardView, 3);
        sViewsWithIds.put(R.id.pullToRefresh, 4);
        sViewsWithIds.put(R.id.rvOffers, 5);
        sViewsWithIds.put(R.id.clEmptyError, 6);
        sViewsWithIds.put(R.id.errorTitle, 7);
        sViewsWithIds.put(R.id.uploadReceipt, 8);
    }

    public OffersFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root slot plus the eight mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public OffersFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot the static table assigned; for example, slot 1 is
        // the back arrow ImageView and slot 8 the upload receipt FloatingActionButton. Changing a
        // slot number in the table requires changing the matching index here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[7]
                , (CardView) bindings[3]
                , (SwipeRefreshLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
                , (FloatingActionButton) bindings[8]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view, then tags the root with this binding before the
        // first invalidation.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, so hasPendingBindings reports true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending. The field starts at -1, so a new instance is
            // already pending before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // There are no expressions to evaluate, so execution only resets the dirty flags,
            // under the same lock used to set them.
            mDirtyFlags = 0;
        }
    }
}
