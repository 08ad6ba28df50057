/*
 * Data-binding class for the daily goals layout; it binds views but evaluates no variables or
 * expressions. The first constructor has mapBindings walk the inflated tree into a 23-slot array:
 * slot 0 is the root ScrollView and slots 1 to 22 are the views keyed by id in sViewsWithIds. The
 * second constructor hands those slots to the base class in the base's own parameter order. Rebind
 * state lives in mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public class ActivityDailyGoalsBinding extends DailyGoalsBindingBase  {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Values are slot indexes in the array mapBindings returns. For example, btn_claim maps to
        // 13, and bindings[13] is the Button passed to the base constructor.
        sViewsWithIds.put(R.id.txt_daily_goal, 1);
        sViewsWithIds.put(R.id.txt_remaining_time_label, 2);
        sViewsWithIds.put(R.id.txt_remaining_time_value, 3);
        sViewsWithIds.put(R.id.progress_view_goals, 4);
        sViewsWithIds.put(R.id.divider_charts, 5);
        sViewsWithIds.put(R.id.progress_view_streaks, 6);
        sViewsWithIds.put(R.id.txt_view_calendar, 7);
        sViewsWithIds.put(R.id.background_header, 8);
        sViewsWithIds.put(R.id.txt_header_title, 9);
        sViewsWithIds.put(R.id.txt_header_description, 10);
        sViewsWithIds.put(R.id.divider_header, 11);
        sViewsWithIds.put(R.id.txt_header_reward, 12);
        sViewsWithIds.put(R.id.btn_claim, 13);
        sViewsWithIds.put(R.id.txt_claim_disclaimer, 14);
        sViewsWithIds.put(R.id.txt_header_more_info, 15);
        sViewsWithIds.put(R.id.txt_status_title, 16);
        sViewsWithIds.put(R.id.txt_status_message, 17);
        sViewsWithIds.put(R.id.progress_view_daily, 18);
        sViewsWithIds.put(R.id.numbers_list, 19);
        sViewsWithIds.put(R.id.background_list, 20);
        sViewsWithIds.put(R.id.txt_list_title, 21);
        sViewsWithIds.put(R.id.activities_list, 22);
    }
    // views
    @NonNull
    public final android.widget.ScrollView rootScrollView;

    public ActivityDailyGoalsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the slot count: the root plus the 22 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ActivityDailyGoalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[20]
            , (android.widget.Button) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView) bindings[18]
            , (com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView) bindings[4]
            , (com.lanletix.android.inboxdollars.ui.views.dailyprogress.DailyProgressView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the tag the inflated layout set on the root view.
        this.rootScrollView.setTag(null);
        // Links this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with a single bit, the only flag this
                // binding uses.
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
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass only clears the dirty state. hasPendingBindings
            // then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
