/*
 * Data binding for an offer item card. The constructor maps the card's image, cash-back text, name
 * and checkbox into the inherited ItemRedeemOfferBinding fields. A single dirty bit tracks whether
 * a rebind is pending, and executeBindings only clears that state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletix.android.inboxdollars.R;

public class OfferItemBindingImpl3 extends ItemRedeemOfferBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.offerImage, 1);
        sViewsWithIds.put(R.id.offerCashBack, 2);
        sViewsWithIds.put(R.id.offerName, 3);
        sViewsWithIds.put(R.id.checkOffer, 4);
    }

    /**
     * All bits are set until invalidateAll, which the constructor calls, narrows the value to the
     * one bit this binding uses.
     */
    public long mDirtyFlags = -1L;

    public OfferItemBindingImpl3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OfferItemBindingImpl3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0]
                , (CheckBox) bindings[4]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
        );
        // Clears the card's tag, then tags the root with this binding so the binding can later be
        // found from the root view.
        this.mCardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the dirty flags decide; any non-zero value, including the initial -1, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
