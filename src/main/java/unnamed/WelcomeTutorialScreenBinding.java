package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

/**
 * The type Welcome tutorial screen binding.
 */
public final class WelcomeTutorialScreenBinding implements ViewBinding {
    /**
     * The same RelativeLayout as container; bind() passes the inflated root for both.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;
    /**
     * The Welcome screen image.
     */
    @NonNull
    public final ImageView welcomeScreenImage;

    /**
     * The Swipe text.
     */
    @NonNull
    public final RobotoTextView swipeText;

    /**
     * The Welcome text.
     */
    @NonNull
    public final TextView welcomeText;

    /**
     * The Welcome screen info.
     */
    @NonNull
    public final RobotoTextView welcomeScreenInfo;

    /**
     * Parameter order differs from field order: container comes last, after the text views.
     */
    public WelcomeTutorialScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView welcomeScreenImage, @NonNull RobotoTextView swipeText, @NonNull TextView welcomeText,
            @NonNull RobotoTextView welcomeScreenInfo, @NonNull RelativeLayout container) {
        this.rootView = rootView;
        this.welcomeScreenImage = welcomeScreenImage;
        this.swipeText = swipeText;
        this.welcomeText = welcomeText;
        this.welcomeScreenInfo = welcomeScreenInfo;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate welcome tutorial screen binding.
     *
     * @param inflater the inflater
     * @return the welcome tutorial screen binding
     */
    @NonNull
    public static WelcomeTutorialScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate welcome tutorial screen binding.
     *
     * @param inflater   the inflater
     * @param parent     the parent
     * @param attachToParent the attach to parent
     * @return the welcome tutorial screen binding
     */
    @NonNull
    public static WelcomeTutorialScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false and attached by hand below, so the returned root
        // is the layout itself, not the parent. A null parent with attachToParent true throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.welcome_tutorial_screen_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind welcome tutorial screen binding.
     *
     * @param rootView the root view
     * @return the welcome tutorial screen binding
     */
    @NonNull
    public static WelcomeTutorialScreenBinding bind(@NonNull View rootView) {

        // id is updated before each lookup, so when a lookup fails it still holds that view's id
        // and the exception names the first missing child.
        int id = R.id.iv_welcome_screen;
        ImageView welcomeScreenImage = ViewBindings.findChildViewById(rootView, id);
        if (welcomeScreenImage != null) {
            id = R.id.tv_swipe;
            RobotoTextView swipeText = ViewBindings.findChildViewById(rootView, id);
            if (swipeText != null) {
                id = R.id.tv_welcome;
                TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
                if (welcomeText != null) {
                    id = R.id.tv_welcome_screen_info;
                    RobotoTextView welcomeScreenInfo = ViewBindings.findChildViewById(rootView, id);
                    if (welcomeScreenInfo != null) {
                        // The root itself serves as the container; a layout whose root is not a
                        // RelativeLayout fails here with a ClassCastException.
                        RelativeLayout container = (RelativeLayout) rootView;
                        return new WelcomeTutorialScreenBinding((RelativeLayout) rootView, welcomeScreenImage,
                                swipeText, welcomeText, welcomeScreenInfo, container);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
