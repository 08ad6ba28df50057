/*
 * Holds a list of offers and a separate offer count, and exposes one shared, lazily created
 * instance through getInstance. The count is stored on its own and is never derived from
 * offers.size(), so the two can disagree unless both setters are called together.
 */
package com.lanletix.android.inboxdollars.models;

import com.lanletix.android.inboxdollars.networking.teltelin.models.Offer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OffersList extends BaseModel implements Serializable {

    /**
     * Created on the first getInstance call and then reused by every later caller in the process.
     */
    private static OffersList instance = null;
    private static final long serialVersionUID = 6772907940589451609L;

    private int offer_count;
    /**
     * Starts as an empty list, so isEmpty on a fresh instance is true; after setOffers(null) it
     * returns false.
     */
    private List<Offer> offers = new ArrayList<Offer>();

    public static OffersList getInstance(){
        if(instance == null){
            instance = new OffersList();
        }
        return instance;
    }

    public int getOfferCount() {
        return offer_count;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOfferCount(int offer_count) {
        this.offer_count = offer_count;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

    /** A response that carried a list with no offers in it (a missing list is not empty). */
    public boolean isEmpty() {
        return offers != null && offers.isEmpty();
    }
}
