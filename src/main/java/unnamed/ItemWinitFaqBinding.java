/*
 * View-binding class for the item_winit_faq layout, a LinearLayout root holding one answer
 * TextView. inflate inflates without attaching, adds the view to the parent when asked and passes
 * it to bind. bind requires the txt_faq_answer child.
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

public final class ItemWinitFaqBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView txtFaqAnswer;

    public ItemWinitFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFaqAnswer) {
        this.rootView = rootView;
        this.txtFaqAnswer = txtFaqAnswer;
    }

    @NonNull
    public static ItemWinitFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWinitFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the row itself is returned. Attaching happens through addView,
        // which needs a non-null parent when attachToParent is true.
        View inflate = inflater.inflate(R.layout.item_winit_faq, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemWinitFaqBinding bind(@NonNull View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_faq_answer);
        if (textView != null) {
            return new ItemWinitFaqBinding((LinearLayout) rootView, textView);
        }
        // With a single required view the failing id is already known, so no id variable is
        // tracked. The message carries that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.txt_faq_answer)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
