/*
 * Fills an AppsFragment's two view fields from its layout and clears them again. bind looks up
 * each id as an optional view and casts it to the field's type.
 */
package com.lanletix.android.inboxdollars.ui.apps

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.ui.views.RobotoTextView

class `AppsFragment$$ViewBinder`<T : AppsFragment> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        target.tvNoApps = finder.castView<RobotoTextView>(
            finder.findOptionalView<View>(source, R.id.tv_no_apps, null),
            R.id.tv_no_apps,
            "field 'tvNoApps'"
        )
        target.lvAppOffers = finder.castView<RecyclerView>(
            finder.findOptionalView<View>(source, R.id.lv_apps_offers, null),
            R.id.lv_apps_offers,
            "field 'lvAppOffers'"
        )
    }

    /**
     * Nulls both fields so the fragment keeps no references to a discarded view hierarchy.
     */
    override fun unbind(target: T) {
        target.tvNoApps = null
        target.lvAppOffers = null
    }
}
