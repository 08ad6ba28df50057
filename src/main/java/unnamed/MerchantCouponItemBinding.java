/*
 * View binding for the merchant coupon item layout, whose root is a CardView. inflate builds the
 * view tree and passes it to bind. bind looks up six required children by ID in a fixed order and
 * builds the binding only when all of them are found; otherwise it throws, naming the first
 * missing ID. The root card is stored twice, as rootView and as couponCard.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

/**
 * The type Merchant coupon item binding.
 */
public final class MerchantCouponItemBinding implements ViewBinding {
    /**
     * getRoot returns this field; bind passes the same card object here and as couponCard.
     */
    @NonNull
    public final CardView rootView;

    @NonNull
    public final CardView couponCard;

    @NonNull
    public final Button couponButton;
    /**
     * The Code text.
     */
    @NonNull
    public final TextView codeText;

    /**
     * The Code value text.
     */
    @NonNull
    public final TextView codeValueText;

    /**
     * The Date text.
     */
    @NonNull
    public final TextView dateText;

    /**
     * The Description text.
     */
    @NonNull
    public final TextView descriptionText;

    /**
     * The Online code text.
     */
    @NonNull
    public final TextView onlineCodeText;

    /**
     * The parameter order differs from the field order: the button comes before the card.
     */
    public MerchantCouponItemBinding(@NonNull CardView rootView, @NonNull Button couponButton,
            @NonNull CardView couponCard, @NonNull TextView codeText, @NonNull TextView codeValueText,
            @NonNull TextView dateText, @NonNull TextView descriptionText,
            @NonNull TextView onlineCodeText) {
        this.rootView = rootView;
        this.couponButton = couponButton;
        this.couponCard = couponCard;
        this.codeText = codeText;
        this.codeValueText = codeValueText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.onlineCodeText = onlineCodeText;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate merchant coupon item binding.
     *
     * @param inflater the inflater
     * @return the merchant coupon item binding
     */
    @NonNull
    public static MerchantCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate merchant coupon item binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the merchant coupon item binding
     */
    @NonNull
    public static MerchantCouponItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view by hand below, so the result is
        // always the inflated view itself; a non-null parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_merchant_coupon, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; with a null parent this line throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind merchant coupon item binding.
     *
     * @param rootView the root view
     * @return the merchant coupon item binding
     */
    @NonNull
    public static MerchantCouponItemBinding bind(@NonNull View rootView) {

        // id always holds the ID currently being looked up, so after a failed lookup it names the
        // missing view for the exception below.
        int id = R.id.btn_shop;
        Button buttonShop = ViewBindings.findChildViewById(rootView, id);
        if (buttonShop != null) {
            // The cast assumes the layout's root is a CardView; any other root type throws
            // ClassCastException.
            CardView couponCard = (CardView) rootView;
            id = R.id.txt_code;
            TextView txtCode = ViewBindings.findChildViewById(rootView, id);
            if (txtCode != null) {
                id = R.id.txt_code_value;
                TextView txtCodeValue = ViewBindings.findChildViewById(rootView, id);
                if (txtCodeValue != null) {
                    id = R.id.txt_date;
                    TextView txtDate = ViewBindings.findChildViewById(rootView, id);
                    if (txtDate != null) {
                        id = R.id.txt_description;
                        TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
                        if (txtDescription != null) {
                            id = R.id.txt_online_code;
                            TextView txtOnlineCode = ViewBindings.findChildViewById(rootView, id);
                            if (txtOnlineCode != null) {
                                return new MerchantCouponItemBinding(couponCard, buttonShop, couponCard, txtCode,
                                        txtCodeValue, txtDate, txtDescription, txtOnlineCode);
                            }
                        }
                    }
                }
            }
        }
        // Example: if txt_date is absent, id still equals R.id.txt_date, and the message ends with
        // that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
