package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanletix.android.inboxdollars.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Abstract binding for the receipt tutorial layout. The data binding library creates the concrete
 * subclass from the layout id.
 */
public abstract class ActivityReceiptTutorialBinding extends ViewDataBinding {
  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final ViewPager scanPager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views are stored
   * exactly as passed in.
   */
  public ActivityReceiptTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CirclePageIndicator indicator, ViewPager viewPager, TextView titleText, TextView subtitleText,
      TextView messageText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.scanPager = viewPager;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  /**
   * This method receives the specified view, internally calling
   * {@link #bind(View, Object)} with the default component.
   *
   * @param view The view
   * @return An instance of ActivityReceiptTutorialBinding for the specified view
   */
  public static ActivityReceiptTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the specified view to the receipt tutorial layout.
   *
   * @param view The layout to bind to
   * @param component The data binding component to use
   * @return An instance of the binding layout
   */
  @Deprecated
  public static ActivityReceiptTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_receipt_tutorial.
    return (ActivityReceiptTutorialBinding)bind(component, view, R.layout.activity_receipt_tutorial);
  }

  /**
   * Inflates the receipt tutorial layout without a parent.
   *
   * @param inflater The LayoutInflater to inflate the view
   * @param component The data binding component
   * @return An instance of the data binding layout
   */
  @Deprecated
  @NonNull
  public static ActivityReceiptTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReceiptTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_receipt_tutorial, null, false, component);
  }

  @NonNull
  public static ActivityReceiptTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReceiptTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same default component as above. When attachToParent is true, parent must be non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the receipt tutorial layout.
   *
   * @param inflater The LayoutInflater to use
   * @param parent The parent used to find the LayoutParams
   * @param attachToParent Whether or not to attach the inflated view to parent
   * @param component The data binding component
   * @return The data binding instance
   */
  @Deprecated
  @NonNull
  public static ActivityReceiptTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated layout is added to parent before the binding is
    // returned.
    return (ActivityReceiptTutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_receipt_tutorial, parent, attachToParent, component);
  }
}
