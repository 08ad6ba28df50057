/*
 * Supplies the list row for surveys that are shown in a WebView: it claims an adapter position,
 * inflates the shared survey row, and builds a holder whose two buttons each open a
 * WebViewFragment. Both button handlers share the same flow. They pick a title, either the
 * survey's own title or a fallback looked up by id. They pack it into a Bundle with the URL and
 * fixed flags, hand the fragment to the bus, and may then log a profile-survey screen view. The
 * holder reads the `survey` field it inherits from SurveyViewHolder, so that field must be set
 * before a click arrives.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.models.SurveyWrapper;
import com.lanletix.android.inboxdollars.ui.activities.BaseActivity;
import com.lanletix.android.inboxdollars.ui.fragments.WebViewFragment;

import unnamed.ClickableViewHolder;
import unnamed.IdGenerator;
import unnamed.BusProvider;
import unnamed.SelectionAdapter;
import unnamed.AnalyticsTracker;
import unnamed.RemoteConfig;

/**
 * Type of Survey/ViewHolder which opens in Webview.
 */
public class WebSurveyVHCreator extends SurveyVHCreator {

    /**
     * Drawn once from the shared counter when the class is initialised, so its value depends on
     * which types drew from the counter first and should not be stored or compared across runs.
     */
    public static final int webSurveyType = IdGenerator.counter.getAndIncrement();

    public static String resolveTitle(final Activity activity, final int surveyId) {
        return WebSurveyVHCreator.titleForType(activity, surveyId);
    }
    /**
     * Only three ids get a specific string; any other id, for example 5, falls through to the
     * generic R.string.title_survey.
     */
    public static String titleForType(final Activity activity, final int surveyId){
        if(surveyId == 2){
            return activity.getString(R.string.title_interests_survey);
        }else if(surveyId == 3){
            return activity.getString(R.string.title_household_survey);
        }else if(surveyId == 308894){
            return activity.getString(R.string.title_profile_survey);
        }else{
            return activity.getString(R.string.title_survey);
        }
    }

    /**
     * Initializes a new instance of the {@link WebSurveyVHCreator}.
     */
    public WebSurveyVHCreator() {

    }

    @Override
    public boolean isForViewType(final SelectionAdapter<SurveyWrapper> adapter, final int position) {

        // get item from the list, so we can determine it's type
        SurveyWrapper wrapper = adapter.getItem(position);
        Survey survey = wrapper.getSurvey();

        // A null survey is rejected. A non-null survey must have a non-null type, because equals
        // is called on it. A survey with type "profile", or titled "Everyday Receipts", is left
        // for another creator.
        return survey != null && !survey.getType().equals("profile") && !"Everyday Receipts".equals(survey.getTitle());
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(final SelectionAdapter<SurveyWrapper> adapter,
                                                  final ViewGroup parent) {

        // Passing the parent supplies layout params, and attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_surveys, parent, false);
        return new WebSurveyViewHolder(view);
    }

    @Override
    public int getViewType() {

        return webSurveyType;
    }

    /**
     * Used for WebSurveyVHCreator.WebSurveyViewHolder caching.
     */
    public static class WebSurveyViewHolder extends SurveyViewHolder {

        public WebSurveyViewHolder(final View itemView) {

            super(itemView);
        }

        public void sendSurveyAnalytics(InboxDollarsApplication application) {
            // Logs the profile screen only when the id is 308894 or the type is
            // "teltelin_profile". Any other survey logs nothing here.
            if (308894 == survey.getId() ||
                    "teltelin_profile".equals(survey.getType())) {
                application.logScreenView(application.getString(R.string.profile_surveys_analytics_page));
            }
        }

        @Override
        @OnClick(R.id.btn_survey_earn_amount)
        public void onEarningsClicked(final View view) {
            // The view's context is cast to BaseActivity, so this row must be hosted in one, or
            // the cast throws.
            super.onEarningsClicked(view);

            // get activity
            BaseActivity activity = (BaseActivity) view.getContext();

            // The "survey_start" event is logged only from this button; the update handler below
            // does not send it.
            AnalyticsTracker.INSTANCE.logEvent2(activity.getApplicationContext(), "survey_start");

            // Both null and empty titles fall back to the id-based title.
            String title = TextUtils.isEmpty(survey.getTitle()) ? resolveTitle(activity, survey.getId()) : survey.getTitle();
            Bundle args = new Bundle();
            args.putString("title_for_action_bar", title);
            // The earnings button sends the URL through RemoteConfig.buildUrl, whereas the update
            // button passes survey.getUrl() unchanged.
            args.putString("url", RemoteConfig.getInstance().buildUrl(survey.getUrl(), true));
            args.putBoolean("extra_cancel_survey", true);
            args.putBoolean("EXTRA_BUTTON_INITIATED", true);
            args.putInt("app_channel_index", 3);
            WebViewFragment fragment = WebViewFragment.newInstance(args);
            BusProvider.getInstance().showFragment(fragment, false, true, true);

            // Analytics run after the fragment request, using the application instance held in a
            // static field rather than the activity.
            sendSurveyAnalytics(InboxDollarsApplication.appContext);
        }

        @Override
        @OnClick(R.id.btn_survey_update)
        public void onUpdateClicked(final View view) {
            super.onUpdateClicked(view);

            // get activity
            BaseActivity activity = (BaseActivity) view.getContext();

            String title = TextUtils.isEmpty(survey.getTitle()) ? resolveTitle(activity, survey.getId()) : survey.getTitle();
            Bundle args = new Bundle();
            args.putString("title_for_action_bar", title);
            // Unlike onEarningsClicked, the raw survey URL is used and no start event is logged;
            // the remaining arguments match.
            args.putString("url", survey.getUrl());
            args.putBoolean("extra_cancel_survey", true);
            args.putBoolean("EXTRA_BUTTON_INITIATED", true);
            args.putInt("app_channel_index", 3);
            WebViewFragment fragment = WebViewFragment.newInstance(args);
            BusProvider.getInstance().showFragment(fragment, false, true, true);
            sendSurveyAnalytics(InboxDollarsApplication.appContext);
        }
    }
}
