/*
 * Gathers the views of the offer details screen, which has a CoordinatorLayout root with an app
 * bar, into one object of typed final references. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves every required child in a fixed order and throws a
 * NullPointerException naming the first missing id, so a binding that exists always has every
 * field set. Callers keep the binding and use getRoot for the view to place in the hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanletix.android.inboxdollars.R;

public final class FragmentOfferDetailsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button getNowButton;

  @NonNull
  public final TextView creditScore;

  @NonNull
  public final TextView creditScoreTitle;

  @NonNull
  public final View dividerTerms;

  @NonNull
  public final ConstraintLayout getNowLayout;

  @NonNull
  public final TextView getNowTitle;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView specialTerms;

  @NonNull
  public final TextView specialTermsTitle;

  @NonNull
  public final RecyclerView thingsToKnowList;

  @NonNull
  public final TextView thingsToKnowTitle;

  /**
   * Only assigns references; bind is the usual way to construct one, because it confirms each
   * argument was found in the layout first.
   */
  public FragmentOfferDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backButton, @NonNull Button getNowButton,
      @NonNull TextView creditScore, @NonNull TextView creditScoreTitle,
      @NonNull View dividerTerms, @NonNull ConstraintLayout getNowLayout,
      @NonNull TextView getNowTitle, @NonNull ImageView offerImage,
      @NonNull TextView specialTerms, @NonNull TextView specialTermsTitle,
      @NonNull RecyclerView thingsToKnowList, @NonNull TextView thingsToKnowTitle) {
    this.root = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.getNowButton = getNowButton;
    this.creditScore = creditScore;
    this.creditScoreTitle = creditScoreTitle;
    this.dividerTerms = dividerTerms;
    this.getNowLayout = getNowLayout;
    this.getNowTitle = getNowTitle;
    this.offerImage = offerImage;
    this.specialTerms = specialTerms;
    this.specialTermsTitle = specialTermsTitle;
    this.thingsToKnowList = thingsToKnowList;
    this.thingsToKnowTitle = thingsToKnowTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root; if it returned the parent
    // instead, bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still holding the view it was looking
    // for, skipping the constructor and falling through to the throw.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_getnow;
      Button getNowButton = ViewBindings.findChildViewById(rootView, id);
      if (getNowButton == null) {
        break missingId;
      }

      id = R.id.creditScore;
      TextView creditScore = ViewBindings.findChildViewById(rootView, id);
      if (creditScore == null) {
        break missingId;
      }

      id = R.id.creditScoreTitle;
      TextView creditScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreTitle == null) {
        break missingId;
      }

      id = R.id.divider_terms;
      View dividerTerms = ViewBindings.findChildViewById(rootView, id);
      if (dividerTerms == null) {
        break missingId;
      }

      id = R.id.get_now_layout;
      // get_now_layout must be a ConstraintLayout in the XML; the generic result of
      // findChildViewById is cast to the declared type here, so a different view class fails with
      // ClassCastException.
      ConstraintLayout getNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (getNowLayout == null) {
        break missingId;
      }

      id = R.id.getNowTitle;
      TextView getNowTitle = ViewBindings.findChildViewById(rootView, id);
      if (getNowTitle == null) {
        break missingId;
      }

      id = R.id.img_offer;
      ImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.specialTerms;
      TextView specialTerms = ViewBindings.findChildViewById(rootView, id);
      if (specialTerms == null) {
        break missingId;
      }

      id = R.id.specialTermsTitle;
      TextView specialTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTermsTitle == null) {
        break missingId;
      }

      id = R.id.thingsToKnowList;
      // The list is only located here; this class gives it no adapter or layout manager, so the
      // caller must set both before any rows appear.
      RecyclerView thingsToKnowList = ViewBindings.findChildViewById(rootView, id);
      if (thingsToKnowList == null) {
        break missingId;
      }

      id = R.id.thingsToKnowTitle;
      TextView thingsToKnowTitle = ViewBindings.findChildViewById(rootView, id);
      if (thingsToKnowTitle == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; a layout with another root type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new FragmentOfferDetailsBinding((CoordinatorLayout) rootView, appBar, backButton,
          getNowButton, creditScore, creditScoreTitle, dividerTerms, getNowLayout, getNowTitle,
          offerImage, specialTerms, specialTermsTitle, thingsToKnowList, thingsToKnowTitle);
    }
    // getResourceName gives the package:type/name form, so a missing btn_getnow produces a message
    // ending in id/btn_getnow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
