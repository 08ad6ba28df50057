/*
 * View binding for a section header whose layout is a single TextView. inflate creates that view
 * detached from any parent, and bind wraps it, with the root also serving as the sectionTitle
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanletix.android.inboxdollars.R;

/**
 * View binding for {@code item_section.xml}.
 */
public final class ItemSectionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView sectionTitle;

  public ItemSectionBinding(@NonNull TextView rootView, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // No child views are looked up here, so a null root is the only failure this method checks
    // for.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the title itself, so both fields hold the same TextView; a root of another
    // type throws ClassCastException here.
    TextView sectionTitle = (TextView) rootView;

    return new ItemSectionBinding((TextView) rootView, sectionTitle);
  }
}
