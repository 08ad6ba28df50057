/*
 * Binds the second tutorial screen layout, whose RelativeLayout root holds a splash image and a
 * welcome text view. bind looks up the two child views in turn inside a labelled block and builds
 * the binding only when both are found; otherwise it throws, naming the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class SecondScreenTutorialBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView splashImage;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RobotoTextView welcomeInfo;

    public SecondScreenTutorialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashImage, @NonNull RelativeLayout container, @NonNull RobotoTextView welcomeInfo) {
        this.rootView = rootView;
        this.splashImage = splashImage;
        this.container = container;
        this.welcomeInfo = welcomeInfo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecondScreenTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecondScreenTutorialBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.second_screen_tutorial_screen_fragment, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecondScreenTutorialBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after the block exits it names the view that
        // was missing; for example, a layout with iv_splash but no tv_welcome_screen_info reports
        // tv_welcome_screen_info.
        int id;
        missingId:
        {
            id = R.id.iv_splash;
            ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
            if (splashImage != null) {
                id = R.id.tv_welcome_screen_info;
                RobotoTextView welcomeInfo = ViewBindings.findChildViewById(rootView, id);
                if (welcomeInfo != null) {
                    // The container field is the root view itself, so rootView and container
                    // always refer to the same RelativeLayout.
                    RelativeLayout container = (RelativeLayout) rootView;

                    return new SecondScreenTutorialBinding((RelativeLayout) rootView, splashImage,
                            container, welcomeInfo);
                }
            }
            // Reached only when a lookup returned null; it skips to the error below.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
