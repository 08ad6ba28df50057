/*
 * Holds typed references to the products fragment layout: three buttons, two message groups, a
 * location logo, a RecyclerView, a ProgressBar and five TextViews. inflate creates the layout and
 * passes its root to bind. bind resolves all thirteen children by id in a fixed order and throws,
 * naming the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;

public final class ProductsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnScanMore;

  @NonNull
  public final Button btnTryAgain;

  /**
   * The two message groups differ in type, ConstraintLayout and LinearLayout, and bind checks each
   * against the class declared here.
   */
  @NonNull
  public final ConstraintLayout grpMessageFailure;

  @NonNull
  public final LinearLayout grpMessageSuccess;

  @NonNull
  public final ImageView ivLocationLogo;

  /**
   * Bound to R.id.list; bind sets only the reference, with no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvDidntGoExpected;

  @NonNull
  public final TextView tvEarned;

  @NonNull
  public final TextView tvOops;

  @NonNull
  public final TextView txtEmpty;

  /**
   * The parameter order matches bind's lookup order; values are stored as given.
   */
  public ProductsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnScanMore, @NonNull Button btnTryAgain,
      @NonNull ConstraintLayout grpMessageFailure, @NonNull LinearLayout grpMessageSuccess,
      @NonNull ImageView ivLocationLogo, @NonNull RecyclerView list, @NonNull ProgressBar progress,
      @NonNull TextView tvAward, @NonNull TextView tvDidntGoExpected, @NonNull TextView tvEarned,
      @NonNull TextView tvOops, @NonNull TextView txtEmpty) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnScanMore = btnScanMore;
    this.btnTryAgain = btnTryAgain;
    this.grpMessageFailure = grpMessageFailure;
    this.grpMessageSuccess = grpMessageSuccess;
    this.ivLocationLogo = ivLocationLogo;
    this.list = list;
    this.progress = progress;
    this.tvAward = tvAward;
    this.tvDidntGoExpected = tvDidntGoExpected;
    this.tvEarned = tvEarned;
    this.tvOops = tvOops;
    this.txtEmpty = txtEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below, so the same root is
    // bound in both cases.
    View root = inflater.inflate(R.layout.fragment_products, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id first and breaks out on null, so after the block id names the missing
    // view. Example: with btn_try_again absent, btn_cancel and btn_scan_more resolve, the third
    // lookup returns null, and the exception names btn_try_again.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById looks only inside rootView's children, never at rootView itself.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_scan_more;
      Button btnScanMore = ViewBindings.findChildViewById(rootView, id);
      if (btnScanMore == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.grp_message_failure;
      // A child with the right id but another class fails this assignment with ClassCastException
      // rather than the missing-view error.
      ConstraintLayout grpMessageFailure = ViewBindings.findChildViewById(rootView, id);
      if (grpMessageFailure == null) {
        break missingId;
      }

      id = R.id.grp_message_success;
      LinearLayout grpMessageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (grpMessageSuccess == null) {
        break missingId;
      }

      id = R.id.iv_location_logo;
      ImageView ivLocationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationLogo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_didnt_go_expected;
      TextView tvDidntGoExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvDidntGoExpected == null) {
        break missingId;
      }

      id = R.id.tv_earned;
      TextView tvEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvEarned == null) {
        break missingId;
      }

      id = R.id.tv_oops;
      TextView tvOops = ViewBindings.findChildViewById(rootView, id);
      if (tvOops == null) {
        break missingId;
      }

      id = R.id.txt_empty;
      TextView txtEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new ProductsFragmentBinding((ConstraintLayout) rootView, btnCancel, btnScanMore,
          btnTryAgain, grpMessageFailure, grpMessageSuccess, ivLocationLogo, list, progress, tvAward,
          tvDidntGoExpected, tvEarned, tvOops, txtEmpty);
    }
    // getResourceName gives the package, type and entry name, in a form like package:id/txt_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
