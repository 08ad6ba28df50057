/*
 * View binding for the ccpa_agreement_prompt layout, whose LinearLayout root holds a close-button
 * image and a legal text view. inflate builds the view tree and passes it to bind, which looks up
 * each child by ID and throws if one is absent; getRoot returns the LinearLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class CcpaAgreementPromptBinding implements ViewBinding {


    @NonNull
    public final ImageView closeButton;


    @NonNull
    public final RobotoTextView legalText;

    @NonNull
    public final LinearLayout rootView;

    public CcpaAgreementPromptBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RobotoTextView robotoTextView) {
        this.rootView = linearLayout;
        this.closeButton = imageView;
        this.legalText = robotoTextView;
    }

    @NonNull
    public static CcpaAgreementPromptBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the exception names the first view not found:
        // if btn_close exists but tv_logged_in_legal does not, i is tv_logged_in_legal when the
        // throw is reached.
        int i = R.id.btn_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
        if (imageView != null) {
            i = R.id.tv_logged_in_legal;
            RobotoTextView robotoTextView = (RobotoTextView) ViewBindings.findChildViewById(view, R.id.tv_logged_in_legal);
            if (robotoTextView != null) {
                // The root itself must be a LinearLayout, otherwise this cast throws
                // ClassCastException.
                return new CcpaAgreementPromptBinding((LinearLayout) view, imageView, robotoTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CcpaAgreementPromptBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }


    @NonNull
    public static CcpaAgreementPromptBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached and added by hand when z is true, so z true with a null
        // viewGroup throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.ccpa_agreement_prompt, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }


    @Override
    // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
