/*
 * Data-binding implementation for an offer item whose root is a card view. It maps view ids to
 * slots, passes the found views to its superclass, and keeps a dirty flag so that a rebind is
 * requested and then cleared; it has no variables or observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public class OfferItemBinding4 extends ItemOfferShoppersAlsoLikeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Each id maps to its slot in the bindings array. Slot 0 is the root card, so mapBindings
        // is asked for 10 slots, 0 through 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvItem, 1);
        sViewsWithIds.put(R.id.offerImage, 2);
        sViewsWithIds.put(R.id.tvPriceLine4, 3);
        sViewsWithIds.put(R.id.cbAddToList, 4);
        sViewsWithIds.put(R.id.tvMustBy, 5);
        sViewsWithIds.put(R.id.imageFeature, 6);
        sViewsWithIds.put(R.id.expDate, 7);
        sViewsWithIds.put(com.mukesh.R.id.line, 8);
        sViewsWithIds.put(R.id.titleLine1, 9);
    }

    @NonNull
    public final androidx.cardview.widget.CardView cardView;

    /**
     * Starts at -1, so it is non-zero until the constructor's invalidateAll sets it to 1;
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public OfferItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public OfferItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the slots in its own parameter order, for example the check box
        // from slot 4 first and the layout from slot 1 second. Moving an id to another slot means
        // changing the matching cast here.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // The root's layout tag is cleared, then setRootTag stores this binding on the root so the
        // view can be mapped back to its binding.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted without storing anything.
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
            this.dirtyFlags = 0;
        }
    }
}
