/*
 * Concrete data binding for a survey-receipt card layout. The static table assigns each view id a
 * slot, and mapBindings fills an 8-slot array from the root view. The three-argument constructor
 * passes slots 1 to 7 to the ListItemSurveyReceiptBinding superclass and keeps slot 0 as the root
 * card. The binding has no variables or observed fields, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public class DealDetailsBinding extends ListItemSurveyReceiptBinding {
    // Included layouts
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Each slot number here must match the index cast in the three-argument constructor. For
        // example, btn_earn maps to slot 3, which is cast to Button. Slot 0 is left for the root
        // card.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_name, 1);
        viewsWithIds.put(R.id.txt_toggle, 2);
        viewsWithIds.put(R.id.btn_earn, 3);
        viewsWithIds.put(R.id.divider, 4);
        viewsWithIds.put(R.id.txt_description, 5);
        viewsWithIds.put(R.id.txt_learn_more, 6);
        viewsWithIds.put(R.id.grp_details, 7);
    }

    /**
     * Starts at -1, with all bits set, so pending bindings are reported until the constructor's
     * invalidateAll narrows the value to 1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final CardView rootCard;

    public DealDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this (bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8,
                includedLayouts, viewsWithIds));
    }
    public DealDetailsBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, 0
                , (Button) bindings[3]
                , (View) bindings[4]
                , (Group) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        rootCard = (CardView) bindings[0];
        // Clears the tag that mapBindings read from the card, then tags rootView with this
        // binding.
        rootCard.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written under this binding's own lock, which hasPendingBindings
        // and executeBindings also take. requestRebind runs outside the lock.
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
        // Accepts any variable id and value without storing either, and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Resetting the flags under the lock makes
            // hasPendingBindings return false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }

}
