/*
 * View binding for a layout whose root is itself a CircularProgressBar. Because of that, rootView
 * and progressBar hold the same view instance. The inflate overloads build that root and pass it
 * to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class EmbeddedProgressBinding implements ViewBinding {
  @NonNull
  public final CircularProgressBar rootView;

  @NonNull
  public final CircularProgressBar progressBar;

  public EmbeddedProgressBinding(@NonNull CircularProgressBar rootView,
      @NonNull CircularProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public CircularProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view manually, so bind receives the inflated root
    // rather than the parent. Passing attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_embedded_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedProgressBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at runtime, because the annotation alone does not reject
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; the root is cast directly. Any other root type throws
    // ClassCastException.
    CircularProgressBar progressBar = (CircularProgressBar) rootView;

    return new EmbeddedProgressBinding((CircularProgressBar) rootView, progressBar);
  }
}
