/*
 * Shows a profile survey in a WebViewFragment once the survey list arrives. withContext returns a
 * new plugin holding the application context. handlePath stores the preferences, key, saved state
 * and display flags, registers on the event bus, and requests surveys with the current session.
 * onSurveysEvent then unregisters, picks the profile survey, records whether it is complete, and
 * shows the fragment that createFragment builds from the stored fields, so handlePath must run
 * first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.networking.events.SurveysEvent;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;
import com.squareup.otto.Subscribe;

public class ProfileSurveyPlugin implements PreferenceValueFactory {
    public Context appContext;
    /**
     * These are the defaults when handlePath gets null flags; otherwise they come from getEnabled
     * and getPinned and are passed to showFragment.
     */
    public boolean allowBack = false;
    public boolean showTitle = true;
    /**
     * Stays null until onSurveysEvent finds a match; after that, createFragment uses its URL and
     * title.
     */
    public Survey profileSurvey = null;
    public SharedPreferences preferences;
    public String prefsKey;
    public Bundle savedBundle;

    @Override
    public BaseFragment createFragment(SharedPreferences preferences, String prefsKey, @Nullable Bundle savedInstanceState) {
        // Entries go into a new bundle holding the saved state's mappings, not into
        // savedInstanceState itself.
        Bundle bundle = new Bundle();
        if (savedInstanceState != null) {
            bundle.putAll(savedInstanceState);
        }

        RemoteConfig config = RemoteConfig.getInstance();
        // Without a survey, the URL falls back to AppConfig.preProfilerSurveysPath() and the title
        // to the string resource; TextUtils.isEmpty also treats a null title as empty.
        String rawUrl = this.profileSurvey != null ? this.profileSurvey.getUrl() : AppConfig.preProfilerSurveysPath();

        String titleToUse = this.profileSurvey == null || TextUtils.isEmpty(this.profileSurvey.getTitle()) ?
                InboxDollarsApplication.appContext.getString(R.string.profile_surveys_name) :
                this.profileSurvey.getTitle();
        bundle.putString("title_for_action_bar", titleToUse);
        // buildUrl runs before build; keep this order.
        rawUrl = config.buildUrl(rawUrl, true);
        rawUrl = config.build(rawUrl);
        bundle.putString("url", rawUrl);
        bundle.putBoolean("extra_cancel_survey", true);
        bundle.putBoolean("EXTRA_BUTTON_INITIATED", true);
        bundle.putBoolean("EXTRA_REQUIRES_SESSION", true);
        bundle.putInt("app_channel_index", 3);
        bundle.putBoolean("fill_viewport", true);
        return WebViewFragment.newInstance(bundle);
    }

    @Override
    public void handlePath(SharedPreferences preferences, String prefsKey, @Nullable PreferenceFlags flags, @Nullable Bundle savedInstanceState) {
        this.preferences = preferences;
        this.prefsKey = prefsKey;
        savedBundle = savedInstanceState;
        if (flags != null) {
            allowBack = flags.getEnabled();
            showTitle = flags.getPinned();
        }
        // Registering before the request puts the subscriber in place before a reply can be
        // posted.
        BusProvider.getBus().register(this);

        String sessionToken = ViewModelRegistry.get(AccountStore.class).getSession();

        ProviderModule.providePrimaryService().requestSurveys(-1, appContext, sessionToken);
    }

    @Override
    public PreferenceValueFactory withContext(Context appContext) {
        // Only appContext is set on the new instance; no other field of this one carries over.
        ProfileSurveyPlugin deeperCopy = new ProfileSurveyPlugin();
        deeperCopy.appContext = appContext.getApplicationContext();
        return deeperCopy;
    }

    @Subscribe
    public void onSurveysEvent(SurveysEvent surveysEvent) {
        // Unregistering first means one handlePath leads to at most one handled event.
        BusProvider.getBus().unregister(this);
        InboxDollarsApplication app2 = InboxDollarsApplication.appContext;
        for (Survey surveyCandidate : surveysEvent.getSurveysList().getSurveys()) {
            // The match ignores case; the first matching survey wins and any later ones are
            // ignored.
            if ("teltelin_profile".equalsIgnoreCase(surveyCandidate.getType())) {
                profileSurvey = surveyCandidate;
                break;
            }
        }

        // When no survey matches, the completion flag is left unchanged and no fragment is shown.
        if (profileSurvey != null) {
            ViewModelRegistry.get(AppPreferences.class).setProfileSurveyCompleted(profileSurvey.isComplete());
        }

        if (profileSurvey != null) {
            BusProvider.getNavigator().showFragment(createFragment(preferences, prefsKey, savedBundle), allowBack, false, showTitle);
            app2.logScreenView(app2.getString(R.string.profile_surveys_analytics_page));
        }
    }
}
