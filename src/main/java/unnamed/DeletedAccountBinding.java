/*
 * View binding for the fragment_deleted_account layout: a ScrollView root that holds a logo image
 * and a content text view. inflate inflates the layout and passes the root to bind. bind finds the
 * two children by id, logo first, and throws a NullPointerException naming the first id it does
 * not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class DeletedAccountBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView content;

  public DeletedAccountBinding(@NonNull ScrollView rootView, @NonNull ImageView logo,
      @NonNull TextView content) {
    this.rootView = rootView;
    this.logo = logo;
    this.content = content;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletedAccountBinding bind(@NonNull View view) {
    int id;
    // A break skips the return below and leaves id set to the lookup that failed. For example, if
    // txt_content is missing, the message names txt_content.
    missingId: {
      id = R.id.img_logo;
      ImageView logo = ViewBindings.findChildViewById(view, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView content = ViewBindings.findChildViewById(view, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to ScrollView; any other root type throws ClassCastException here.
      return new DeletedAccountBinding((ScrollView) view, logo, content);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DeletedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so bind receives the layout root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deleted_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
