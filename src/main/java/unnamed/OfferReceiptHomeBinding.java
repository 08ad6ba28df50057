/*
 * Data binding for an offer receipt home row whose root LinearLayout includes
 * item_offer_receipt_home twice. The two included bindings come from mapBindings and are handed to
 * the superclass, which holds them as firstOffer and secondOffer. mDirtyFlags records what
 * changed: 0x1 for the first include, 0x2 for the second, and 0x4 for a full invalidation.
 * executeBindings does no view work of its own; it only runs the pending bindings of both
 * includes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lanletix.android.inboxdollars.R;

public class OfferReceiptHomeBinding extends ItemOfferPageHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three bound views: index 0 is the root, and indexes 1 and 2 are the two includes, both
        // placed inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_offer_receipt_home", "item_offer_receipt_home"},
            new int[] {1, 2},
            new int[] {R.layout.item_offer_receipt_home,
                R.layout.item_offer_receipt_home});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout root;

    public OfferReceiptHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a three-slot array laid out by the indexes set above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public OfferReceiptHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange; the
        // includes are passed as bindings[2] and then bindings[1].
        super(bindingComponent, root, 2
            , (ItemOfferReceiptHomeBinding) bindings[2]
            , (ItemOfferReceiptHomeBinding) bindings[1]
            );
        setContainedBinding(this.firstOffer);
        this.root = (LinearLayout) bindings[0];
        // Clears any tag on the root view before setRootTag below attaches this binding to it.
        this.root.setTag(null);
        setContainedBinding(this.secondOffer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-invalidation bit, then invalidates both
                // includes and requests a rebind.
                mDirtyFlags = 0x4L;
        }
        secondOffer.invalidateAll();
        firstOffer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers take; the initial all-ones value
            // keeps this true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondOffer.hasPendingBindings()) {
            return true;
        }
        if (firstOffer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        secondOffer.setLifecycleOwner(lifecycleOwner);
        firstOffer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the first included binding and 1 the second; any other id is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstOffer((ItemOfferReceiptHomeBinding) object, fieldId);
            case 1 :
                return onChangeSecondOffer((ItemOfferReceiptHomeBinding) object, fieldId);
        }
        return false;
    }
    public boolean onChangeFirstOffer(ItemOfferReceiptHomeBinding FirstOffer, int fieldId) {
        // Only field id 0 marks the whole child as changed; returning true lets ViewDataBinding
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public boolean onChangeSecondOffer(ItemOfferReceiptHomeBinding SecondOffer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change reported while the includes are binding
            // sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(secondOffer);
        ViewDataBinding.executeBindingsOn(firstOffer);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
