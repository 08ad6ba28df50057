/*
 * Binds a data-binding layout of cash-back deal results. The constructor resolves the layout's 24
 * id-tagged views and its FrameLayout root into one array, then hands the tagged views to the
 * ReceiptResultBinding superclass. sViewsWithIds fixes which array slot each view id fills, and
 * the superclass call reads those slots by number, so the two must stay in step. The layout has no
 * variables or expressions, so binding only sets or clears dirtyFlags under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public class CashBackDealsBinding extends ReceiptResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to resolve.
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 1);
        sViewsWithIds.put(R.id.closeBtn, 2);
        sViewsWithIds.put(R.id.infoImage, 3);
        sViewsWithIds.put(R.id.cashBack, 4);
        sViewsWithIds.put(coil.base.R.id.title, 5);
        sViewsWithIds.put(R.id.errorDesc, 6);
        sViewsWithIds.put(R.id.cashBackTopTxt, 7);
        sViewsWithIds.put(R.id.clDealsConfirmed, 8);
        sViewsWithIds.put(R.id.dealConfirmedTxt, 9);
        sViewsWithIds.put(R.id.rvDealConfirmed, 10);
        sViewsWithIds.put(R.id.clDealsPendingAward, 11);
        sViewsWithIds.put(R.id.dealsPendingAwardTxt, 12);
        sViewsWithIds.put(R.id.rvDealsPendingAward, 13);
        sViewsWithIds.put(R.id.totalCashBackTxt, 14);
        sViewsWithIds.put(R.id.totalCashBack, 15);
        sViewsWithIds.put(R.id.clManualReview, 16);
        sViewsWithIds.put(R.id.manualReviewTxt, 17);
        sViewsWithIds.put(R.id.rvNeedAttention, 18);
        sViewsWithIds.put(R.id.clPendingApproval, 19);
        sViewsWithIds.put(R.id.pendingApprovalTxt, 20);
        sViewsWithIds.put(R.id.rvPendingApproval, 21);
        sViewsWithIds.put(R.id.viewRecentActivity, 22);
        sViewsWithIds.put(R.id.needHelp, 23);
        sViewsWithIds.put(R.id.scanAnotherReceipt, 24);
    }
    @NonNull
    public final FrameLayout rootLayout;

    public CashBackDealsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 25 slots: the root at 0, plus the 24 ids mapped above at 1 through 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public CashBackDealsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers of sViewsWithIds: for example, bindings[4] is the
        // cashBack view and bindings[24] is the scanAnotherReceipt Button. A wrong index here
        // gives a ClassCastException or hands over the wrong view.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
                , (ImageView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[23]
                , (TextView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (Button) bindings[24]
                , (TextView) bindings[5]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (View) bindings[1]
                , (TextView) bindings[22]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view.
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so that a first binding pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because the layout has no variables to track separately.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids are handled here; every call reports true and the value is not stored.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, clearing dirtyFlags is all that is needed, and it makes
        // hasPendingBindings return false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
