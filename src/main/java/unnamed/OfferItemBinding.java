/*
 * Data-binding class for an offer list item whose root is a LinearLayout with sixteen child views
 * found by id. mapBindings fills a 17-slot array using the id table below. The second constructor
 * passes slots 1 to 16 to the parent and keeps slot 0 as the root. There are no variables or
 * observable fields, so the dirty flags only mark that a rebind was requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public class OfferItemBinding extends ItemMyOffersListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers index the array that mapBindings returns; the 16 ids plus the untagged root
        // in slot 0 account for the size 17 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvItem, 1);
        sViewsWithIds.put(R.id.offerImage, 2);
        sViewsWithIds.put(R.id.tvPriceLine4, 3);
        sViewsWithIds.put(R.id.tvMustBy, 4);
        sViewsWithIds.put(R.id.imageFeature, 5);
        // This id comes from coil.base.R, not the app's R class.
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
        sViewsWithIds.put(R.id.remove, 16);
    }

    @NonNull
    public final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 1.
     */
    public long mDirtyFlags = -1L;

    public OfferItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: cardMerchant1 (slot 7),
        // cardMerchant2 (10) and cardMerchantCount (13) come first, then cvItem (1). Any change to
        // the id table has to be matched in these casts.
        super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[7], (CardView) bindings[10], (CardView) bindings[13], (CardView) bindings[1], (TextView) bindings[15], (ImageView) bindings[5], (ImageView) bindings[8], (TextView) bindings[9], (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[14], (ImageView) bindings[2], (AppCompatButton) bindings[16], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
        // Nothing is bound to the views; this only clears the flags so hasPendingBindings reports
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
