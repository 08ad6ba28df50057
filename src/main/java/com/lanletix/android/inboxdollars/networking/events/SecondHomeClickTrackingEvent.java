/*
 * Wraps the BaseModel given at construction and returns it from getData; there is no setter, so
 * the reference it holds never changes.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BaseModel;

/**
 * event holding the successfully sent click
 *
 */

public class SecondHomeClickTrackingEvent {

    private BaseModel mData;

    public SecondHomeClickTrackingEvent (BaseModel data){
        mData = data;
    }

    public BaseModel getData() {
        return mData;
    }

}
