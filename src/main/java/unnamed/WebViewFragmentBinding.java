/*
 * Binds the web view fragment layout: its ConstraintLayout root, a header ViewStub, the WebView,
 * and a nested binding for the included checklist congratulations layout. bind looks up each child
 * in order and throws with the resource name of the first id it cannot find. For the included
 * view, it builds the nested binding by calling ChecklistCongratulationsBinding.bind on that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain View, so the included layout's own children are reached
   * through it.
   */
  @NonNull
  public final ChecklistCongratulationsBinding checklistCongratulations;

  /**
   * Held as a ViewStub; once the stub is inflated it leaves the hierarchy, and this reference no
   * longer points at the header that is shown.
   */
  @NonNull
  public final ViewStub headerStub;

  @NonNull
  public final WebView webView;

  public WebViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChecklistCongratulationsBinding checklistCongratulations,
      @NonNull ViewStub headerStub, @NonNull WebView webView) {
    this.rootView = rootView;
    this.checklistCongratulations = checklistCongratulations;
    this.headerStub = headerStub;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checklist_congratulations;
      View checklistCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (checklistCongratulations == null) {
        break missingId;
      }
      // Runs before the header and web view lookups, so any failure inside the nested bind
      // surfaces before those two are checked.
      ChecklistCongratulationsBinding binding_checklistCongratulations = ChecklistCongratulationsBinding.bind(checklistCongratulations);

      id = R.id.header;
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewFragmentBinding((ConstraintLayout) rootView,
          binding_checklistCongratulations, headerStub, webView);
    }
    // id still holds the last id tried; for example, it is R.id.web_view when only the WebView is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
