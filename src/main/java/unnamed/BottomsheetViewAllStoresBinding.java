/*
 * Abstract data-binding class for the bottomsheet_view_all_stores layout, holding a search field,
 * two RecyclerViews, a divider and five TextViews as final fields. Its static bind and inflate
 * methods follow one pattern. Overloads without a component supply DataBindingUtil's default
 * component. The deprecated overloads hand the layout id to ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.R;

public abstract class BottomsheetViewAllStoresBinding extends ViewDataBinding {
    @NonNull
    public final TextView weAreSorryTxt;
    @NonNull
    public final TextView noSearchResultTxt;
    @NonNull
    public final TextView doneText;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText searchStore;
    @NonNull
    public final RecyclerView rvRecentStores;
    @NonNull
    public final RecyclerView rvAllStores;
    @NonNull
    public final TextView recentStoreTxt;
    @NonNull
    public final TextView whereDidYouShopTxt;

    /**
     * Arguments are stored by position rather than by matching name. subtitleText becomes
     * weAreSorryTxt, confirmText becomes noSearchResultTxt, cancelText becomes doneText and
     * doneText becomes recentStoreTxt. storesList becomes rvRecentStores, selectedList becomes
     * rvAllStores, searchInput becomes searchStore and titleText becomes whereDidYouShopTxt, so
     * callers must pass views in that order.
     */
    public BottomsheetViewAllStoresBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText, TextView confirmText, TextView doneText, RecyclerView selectedList, RecyclerView storesList, EditText searchInput, View divider, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.weAreSorryTxt = subtitleText;
        this.noSearchResultTxt = confirmText;
        this.doneText = cancelText;
        this.rvRecentStores = storesList;
        this.rvAllStores = selectedList;
        this.searchStore = searchInput;
        this.divider = divider;
        this.recentStoreTxt = doneText;
        this.whereDidYouShopTxt = titleText;
    }

    public static BottomsheetViewAllStoresBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomsheetViewAllStoresBinding bind(@NonNull View view, @Nullable Object obj) {
        // ViewDataBinding's protected bind takes the component first and the view second, the
        // reverse of this method's parameters.
        return (BottomsheetViewAllStoresBinding) bind(obj, view, R.layout.bottomsheet_view_all_stores);
    }

    @NonNull
    public static BottomsheetViewAllStoresBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomsheetViewAllStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomsheetViewAllStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent reach ViewDataBinding unchanged, together with this layout's
        // id.
        return (BottomsheetViewAllStoresBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_view_all_stores, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static BottomsheetViewAllStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root comes back detached.
        return (BottomsheetViewAllStoresBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottomsheet_view_all_stores, null, false, component);
    }
}
