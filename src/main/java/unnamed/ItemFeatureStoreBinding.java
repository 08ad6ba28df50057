/*
 * Declares the data-binding class for the item_feature_store layout, exposing a logo ImageView, a
 * CardView and a store-name TextView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout ID, and every bind overload ends in
 * ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead. The class is abstract, so callers get instances
 * only through these static methods.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanletix.android.inboxdollars.R;

public abstract class ItemFeatureStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final CardView featureCard;

  @NonNull
  public final TextView storeName;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then keeps
   * the child views it was given.
   */
  public ItemFeatureStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLogo, CardView featureCard, TextView storeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.featureCard = featureCard;
    this.storeName = storeName;
  }

  @NonNull
  public static ItemFeatureStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeatureStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeatureStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFeatureStoreBinding>inflateInternal(inflater, R.layout.item_feature_store, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFeatureStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and without attaching, so the caller must add the root
    // view itself.
    return ViewDataBinding.<ItemFeatureStoreBinding>inflateInternal(inflater, R.layout.item_feature_store, null, false, component);
  }

  public static ItemFeatureStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeatureStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFeatureStoreBinding)bind(component, view, R.layout.item_feature_store);
  }
}
