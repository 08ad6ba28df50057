/*
 * Binds the second home header layout: a LinearLayout root with three RelativeLayout header items,
 * and for each of earnings, paid email and sweeps an icon and a RobotoTextView. The inflate
 * overloads inflate the layout unattached, optionally add it to a parent and then call bind. bind
 * resolves nine children by id in a fixed order: the three items, then the three icons, then the
 * three text views. The first id it can't find stops the lookup and is reported in a
 * NullPointerException. The root must be a LinearLayout for the final cast.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentSecondHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three RelativeLayout fields are the containers for the earnings, paid email and sweeps
   * items, each found by its own id.
   */
  @NonNull
  public final RelativeLayout headerItemEarnings;

  @NonNull
  public final RelativeLayout headerItemPaidemail;

  @NonNull
  public final RelativeLayout headerItemSweeps;

  /**
   * The three ImageView fields are the icons for the same three items, looked up after the
   * containers.
   */
  @NonNull
  public final ImageView ivEarnings;

  @NonNull
  public final ImageView ivPaidemail;

  @NonNull
  public final ImageView ivSweeps;

  /**
   * The three RobotoTextView fields hold each item's current value text and are looked up last.
   */
  @NonNull
  public final RobotoTextView tvCurrentEarnings;

  @NonNull
  public final RobotoTextView tvCurrentMail;

  @NonNull
  public final RobotoTextView tvCurrentSweeps;

  /**
   * Stores the ten views as given; callers wanting the existence checks go through bind.
   */
  public FragmentSecondHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerItemEarnings, @NonNull RelativeLayout headerItemPaidemail,
      @NonNull RelativeLayout headerItemSweeps, @NonNull ImageView ivEarnings,
      @NonNull ImageView ivPaidemail, @NonNull ImageView ivSweeps,
      @NonNull RobotoTextView tvCurrentEarnings, @NonNull RobotoTextView tvCurrentMail,
      @NonNull RobotoTextView tvCurrentSweeps) {
    this.rootView = rootView;
    this.headerItemEarnings = headerItemEarnings;
    this.headerItemPaidemail = headerItemPaidemail;
    this.headerItemSweeps = headerItemSweeps;
    this.ivEarnings = ivEarnings;
    this.ivPaidemail = ivPaidemail;
    this.ivSweeps = ivSweeps;
    this.tvCurrentEarnings = tvCurrentEarnings;
    this.tvCurrentMail = tvCurrentMail;
    this.tvCurrentSweeps = tvCurrentSweeps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so root is the header's own LinearLayout; addView
    // attaches it only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_second_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondHomeHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that a break leaves the failing id available for the
    // message.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both the sweeps item and the earnings icon
      // are missing, the sweeps item is reported because it is checked first.
      id = R.id.header_item_earnings;
      RelativeLayout headerItemEarnings = ViewBindings.findChildViewById(rootView, id);
      if (headerItemEarnings == null) {
        break missingId;
      }

      id = R.id.header_item_paidemail;
      RelativeLayout headerItemPaidemail = ViewBindings.findChildViewById(rootView, id);
      if (headerItemPaidemail == null) {
        break missingId;
      }

      id = R.id.header_item_sweeps;
      RelativeLayout headerItemSweeps = ViewBindings.findChildViewById(rootView, id);
      if (headerItemSweeps == null) {
        break missingId;
      }

      id = R.id.iv_earnings;
      ImageView ivEarnings = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnings == null) {
        break missingId;
      }

      id = R.id.iv_paidemail;
      ImageView ivPaidemail = ViewBindings.findChildViewById(rootView, id);
      if (ivPaidemail == null) {
        break missingId;
      }

      id = R.id.iv_sweeps;
      ImageView ivSweeps = ViewBindings.findChildViewById(rootView, id);
      if (ivSweeps == null) {
        break missingId;
      }

      id = R.id.tv_current_earnings;
      RobotoTextView tvCurrentEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEarnings == null) {
        break missingId;
      }

      id = R.id.tv_current_mail;
      RobotoTextView tvCurrentMail = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMail == null) {
        break missingId;
      }

      id = R.id.tv_current_sweeps;
      RobotoTextView tvCurrentSweeps = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSweeps == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires a LinearLayout root.
      return new FragmentSecondHomeHeaderBinding((LinearLayout) rootView, headerItemEarnings,
          headerItemPaidemail, headerItemSweeps, ivEarnings, ivPaidemail, ivSweeps,
          tvCurrentEarnings, tvCurrentMail, tvCurrentSweeps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failing id goes into the message, so the missing view is identified
    // by name, not by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
