/*
 * Concrete data binding that fills the view fields of ActivityReceiptTutorialBinding from a slot
 * array built by mapBindings. It tracks whether a rebind is pending through mDirtyFlags. It
 * declares no variables or observed fields, so executeBindings does nothing but clear that flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public class OnboardingScreenBinding extends ActivityReceiptTutorialBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout root;

    static {
        sIncludes = null;

        // Maps each child view id to its slot in the array that mapBindings fills. The constructor
        // reads slot 0 as the root, which is why seven slots are requested for six ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSkip, 1);
        sViewsWithIds.put(coil.base.R.id.title, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.scanPager, 4);
        sViewsWithIds.put(R.id.circleIndicator, 5);
        sViewsWithIds.put(R.id.tvNext, 6);
    }

    public OnboardingScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public OnboardingScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the order 5, 4, 2, 3, 6, 1 rather than in slot order, so
        // changing the id map means updating these indices as well.
        super(bindingComponent, root, 0
        , (com.viewpagerindicator.CirclePageIndicator) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag ties this binding to that view.
        this.root.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll resets it to 1. Any nonzero
     * value means bindings are pending, and every access goes through synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
