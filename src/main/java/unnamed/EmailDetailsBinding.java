/*
 * Holds typed references to the activity_email_details layout: its LinearLayout root, a WebView, a
 * ViewStub header and a nested binding for the included checklist congratulations view. inflate
 * builds the tree and hands it to bind, which looks children up by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class EmailDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChecklistCongratulationsBinding checklistCongratulations;

  @NonNull
  public final WebView emailDetailWebView;

  @NonNull
  public final ViewStub header;

  public EmailDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ChecklistCongratulationsBinding checklistCongratulations,
      @NonNull WebView emailDetailWebView, @NonNull ViewStub header) {
    this.rootView = rootView;
    this.checklistCongratulations = checklistCongratulations;
    this.emailDetailWebView = emailDetailWebView;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only; attaching happens
    // below and dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_email_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last lookup so that after a break the message names the view that was missing.
    int id;
    missingId: {
      id = R.id.checklist_congratulations;
      View checklistCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (checklistCongratulations == null) {
        break missingId;
      }
      ChecklistCongratulationsBinding binding_checklistCongratulations = ChecklistCongratulationsBinding.bind(checklistCongratulations);

      id = R.id.email_detail_web_view;
      WebView emailDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (emailDetailWebView == null) {
        break missingId;
      }

      id = R.id.header;
      ViewStub header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root throws ClassCastException.
      return new EmailDetailsBinding((LinearLayout) rootView, binding_checklistCongratulations,
          emailDetailWebView, header);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
