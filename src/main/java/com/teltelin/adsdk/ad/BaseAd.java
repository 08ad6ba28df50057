/*
 * Shared state for each queued ad: the source it comes from, the priority that orders the queue, a
 * test flag and a listener for status updates. Parcelling writes the priority then the source, and
 * the Parcel constructor reads them back in that order.
 */
package com.teltelin.adsdk.ad;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseAd implements Parcelable {
    private AdSource source;
    private int priority;

    private boolean isTestMode = false;
    /**
     * Protected so subclasses can report status codes through it; null until setListener.
     */
    protected AdUpdateListener listener;

    public BaseAd() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lower values come out first after TeltelinAdConfig.prioritize().
     */
    public int getPriority() {
        return priority;
    }



    public AdSource getSource() {
        return source;
    }

    public boolean isTestMode() {
        return isTestMode;
    }


    //Adlistener for updating status
    public void setListener(AdUpdateListener listener) {
        this.listener = listener;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSource(AdSource source) {
        this.source = source;
    }

    //For testing Ads
    public void setTestMode(boolean testMode) {
        this.isTestMode = testMode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Keep this order in step with BaseAd(Parcel).
        parcel.writeInt(priority);
        parcel.writeSerializable(source);
    }

    public BaseAd(Parcel in) {
        priority = in.readInt();
        source = (AdSource) in.readSerializable();
    }

    public interface AdUpdateListener {
        void notifyStatus(AdSource source, int status);
    }
}
