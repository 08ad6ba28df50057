/*
 * Data-binding base for the activity_store_details layout, holding a final reference to each view
 * the binding exposes. A generated subclass passes the views into the constructor. The static bind
 * and inflate overloads produce it either with an explicit binding component or with
 * DataBindingUtil's default component.
 */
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

public abstract class StoreDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final CheckBox cbLikeStore;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final CardView offerCard;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final CardView rewardCard;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final ImageView storeCardImage;

  @NonNull
  public final ImageView storeCardImageCollapsed;

  @NonNull
  public final TextView storeCardName;

  @NonNull
  public final TextView storeCardNameCollapsed;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ViewPager pager;

  /**
   * Parameter names differ from the fields they fill; each view argument is stored in the field at
   * the same position, so the argument named logoIcon becomes headerImage, shareIcon becomes
   * logoIcon and headerImage becomes storeCardImage. Callers must pass the views in field order,
   * from profileIcon through pager.
   */
  public StoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, NestedScrollView contentLayout, CheckBox allowNotificationsCheck,
      ImageView logoIcon, FrameLayout portraitLayout, TextView descriptionText,
      CardView offerCard, ImageView shareIcon, CardView rewardCard, CardView detailsCard,
      ImageView headerImage, ImageView backgroundImage, TextView priceText,
      TextView ratingText, TextView footerText, TextView favoriteText, TabLayout tabLayout,
      TextView titleText, ConstraintLayout termsLayout, TextView subtitleText, ViewPager pager) {
    // The binding component, root and local field count go to ViewDataBinding before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.profileIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.cbLikeStore = allowNotificationsCheck;
    this.headerImage = logoIcon;
    this.loadingOverlay = portraitLayout;
    this.descriptionText = descriptionText;
    this.offerCard = offerCard;
    this.logoIcon = shareIcon;
    this.rewardCard = rewardCard;
    this.detailsCard = detailsCard;
    this.storeCardImage = headerImage;
    this.storeCardImageCollapsed = backgroundImage;
    this.storeCardName = priceText;
    this.storeCardNameCollapsed = ratingText;
    this.ratingText = footerText;
    this.categoryText = favoriteText;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.termsLayout = termsLayout;
    this.actionText = subtitleText;
    this.pager = pager;
  }

  @Deprecated
  public static StoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated form takes the component explicitly, and the result is cast to this type, so
    // the view must come from activity_store_details.
    return (StoreDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_store_details);
  }

  @Deprecated
  @NonNull
  public static StoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given root and attachToRoot and passes the component to inflateInternal.
    return ViewDataBinding.<StoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static StoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<StoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, null, false, component);
  }

  public static StoreDetailsBinding bind(@NonNull View view) {
    // The non-deprecated entry points supply DataBindingUtil's default component and delegate to
    // the deprecated overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
