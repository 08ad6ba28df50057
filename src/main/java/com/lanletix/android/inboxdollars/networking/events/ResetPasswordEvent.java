package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.BaseModel;

/**
 * Event, representing a data for forgot password response
 *
 */

public class ResetPasswordEvent {

    private BaseModel mData;



    /**
     * Wraps the forgot-password response model as received; it is neither checked nor copied.
     */
    public ResetPasswordEvent (BaseModel data){
        mData = data;
    }

    public BaseModel getData() {
        return mData;
    }

}
