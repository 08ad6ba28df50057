package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

/**
 * Abstract data binding for R.layout.fragment_store_details_tab; RecyclerViewBinding is the implementation DataBinderMapperImpl
 * creates. The views are named after their ids and come in the order RecyclerViewBinding passes them.
 */
public abstract class StoreDetailsTabBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public StoreDetailsTabBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static StoreDetailsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_store_details_tab, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StoreDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StoreDetailsTabBinding bind(@NonNull View view) {
        return (StoreDetailsTabBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_store_details_tab);
    }
}
