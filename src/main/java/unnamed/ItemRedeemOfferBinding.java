/*
 * Data-binding base for the item_redeem_offer layout, holding its card root, check box, title,
 * subtitle and image views as public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding's static bind. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the object returned is always
 * an instance of a subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletix.android.inboxdollars.R;

public abstract class ItemRedeemOfferBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView mCardRoot;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView subtitleText;

    /**
     * The first three arguments go unchanged to ViewDataBinding, and the five views are stored as
     * given and never reassigned.
     */
    public ItemRedeemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView mCardRoot, CheckBox checkBox, TextView titleText, ImageView imageView,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCardRoot=mCardRoot;
        this.checkBox=checkBox;
        this.titleText=titleText;
        this.imageView=imageView;
        this.subtitleText=subtitleText;
    }

    @NonNull
    public static ItemRedeemOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Attachment is left to inflateInternal through attachToRoot instead of being done here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRedeemOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRedeemOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemRedeemOfferBinding>inflateInternal(inflater, R.layout.item_redeem_offer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemRedeemOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the returned binding's root is detached and has no layout
        // params taken from a parent.
        return ViewDataBinding.<ItemRedeemOfferBinding>inflateInternal(inflater, R.layout.item_redeem_offer, null, false, component);
    }

    public static ItemRedeemOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRedeemOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_redeem_offer; bind(component, view,
        // layoutId) is ViewDataBinding's static helper.
        return (ItemRedeemOfferBinding)bind(component, view, R.layout.item_redeem_offer);
    }
}
