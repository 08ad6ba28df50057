/*
 * Binding for the signup activity layout, whose root FrameLayout is itself the content container,
 * so both fields refer to the same view. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind, which performs no child lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;

public final class SignupActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  public SignupActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupActivityBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" on null input, since there are no child lookups that
    // could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as contentLayout, so contentLayout == rootView; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new SignupActivityBinding((FrameLayout) rootView, contentLayout);
  }
}
