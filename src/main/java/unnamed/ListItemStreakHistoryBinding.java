/*
 * Abstract data-binding class for the list_item_streak_history layout, holding a date text, a day
 * label and a streak count. The overloads without a component use DataBindingUtil's default
 * component and forward to the deprecated ones. Those pass the layout id to ViewDataBinding and
 * cast the returned binding to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ListItemStreakHistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView dayLabel;
    @NonNull
    public final TextView streakCount;

    /**
     * Stores the three text views by name. The first three arguments go to ViewDataBinding
     * unchanged.
     */
    public ListItemStreakHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView dayLabel, TextView streakCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.dayLabel = dayLabel;
        this.streakCount = streakCount;
    }

    public static ListItemStreakHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemStreakHistoryBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding's protected bind takes the component before the view, the reverse of
        // this method's order.
        return (ListItemStreakHistoryBinding) bind(obj, view, R.layout.list_item_streak_history);
    }

    @NonNull
    public static ListItemStreakHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemStreakHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStreakHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent pass through unchanged, together with this layout's id.
        return (ListItemStreakHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_streak_history, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static ListItemStreakHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the returned root is detached.
        return (ListItemStreakHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_streak_history, null, false, component);
    }
}
