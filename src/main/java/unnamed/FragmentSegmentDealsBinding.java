/*
 * Binds a layout that contains two copies of the same merchant deal item and exposes each copy as
 * its own nested MerchantDealItemBinding. bind finds each included root by id and passes that root
 * to MerchantDealItemBinding.bind. The two deals share one item layout but keep separate sets of
 * view references. The first include root that cannot be found ends bind with an exception naming
 * its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class FragmentSegmentDealsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the views of the item found under deal_one; dealTwo holds the second copy of the same
   * layout.
   */
  @NonNull
  public final MerchantDealItemBinding dealOne;

  @NonNull
  public final MerchantDealItemBinding dealTwo;

  public FragmentSegmentDealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MerchantDealItemBinding dealOne, @NonNull MerchantDealItemBinding dealTwo) {
    this.rootView = rootView;
    this.dealOne = dealOne;
    this.dealTwo = dealTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSegmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSegmentDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterward when asked, so bind always receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.fragment_segment_deals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSegmentDealsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include root is checked before its inner views are bound, so a missing root is
      // reported with this class's message.
      id = R.id.deal_one;
      View dealOne = ViewBindings.findChildViewById(rootView, id);
      if (dealOne == null) {
        break missingId;
      }
      // Passes only the dealOne subtree, keeping its views apart from dealTwo's copy of the same
      // layout.
      MerchantDealItemBinding binding_dealOne = MerchantDealItemBinding.bind(dealOne);

      id = R.id.deal_two;
      View dealTwo = ViewBindings.findChildViewById(rootView, id);
      if (dealTwo == null) {
        break missingId;
      }
      // Binds the second copy from its own root, in the same way as the first.
      MerchantDealItemBinding binding_dealTwo = MerchantDealItemBinding.bind(dealTwo);

      return new FragmentSegmentDealsBinding((ConstraintLayout) rootView, binding_dealOne,
          binding_dealTwo);
    }
    // Only the two include roots can be named here, because inner views are resolved by the nested
    // binding calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
