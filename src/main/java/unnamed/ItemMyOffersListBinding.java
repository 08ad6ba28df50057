/*
 * Data-binding class for the item_my_offers_list row layout. It keeps final references to the
 * row's four cards (offer, status, reward, details) and to its text, image and button views. The
 * constructor takes the views by position, in an order that differs from the order the fields are
 * declared. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * each bind overload ends in ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ItemMyOffersListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final AppCompatButton btnAction;

    @NonNull
    public final CardView cardDetails;

    @NonNull
    public final CardView cardOffer;

    @NonNull
    public final CardView cardReward;

    @NonNull
    public final CardView cardStatus;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView offerText;

    @NonNull
    public final ImageView offerUserImage;

    @NonNull
    public final TextView offerUserText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageView statusUserImage;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView value_text_second;

    @NonNull
    public final TextView xpText;

    /**
     * Arguments after i map in this order: the four CardViews to cardOffer, cardStatus, cardReward
     * and cardDetails; then offerText, logoImage, offerUserImage, offerUserText, arrowImage,
     * value_text_second, xpText, statusUserImage, btnAction, valueText, statusText, labelText.
     * Many neighbouring arguments share a type. Swapping two TextViews or two ImageViews still
     * compiles but puts data in the wrong view, so keep the caller and this list in step.
     */
    public ItemMyOffersListBinding(Object obj, View view, int i, CardView cardView, CardView cardView2, CardView cardView3, CardView cardView4, TextView textView, ImageView imageView, ImageView imageView2, TextView textView2, ImageView imageView3, TextView textView3, TextView textView4, ImageView imageView4, AppCompatButton appCompatButton, TextView textView5, TextView textView6, TextView textView7) {
        super(obj, view, i);
        this.cardOffer = cardView;
        this.cardStatus = cardView2;
        this.cardReward = cardView3;
        this.cardDetails = cardView4;
        this.offerText = textView;
        this.logoImage = imageView;
        this.offerUserImage = imageView2;
        this.offerUserText = textView2;
        this.arrowImage = imageView3;
        this.value_text_second = textView3;
        this.xpText = textView4;
        this.statusUserImage = imageView4;
        this.btnAction = appCompatButton;
        this.valueText = textView5;
        this.statusText = textView6;
        this.labelText = textView7;
    }

    public static ItemMyOffersListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyOffersListBinding bind(@NonNull View view, @Nullable Object obj) {
        // Returns the binding for an already inflated item_my_offers_list view; the cast narrows
        // the library's generic result.
        return (ItemMyOffersListBinding) bind(obj, view, R.layout.item_my_offers_list);
    }

    @NonNull
    public static ItemMyOffersListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMyOffersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyOffersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true the row is attached to viewGroup. In list adapters the parent is usually
        // passed with z false.
        return (ItemMyOffersListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_offers_list, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemMyOffersListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Inflates with no parent and no attaching, so the row root has no parent layout params
        // until it is added somewhere.
        return (ItemMyOffersListBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_my_offers_list, (ViewGroup) null, false, obj);
    }
}
