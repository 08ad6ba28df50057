/*
 * Abstract data-binding class for the receipt home layout that exposes its fifteen child views as
 * public final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind. The overloads without a
 * component argument fill in DataBindingUtil's default component. Because the class is abstract, a
 * concrete subclass has to supply the constructor arguments.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ReceiptHomeBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox cbSeeMoreCategories;

  @NonNull
  public final com.viewpagerindicator.CirclePageIndicator pageIndicator;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCategoryEnd;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMostPopular;

  @NonNull
  public final androidx.viewpager.widget.ViewPager offersPager;

  @NonNull
  public final androidx.viewpager.widget.ViewPager pagerBanner;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategories;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFeatured;

  @NonNull
  public final android.widget.TextView tvBrowseTxt;

  @NonNull
  public final android.widget.TextView tvFeaturedStoreTxt;

  @NonNull
  public final android.widget.TextView tvMostPopularTxt;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton uploadReceipt;

  @NonNull
  public final android.widget.TextView viewAllOffers;

  @NonNull
  public final android.widget.TextView viewAllStores;

  /**
   * Arguments are matched by position, not by name: checkBox becomes cbSeeMoreCategories,
   * layoutBottom becomes clCategoryEnd, xtTotalPrice becomes viewAllOffers, and so on. Reordering
   * the parameters would silently bind the wrong views to the fields.
   */
  public ReceiptHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatCheckBox checkBox,
      com.viewpagerindicator.CirclePageIndicator circlePageIndicator,
      androidx.constraintlayout.widget.ConstraintLayout layoutBottom,
      androidx.constraintlayout.widget.ConstraintLayout layoutTop,
      androidx.viewpager.widget.ViewPager promoViewPager,
      androidx.viewpager.widget.ViewPager promoViewPager1,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout receiptRefresh,
      androidx.recyclerview.widget.RecyclerView receiptRv,
      androidx.recyclerview.widget.RecyclerView rvReceiptItem,
      android.widget.TextView txtAvailableTextTitle, android.widget.TextView txtBottomBorder,
      android.widget.TextView txtEmptyList,
      com.google.android.material.floatingactionbutton.FloatingActionButton uploadReceiptButton,
      android.widget.TextView xtTotalPrice, android.widget.TextView xtUploadedDate) {
    // _localFieldCount tells the base class how many observable local fields this layout's
    // bindings track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSeeMoreCategories = checkBox;
    this.pageIndicator = circlePageIndicator;
    this.clCategoryEnd = layoutBottom;
    this.clMostPopular = layoutTop;
    this.offersPager = promoViewPager;
    this.pagerBanner = promoViewPager1;
    this.swipeRefresh = receiptRefresh;
    this.rvCategories = receiptRv;
    this.rvFeatured = rvReceiptItem;
    this.tvBrowseTxt = txtAvailableTextTitle;
    this.tvFeaturedStoreTxt = txtBottomBorder;
    this.tvMostPopularTxt = txtEmptyList;
    this.uploadReceipt = uploadReceiptButton;
    this.viewAllOffers = xtTotalPrice;
    this.viewAllStores = xtUploadedDate;
  }

  @NonNull
  public static ReceiptHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ReceiptHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the receipt home layout and creates the binding; when attachToRoot is true, the
    // inflater adds the new view to root.
    return ViewDataBinding.<ReceiptHomeBinding>inflateInternal(inflater, R.layout.fragment_receipt_home, root, attachToRoot, component);
  }

  @NonNull
  public static ReceiptHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ReceiptHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the returned root gets no layout params from a
    // container.
    return ViewDataBinding.<ReceiptHomeBinding>inflateInternal(inflater, R.layout.fragment_receipt_home, null, false, component);
  }

  public static ReceiptHomeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ReceiptHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works on this layout id, and the cast narrows its general binding result to
    // this type.
    return (ReceiptHomeBinding)bind(component, view, R.layout.fragment_receipt_home);
  }
}
