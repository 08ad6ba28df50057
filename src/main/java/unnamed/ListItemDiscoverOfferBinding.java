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
 * Abstract data binding for R.layout.list_item_discover_offer; OfferItemBinding3 is the implementation DataBinderMapperImpl
 * creates. The views are named after their ids and come in the order OfferItemBinding3 passes them.
 */
public abstract class ListItemDiscoverOfferBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.ImageView offerImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;

    public ListItemDiscoverOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardView, android.widget.ImageView offerImage, android.widget.TextView subtitleText, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.offerImage = offerImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static ListItemDiscoverOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_discover_offer, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemDiscoverOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListItemDiscoverOfferBinding bind(@NonNull View view) {
        return (ListItemDiscoverOfferBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_item_discover_offer);
    }
}
