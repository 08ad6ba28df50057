/*
 * View binding for the list_item_second_home layout, exposing two images, two RobotoTextViews and
 * the RelativeLayout root. inflate builds the tree and passes it to bind. bind resolves each child
 * by ID in order and throws NullPointerException naming the first one that is absent.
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

public final class SecondHomeItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView featuredImage;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RobotoTextView earnText;

  @NonNull
  public final RobotoTextView titleText;

  public SecondHomeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView featuredImage, @NonNull ImageView thumbnailImage,
      @NonNull RelativeLayout container, @NonNull RobotoTextView earnText,
      @NonNull RobotoTextView titleText) {
    this.rootView = rootView;
    this.featuredImage = featuredImage;
    this.thumbnailImage = thumbnailImage;
    this.container = container;
    this.earnText = earnText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_second_home, parent, false);
    // attachToParent true with a null parent throws at addView; the one-argument inflate avoids
    // this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondHomeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break leaves id pointing at the child that was
    // not found.
    missingId: {
      id = R.id.img_featured;
      ImageView featuredImage = ViewBindings.findChildViewById(rootView, id);
      if (featuredImage == null) {
        break missingId;
      }

      id = R.id.iv_thumb_apps;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // container is not looked up: it is the root view cast to RelativeLayout, so container and
      // rootView end up as the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_earn_apps;
      RobotoTextView earnText = ViewBindings.findChildViewById(rootView, id);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.tv_title_apps;
      RobotoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when img_featured, iv_thumb_apps, tv_earn_apps and tv_title_apps were all
      // found.
      return new SecondHomeItemBinding((RelativeLayout) rootView, featuredImage, thumbnailImage,
          container, earnText, titleText);
    }
    // The resource name of the failing ID becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
