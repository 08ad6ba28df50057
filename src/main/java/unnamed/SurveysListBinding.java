/*
 * View binding for the surveys list screen, whose root RelativeLayout is also exposed as
 * contentLayout. inflate creates the layout unattached, optionally adds it to a parent and hands
 * it to bind. bind looks up the spins button, header stub, spins container, survey list and
 * empty-list text in that order. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;

/**
 * A class implementing {@link ViewBinding} for use with the fragment_surveys_list.xml layout.
 */
public final class SurveysListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The {@code RobotoButton} linked to this binding
   */
  @NonNull
  public final RobotoButton spinsAvailableButton;

  /**
   * The {@code RelativeLayout} linked to this binding
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The {@code ViewStub} linked to this binding
   */
  @NonNull
  public final ViewStub headerStub;

  /**
   * The {@code LinearLayout} linked to this binding
   */
  @NonNull
  public final LinearLayout spinsContainer;

  /**
   * The {@code RecyclerView} linked to this binding
   */
  @NonNull
  public final RecyclerView surveysList;

  /**
   * The {@code RobotoTextView} linked to this binding
   */
  @NonNull
  public final RobotoTextView noSurveysText;

  public SurveysListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RobotoButton spinsAvailableButton, @NonNull RelativeLayout contentLayout,
      @NonNull ViewStub headerStub, @NonNull LinearLayout spinsContainer,
      @NonNull RecyclerView surveysList, @NonNull RobotoTextView noSurveysText) {
    this.rootLayout = rootLayout;
    this.spinsAvailableButton = spinsAvailableButton;
    this.contentLayout = contentLayout;
    this.headerStub = headerStub;
    this.spinsContainer = spinsContainer;
    this.surveysList = surveysList;
    this.noSurveysText = noSurveysText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SurveysListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveysListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the addView below attaches the
    // view and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_surveys_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveysListBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so the message after the labeled block names the
    // view that failed.
    int id;
    missingId: {
      id = R.id.btn_spins_available;
      RobotoButton spinsAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (spinsAvailableButton == null) {
        break missingId;
      }

      // No lookup is done here because the root also serves as contentLayout, so both fields refer
      // to one view. A root that is not a RelativeLayout throws ClassCastException at this point,
      // after the button lookup has already succeeded.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.header;
      // The stub is captured before inflation. Inflating a ViewStub replaces it in the hierarchy,
      // but this field keeps pointing at the stub.
      ViewStub headerStub = ViewBindings.findChildViewById(rootView, id);
      if (headerStub == null) {
        break missingId;
      }

      id = R.id.ll_spins_container;
      LinearLayout spinsContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinsContainer == null) {
        break missingId;
      }

      id = R.id.lv_native_surveys;
      RecyclerView surveysList = ViewBindings.findChildViewById(rootView, id);
      if (surveysList == null) {
        break missingId;
      }

      id = R.id.tv_no_surveys;
      RobotoTextView noSurveysText = ViewBindings.findChildViewById(rootView, id);
      if (noSurveysText == null) {
        break missingId;
      }

      return new SurveysListBinding((RelativeLayout) rootView, spinsAvailableButton, contentLayout,
          headerStub, spinsContainer, surveysList, noSurveysText);
    }
    // For example, if tv_no_surveys is missing, all the earlier lookups pass and the message names
    // that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
