/*
 * Binds the footer FAQ list layout: inflate creates the view tree and hands its root to bind,
 * which looks up the one required child text view and wraps both in an instance whose fields give
 * direct access to them. The root LinearLayout is exposed twice, as rootView and as contentLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FooterFaqListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView descriptionText;

    public FooterFaqListBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout contentLayout,
                                @NonNull TextView descriptionText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FooterFaqListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FooterFaqListBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout parameters; attaching
        // happens separately below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.footer_faq_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FooterFaqListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The content layout is the root view itself, so this cast throws ClassCastException
            // if the layout's top view is not a LinearLayout.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.txt_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            return new FooterFaqListBinding((LinearLayout) rootView, contentLayout, descriptionText);
        }
        // Reached only by break, with id still holding the failed lookup, so the message names
        // that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
