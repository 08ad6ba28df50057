/*
 * Turns SurveyWrapper items into survey list rows. onCreateViewHolder inflates a row and wraps it
 * in a SurveyViewHolder, and onBindViewHolder fills that holder from the item's Survey and stores
 * the Survey on it. An open survey shows a styled minute count, title, subtitle and payout; a
 * complete one shows a checkmark and an update button instead. The holder's click handlers read
 * the stored Survey to log screen views, and the featured icon opens a tooltip balloon.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.models.SurveyWrapper;
import com.lanletix.android.inboxdollars.ui.views.RobotoButton;
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import unnamed.SelectionAdapter;
import unnamed.ClickableViewHolder;
import unnamed.ItemViewDelegate;

/**
 * Creator that creates from {@link SurveyWrapper} views for survey items.
 */
public abstract class SurveyVHCreator implements ItemViewDelegate<SurveyWrapper> {

    /**
     * Read once per creator instance from the application's appContext, which must be set before
     * any creator is constructed.
     */
    public SharedPreferences preferences = InboxDollarsApplication.appContext.getPreferences();

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<SurveyWrapper> adapter, ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_surveys, parent, false);
        return new SurveyViewHolder(itemView);
    }

    @Override
    public Class getItemClass() {
        return SurveyWrapper.class;
    }

    @Override
    public void onBindViewHolder(SelectionAdapter<SurveyWrapper> adapter, ClickableViewHolder holder, int position) {
        SurveyViewHolder viewHolder = (SurveyViewHolder) holder;
        SurveyWrapper item = adapter.getItem(position);

        Survey survey = item.getSurvey();
        // extracting only digits
        // plus minute string
        String time = null;
        // A null length leaves time null, which hides the time label below.
        if (survey.getLength() != null) {
            time = extractDigits(survey.getLength());
        }

        // The minutes appear only when all of these hold: digits were found, the raw length is not
        // the literal text false, and the survey is not complete. In every other case the label is
        // made INVISIBLE, so it still holds its space.
        if (time != null
                && !survey.getLength().equals("false")
                && !TextUtils.isEmpty(time)
                && !TextUtils.isEmpty(survey.getLength()) &&
                !survey.isComplete()){
            // For a length of 12 minutes, time is 12 and the text is 12 min, with the size, bold
            // and green spans covering only the first two characters, the digits.
            SpannableString ss = new SpannableString(time +" min");

            // set size
            ss.setSpan(new RelativeSizeSpan(1.4f), 0, time.length(), 0);
            // set font
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, time.length(), 0);
            // set color
            ss.setSpan(new ForegroundColorSpan(
                            ContextCompat.getColor(InboxDollarsApplication.appContext, R.color.green)),
                    0,
                    time.length(),
                    0);
            viewHolder.tvSurveyTime.setText(ss);
            viewHolder.tvSurveyTime.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvSurveyTime.setVisibility(View.INVISIBLE);
        }

        // Complete and open rows swap which controls are visible; INVISIBLE keeps the hidden ones'
        // space so the row layout does not shift between the two states.
        if(survey.isComplete()){
            viewHolder.ivGreenCheckmark.setVisibility(View.VISIBLE);
            viewHolder.btnSurveyUpdate.setVisibility(View.VISIBLE);
            viewHolder.btnSurveyEarning.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ivGreenCheckmark.setVisibility(View.INVISIBLE);
            viewHolder.btnSurveyUpdate.setVisibility(View.INVISIBLE);
            viewHolder.btnSurveyEarning.setVisibility(View.VISIBLE);
        }

        if (survey.isFeatured()){
            viewHolder.ivFeatured.setVisibility(View.VISIBLE);
        } else {
            // GONE, unlike the INVISIBLE used above, frees the icon's space when the survey is not
            // featured.
            viewHolder.ivFeatured.setVisibility(View.GONE);
        }

        viewHolder.tvSurveyName.setText(survey.getTitle());
        viewHolder.tvSurveyDescr.setText(survey.getSubTitle());
        viewHolder.btnSurveyEarning.setText(survey.getPayoutText());

        // The click handlers read this field, so it must be set on every bind; a recycled holder
        // would otherwise act on the survey of its previous row.
        viewHolder.survey = survey;
    }

    /**
     * Keeps only the characters 0 through 9, in order: 10 to 15 min gives 1015, and text without
     * digits gives an empty string. A null src throws on length(), which is why the caller checks
     * the length first.
     */
    public static String extractDigits(CharSequence src) {
        final StringBuilder builder = new StringBuilder(src.length());
        for (int i = 0; i < src.length(); i++) {
            final char c = src.charAt(i);
            // The bounds are the characters just before 0 and just after 9, so the test matches
            // exactly the ten ASCII digits.
            if (c > '/' && c < ':') {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    public static class SurveyViewHolder extends ClickableViewHolder {

        public Survey survey;

        @Bind(R.id.tv_survey_time)
        TextView tvSurveyTime;

        @Bind(R.id.tv_native_survey_name)
        RobotoTextView tvSurveyName;

        @Bind(R.id.tv_native_survey_descr)
        RobotoTextView tvSurveyDescr;

        @Bind(R.id.btn_survey_earn_amount)
        RobotoButton btnSurveyEarning;

        @Bind(R.id.btn_survey_update)
        RobotoButton btnSurveyUpdate;

        @Bind(R.id.iv_green_checkmark)
        ImageView ivGreenCheckmark;

        @Bind(R.id.img_featured)
        View ivFeatured;

        public SurveyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Ids 1, 2 and 3 each log their own start screen; any other id logs the general survey
         * details screen.
         */
        private void sendSurveyAnalytics(InboxDollarsApplication app) {
            // Analytics by survey type
            switch (survey.getId()) {
                case 1:
                    // GPS
                    app.logScreenView(app.getString(R.string.gps_survey_start_analytics_page));
                    break;
                case 2:
                    // Interests
                    app.logScreenView(app.getString(R.string.interests_survey_start_analytics_page));
                    break;
                case 3:
                    // Household
                    app.logScreenView(app.getString(R.string.household_survey_start_analytics_page));
                    break;
                default:
                    app.logScreenView(app.getString(R.string.surveys_details_page_analytics));
            }
        }

        @OnClick(R.id.btn_survey_update)
        public void onUpdateClicked(View v) {
            InboxDollarsApplication app = InboxDollarsApplication.appContext;
            sendSurveyAnalytics(app);
        }

        @OnClick(R.id.btn_survey_earn_amount)
        public void onEarningsClicked(View v) {
            InboxDollarsApplication app = InboxDollarsApplication.appContext;

            // A profile survey logs the profile details screen first and then, through
            // sendSurveyAnalytics, a second screen view for its id.
            if (survey.getType().equals("profile")){
                app.logScreenView(app.getString(R.string.profile_survey_details_viewer));
            }

            sendSurveyAnalytics(app);
        }

        @OnClick(R.id.img_featured)
        public void onFeaturedIconClick(View v) {
            View layout = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_featured_survey_info, null);
            // The clicked view's context is cast to FragmentActivity for the lifecycle owner, so
            // the icon must sit in a FragmentActivity or the cast throws.
            Balloon tooltip = new Balloon.Builder(v.getContext())
                    .setLayout(layout)
                    .setHeight(Integer.MIN_VALUE)
                    .setWidthRatio(0.98f)
                    .setArrowPosition(0.06f)
                    .setArrowElevation(4)
                    .setBackgroundColorResource(R.color.white)
                    .setElevation(4)
                    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                    .setIsVisibleOverlay(true)
                    .setLifecycleOwner((FragmentActivity) v.getContext())
                    .setIsVisibleOverlay(true)
                    .setOverlayColorResource(R.color.slideshow_background)
                    .setMarginBottomResource(R.dimen.featured_icon_radius)
                    .build();

            // The close icon belongs to the inflated layout and dismisses the balloon that shows
            // it.
            View iconClose = layout.findViewById(R.id.iv_close);
            iconClose.setOnClickListener(v1 -> {
                tooltip.dismiss();
            });

            // The balloon is anchored to the clicked featured icon.
            tooltip.show(v);
        }
    }
}
