/*
 * Data binding for the popular-offers layout with no bound variables or observed fields; it
 * gathers views and tracks a dirty flag. The static map gives each view id a slot in the array
 * that mapBindings fills, with slot 0 as the root. The constructor hands slots 1 to 6 to the
 * parent class and then marks everything dirty so a rebind is requested.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletix.android.inboxdollars.R;

public class OffersBinding extends ActivityPopularOffersBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Slot numbers here must match the array indices cast in the constructor below.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.backArrow, 1);
        // This title id comes from the coil.base R class, not the app's.
        VIEWS_WITH_IDS.put(coil.base.R.id.title, 2);
        VIEWS_WITH_IDS.put(R.id.materialCardView, 3);
        VIEWS_WITH_IDS.put(R.id.popularCountTxt, 4);
        VIEWS_WITH_IDS.put(R.id.rvOffers, 5);
        VIEWS_WITH_IDS.put(R.id.uploadReceipt, 6);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public OffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
    }
    public OffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no fields are observed; the views follow the
        // parent constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CardView) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (FloatingActionButton) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; any nonzero value counts as pending.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock as invalidateAll; no views are updated because nothing
            // is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
