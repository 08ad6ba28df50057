package com.lanletix.android.inboxdollars.ui.surveys

import android.view.View
import android.widget.ListView
import android.widget.TextView
import butterknife.ButterKnife
import com.lanletix.android.inboxdollars.R

class `ProfileSurveyCompletedFragment$$ViewBinder`<T : ProfileSurveyCompletedFragment> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.lvSurveyOffers = finder.castView<ListView>(
            finder.findRequiredView<View>(source, R.id.lv_survey_offers, "field 'lvSurveyOffers'"),
            R.id.lv_survey_offers,
            "field 'lvSurveyOffers'"
        )
        target.tvCompletedSurvey = finder.castView<TextView>(
            finder.findRequiredView<View>(source, R.id.tv_completed_survey, "field 'tvCompletedSurvey'"),
            R.id.tv_completed_survey,
            "field 'tvCompletedSurvey'"
        )
    }

    override fun unbind(target: T) {
        target.lvSurveyOffers = null
        target.tvCompletedSurvey = null
    }
}
