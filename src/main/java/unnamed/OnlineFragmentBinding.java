/*
 * View binding for the fragment_online layout: a ConstraintLayout root holding two radio buttons
 * in a tab group, a header ViewStub and a WebView. inflate creates the hierarchy and hands it to
 * bind. bind looks up each child by id and fails if any is absent, so a returned binding always
 * holds all five views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class OnlineFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnAllStores;

  @NonNull
  public final RadioButton btnPopular;

  @NonNull
  public final ViewStub header;

  @NonNull
  public final RadioGroup tabsStores;

  @NonNull
  public final WebView webview;

  public OnlineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton btnAllStores, @NonNull RadioButton btnPopular,
      @NonNull ViewStub header, @NonNull RadioGroup tabsStores, @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnAllStores = btnAllStores;
    this.btnPopular = btnPopular;
    this.header = header;
    this.tabsStores = tabsStores;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked; passing attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id most recently searched for, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the error path; reaching the return means
    // every view was found.
    missingId: {
      id = R.id.btn_all_stores;
      RadioButton btnAllStores = ViewBindings.findChildViewById(rootView, id);
      if (btnAllStores == null) {
        break missingId;
      }

      id = R.id.btn_popular;
      RadioButton btnPopular = ViewBindings.findChildViewById(rootView, id);
      if (btnPopular == null) {
        break missingId;
      }

      id = R.id.header;
      ViewStub header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tabs_stores;
      RadioGroup tabsStores = ViewBindings.findChildViewById(rootView, id);
      if (tabsStores == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast.
      return new OnlineFragmentBinding((ConstraintLayout) rootView, btnAllStores, btnPopular,
          header, tabsStores, webview);
    }
    // Example: if the ViewStub with id header is absent, id still equals R.id.header, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
