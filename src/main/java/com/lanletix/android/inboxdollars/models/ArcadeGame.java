package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One arcade game as read by Gson; JSON keys come from the annotations, not the Java field names.
 */
public class ArcadeGame implements Serializable {
	
	@SerializedName("title") 
	private String title;

	@SerializedName("description") 
	private String description;

	@SerializedName("url") 
	private String url;

	@SerializedName("offer_id") 
	private String offerId;

	@SerializedName("video_ad_campaign_code") 
	private String videoAdId;

	/**
	 * A missing high_score stays 0, since the field is a primitive long.
	 */
	@SerializedName("high_score") 
	private long highScore;

	@SerializedName("thumbnail") 
	private String thumbnail;
	
	@SerializedName("video_ad_location_id") 
	private String videoAdLocationId;

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the highScore
	 */
	public long getHighScore() {
		return highScore;
	}

	/**
	 * @return the offerId
	 */
	public String getOfferId() {
		return offerId;
	}

	/**
	 * @return the thumbnail
	 */
	public String getThumbnail() {
		return thumbnail;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the videoAdId
	 */
	public String getVideoAdId() {
		return videoAdId;
	}

	/**
	 * @return the videoAdLocationId
	 */
	public String getVideoAdLocationId() {
		return videoAdLocationId;
	}

	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) {
		this.url = url;
	}
	
}
