/*
 * Describes one playlist video with title, media id, image and a list of sources, read from JSON
 * and parcelable. getPlayableSource chooses which source to play, and getAbsoluteImageUrl turns a
 * protocol-relative image address into a full https one.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Video implements Parcelable {

    private String title;

    @SerializedName("mediaid")
    private String mediaId;

    private String image;

    private List<VideoSource> sources;

    public Video() {

    }

    /**
     * Reads title, image, media id, then sources, in the same order writeToParcel uses.
     */
    protected Video(Parcel in) {
        title = in.readString();
        image = in.readString();
        mediaId = in.readString();
        sources = in.createTypedArrayList(VideoSource.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(mediaId);
        dest.writeTypedList(sources);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<VideoSource> getSources() {
        return sources;
    }

    public void setSources(List<VideoSource> sources) {
        this.sources = sources;
    }

    // Prefers an HLS (m3u8) source, otherwise the first one.
    public VideoSource getPlayableSource() {
        // A null or empty source list returns null, so callers must check before playing.
        if (sources != null && sources.size() > 0) {
            VideoSource defaultSource = sources.get(0);
            for (VideoSource source : sources) {
                String file = source.getFile();
                // The match is case-sensitive and requires m3u8 at the very end. For example,
                // "a.m3u8" matches, but "a.M3U8" or "a.m3u8?x=1" fall back to the first source.
                if (!TextUtils.isEmpty(file) && file.endsWith("m3u8")) {
                    return source;
                }
            }
            return defaultSource;
        } else {
            return null;
        }
    }

    public String getImage() {
        return image;
    }

    public String getAbsoluteImageUrl() {
        if (image != null && image.startsWith("//")) {
            return "https:" + image;
        } else {
            return image;
        }
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
