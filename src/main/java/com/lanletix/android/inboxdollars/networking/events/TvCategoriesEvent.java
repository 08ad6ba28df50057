/*
 * Wraps a TvCategoriesList for delivery to event subscribers; the list reference is stored as
 * given and only read back through the getter.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.tv.models.TvCategoriesList;

/**
 * Event carrying the TV categories list.
 */
public class TvCategoriesEvent {

    private TvCategoriesList tvCategoriesList;

    public TvCategoriesEvent(TvCategoriesList tvCategoriesList) {
        this.tvCategoriesList = tvCategoriesList;
    }

    public TvCategoriesList getTvCategoriesList() {
        return tvCategoriesList;
    }
}
