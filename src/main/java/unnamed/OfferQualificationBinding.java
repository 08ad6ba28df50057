/*
 * View binding for the section_offer_qualification_detail layout: a LinearLayout root with one
 * RobotoTextView for the qualification details. inflate creates the tree and passes it to bind.
 * bind finds that text view by ID and throws, naming the ID, if it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class OfferQualificationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoTextView qualificationDetails;

    public OfferQualificationBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView qualificationDetails) {
        this.rootView = rootView;
        this.qualificationDetails = qualificationDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfferQualificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfferQualificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Inflated with attachToRoot false so layout params still come from the parent. Attaching
        // happens only on request, and a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.section_offer_qualification_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static OfferQualificationBinding bind(@NonNull View rootView) {
        int id;
        // There is only one lookup, but the labeled-block pattern still applies: a null result
        // breaks out with id set to the searched ID.
        missingId:
        {
            id = R.id.tv_offer_qualification_details;
            RobotoTextView qualificationDetails = ViewBindings.findChildViewById(rootView, id);
            if (qualificationDetails == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout; otherwise the cast throws
            // ClassCastException.
            return new OfferQualificationBinding((LinearLayout) rootView, qualificationDetails);
        }

        // Turns the missing ID into its resource name for the message, one ending in
        // id/tv_offer_qualification_details.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
