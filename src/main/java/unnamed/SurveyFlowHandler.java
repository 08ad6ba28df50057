/*
 * Coordinates a route to survey 2 through three steps. First, withContext builds a fresh handler
 * that holds the application context. Next, handlePath stores the preferences, key and arguments,
 * copies the optional flags, registers on the bus and requests the survey list. When the list
 * arrives, onSurveysEvent stops listening, saves survey 2's completion state and shows the
 * fragment that createFragment picks. handlePath needs context to have been set first, because
 * loadSurveys is given that field.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.networking.events.SurveysEvent;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsFragment;
import com.lanletix.android.inboxdollars.ui.surveys.UpdateProfileSurveyFragment;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Requests the survey list, records whether survey 2 is complete, then navigates to the screen
 * built by createFragment.
 */
public class SurveyFlowHandler implements PreferenceValueFactory {

  /**
   * Filled only by withContext; on an instance made any other way it stays null when handlePath
   * passes it to loadSurveys.
   */
  public Context context;
  /**
   * These three defaults apply whenever handlePath receives null flags.
   */
  public boolean allowSkip = false;
  public boolean animated = true;
  public boolean addToBackStack = true;

  public SharedPreferences preferences;
  public String screenName;
  public Bundle arguments;

  @Override
  public void handlePath(SharedPreferences preferencesSet, String key, @Nullable PreferenceFlags flags, @Nullable Bundle argumentsSet) {
    this.preferences = preferencesSet;
    this.screenName = key;
    this.arguments = argumentsSet;

    if (flags != null) {
      // enabled becomes allowSkip, pinned becomes animated and visible becomes addToBackStack.
      allowSkip = flags.getEnabled();
      animated = flags.getPinned();
      addToBackStack = flags.getVisible();
    }
    // Registration comes before the request, so a reply posted on the bus finds this handler
    // already subscribed.
    BusProvider.getBus().register(this);
    AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
    String session = accountStore.getSession();
    AnalyticsEventSink service = ProviderModule.providePrimaryService();
    service.loadSurveys(-1, context, session);
  }

  @Override
  public PreferenceValueFactory withContext(Context context) {
    // Returns a new handler instead of changing this one, so each navigation keeps its own fields
    // and subscription.
    SurveyFlowHandler handler = new SurveyFlowHandler();
    // The application context lives as long as the process, so the handler doesn't keep a screen's
    // context alive.
    handler.context = context.getApplicationContext();
    return handler;
  }

  @Override
  public BaseFragment createFragment(SharedPreferences preferencesSet, String name, @Nullable Bundle argumentsSet) {
    AppPreferences appPreferences = ViewModelRegistry.get(AppPreferences.class);
    // The saved completion flag picks the fragment type: completed opens the profile update
    // screen, otherwise the question screen.
    if (appPreferences.isSurveyTwoCompleted()) {
      Bundle arguments = new Bundle();
      // The caller's arguments are copied into a new Bundle and SURVEY_ID is added after them, so
      // 2 replaces any SURVEY_ID the caller passed.
      if (argumentsSet != null) {
        arguments.putAll(argumentsSet);
      }
      arguments.putInt("SURVEY_ID", 2);
      return UpdateProfileSurveyFragment.newInstance(arguments);
    } else {
      Bundle arguments = new Bundle();
      if (argumentsSet != null) {
        arguments.putAll(argumentsSet);
      }
      arguments.putInt("SURVEY_ID", 2);
      return SurveyQuestionsFragment.newInstance(arguments);
    }
  }

  @Subscribe
  public void onSurveysEvent(SurveysEvent surveysEvent) {
    // Unregistering first means only one SurveysEvent is handled per handlePath call.
    BusProvider.getBus().unregister(this);

    // Searches for the survey with id 2 and takes the first match.
    List<Survey> surveyList = surveysEvent.getSurveysList().getSurveys();
    Survey locationSurvey = null;
    for (Survey survey : surveyList) {
      if (survey.getId() == 2) {
        locationSurvey = survey;
        break;
      }
    }
    // If the list has no survey 2, the stored completion flag is left as it was and the fragment
    // is still shown.
    if (locationSurvey != null) {
      AppPreferences appPreferences = ViewModelRegistry.get(AppPreferences.class);
      appPreferences.setSurveyTwoCompleted(locationSurvey.isComplete());
    }
    // Uses the fields saved by handlePath; the argument order here is allowSkip, addToBackStack,
    // then animated.
    BusProvider.getNavigationBus().showFragment(createFragment(preferences, screenName, arguments), allowSkip, addToBackStack, animated);
  }
}
