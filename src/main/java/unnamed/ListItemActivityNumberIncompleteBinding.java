/*
 * Data-binding class for the list_item_activity_number_incomplete layout, with a number TextView
 * and a label TextView. The inflate overloads pass DataBindingUtil's default component when none
 * is given, then call ViewDataBinding.inflateInternal with this layout id. The bind overloads end
 * in ViewDataBinding.bind with the same id. The result is cast to this abstract type.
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

public abstract class ListItemActivityNumberIncompleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView numberText;

    /**
     * textView becomes numberText and textView2 becomes labelText. Both are TextViews, so a
     * swapped call still compiles.
     */
    public ListItemActivityNumberIncompleteBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.numberText = textView;
        this.labelText = textView2;
    }

    @NonNull
    public static ListItemActivityNumberIncompleteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemActivityNumberIncompleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListItemActivityNumberIncompleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z true attaches the inflated root to viewGroup; obj is the binding component.
        return (ListItemActivityNumberIncompleteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_activity_number_incomplete, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ListItemActivityNumberIncompleteBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent is given, so the root's layout params from the layout file are not applied.
        return (ListItemActivityNumberIncompleteBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_activity_number_incomplete, null, false, obj);
    }

    public static ListItemActivityNumberIncompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemActivityNumberIncompleteBinding bind(@NonNull View view, @Nullable Object obj) {
        // Gets the binding for a view already inflated from this layout.
        return (ListItemActivityNumberIncompleteBinding) bind(obj, view, R.layout.list_item_activity_number_incomplete);
    }
}
