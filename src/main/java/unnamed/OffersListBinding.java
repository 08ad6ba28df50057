/*
 * Data-binding class for the fragment_offers_list layout, with a RecyclerView and a RobotoTextView
 * title. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * inflate overloads then call ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads call ViewDataBinding.bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public abstract class OffersListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RobotoTextView titleText;

    /**
     * recyclerView2 becomes recyclerView and robotoTextView becomes titleText; the two types
     * differ, so a swap would not compile.
     */
    public OffersListBinding(Object obj, View view, int i, RecyclerView recyclerView2, RobotoTextView robotoTextView) {
        super(obj, view, i);
        this.recyclerView = recyclerView2;
        this.titleText = robotoTextView;
    }

    public static OffersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OffersListBinding bind(@NonNull View view, @Nullable Object obj) {
        // Returns the binding for a view already inflated from fragment_offers_list.
        return (OffersListBinding) bind(obj, view, R.layout.fragment_offers_list);
    }

    @NonNull
    public static OffersListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OffersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OffersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z true attaches the root to viewGroup; obj is the binding component.
        return (OffersListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_offers_list, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static OffersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // No parent and no attaching, so the root layout params are not applied until the view is
        // added elsewhere.
        return (OffersListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_offers_list, (ViewGroup) null, false, obj);
    }
}
