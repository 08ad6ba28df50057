/*
 * Builds and shows survey fragments for a preference entry. withContext returns a fresh factory
 * holding the application context; handlePath on that factory saves the preferences, tag and
 * arguments, applies navigation flags, subscribes to the event bus and requests the survey list.
 * When the SurveysEvent arrives, onSurveysEvent unsubscribes, records whether survey 3 is
 * complete, picks the fragment through createFragment and shows it with the stored flags.
 * handlePath must run on an instance from withContext, since the fetch uses the stored context.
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

/**
 * Fragment factory for survey preference
 */
public class SurveyFragmentFactory implements PreferenceValueFactory {
    public SharedPreferences preferences;
    public boolean allowSkip;
    public boolean allowBack;
    public boolean allowNext;
    public Context context;
    public String sourceTag;
    public Bundle arguments;

    /**
     * These defaults stay when handlePath gets null flags: back off, skip on and next on.
     */
    public SurveyFragmentFactory() {
        this.allowBack = false;
        this.allowSkip = true;
        this.allowNext = true;
    }

    @Override
    public void handlePath(SharedPreferences preferences, String sourceTag, @Nullable PreferenceFlags flags, @Nullable Bundle arguments) {
        this.preferences = preferences;
        this.sourceTag = sourceTag;
        this.arguments = arguments;

        if (flags != null) {
            // Flags map across names: enabled becomes allowBack, pinned becomes allowSkip and
            // visible becomes allowNext.
            allowBack = flags.getEnabled();
            allowSkip = flags.getPinned();
            allowNext = flags.getVisible();
        }

        // Registers before fetching, so a SurveysEvent posted in response reaches onSurveysEvent.
        BusProvider.getBus().register(this);

        String session = ViewModelRegistry.get(AccountStore.class).getSession();
        ProviderModule.providePrimaryService().fetchSurveys(-1, this.context, session);
    }


    @Override
    public PreferenceValueFactory withContext(Context context) {
        SurveyFragmentFactory factory = new SurveyFragmentFactory();
        // The new factory keeps the application context, not the context passed in.
        factory.context = context.getApplicationContext();

        return factory;
    }

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String sourceTag, @Nullable Bundle arguments) {
        // Both branches copy the caller's arguments and add SURVEY_ID 3; only the fragment class
        // depends on the stored completion flag.
        if (ViewModelRegistry.get(AppPreferences.class).isSurveyThreeCompleted()) {
            Bundle args = new Bundle();
            if (arguments != null) {
                args.putAll(arguments);
            }
            args.putInt("SURVEY_ID", 3);
            return UpdateProfileSurveyFragment.newInstance(args);
        } else {
            Bundle args = new Bundle();
            if (arguments != null) {
                args.putAll(arguments);
            }
            args.putInt("SURVEY_ID", 3);
            return SurveyQuestionsFragment.newInstance(args);
        }

    }

    @Subscribe
    public void onSurveysEvent(SurveysEvent surveysEvent) {
        // Unregisters first, so a later SurveysEvent does not show the fragment a second time.
        BusProvider.getBus().unregister(this);

        Survey survey = null;

        for (Survey surveyItem : surveysEvent.getSurveysList().getSurveys()) {
            if (surveyItem.getId() == 3) {
                survey = surveyItem;
                break;
            }
        }

        // If survey 3 is not in the list, the stored completion flag keeps its previous value and
        // a fragment is still shown.
        if (survey != null) {
            AppPreferences appPref = ViewModelRegistry.get(AppPreferences.class);
            // createFragment runs right after this and checks isFirstLaunch to choose the
            // fragment.
            appPref.setSurveyThreeCompleted(survey.isComplete());
        }

        BaseFragment surveyFragment = this.createFragment(this.preferences, this.sourceTag, this.arguments);
        BusProvider.getNavigator().showFragment(surveyFragment, this.allowBack, this.allowNext, this.allowSkip);
    }
}
