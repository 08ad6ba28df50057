/*
 * Binds the list_item_playlist_video_thumbnail layout to typed fields. inflate creates the tree
 * unattached, optionally adds it to a parent, then calls bind. bind requires the thumbnail and
 * overlay image children and throws with the missing view's resource name if either is absent.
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

public final class PlaylistThumbnailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView thumbnailOverlay;

  @NonNull
  public final RelativeLayout container;

  public PlaylistThumbnailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView thumbnail,
      @NonNull ImageView thumbnailOverlay, @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.thumbnailOverlay = thumbnailOverlay;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout params without adding
    // the view; the optional add happens next.
    View root = inflater.inflate(R.layout.list_item_playlist_video_thumbnail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistThumbnailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the failed view. For example,
    // a missing overlay reports iv_video_thumbnail_overlay, not the thumbnail.
    missingId: {
      id = R.id.iv_video_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail_overlay;
      ImageView thumbnailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailOverlay == null) {
        break missingId;
      }

      // The root itself serves as container, so rootView and container are the same
      // RelativeLayout. A non-RelativeLayout root throws ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new PlaylistThumbnailBinding((RelativeLayout) rootView, thumbnail, thumbnailOverlay,
          container);
    }
    // Reached only through a break. The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
