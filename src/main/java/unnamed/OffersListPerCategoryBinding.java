/*
 * Data-binding base class for the per-category offers list layout: it holds the layout's views and
 * offers inflate and bind overloads, where each overload without a component passes
 * DataBindingUtil's default component to the deprecated variant that does the work through
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanletix.android.inboxdollars.R;

/**
 * Abstract because inflateInternal and bind return a concrete subclass for this layout, which is
 * then cast back to this type.
 */
public abstract class OffersListPerCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout clEmptyError;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView offersList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The rootLayout argument is stored in clEmptyError.
   */
  public OffersListPerCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerImage, ConstraintLayout rootLayout, TextView titleText,
      CardView cardContainer, SwipeRefreshLayout refreshLayout, RecyclerView offersList,
      TextView emptyText, FloatingActionButton fab) {
    // The base class receives the binding component, the root view and the count of observable
    // local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.clEmptyError = rootLayout;
    this.titleText = titleText;
    this.cardContainer = cardContainer;
    this.refreshLayout = refreshLayout;
    this.offersList = offersList;
    this.emptyText = emptyText;
    this.fab = fab;
  }

  @NonNull
  public static OffersListPerCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static OffersListPerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and false, so the layout is inflated unattached.
    return (OffersListPerCategoryBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_offers_list_per_category, null, false, _bindingComponent);
  }

  @NonNull
  public static OffersListPerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  @NonNull
  public static OffersListPerCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true, root receives the inflated layout.
    return (OffersListPerCategoryBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.activity_offers_list_per_category, root, attachToRoot, _bindingComponent);
  }

  public static OffersListPerCategoryBinding bind(@NonNull View view) {
    // Uses the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Object for
   * backwards compatibility
   */
  @Deprecated
  public static OffersListPerCategoryBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from activity_offers_list_per_category; bind takes
    // that layout ID to build the matching binding.
    return (OffersListPerCategoryBinding)bind(_bindingComponent, view, R.layout.activity_offers_list_per_category);
  }
}
