/*
 * Holds the four fixed checklist tasks as separate ChecklistItem fields, not as a list, and
 * parcels them. Any field may be null when its task is missing. The ITEM_ string constants are
 * named after the four tasks; this class does not read them.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChecklistItemsWrapper extends BaseModel implements Serializable, Parcelable {
    public static final String ITEM_VIDEOS = "Watch a Video";
    public static final String ITEM_ARCADE = "Play Arcade Games";
    public static final String ITEM_SURVEY = "Complete Profile Survey";
    public static final String ITEM_PAIDEMAIL = "Confirm Your First PaidEmail";
    /**
     * None of the four fields has a SerializedName annotation, so each binds to a JSON key that
     * spells its field name exactly, such as watchVideo.
     */
    private ChecklistItem watchVideo;

    private ChecklistItem playArcadeGames;

    private ChecklistItem profileSurvey;

    private ChecklistItem confirmPaidEmail;

    public ChecklistItemsWrapper() {
    }

    public ChecklistItem getConfirmPaidEmail() {
        return confirmPaidEmail;
    }

    public ChecklistItem getPlayArcadeGames() {
        return playArcadeGames;
    }

    public ChecklistItem getProfileSurvey() {
        return profileSurvey;
    }

    public ChecklistItem getWatchVideo() {
        return watchVideo;
    }

    public void setConfirmPaidEmail(ChecklistItem paidEmail) {
        this.confirmPaidEmail = paidEmail;
    }

    public void setPlayArcadeGames(ChecklistItem playArcade) {
        this.playArcadeGames = playArcade;
    }

    public void setProfileSurvey(ChecklistItem profileSurvey) {
        this.profileSurvey = profileSurvey;
    }

    public void setWatchVideo(ChecklistItem watchVideo) {
        this.watchVideo = watchVideo;
    }

    /* Parcelable implementation */

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel order is profileSurvey, watchVideo, confirmPaidEmail, playArcadeGames, which is
     * not the declaration order. The Parcel constructor must follow exactly this sequence, or
     * tasks come back in the wrong fields.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(profileSurvey, flags);
        out.writeParcelable(watchVideo, flags);
        out.writeParcelable(confirmPaidEmail, flags);
        out.writeParcelable(playArcadeGames, flags);
    }

    public static final Parcelable.Creator<ChecklistItemsWrapper> CREATOR = new Parcelable.Creator<ChecklistItemsWrapper>() {
        public ChecklistItemsWrapper createFromParcel(Parcel in) {
            return new ChecklistItemsWrapper(in);
        }

        public ChecklistItemsWrapper[] newArray(int size) {
            return new ChecklistItemsWrapper[size];
        }
    };

    /**
     * A null task was written as a null marker, and readParcelable returns null for it, so missing
     * tasks stay missing after the round trip.
     */
    public ChecklistItemsWrapper(Parcel in) {
        profileSurvey = in.readParcelable(ChecklistItem.class.getClassLoader());
        watchVideo = in.readParcelable(ChecklistItem.class.getClassLoader());
        confirmPaidEmail = in.readParcelable(ChecklistItem.class.getClassLoader());
        playArcadeGames = in.readParcelable(ChecklistItem.class.getClassLoader());
    }
}
