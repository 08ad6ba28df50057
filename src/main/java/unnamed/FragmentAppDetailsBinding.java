/*
 * Holds typed references to an offer details screen: a CoordinatorLayout root with an app bar,
 * back and get-now controls, an offer image, and titled text sections for credit score, special
 * terms and things to know, separated by plain View dividers. The inflate overloads build the
 * layout unattached and pass its root to bind, which is the only caller of the constructor in this
 * class. bind checks sixteen IDs in sequence and throws on the first one missing, so a returned
 * binding never has a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.lanletix.android.inboxdollars.R;

public final class FragmentAppDetailsBinding implements ViewBinding {
  /**
   * Must be a CoordinatorLayout; bind casts the passed root to that type only after every child
   * lookup succeeds, so a wrong root type surfaces as ClassCastException rather than as a
   * missing-ID error.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button getNowButton;

  @NonNull
  public final TextView creditScoreText;

  @NonNull
  public final TextView creditScoreTitle;

  /**
   * The three dividers are typed as plain View, so bind accepts a view of any class under these
   * IDs.
   */
  @NonNull
  public final View scoreDivider;

  @NonNull
  public final View termsDivider;

  @NonNull
  public final View thingsToKnowDivider;

  /**
   * Container for the get-now section; getNowTitle, getNowSubtitle and getNowButton are looked up
   * from the root, not from this layout, so bind does not require them to sit inside it.
   */
  @NonNull
  public final ConstraintLayout getNowLayout;

  @NonNull
  public final TextView getNowSubtitle;

  @NonNull
  public final TextView getNowTitle;

  @NonNull
  public final ImageView offerImage;

  @NonNull
  public final TextView specialTermsText;

  @NonNull
  public final TextView specialTermsTitle;

  @NonNull
  public final TextView thingsToKnowText;

  @NonNull
  public final TextView thingsToKnowTitle;

  /**
   * Assigns the root and the sixteen views in parameter order; several parameters share a type, so
   * swapping two TextView arguments still compiles and quietly attaches views to the wrong fields.
   */
  public FragmentAppDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull Button getNowButton, @NonNull TextView creditScoreText,
      @NonNull TextView creditScoreTitle, @NonNull View scoreDivider, @NonNull View termsDivider,
      @NonNull View thingsToKnowDivider, @NonNull ConstraintLayout getNowLayout,
      @NonNull TextView getNowSubtitle, @NonNull TextView getNowTitle, @NonNull ImageView offerImage,
      @NonNull TextView specialTermsText, @NonNull TextView specialTermsTitle,
      @NonNull TextView thingsToKnowText, @NonNull TextView thingsToKnowTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.getNowButton = getNowButton;
    this.creditScoreText = creditScoreText;
    this.creditScoreTitle = creditScoreTitle;
    this.scoreDivider = scoreDivider;
    this.termsDivider = termsDivider;
    this.thingsToKnowDivider = thingsToKnowDivider;
    this.getNowLayout = getNowLayout;
    this.getNowSubtitle = getNowSubtitle;
    this.getNowTitle = getNowTitle;
    this.offerImage = offerImage;
    this.specialTermsText = specialTermsText;
    this.specialTermsTitle = specialTermsTitle;
    this.thingsToKnowText = thingsToKnowText;
    this.thingsToKnowTitle = thingsToKnowTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names exactly the
    // view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_getnow;
      // Lookups are typed by assignment, so a view with this ID that is not a Button fails here
      // with ClassCastException instead of being reported as missing.
      Button getNowButton = ViewBindings.findChildViewById(rootView, id);
      if (getNowButton == null) {
        break missingId;
      }

      id = R.id.creditScore;
      TextView creditScoreText = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreText == null) {
        break missingId;
      }

      id = R.id.creditScoreTitle;
      TextView creditScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditScoreTitle == null) {
        break missingId;
      }

      id = R.id.divider_score;
      View scoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (scoreDivider == null) {
        break missingId;
      }

      id = R.id.divider_terms;
      View termsDivider = ViewBindings.findChildViewById(rootView, id);
      if (termsDivider == null) {
        break missingId;
      }

      id = R.id.divider_things_to_know;
      View thingsToKnowDivider = ViewBindings.findChildViewById(rootView, id);
      if (thingsToKnowDivider == null) {
        break missingId;
      }

      id = R.id.get_now_layout;
      ConstraintLayout getNowLayout = ViewBindings.findChildViewById(rootView, id);
      if (getNowLayout == null) {
        break missingId;
      }

      id = R.id.getNowSubtitle;
      TextView getNowSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (getNowSubtitle == null) {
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
      TextView specialTermsText = ViewBindings.findChildViewById(rootView, id);
      if (specialTermsText == null) {
        break missingId;
      }

      id = R.id.specialTermsTitle;
      TextView specialTermsTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialTermsTitle == null) {
        break missingId;
      }

      id = R.id.thingsToKnow;
      TextView thingsToKnowText = ViewBindings.findChildViewById(rootView, id);
      if (thingsToKnowText == null) {
        break missingId;
      }

      id = R.id.thingsToKnowTitle;
      TextView thingsToKnowTitle = ViewBindings.findChildViewById(rootView, id);
      if (thingsToKnowTitle == null) {
        break missingId;
      }

      return new FragmentAppDetailsBinding((CoordinatorLayout) rootView, appBarLayout, backButton,
          getNowButton, creditScoreText, creditScoreTitle, scoreDivider, termsDivider,
          thingsToKnowDivider, getNowLayout, getNowSubtitle, getNowTitle, offerImage,
          specialTermsText, specialTermsTitle, thingsToKnowText, thingsToKnowTitle);
    }
    // Example: a layout without divider_terms passes the first six lookups and breaks on the
    // seventh with id set to R.id.divider_terms, so the message carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
