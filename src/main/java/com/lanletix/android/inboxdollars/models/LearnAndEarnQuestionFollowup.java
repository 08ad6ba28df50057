package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a Learn &amp; Earn answer leads to: a typed call to action with a title, description,
 * image, button text and link.
 */
public class LearnAndEarnQuestionFollowup implements Parcelable {

    private String type;
    private String title;
    private String description;
    private String image;
    private String buttonTitle;
    private String link;

    public LearnAndEarnQuestionFollowup() {
    }

    protected LearnAndEarnQuestionFollowup(Parcel in) {
        type = in.readString();
        title = in.readString();
        description = in.readString();
        image = in.readString();
        buttonTitle = in.readString();
        link = in.readString();
    }

    public static final Creator<LearnAndEarnQuestionFollowup> CREATOR = new Creator<LearnAndEarnQuestionFollowup>() {
        @Override
        public LearnAndEarnQuestionFollowup createFromParcel(Parcel in) {
            return new LearnAndEarnQuestionFollowup(in);
        }

        @Override
        public LearnAndEarnQuestionFollowup[] newArray(int size) {
            return new LearnAndEarnQuestionFollowup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(buttonTitle);
        dest.writeString(link);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getButtonText() {
        return buttonTitle;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getUrl() {
        return link;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
