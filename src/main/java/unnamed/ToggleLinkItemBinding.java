/*
 * Data binding for the toggle link item layout. It binds no variables: it only maps views by ID
 * and tracks a dirty flag. The one-argument constructor collects the root and five views into a
 * six-slot array through mapBindings, and the second constructor passes them to the base class.
 * invalidateAll marks the binding dirty and requests a rebind; executeBindings only clears the
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

/**
 * The type Toggle link item binding.
 */
public class ToggleLinkItemBinding extends BaseItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each ID maps to its slot in the bindings array. Slot 0 is the root layout, which is why
        // mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.btn_toggle, 2);
        sViewsWithIds.put(R.id.txt_name, 3);
        sViewsWithIds.put(R.id.txt_description, 4);
        sViewsWithIds.put(R.id.btn_link, 5);
    }

    public long mDirtyFlags = -1;

    /**
     * Instantiates a new Toggle link item binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ToggleLinkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }

    public ToggleLinkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: btn_link at slot 5 comes first, then btn_toggle
        // at slot 2, cast to ImageView.
        super(bindingComponent, root, 0, (Button) bindings[5], (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 means everything must be rebound; hasPendingBindings reports it until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
