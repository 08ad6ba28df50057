package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanletix.android.inboxdollars.R;

/**
 * Data-binding holder for R.layout.activity_store_details. Every view field is final and non-null
 * and is set once in the constructor, so the layout must contain all of these views.
 */
public abstract class StoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final CheckBox allowNotificationsCheck;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final FrameLayout portraitLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CardView offerCard;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ViewPager pager;

  /**
   * Callers pass the views by position. Swapping two arguments of the same type, such as the three
   * CardViews or the TextViews, still compiles but binds the wrong view.
   */
  public StoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, NestedScrollView contentLayout, CheckBox allowNotificationsCheck,
      ImageView logoIcon, FrameLayout portraitLayout, TextView descriptionText,
      CardView offerCard, ImageView shareIcon, CardView rewardCard, CardView detailsCard,
      ImageView headerImage, ImageView backgroundImage, TextView priceText,
      TextView ratingText, TextView footerText, TextView favoriteText, TabLayout tabLayout,
      TextView titleText, ConstraintLayout termsLayout, TextView subtitleText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.allowNotificationsCheck = allowNotificationsCheck;
    this.logoIcon = logoIcon;
    this.portraitLayout = portraitLayout;
    this.descriptionText = descriptionText;
    this.offerCard = offerCard;
    this.shareIcon = shareIcon;
    this.rewardCard = rewardCard;
    this.detailsCard = detailsCard;
    this.headerImage = headerImage;
    this.backgroundImage = backgroundImage;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.footerText = footerText;
    this.favoriteText = favoriteText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.termsLayout = termsLayout;
    this.subtitleText = subtitleText;
    this.pager = pager;
  }

  /**
   * The deprecated overloads take an explicit binding component. The plain overloads below pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  public static StoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_store_details.
    return (StoreDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_store_details);
  }

  @Deprecated
  @NonNull
  public static StoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to add the root view to a container itself.
    return ViewDataBinding.<StoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, null, false, component);
  }

  public static StoreDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
