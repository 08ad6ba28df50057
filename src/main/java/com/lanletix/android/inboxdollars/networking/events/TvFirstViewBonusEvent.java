/*
 * Pairs a TvFirstViewBonus with a first-view type string, both fixed at construction and read
 * through getters.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.tv.models.TvFirstViewBonus;

/**
 * Event carrying a first view bonus and its type.
 */
public class TvFirstViewBonusEvent {

    private TvFirstViewBonus bonus;
    /**
     * Free-form string passed in by the poster; no values are checked here.
     */
    private String firstViewType;

    public TvFirstViewBonusEvent(TvFirstViewBonus bonus, String firstViewType) {
        this.bonus = bonus;
        this.firstViewType = firstViewType;
    }

    public TvFirstViewBonus getBonus() {
        return bonus;
    }

    public String getFirstViewType() {
        return firstViewType;
    }
}
