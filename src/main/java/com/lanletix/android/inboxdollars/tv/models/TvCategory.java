/*
 * Describes one TV category entry, with its name, sequence, playlist and player codes, image and
 * ad tags, as Gson reads it from JSON. It is Parcelable and Serializable so it can be handed
 * between Android components or stored. Ad tags can arrive as a detailed list, a plain string list
 * or a single string, and buildAdTags merges these into one AdTag list. createXpPromoCategory
 * builds a local placeholder entry typed as a cross promo instead of a channel.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TvCategory implements Parcelable, Serializable {

    /**
     * Values for the type field. TYPE_XP_PROMO is the one createXpPromoCategory assigns.
     */
    public static final String TYPE_CHANNEL = "channel";
    public static final String TYPE_XP_PROMO = "xp_promo";

    @SerializedName("sequence")
    private String sequence;
    @SerializedName("name")
    private String name;
    @SerializedName("playlist_code")
    private String playlistCode;
    @SerializedName("playlist_url")
    private String playlistUrl;
    @SerializedName("player_code")
    private String playerCode;
    @SerializedName("path")
    private String path;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("ad_tag")
    private String adTag;

    @SerializedName("ad_tags")
    private List<String> adTags;

    @SerializedName("ad_tags_detailed")
    private List<AdTag> adTagsDetailed;

    private String type;

    public TvCategory() {

    }

    /**
     * Reads name before sequence, which differs from the declaration order. Only the order in
     * writeToParcel matters, and the two must stay identical.
     */
    protected TvCategory(Parcel in) {
        name = in.readString();
        sequence = in.readString();
        playlistUrl = in.readString();
        playlistCode = in.readString();
        playerCode = in.readString();
        path = in.readString();
        imgUrl = in.readString();
        adTag = in.readString();
        // createStringArrayList returns null when the writer passed a null list to
        // writeStringList, so adTags keeps its null-versus-empty state.
        adTags = in.createStringArrayList();
        // Rebuilds each element with AdTag.CREATOR, matching writeTypedList in writeToParcel.
        adTagsDetailed = in.createTypedArrayList(AdTag.CREATOR);
        type = in.readString();
    }

    /**
     * Writes fields in the same sequence the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sequence);
        dest.writeString(playlistUrl);
        dest.writeString(playlistCode);
        dest.writeString(playerCode);
        dest.writeString(path);
        dest.writeString(imgUrl);
        dest.writeString(adTag);
        dest.writeStringList(adTags);
        dest.writeTypedList(adTagsDetailed);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getPlaylistCode() {
        return playlistCode;
    }

    public void setPlaylistCode(String playlistCode) {
        this.playlistCode = playlistCode;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlayerCode() {
        return playerCode;
    }

    public void setPlayerCode(String playerCode) {
        this.playerCode = playerCode;
    }

    public List<String> getAdTags() {
        return adTags;
    }

    public void setAdTags(List<String> adTags) {
        this.adTags = adTags;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns only the name, so the result is null when no name was set.
     */
    @Override
    public String toString() {
        return name;
    }

    public static final Parcelable.Creator<TvCategory> CREATOR =
            new Parcelable.Creator<TvCategory>() {
                @Override
                public TvCategory createFromParcel(Parcel in) {
                    return new TvCategory(in);
                }

                @Override
                public TvCategory[] newArray(int size) {
                    return new TvCategory[size];
                }
            };

    public String getPlaylistUrl() {
        return playlistUrl;
    }

    public void setPlaylistUrl(String playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    public String getAdTag() {
        return adTag;
    }

    public void setAdTagsDetailed(List<AdTag> adTagsDetailed) {
        this.adTagsDetailed = adTagsDetailed;
    }

    public List<AdTag> getAdTagsDetailed() {
        return adTagsDetailed;
    }

    /**
     * Reads nothing from this instance. It returns a new category with an empty name, sequence
     * "-1" and type TYPE_XP_PROMO, and every other field null.
     */
    public TvCategory createXpPromoCategory() {
        TvCategory category = new TvCategory();
        category.name = "";
        category.sequence = "-1";
        category.type = TvCategory.TYPE_XP_PROMO;
        return category;
    }

    // Falls back to the plain ad tag list, then to the single ad tag, indexing each by position.
    @NonNull
    public List<AdTag> buildAdTags() {
        if (adTagsDetailed != null) {
            // Returns the stored list itself, so a caller that modifies the result also modifies
            // this category.
            return adTagsDetailed;
        } else {
            List<AdTag> ret = new ArrayList<>();
            if (adTags != null) {
                // Each plain tag gets its list position as its id. For example, adTags ["a", "b"]
                // yields AdTags with id "0"/tag "a" and id "1"/tag "b".
                for (int i = 0; i < adTags.size(); i++) {
                    String tag = adTags.get(i);
                    AdTag adTag =new AdTag();
                    adTag.setId(Integer.toString(i));
                    adTag.setTag(tag);
                    ret.add(adTag);
                }
            } else if (!TextUtils.isEmpty(adTag)) {
                AdTag tag = new AdTag();
                tag.setId(Integer.toString(0));
                tag.setTag(adTag);
                ret.add(tag);
            }
            return ret;
        }
    }


    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
