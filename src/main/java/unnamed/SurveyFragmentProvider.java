/*
 * Opens the survey screen in two steps. First, handlePath stores the request and its display
 * flags, registers on the event bus and asks the primary service for surveys. Then onSurveysEvent
 * receives the list, unregisters, records whether survey 1 is complete, and shows the fragment
 * that createFragment picks from that flag. The fields carry state from one step to the next, so a
 * second handlePath before the event arrives overwrites them. withContext supplies the application
 * context used by the survey request.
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

public class SurveyFragmentProvider implements PreferenceValueFactory {


    public SharedPreferences preferences;
    public String screenKey;
    public Bundle arguments;
    /**
     * These defaults apply when handlePath receives no options.
     */
    public boolean showCloseButton = false;
    public boolean showBackButton = true;
    public boolean showToolbar = true;

    /**
     * Set only by withContext, to the application context. A provider built with new keeps null
     * here.
     */
    public Context context;


    /**
     * Stores the screen data for later, because createFragment runs from onSurveysEvent rather
     * than from here.
     */
    @Override
    public void handlePath(SharedPreferences preference, String screenKey, @Nullable PreferenceFlags options, @Nullable Bundle arguments) {
        this.preferences = preference;
        this.screenKey = screenKey;
        this.arguments = arguments;

        if (options != null) {
            // When options is given, it replaces all three defaults together.
            this.showCloseButton = options.getEnabled();
            this.showBackButton = options.getPinned();
            this.showToolbar = options.getVisible();

        }
        // The fragment is shown once the survey list arrives in onSurveysEvent.
        BusProvider.getBus().register(SurveyFragmentProvider.this);
        String sessionToken = ViewModelRegistry.get(AccountStore.class).getSession();
        ProviderModule.providePrimaryService().getSurveys(-1, context, sessionToken);
    }

    @Override
    public PreferenceValueFactory withContext(Context context) {
        SurveyFragmentProvider handler = new SurveyFragmentProvider();
        // Stores the application context rather than the caller's context, so this handler does
        // not hold on to an activity.
        handler.context = context.getApplicationContext();
        return handler;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preference, String screenKey, @Nullable Bundle arguments) {
        // Both branches copy this.arguments from handlePath and ignore the arguments
        // parameter.
        if (ViewModelRegistry.get(AppPreferences.class).isProfileSurveyCompleted()) {
            Bundle bundle = new Bundle();
            if (this.arguments != null) {
                bundle.putAll(this.arguments);
            }
            // Added after putAll, so it replaces any SURVEY_ID already in the stored arguments.
            bundle.putInt("SURVEY_ID", 1);
            return UpdateProfileSurveyFragment.newInstance(bundle);
        } else {
            Bundle bundle = new Bundle();
            if (this.arguments != null) {
                bundle.putAll(this.arguments);
            }
            bundle.putInt("SURVEY_ID", 1);

            return SurveyQuestionsFragment.newInstance(bundle);
        }
    }

    @Subscribe
    public void onSurveysEvent(SurveysEvent event) {
        // Unregisters before doing anything else, so only the first SurveysEvent after handlePath
        // is handled.
        BusProvider.getBus().unregister(SurveyFragmentProvider.this);
        for (Survey survey : event.getSurveysList().getSurveys()) {
            // Only the survey with id 1 updates the flag. If the list has no such survey, the
            // stored flag keeps its previous value.
            if (survey.getId() == 1) {
                ViewModelRegistry.get(AppPreferences.class).setProfileSurveyCompleted(survey.isComplete());
                break;
            }
        }
        // Uses the fields saved by handlePath, including the display flags, not values from the
        // event.
        BusProvider.getNavigationBus().showFragment(createFragment(preferences, screenKey, arguments), showCloseButton, showToolbar, showBackButton);
    }
}
