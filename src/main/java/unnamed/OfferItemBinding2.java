/*
 * Data binding for an offer item layout with a LinearLayout root and sixteen child views that have
 * ids but no binding expressions. The static map gives each id a slot in the array filled by
 * mapBindings, and the constructor casts the slots to their view types and passes them to the
 * superclass. Dirty tracking works as in the other bindings here: invalidateAll sets a flag and
 * requests a rebind, and executeBindings just clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public class OfferItemBinding2 extends ItemOfferReceiptHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 16 follow the order below; slot 0 holds the root, as the constructor reads
        // it, which is why mapBindings is asked for 17 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvItem, 1);
        sViewsWithIds.put(R.id.offerImage, 2);
        sViewsWithIds.put(R.id.tvPriceLine4, 3);
        sViewsWithIds.put(R.id.tvMustBy, 4);
        sViewsWithIds.put(R.id.imageFeature, 5);
        // This slot's id comes from coil.base.R rather than the app's R class.
        sViewsWithIds.put(coil.base.R.id.title, 6);
        sViewsWithIds.put(R.id.cardMerchant1, 7);
        sViewsWithIds.put(R.id.merchant1, 8);
        sViewsWithIds.put(R.id.merchant1Name, 9);
        sViewsWithIds.put(R.id.cardMerchant2, 10);
        sViewsWithIds.put(R.id.merchant2, 11);
        sViewsWithIds.put(R.id.merchant2Name, 12);
        sViewsWithIds.put(R.id.cardMerchantCount, 13);
        sViewsWithIds.put(R.id.merchantCountRemaining, 14);
        sViewsWithIds.put(R.id.expDate, 15);
        sViewsWithIds.put(R.id.cbAddToList, 16);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public OfferItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public OfferItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass constructor's, not slot order; for example slot 1,
        // cvItem, is cast to CardView and passed fifth among the views, after the three merchant
        // cards and the checkbox.
        super(bindingComponent, root, 0, (CardView) bindings[7], (CardView) bindings[10], (CardView) bindings[13], (CheckBox) bindings[16], (CardView) bindings[1], (TextView) bindings[15], (ImageView) bindings[5], (ImageView) bindings[8], (TextView) bindings[9], (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[14], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored.
        return true;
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
