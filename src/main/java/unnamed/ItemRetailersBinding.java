package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lanletix.android.inboxdollars.R;

/**
 * Declares the data-binding class for the item_retailers layout, exposing a logo ImageView, a
 * MaterialCardView, a store-name TextView and a remaining-count TextView. The inflate overloads
 * all reach ViewDataBinding.inflateInternal with this layout ID, and the bind overloads reach
 * ViewDataBinding.bind. Where no component is given, DataBindingUtil.getDefaultComponent() is
 * used. Being abstract, the class is obtained only through these static methods.
 */
public abstract class ItemRetailersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final MaterialCardView retailerCard;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView remainingCount;

  public ItemRetailersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLogo, MaterialCardView retailerCard, TextView storeName,
      TextView remainingCount) {
    // ViewDataBinding receives the component, root and local field count first; the four child
    // views are then stored in the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLogo = imageLogo;
    this.retailerCard = retailerCard;
    this.storeName = storeName;
    this.remainingCount = remainingCount;
  }

  @NonNull
  public static ItemRetailersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRetailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRetailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRetailersBinding>inflateInternal(inflater, R.layout.item_retailers, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRetailersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned binding's root is not attached to
    // any view group.
    return ViewDataBinding.<ItemRetailersBinding>inflateInternal(inflater, R.layout.item_retailers, null, false, component);
  }

  public static ItemRetailersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRetailersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRetailersBinding)bind(component, view, R.layout.item_retailers);
  }
}
