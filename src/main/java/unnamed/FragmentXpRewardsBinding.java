/*
 * Gives typed access to the views of the fragment_xp_rewards layout, so callers need no lookups of
 * their own. inflate creates the layout and hands its root to bind. bind looks up each required
 * child by id in a fixed order, wraps the three reward items and the promo ribbon in their own
 * nested bindings, and passes everything to the constructor. The first id that is not found ends
 * the search, and bind then throws NullPointerException naming that id. Every field is set once in
 * the constructor and is final.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class FragmentXpRewardsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEarnMore;

  @NonNull
  public final RobotoTextView cardFive;

  @NonNull
  public final RobotoTextView cardFour;

  @NonNull
  public final RobotoTextView cardOne;

  @NonNull
  public final RobotoTextView cardSix;

  @NonNull
  public final RobotoTextView cardThree;

  @NonNull
  public final RobotoTextView cardTwo;

  @NonNull
  public final RelativeLayout grpCard;

  /**
   * A nested binding built by RewardItemBinding.bind from the child found under grp_first_reward;
   * the second and third reward fields are built the same way.
   */
  @NonNull
  public final RewardItemBinding grpFirstReward;

  @NonNull
  public final LinearLayout grpPrize;

  @NonNull
  public final FrameLayout grpScratch;

  @NonNull
  public final HorizontalScrollView grpScroll;

  @NonNull
  public final RewardItemBinding grpSecondReward;

  @NonNull
  public final RewardItemBinding grpThirdReward;

  /**
   * Holds the ViewStub itself, not the content it may later be inflated into.
   */
  @NonNull
  public final ViewStub header;

  @NonNull
  public final ImageView ivScratchHeader;

  /**
   * Unlike the app's own ids, this one and right come from the Facebook SDK's R class.
   */
  @NonNull
  public final View left;

  @NonNull
  public final LinearLayout llScratchValues;

  @NonNull
  public final LinearLayout llShareFacebook;

  @NonNull
  public final LinearLayout llShareTwitter;

  @NonNull
  public final LinearLayout llSocialShare;

  /**
   * A nested binding built by ArcadePromoBannerBinding.bind from the child found under
   * ribbon_refer_friends.
   */
  @NonNull
  public final ArcadePromoBannerBinding ribbonReferFriends;

  @NonNull
  public final View right;

  @NonNull
  public final RobotoTextView tvWinnersBanner;

  @NonNull
  public final TextView txtCardPrompt;

  @NonNull
  public final TextView txtPrizeAmount;

  /**
   * Only stores the references it is given and checks nothing, so it relies on bind, or any other
   * caller, to pass views from a matching layout.
   */
  public FragmentXpRewardsBinding(@NonNull LinearLayout rootView, @NonNull Button btnEarnMore,
      @NonNull RobotoTextView cardFive, @NonNull RobotoTextView cardFour,
      @NonNull RobotoTextView cardOne, @NonNull RobotoTextView cardSix,
      @NonNull RobotoTextView cardThree, @NonNull RobotoTextView cardTwo,
      @NonNull RelativeLayout grpCard, @NonNull RewardItemBinding grpFirstReward,
      @NonNull LinearLayout grpPrize, @NonNull FrameLayout grpScratch,
      @NonNull HorizontalScrollView grpScroll, @NonNull RewardItemBinding grpSecondReward,
      @NonNull RewardItemBinding grpThirdReward, @NonNull ViewStub header,
      @NonNull ImageView ivScratchHeader, @NonNull View left, @NonNull LinearLayout llScratchValues,
      @NonNull LinearLayout llShareFacebook, @NonNull LinearLayout llShareTwitter,
      @NonNull LinearLayout llSocialShare, @NonNull ArcadePromoBannerBinding ribbonReferFriends,
      @NonNull View right, @NonNull RobotoTextView tvWinnersBanner,
      @NonNull TextView txtCardPrompt, @NonNull TextView txtPrizeAmount) {
    this.rootView = rootView;
    this.btnEarnMore = btnEarnMore;
    this.cardFive = cardFive;
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardSix = cardSix;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.grpCard = grpCard;
    this.grpFirstReward = grpFirstReward;
    this.grpPrize = grpPrize;
    this.grpScratch = grpScratch;
    this.grpScroll = grpScroll;
    this.grpSecondReward = grpSecondReward;
    this.grpThirdReward = grpThirdReward;
    this.header = header;
    this.ivScratchHeader = ivScratchHeader;
    this.left = left;
    this.llScratchValues = llScratchValues;
    this.llShareFacebook = llShareFacebook;
    this.llShareTwitter = llShareTwitter;
    this.llSocialShare = llSocialShare;
    this.ribbonReferFriends = ribbonReferFriends;
    this.right = right;
    this.tvWinnersBanner = tvWinnersBanner;
    this.txtCardPrompt = txtCardPrompt;
    this.txtPrizeAmount = txtPrizeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A shortcut for inflating with no parent and no attaching; the caller adds the returned root to
   * a container itself.
   */
  @NonNull
  public static FragmentXpRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXpRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and not the
    // parent; attaching is done by hand below, so bind still gets the layout root.
    View root = inflater.inflate(R.layout.fragment_xp_rewards, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXpRewardsBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the error path after the block can name the view
    // that was missing.
    int id;
    // A labeled block: a failed lookup breaks out to the error path, and a full success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run top to bottom and stop at the first miss; for example, if card_four is absent,
      // id holds R.id.card_four and none of the later views is searched.
      id = R.id.btn_earn_more;
      Button btnEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnEarnMore == null) {
        break missingId;
      }

      id = R.id.card_five;
      RobotoTextView cardFive = ViewBindings.findChildViewById(rootView, id);
      if (cardFive == null) {
        break missingId;
      }

      id = R.id.card_four;
      RobotoTextView cardFour = ViewBindings.findChildViewById(rootView, id);
      if (cardFour == null) {
        break missingId;
      }

      id = R.id.card_one;
      RobotoTextView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_six;
      RobotoTextView cardSix = ViewBindings.findChildViewById(rootView, id);
      if (cardSix == null) {
        break missingId;
      }

      id = R.id.card_three;
      RobotoTextView cardThree = ViewBindings.findChildViewById(rootView, id);
      if (cardThree == null) {
        break missingId;
      }

      id = R.id.card_two;
      RobotoTextView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.grp_card;
      RelativeLayout grpCard = ViewBindings.findChildViewById(rootView, id);
      if (grpCard == null) {
        break missingId;
      }

      id = R.id.grp_first_reward;
      View grpFirstReward = ViewBindings.findChildViewById(rootView, id);
      if (grpFirstReward == null) {
        break missingId;
      }
      // The child under this id is the root of an included layout, so it is wrapped in
      // RewardItemBinding to reach its inner views.
      RewardItemBinding binding_grpFirstReward = RewardItemBinding.bind(grpFirstReward);

      id = R.id.grp_prize;
      LinearLayout grpPrize = ViewBindings.findChildViewById(rootView, id);
      if (grpPrize == null) {
        break missingId;
      }

      id = R.id.grp_scratch;
      FrameLayout grpScratch = ViewBindings.findChildViewById(rootView, id);
      if (grpScratch == null) {
        break missingId;
      }

      id = R.id.grp_scroll;
      HorizontalScrollView grpScroll = ViewBindings.findChildViewById(rootView, id);
      if (grpScroll == null) {
        break missingId;
      }

      id = R.id.grp_second_reward;
      View grpSecondReward = ViewBindings.findChildViewById(rootView, id);
      if (grpSecondReward == null) {
        break missingId;
      }
      RewardItemBinding binding_grpSecondReward = RewardItemBinding.bind(grpSecondReward);

      id = R.id.grp_third_reward;
      View grpThirdReward = ViewBindings.findChildViewById(rootView, id);
      if (grpThirdReward == null) {
        break missingId;
      }
      RewardItemBinding binding_grpThirdReward = RewardItemBinding.bind(grpThirdReward);

      id = R.id.header;
      ViewStub header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_scratch_header;
      ImageView ivScratchHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivScratchHeader == null) {
        break missingId;
      }

      // The layout must use the Facebook SDK's left and right ids for these two lookups to
      // succeed.
      id = com.facebook.R.id.left;
      View left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_scratch_values;
      LinearLayout llScratchValues = ViewBindings.findChildViewById(rootView, id);
      if (llScratchValues == null) {
        break missingId;
      }

      id = R.id.ll_share_facebook;
      LinearLayout llShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llShareFacebook == null) {
        break missingId;
      }

      id = R.id.ll_share_twitter;
      LinearLayout llShareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llShareTwitter == null) {
        break missingId;
      }

      id = R.id.ll_social_share;
      LinearLayout llSocialShare = ViewBindings.findChildViewById(rootView, id);
      if (llSocialShare == null) {
        break missingId;
      }

      id = R.id.ribbon_refer_friends;
      View ribbonReferFriends = ViewBindings.findChildViewById(rootView, id);
      if (ribbonReferFriends == null) {
        break missingId;
      }
      // The ribbon view is wrapped the same way as the reward items, giving typed access to the
      // promo banner's inner views.
      ArcadePromoBannerBinding binding_ribbonReferFriends = ArcadePromoBannerBinding.bind(ribbonReferFriends);

      id = com.facebook.R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_winners_banner;
      RobotoTextView tvWinnersBanner = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnersBanner == null) {
        break missingId;
      }

      id = R.id.txt_card_prompt;
      TextView txtCardPrompt = ViewBindings.findChildViewById(rootView, id);
      if (txtCardPrompt == null) {
        break missingId;
      }

      id = R.id.txt_prize_amount;
      TextView txtPrizeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtPrizeAmount == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root cast here means bind accepts only a
      // LinearLayout root.
      return new FragmentXpRewardsBinding((LinearLayout) rootView, btnEarnMore, cardFive, cardFour,
          cardOne, cardSix, cardThree, cardTwo, grpCard, binding_grpFirstReward, grpPrize,
          grpScratch, grpScroll, binding_grpSecondReward, binding_grpThirdReward, header,
          ivScratchHeader, left, llScratchValues, llShareFacebook, llShareTwitter, llSocialShare,
          binding_ribbonReferFriends, right, tvWinnersBanner, txtCardPrompt, txtPrizeAmount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
