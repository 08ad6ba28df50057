/*
 * View binding for the tab icon layout, whose root is the icon ImageView itself. inflate builds
 * the layout unattached, optionally adds it to the parent, and bind wraps the root without looking
 * up any child.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.adjoe.sdk.R;

/**
 * A class implementing {@link ViewBinding} for use with the design_layout_tab_icon.xml layout.
 */
public final class TabIconBinding implements ViewBinding {
  @NonNull
  public final ImageView rootImageView;

  /**
   * The {@code ImageView} linked to this binding
   */
  @NonNull
  public final ImageView iconImageView;

  public TabIconBinding(@NonNull ImageView rootImageView, @NonNull ImageView iconImageView) {
    this.rootImageView = rootImageView;
    this.iconImageView = iconImageView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootImageView;
  }

  @NonNull
  public static TabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id comes from the imported R class rather than the app's own, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.design_layout_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIconBinding bind(@NonNull View rootView) {
    // This is the only runtime check: with no children to find, a null root is the one failure
    // bind reports itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and icon are the same view, so rootImageView and iconImageView always match; a root
    // that is not an ImageView throws ClassCastException.
    ImageView iconImageView = (ImageView) rootView;

    return new TabIconBinding((ImageView) rootView, iconImageView);
  }
}
