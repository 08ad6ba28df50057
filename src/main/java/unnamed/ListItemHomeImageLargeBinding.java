/*
 * View binding for the list_item_home_image_large layout: a RelativeLayout root with an earn
 * button, an image container and an aspect-ratio image. inflate builds the tree and delegates to
 * bind. bind resolves btn_earn, grp_image and iv_image in that order and throws on the first one
 * it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.AspectRatioImageView;

public final class ListItemHomeImageLargeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button earnButton;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final AspectRatioImageView image;

    public ListItemHomeImageLargeBinding(@NonNull RelativeLayout rootView, @NonNull Button earnButton,
                                          @NonNull FrameLayout imageContainer, @NonNull AspectRatioImageView image) {
        this.rootView = rootView;
        this.earnButton = earnButton;
        this.imageContainer = imageContainer;
        this.image = image;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemHomeImageLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemHomeImageLargeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflated detached, with the parent used only for layout params. When attachToParent is
        // true the view is added afterward, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.list_item_home_image_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemHomeImageLargeBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the latest lookup, so a break leaves it pointing at the
        // missing view for the message below.
        missingId:
        {
            id = R.id.btn_earn;
            Button earnButton = ViewBindings.findChildViewById(rootView, id);
            if (earnButton == null) {
                break missingId;
            }

            id = R.id.grp_image;
            FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.iv_image;
            AspectRatioImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the layout root is a
            // RelativeLayout.
            return new ListItemHomeImageLargeBinding((RelativeLayout) rootView, earnButton, imageContainer, image);
        }

        // Lookups stop at the first null. If btn_earn and iv_image are both absent, the message
        // names only btn_earn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
