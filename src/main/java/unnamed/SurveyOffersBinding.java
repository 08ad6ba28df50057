/*
 * Binds the fragment_profile_survey_complete layout to a RelativeLayout root, an offers ListView
 * and two text views. inflate creates the tree and passes its root to bind, which finds the three
 * children by id in order and throws, naming the first one that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class SurveyOffersBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView offersList;

  @NonNull
  public final RobotoTextView tvBestOffers;

  @NonNull
  public final RobotoTextView tvCompletedSurvey;

  public SurveyOffersBinding(@NonNull RelativeLayout rootView, @NonNull ListView offersList,
      @NonNull RobotoTextView tvBestOffers, @NonNull RobotoTextView tvCompletedSurvey) {
    this.rootView = rootView;
    this.offersList = offersList;
    this.tvBestOffers = tvBestOffers;
    this.tvCompletedSurvey = tvCompletedSurvey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it; passing false
    // makes bind receive the layout's own root, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_survey_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyOffersBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the message after a break names the missing view.
    int id;
    // A null lookup breaks out of this block and skips the rest. For example, if only
    // tv_best_offers is absent, the list is found, id is left at tv_best_offers and the message
    // names it.
    missingId: {
      id = R.id.lv_survey_offers;
      ListView offersList = ViewBindings.findChildViewById(rootView, id);
      if (offersList == null) {
        break missingId;
      }

      id = R.id.tv_best_offers;
      RobotoTextView tvBestOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvBestOffers == null) {
        break missingId;
      }

      id = R.id.tv_completed_survey;
      RobotoTextView tvCompletedSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedSurvey == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new SurveyOffersBinding((RelativeLayout) rootView, offersList, tvBestOffers,
          tvCompletedSurvey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
