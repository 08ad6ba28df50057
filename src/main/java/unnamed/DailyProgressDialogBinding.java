/*
 * Data binding for the daily progress dialog layout. It has no variables and no observed fields.
 * It maps the layout's views by index into the view fields of StreakCongratulationDialogBinding
 * and tracks only a dirty flag, so executing bindings clears the flag without setting any view
 * value.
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
import com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView;

public class DailyProgressDialogBinding extends StreakCongratulationDialogBinding  {

    @Nullable

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable

    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array filled by mapBindings. Slot 0 is the root
        // layout, which is why 10 slots are requested for these nine ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.txt_title, 2);
        sViewsWithIds.put(R.id.txt_message, 3);
        sViewsWithIds.put(R.id.iv_stars_top, 4);
        sViewsWithIds.put(R.id.progress_view_streaks, 5);
        sViewsWithIds.put(R.id.iv_stars_bottom, 6);
        sViewsWithIds.put(R.id.txt_subtitle, 7);
        sViewsWithIds.put(R.id.btn_claim, 8);
        sViewsWithIds.put(R.id.txt_notice, 9);
    }
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public DailyProgressDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
        sIncludes, sViewsWithIds));
    }
    public DailyProgressDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order; for example, slot 8
        // (btn_claim) goes first. The 0 means no observable fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root
            , 0
            , (Button) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (DailyProgressView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout, then setRootTag marks the root view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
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

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so this only resets the dirty flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
