/*
 * Data-binding base class for the list_item_activity_number_complete layout, exposing its icon
 * image view and label text view. The bind and inflate overloads all end in one of two
 * ViewDataBinding paths: bind with a component, or inflateInternal with that layout id. The
 * overloads that take no component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ActivityNumberCompleteBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    /**
     * Receives views that a concrete subclass has already located. _localFieldCount goes straight
     * to ViewDataBinding.
     */
    public ActivityNumberCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

    public static ActivityNumberCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNumberCompleteBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from list_item_activity_number_complete,
        // because that layout id is what the binding lookup is keyed on.
        return (ActivityNumberCompleteBinding)bind(component, view, R.layout.list_item_activity_number_complete);
    }

    @NonNull
    public static ActivityNumberCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNumberCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNumberCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityNumberCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_activity_number_complete, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNumberCompleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and no attach, so the caller must add the returned root view to a
        // hierarchy itself.
        return (ActivityNumberCompleteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_activity_number_complete, null, false, component);
    }
}
