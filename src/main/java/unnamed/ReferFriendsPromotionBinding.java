/*
 * Holds typed references to the eight child views of the refer-friends promotion layout and to its
 * RelativeLayout root. inflate inflates that layout without attaching it, optionally adds it to
 * the given parent, then calls bind. bind fetches each child by id in a fixed order and throws at
 * the first missing one, naming that id's resource. The binding cannot change once it is
 * constructed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ReferFriendsPromotionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button referNowButton;

  @NonNull
  public final LinearLayout rewardsGroup;

  @NonNull
  public final TextView closeIcon;

  @NonNull
  public final TextView earnText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView plusText;

  @NonNull
  public final TextView referralBonusText;

  @NonNull
  public final TextView whenYouReferText;

  public ReferFriendsPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button referNowButton, @NonNull LinearLayout rewardsGroup,
      @NonNull TextView closeIcon, @NonNull TextView earnText, @NonNull TextView moreText,
      @NonNull TextView plusText, @NonNull TextView referralBonusText,
      @NonNull TextView whenYouReferText) {
    this.rootView = rootView;
    this.referNowButton = referNowButton;
    this.rewardsGroup = rewardsGroup;
    this.closeIcon = closeIcon;
    this.earnText = earnText;
    this.moreText = moreText;
    this.plusText = plusText;
    this.referralBonusText = referralBonusText;
    this.whenYouReferText = whenYouReferText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferFriendsPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferFriendsPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand after inflating, so the root is added exactly once and bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_refer_friends_promotion, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferFriendsPromotionBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the error path can name it.
    int id;
    // Breaking out of this block is the only way to reach the exception below; a full run returns
    // from inside it.
    missingId: {
      id = R.id.btn_refer_now;
      Button referNowButton = ViewBindings.findChildViewById(rootView, id);
      if (referNowButton == null) {
        break missingId;
      }

      id = R.id.grp_rewards;
      // Example: if grp_rewards is missing, the btn_refer_now lookup has already succeeded, id now
      // holds R.id.grp_rewards, the thrown message names it, and the later views are never
      // searched.
      LinearLayout rewardsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardsGroup == null) {
        break missingId;
      }

      id = R.id.iv_le_close;
      TextView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.txt_earn;
      TextView earnText = ViewBindings.findChildViewById(rootView, id);
      if (earnText == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.txt_plus;
      TextView plusText = ViewBindings.findChildViewById(rootView, id);
      if (plusText == null) {
        break missingId;
      }

      id = R.id.txt_referral_bonus;
      TextView referralBonusText = ViewBindings.findChildViewById(rootView, id);
      if (referralBonusText == null) {
        break missingId;
      }

      id = R.id.txt_when_you_refer;
      TextView whenYouReferText = ViewBindings.findChildViewById(rootView, id);
      if (whenYouReferText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ReferFriendsPromotionBinding((RelativeLayout) rootView, referNowButton,
          rewardsGroup, closeIcon, earnText, moreText, plusText, referralBonusText,
          whenYouReferText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
