/*
 * Starts the general profile survey. handlePath shows the questions screen, registers this handler
 * on the event bus and requests the survey list with the current session. When a SurveysEvent
 * arrives, the handler unregisters. If survey 1 is in the list, it writes that survey's name,
 * payout and finish location to the default SharedPreferences. createFragment first writes
 * provisional name and payout into the preferences passed in, which may be a different store.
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

public class SignupSurveyHandler implements PreferenceValueFactory {

    /**
     * Defaults to the application context; withContext replaces it with the given context's
     * application context.
     */
    public Context context = InboxDollarsApplication.appContext;

    @Override
    public void handlePath(SharedPreferences preferences, String preferenceKey,
                                @Nullable  PreferenceFlags flags, @Nullable Bundle bundle) {
        boolean enabled = true;
        boolean visible = true;
        boolean pinned = false;

        if (flags != null) {
            enabled = flags.getEnabled();
            visible = flags.getVisible();
            pinned = flags.getPinned();
        }

        new Bundle();
        BusProvider.getNavigator().showFragment(createFragment(preferences, preferenceKey, bundle), enabled, visible, pinned);
        // Registration happens after the screen is shown and before the fetch starts, so the
        // handler is subscribed when a SurveysEvent comes back.
        BusProvider.getBus().register(this);
        AccountStore accountStore = ViewModelRegistry.get(AccountStore.class);
        String session = accountStore.getSession();

        ProviderModule.getInstance().fetchSurveys(-1, context, session);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        SignupSurveyHandler handler = new SignupSurveyHandler();
        // The application context is stored rather than the given one, so the handler does not
        // hold an activity while it waits on the bus.
        handler.context = context.getApplicationContext();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String preferenceKey, @Nullable Bundle bundle) {
        Bundle args = new Bundle();
        // The name comes from a string resource. The payout copies PREF_KEY_GPS_PRIZE_AMOUNT, or
        // is empty when that key is absent.
        preferences.edit().putString("SURVEY_NAME", context.getString(R.string.title_general_profile_survey)).apply();
        preferences.edit().putString("SURVEY_EARNING_AMOUNT", preferences.getString("PREF_KEY_GPS_PRIZE_AMOUNT", "")).apply();
        // Survey id 1 is the same id onSurveysEvent searches for. The bundle argument is ignored,
        // and a new Bundle is built.
        args.putInt("SURVEY_ID", 1);
        return SurveyQuestionsFragment.newInstance(args);
    }

    @Subscribe
    public void onSurveysEvent(SurveysEvent event) {
        // Unregisters on the first event received, so each handlePath gets at most one survey
        // update.
        BusProvider.getBus().unregister(this);

        // If survey 1 is not found, the values createFragment wrote stay in place.
        Survey lifetimeSurvey =  SurveyUtils.findSurveyById(event.getSurveysList(), 1);
        if (lifetimeSurvey != null) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.context);
            sp.edit().putInt("SURVEY_LOCATION_ID", lifetimeSurvey.getFinishLocationId()).apply();
            sp.edit().putString("SURVEY_NAME", lifetimeSurvey.getName()).apply();
            sp.edit().putString("SURVEY_EARNING_AMOUNT", lifetimeSurvey.getPayoutAmount()).apply();
        }
    }
}
