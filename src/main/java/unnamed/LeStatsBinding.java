/*
 * Binds the four required child views of the fragment_le_stats layout into final fields, with a
 * LinearLayout as root. Both inflate overloads inflate the layout detached and pass the root to
 * bind. bind looks up each child by ID and either builds the binding or throws, naming the first
 * ID it could not find. The instance only holds view references and adds no behaviour.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

public final class LeStatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMoreSurveys;

  @NonNull
  public final RecyclerView rwStats;

  @NonNull
  public final RobotoTextView tvFollowupType;

  @NonNull
  public final RobotoTextView tvLeStatsQuestion;

  public LeStatsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMoreSurveys,
      @NonNull RecyclerView rwStats, @NonNull RobotoTextView tvFollowupType,
      @NonNull RobotoTextView tvLeStatsQuestion) {
    this.rootView = rootView;
    this.llMoreSurveys = llMoreSurveys;
    this.rwStats = rwStats;
    this.tvFollowupType = tvFollowupType;
    this.tvLeStatsQuestion = tvLeStatsQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no layout parameters from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_le_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeStatsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so breaking out of this labelled
    // block leaves id holding the missing view's ID. When several views are missing, the order of
    // the lookups decides which ID is reported.
    missingId: {
      id = R.id.ll_more_surveys;
      LinearLayout llMoreSurveys = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSurveys == null) {
        break missingId;
      }

      id = R.id.rw_stats;
      RecyclerView rwStats = ViewBindings.findChildViewById(rootView, id);
      if (rwStats == null) {
        break missingId;
      }

      id = R.id.tv_followup_type;
      RobotoTextView tvFollowupType = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowupType == null) {
        break missingId;
      }

      id = R.id.tv_le_stats_question;
      RobotoTextView tvLeStatsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLeStatsQuestion == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LeStatsBinding((LinearLayout) rootView, llMoreSurveys, rwStats, tvFollowupType,
          tvLeStatsQuestion);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
