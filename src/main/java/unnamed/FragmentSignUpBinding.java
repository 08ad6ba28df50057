/*
 * Wraps the sign-up form layout: inflate builds the views and hands the root to bind, which looks
 * up the sign-up button, three text inputs for email, password and its confirmation, and a
 * legal-text view, then returns a binding whose final fields expose them with the ScrollView root.
 * Binding is all or nothing: one absent view means no instance and a NullPointerException naming
 * that view's id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoEditText;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentSignUpBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RobotoButton signUpButton;

    @NonNull
    public final RobotoEditText confirmPasswordInput;

    @NonNull
    public final RobotoEditText emailInput;

    @NonNull
    public final RobotoEditText passwordInput;

    @NonNull
    public final RobotoTextView legalText;

    public FragmentSignUpBinding(@NonNull ScrollView rootView,
                                 @NonNull RobotoButton signUpButton,
                                 @NonNull RobotoEditText confirmPasswordInput,
                                 @NonNull RobotoEditText emailInput,
                                 @NonNull RobotoEditText passwordInput,
                                 @NonNull RobotoTextView legalText) {
        this.rootView = rootView;
        this.signUpButton = signUpButton;
        this.confirmPasswordInput = confirmPasswordInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.legalText = legalText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters; attachment happens through addView
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignUpBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so the code after the labeled block always
        // reports the view that was not found.
        int id;
        missingId: {
            // Lookups run in this order; for example, with et_email_address missing, the button
            // and confirm-password input are found first, the third check breaks out, and the
            // message names et_email_address rather than any later id.
            id = R.id.btn_sign_me_up;
            RobotoButton signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.et_confirm_password;
            RobotoEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.et_email_address;
            RobotoEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.et_password;
            RobotoEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.tv_signup_legal;
            RobotoTextView legalText = ViewBindings.findChildViewById(rootView, id);
            if (legalText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated layout's top view is not a
            // ScrollView.
            return new FragmentSignUpBinding((ScrollView) rootView, signUpButton,
                    confirmPasswordInput, emailInput, passwordInput, legalText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
