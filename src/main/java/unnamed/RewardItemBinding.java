package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

/**
 * Binds the views of R.layout.reward_item, the card of one XP reward tier that
 * fragment_xp_rewards includes three times; every field is non-null once bind() returns.
 */
public final class RewardItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView txtPrompt;

  @NonNull
  public final TextView txtTier;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final View overlay;

  public RewardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgCard,
      @NonNull TextView txtPrompt, @NonNull TextView txtTier, @NonNull ImageView imgIcon,
      @NonNull TextView btnAction, @NonNull View overlay) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.txtPrompt = txtPrompt;
    this.txtTier = txtTier;
    this.imgIcon = imgIcon;
    this.btnAction = btnAction;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_card;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }
      id = R.id.txt_prompt;
      TextView txtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtPrompt == null) {
        break missingId;
      }
      id = R.id.txt_tier;
      TextView txtTier = ViewBindings.findChildViewById(rootView, id);
      if (txtTier == null) {
        break missingId;
      }
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      return new RewardItemBinding((FrameLayout) rootView, imgCard, txtPrompt, txtTier, imgIcon,
          btnAction, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
