/*
 * Abstract data-binding base for the offers list layout. It holds twelve view references, each
 * assigned once in the constructor from arguments a generated subclass supplies. Every static
 * inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_my_offers_list. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The data-binding library picks the concrete binding from
 * that layout id, and the result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class ActivityMyOffersListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ConstraintLayout clNoDeals;

  @NonNull
  public final ImageView closeFilter;

  @NonNull
  public final TextView filterMerchantName;

  @NonNull
  public final CardView cardOffers;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final FloatingActionButton fabAdd;

  public ActivityMyOffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, ImageView imgIcon, ConstraintLayout rootLayout, ImageView imgEmpty,
      TextView txtTitle, CardView cardOffers, SwipeRefreshLayout swipeRefresh,
      RecyclerView listOffers, TextView txtEmpty, TextView txtSubtitle, TextView txtCount,
      FloatingActionButton fabAdd) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.imgIcon = imgIcon;
    this.clNoDeals = rootLayout;
    this.closeFilter = imgEmpty;
    this.filterMerchantName = txtTitle;
    this.cardOffers = cardOffers;
    this.swipeRefresh = swipeRefresh;
    this.rvOffers = listOffers;
    this.txtEmpty = txtEmpty;
    this.txtSubtitle = txtSubtitle;
    this.txtCount = txtCount;
    this.fabAdd = fabAdd;
  }

  @NonNull
  public static ActivityMyOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false, so the view comes back detached.
    return ViewDataBinding.<ActivityMyOffersListBinding>inflateInternal(inflater, R.layout.activity_my_offers_list, null, false, component);
  }

  @NonNull
  public static ActivityMyOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to inflateInternal unchanged, so any attaching is done
    // there.
    return ViewDataBinding.<ActivityMyOffersListBinding>inflateInternal(inflater, R.layout.activity_my_offers_list, root, attachToRoot, component);
  }

  public static ActivityMyOffersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyOffersListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_my_offers_list, the layout id passed to
    // ViewDataBinding's bind.
    return (ActivityMyOffersListBinding)bind(component, view, R.layout.activity_my_offers_list);
  }
}
