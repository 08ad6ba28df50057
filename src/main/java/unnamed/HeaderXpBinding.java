/*
 * View binding for the header_xp layout, whose LinearLayout root holds an info button and a
 * MultiTierProgressView. inflate inflates the layout without attaching it, adds it to the parent
 * only on request, and passes the view to bind. bind finds both children by id and throws if
 * either is missing. The root view serves as both rootView and container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.MultiTierProgressView;

public final class HeaderXpBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnInfo;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final MultiTierProgressView multiTierProgressView;

    @NonNull
    public final LinearLayout rootView;

    public HeaderXpBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnInfo, @NonNull LinearLayout container, @NonNull MultiTierProgressView multiTierProgressView) {
        this.rootView = rootView;
        this.btnInfo = btnInfo;
        this.container = container;
        this.multiTierProgressView = multiTierProgressView;
    }

    @NonNull
    public static HeaderXpBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so the exception below names whichever view was
        // missing.
        int id = R.id.btn_info;
        ImageButton btnInfo = ViewBindings.findChildViewById(rootView, R.id.btn_info);
        if (btnInfo != null) {
            // The root must be a LinearLayout; any other type throws ClassCastException.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.multi_tier_progress_view;
            MultiTierProgressView multiTierProgressView = ViewBindings.findChildViewById(rootView, R.id.multi_tier_progress_view);
            if (multiTierProgressView != null) {
                // The root is passed twice, once as rootView and once as container.
                return new HeaderXpBinding(container, btnInfo, container, multiTierProgressView);
            }
        }
        // If btn_info is absent, for example, the message ends with the resource name of
        // R.id.btn_info, and the progress view is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static HeaderXpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderXpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. If attachToParent is true and parent is
        // null, the addView call below throws NullPointerException.
        View view = inflater.inflate(R.layout.header_xp, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
