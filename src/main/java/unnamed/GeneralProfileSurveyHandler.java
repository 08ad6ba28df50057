/*
 * Opens the general profile survey, whose id is 1, and refreshes its stored details from the
 * survey list. handlePath seeds the survey name and prize amount in the given preferences, shows
 * the survey questions fragment, registers on the event bus and requests surveys with the session
 * token. onSurveysEvent later takes the matching survey and writes its finish location, name and
 * payout to the default preferences. appContext is set only by withContext, so handlePath should
 * run on a handler obtained from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.networking.events.SurveysEvent;
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsFragment;
import com.squareup.otto.Subscribe;

public class GeneralProfileSurveyHandler implements PreferenceValueFactory {

    private static final int GPS_SURVEY_ID = 1;
    public Context appContext;

    @Override
    public void handlePath(SharedPreferences preference, String keyPreference, @Nullable PreferenceFlags flags, @Nullable Bundle args) {
        // Without flags the fragment is shown unhidden and pinned; with flags, hide takes the
        // flags' enabled value and pinned takes their pinned value.
        boolean hide = false;
        boolean pinned = true;

        if (flags != null) {
            hide = flags.getEnabled();
            pinned = flags.getPinned();
        }

        preference.edit().putString("SURVEY_NAME", InboxDollarsApplication.appContext.getString(R.string.title_general_profile_survey)).apply();
        // Falls back to an empty string when no prize amount is stored.
        preference.edit().putString("SURVEY_EARNING_AMOUNT", preference.getString("PREF_KEY_GPS_PRIZE_AMOUNT", "")).apply();
        Bundle bundle = new Bundle();
        bundle.putInt("SURVEY_ID", GPS_SURVEY_ID);
        BusProvider.getNavigator().showFragment(createFragment(preference, keyPreference, args), hide, false, pinned);
        // Registers before the request so that the resulting SurveysEvent is delivered to
        // onSurveysEvent.
        BusProvider.getBus().register(this);
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        String authToken = accountStore.getSession();
        // The result arrives in onSurveysEvent
        ProviderModule.providePrimaryService().requestSurveys(-1, appContext, authToken);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        GeneralProfileSurveyHandler handler = new GeneralProfileSurveyHandler();
        // Keeps the application context rather than the given one, so the handler does not hold on
        // to an Activity.
        handler.appContext = context.getApplicationContext();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preference, String keyPreference, @Nullable Bundle args) {
        preference.edit().putString("SURVEY_NAME", InboxDollarsApplication.appContext.getString(R.string.title_general_profile_survey)).apply();
        preference.edit().putString("SURVEY_EARNING_AMOUNT", preference.getString("PREF_KEY_GPS_PRIZE_AMOUNT", ""))
                .apply();
        Bundle bundle = new Bundle();
        // The questions fragment receives survey id 1 through this bundle.
        bundle.putInt("SURVEY_ID", GPS_SURVEY_ID);
        return SurveyQuestionsFragment.newInstance(bundle);
    }

    @Subscribe
    public void onSurveysEvent(SurveysEvent event) {
        // Unregisters first, so only one surveys event is handled per handlePath call. A list
        // without survey id 1 leaves the stored values unchanged.
        BusProvider.getBus().unregister(this);
        Survey surveyObject = SurveyUtils.findSurveyById(event.getSurveysList(), GPS_SURVEY_ID);
        if (surveyObject != null) {
            SharedPreferences defaultSharedPreference = PreferenceManager.getDefaultSharedPreferences(appContext);
            defaultSharedPreference.edit().putInt("SURVEY_LOCATION_ID", surveyObject.getFinishLocationId())
                    .apply();
            defaultSharedPreference.edit().putString("SURVEY_NAME", surveyObject.getName()).apply();
            defaultSharedPreference.edit().putString("SURVEY_EARNING_AMOUNT", surveyObject.getPayoutAmount()).apply();
        }
    }
}
