/*
 * Handles survey rows whose survey type is "profile". They use the same row layout and holder base
 * as the plain survey rows, with their own view type. The earn button stores the survey's name,
 * finish location and earning amount in app preferences. It then opens the screen returned by the
 * deep-link handler for that survey's path. The update button opens the profile update screen for
 * the survey id. Both handlers call the parent's handler first.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.models.SurveyWrapper;
import com.lanletix.android.inboxdollars.ui.surveys.UpdateProfileSurveyFragment;

import unnamed.BusProvider;
import unnamed.ClickableViewHolder;
import unnamed.DeepLinkRouter;
import unnamed.IdGenerator;
import unnamed.PreferenceValueFactory;
import unnamed.SelectionAdapter;

public class NativeSurveyVHCreator extends SurveyVHCreator {

    /**
     * The value is drawn from the shared id counter when the class is initialised. This gives
     * profile rows a view type distinct from the plain survey rows.
     */
    public static final int profileSurveyTypeId = IdGenerator.counter.getAndIncrement();

    @Override
    public boolean isForViewType(SelectionAdapter<SurveyWrapper> adapter, int position) {
        Survey survey = adapter.getItem(position).getSurvey();
        // Wrappers without a survey are skipped here. A survey with a null type still throws
        // NullPointerException from equals.
        return survey != null && survey.getType().equals("profile");
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<SurveyWrapper> adapter, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        View vh = mInflater.inflate(R.layout.list_item_surveys, parent, false);

        return new ProfileSurveyViewHolder(vh);
    }

    @Override
    public int getViewType() {
        return profileSurveyTypeId;
    }

    /**
     * Unlike the home row holders, this class is static, so it holds no reference to a creator.
     */
    public static class ProfileSurveyViewHolder extends SurveyViewHolder {

        public ProfileSurveyViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.btn_survey_earn_amount)
        @Override
        public void onEarningsClicked(View view) {
            // The parent handler runs first. Its own effects happen before the profile-specific
            // navigation below.
            super.onEarningsClicked(view);
            SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();
            Bundle args = new Bundle();

            String payoutText = this.survey.getPayoutText();
            // Everything from the first '$' in the payout text on is kept, e.g.
            // "Earn $0.50" gives "$0.50". Without '$', the whole payout text is kept.
            String earningAmount = payoutText.substring(Math.max(0, payoutText.indexOf('$')), payoutText.length());

            // The same values are written to preferences and placed in the bundle. Both are handed
            // to createFragment below.
            preferences.edit().putString("SURVEY_NAME", this.survey.getTitle()).apply();
            preferences.edit().putInt("SURVEY_LOCATION_ID", this.survey.getFinishLocationId()).apply();
            preferences.edit().putString("SURVEY_EARNING_AMOUNT", earningAmount).apply();
            args.putString("SURVEY_NAME", this.survey.getTitle());
            args.putInt("SURVEY_ID", this.survey.getId());
            args.putString("SURVEY_EARNING_AMOUNT", earningAmount);


            // The handler is looked up by path built from the survey id. For example, an id of 42
            // gives "surveys/42".
            PreferenceValueFactory handler = DeepLinkRouter.getHandler(view.getContext().getApplicationContext(), String.format("surveys/%s", this.survey.getId()));
            // The fragment is built from the preferences and arguments filled in above, so these
            // writes must come first.
            BusProvider.getInstance().showFragment(handler.createFragment(preferences, null, args), false,
                    true, true);
        }


        @OnClick(R.id.btn_survey_update)
        @Override
        public void onUpdateClicked(View view) {
            // The parent's update handling runs before the profile update screen is opened.
            super.onUpdateClicked(view);

            Bundle args = new Bundle();
            // This screen receives only the survey id. Unlike the earn handler, nothing is written
            // to preferences.
            args.putInt("SURVEY_ID", this.survey.getId());

            BusProvider.getInstance().showFragment(UpdateProfileSurveyFragment.newInstance(args), false,
                    true, true);
        }
    }
}
