/*
 * View binding for the merchant deal card layout. inflate creates the view tree, and bind looks up
 * each required child by id. The resulting binding holds the root card plus its claim button,
 * constraint container and three text views. Every inflate path ends in bind, which never returns
 * a partial binding: it throws a NullPointerException naming the first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

/**
 * The type Merchant deal item binding.
 */
public final class MerchantDealItemBinding implements ViewBinding {
    /**
     * This is the root card; bind stores the same view in cardContainer as well.
     */
    @NonNull
    public final CardView rootView;

    /**
     * The Btn claim.
     */
    @NonNull
    public final Button btnClaim;

    /**
     * The Constraint parent.
     */
    @NonNull
    public final ConstraintLayout constraintParent;

    /**
     * The Card container.
     */
    @NonNull
    public final CardView cardContainer;

    /**
     * The Txt date.
     */
    @NonNull
    public final TextView txtDate;

    /**
     * The Txt description.
     */
    @NonNull
    public final TextView txtDescription;

    /**
     * The Txt online deal.
     */
    @NonNull
    public final TextView txtOnlineDeal;

    public MerchantDealItemBinding(@NonNull CardView rootView, @NonNull Button btnClaim,
                                   @NonNull ConstraintLayout constraintParent, @NonNull CardView cardContainer,
                                   @NonNull TextView txtDate, @NonNull TextView txtDescription,
                                   @NonNull TextView txtOnlineDeal) {
        this.rootView = rootView;
        this.btnClaim = btnClaim;
        this.constraintParent = constraintParent;
        this.cardContainer = cardContainer;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtOnlineDeal = txtOnlineDeal;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflate merchant deal item binding.
     *
     * @param inflater the inflater
     * @return the merchant deal item binding
     */
    @NonNull
    public static MerchantDealItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so nothing is attached and no parent layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate merchant deal item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the merchant deal item binding
     */
    @NonNull
    public static MerchantDealItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand, so the returned binding's root is
        // the card itself rather than the parent. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_merchant_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind merchant deal item binding.
     *
     * @param rootView the root view
     * @return the merchant deal item binding
     */
    @NonNull
    public static MerchantDealItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup. When the block breaks out, id still holds the id that was
        // not found, and the error message below uses it.
        int id;
        // Labelled block: a failed lookup breaks out to the error path below. The block ends in a
        // return, so the error path runs only after a break.
        missingId:
        {
            id = R.id.btn_claim;
            // findChildViewById searches the views beneath rootView and returns null when none has
            // this id.
            Button btnClaim = ViewBindings.findChildViewById(rootView, id);
            if (btnClaim == null) {
                break missingId;
            }

            id = R.id.constraint_parent;
            ConstraintLayout constraintParent = ViewBindings.findChildViewById(rootView, id);
            if (constraintParent == null) {
                break missingId;
            }

            // The container is the root view itself, cast rather than looked up, so it needs no id
            // check. A root that is not a CardView fails here with a ClassCastException.
            CardView cardContainer = (CardView) rootView;

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_online_deal;
            TextView txtOnlineDeal = ViewBindings.findChildViewById(rootView, id);
            if (txtOnlineDeal == null) {
                break missingId;
            }

            return new MerchantDealItemBinding((CardView) rootView, btnClaim, constraintParent,
                    cardContainer, txtDate, txtDescription, txtOnlineDeal);
        }
        // For example, if txt_date is absent, id still equals R.id.txt_date, and the message ends
        // with that resource's full name as returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
