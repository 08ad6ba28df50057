/*
 * Supplies the rows for surveys whose type is "special_offer" in a survey list adapter.
 * isForViewType chooses the items, onCreateViewHolder inflates the shared survey row layout, and
 * onBindViewHolder reuses the survey binding before changing two views. In the holder, the
 * earnings button opens an offer details screen for that survey, and the "view more" link opens
 * the full surveys screen. Both screens are shown through BusProvider.showFragment.
 */
package com.lanletix.android.inboxdollars.adapters.base.creators;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanletix.android.inboxdollars.R;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.lanletix.android.inboxdollars.models.Survey;
import com.lanletix.android.inboxdollars.models.SurveyWrapper;
import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;

import unnamed.SelectionAdapter;
import unnamed.ClickableViewHolder;
import unnamed.BusProvider;
import unnamed.SurveysScreenHandler;
import unnamed.OffersDeepLinkHandler;
import unnamed.IdGenerator;

public class OfferVHCreator extends SurveyVHCreator {

    /**
     * Taken from the shared counter once, when the class loads, so this type differs from the ids
     * of any other creator that draws from the same counter.
     */
    private static final int offerViewType = IdGenerator.counter.getAndIncrement();

    @Override
    public ClickableViewHolder onCreateViewHolder(SelectionAdapter<SurveyWrapper> dataSource, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_surveys, parent, false);
        return new OfferVHCreator.OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectionAdapter<SurveyWrapper> dataSource, ClickableViewHolder viewHolder, int position) {
        // The parent binding runs first, so the two visibility calls below override anything it
        // set on these views.
        super.onBindViewHolder(dataSource, viewHolder, position);
        OfferVHCreator.OfferViewHolder castedViewHolder = (OfferVHCreator.OfferViewHolder) viewHolder;
        // Both views are set on every bind, so a reused holder always ends with the link shown and
        // the description hidden.
        castedViewHolder.tvViewMore.setVisibility(View.VISIBLE);
        castedViewHolder.tvDesc.setVisibility(View.GONE);
    }

    @Override
    public boolean isForViewType(SelectionAdapter<SurveyWrapper> dataSource, int position) {
        Survey survey = dataSource.getItem(position).getSurvey();
        // The match is exact and case-sensitive. A wrapper with no survey returns false and is
        // left to other creators.
        return survey != null && survey.getType().equals("special_offer");
    }

    @Override
    public int getViewType() {
        return offerViewType;
    }

    static class OfferViewHolder extends SurveyVHCreator.SurveyViewHolder {

        @Bind(R.id.tv_view_more)
        TextView tvViewMore;
        @Bind(R.id.tv_native_survey_descr)
        TextView tvDesc;

        OfferViewHolder(final View view) {
            super(view);

        }

        @OnClick(R.id.btn_survey_earn_amount)
        @Override
        public void onEarningsClicked(View view) {
            // The analytics event is sent before the details screen is shown.
            InboxDollarsApplication.getInstance().trackEvent(InboxDollarsApplication.getInstance().getString(R.string.surveys_offer_details_page_analytics));
            Bundle bundle = new Bundle();
            // survey is the field this holder inherits from SurveyViewHolder; its id is stored as
            // a long under offer_id, and its name becomes the action bar title.
            bundle.putLong("offer_id",survey.getId());
            bundle.putString("title_for_action_bar",survey.getName());
            BusProvider.getInstance().showFragment(OfferDetailsFragment.newInstance(bundle), false, true, true);

        }

        @OnClick(R.id.tv_view_more)
        public void onViewMoreClicked(View view) {

            // The surveys screen is built from the application's shared preferences, with null for
            // the other two arguments.
            BusProvider.getInstance().showFragment(new SurveysScreenHandler().createFragment(InboxDollarsApplication.getInstance().getSharedPreferences(), null, null), false, true, true);
        }

    }

}
