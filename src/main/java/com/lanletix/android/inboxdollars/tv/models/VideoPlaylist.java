/*
 * Wraps a list of Video entries so the whole playlist can be read from JSON and passed between
 * Android components as one Parcelable.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoPlaylist implements Parcelable {

    private List<Video> playlist;

    public VideoPlaylist() {

    }

    protected VideoPlaylist(Parcel in) {
        // createTypedArrayList with Video.CREATOR pairs with writeTypedList below, and a null
        // playlist is read back as null.
        playlist = in.createTypedArrayList(Video.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(playlist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Video> getPlaylist() {
        return playlist;
    }

    public void setPlaylist(List<Video> playlist) {
        this.playlist = playlist;
    }

    public static final Parcelable.Creator<VideoPlaylist> CREATOR =
            new Parcelable.Creator<VideoPlaylist>() {
                @Override
                public VideoPlaylist createFromParcel(Parcel in) {
                    return new VideoPlaylist(in);
                }

                @Override
                public VideoPlaylist[] newArray(int size) {
                    return new VideoPlaylist[size];
                }
            };
}
