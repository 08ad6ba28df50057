/*
 * Handles survey rows of type "profile" and turns their two button clicks into navigation. The
 * earnings handler saves the survey's title, finish location and dollar amount to shared
 * preferences. It then opens the questions screen with the name, id and amount. The update handler
 * opens the profile update screen with the survey id. Each handler calls the parent handler before
 * doing its own work.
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
import com.lanletix.android.inboxdollars.ui.surveys.SurveyQuestionsFragment;
import com.lanletix.android.inboxdollars.ui.surveys.UpdateProfileSurveyFragment;

import unnamed.SelectionAdapter;
import unnamed.ClickableViewHolder;
import unnamed.BusProvider;
import unnamed.IdGenerator;

/**
 * The creator to create ViewHolders out of {@link com.lanletix.android.inboxdollars.models.Survey}
 * with {@code type} {@code "profile"}.
 */
public class ProfileSurveyVHCreator extends SurveyVHCreator {

    /**
     * A view type id, drawn from the shared counter once when the class loads.
     */
    private static final int profileViewType = IdGenerator.counter.getAndIncrement();

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<SurveyWrapper> dataSource, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_surveys, parent, false);
        return new ProfileSurveyVHCreator.ProfileSurveyViewHolder(view);
    }

    @Override
    public boolean isForViewType(SelectionAdapter<SurveyWrapper> dataSource, int position) {
        Survey survey = dataSource.getItem(position).getSurvey();
        // Matches only the exact string "profile"; a wrapper with no survey returns false.
        return survey != null && survey.getType().equals("profile");
    }

    @Override
    public int getViewType() {
        return profileViewType;
    }

    static class ProfileSurveyViewHolder extends SurveyVHCreator.SurveyViewHolder {

        ProfileSurveyViewHolder(final View view) {
            super(view);
        }

        @OnClick(R.id.btn_survey_earn_amount)
        @Override
        public void onEarningsClicked(View view) {
            // Whatever the parent handler does runs before the values below are saved and the
            // questions screen opens.
            super.onEarningsClicked(view);

            SharedPreferences pref = InboxDollarsApplication.getInstance().getSharedPreferences();
            Bundle bundle = new Bundle();
            // Keeps the text from the first '$' to the end; for example, "Earn $1.50" gives
            // "$1.50". The payout text must contain '$', because indexOf returns -1 otherwise and
            // substring then throws.
            String earnings = survey.getPayoutText().substring(survey.getPayoutText().indexOf('$'), survey.getPayoutText().length());
            // Each value gets its own editor and apply, which writes in the background. The same
            // keys are used again in the bundle below, so the screen can read them from either
            // place.
            pref.edit().putString("SURVEY_NAME", survey.getTitle()).apply();
            pref.edit().putInt("SURVEY_LOCATION_ID", survey.getFinishLocationId()).apply();
            pref.edit().putString("SURVEY_EARNING_AMOUNT", earnings).apply();

            bundle.putString("SURVEY_NAME", survey.getTitle());
            bundle.putInt("SURVEY_ID", survey.getId());
            bundle.putString("SURVEY_EARNING_AMOUNT", earnings);
            // The bundle carries the title, the int id and the dollar amount taken above.
            BusProvider.getInstance().showFragment(SurveyQuestionsFragment.newInstance(bundle), false, true, true);

        }

        @OnClick(R.id.btn_survey_update)
        @Override
        public void onUpdateClicked(View view) {
            // The parent handler runs first; only the survey id is passed to the update screen.
            super.onUpdateClicked(view);

            Bundle bundle = new Bundle();
            bundle.putInt("SURVEY_ID", survey.getId());
            BusProvider.getInstance().showFragment(UpdateProfileSurveyFragment.newInstance(bundle), false, true, true);

        }

    }

}
