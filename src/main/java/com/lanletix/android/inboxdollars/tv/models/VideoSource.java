/*
 * Holds one video's file location as a Parcelable value, so it can be passed in intents and
 * bundles, and turns a protocol-relative location into a full https URL on request.
 */
package com.lanletix.android.inboxdollars.tv.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoSource implements Parcelable {

	private String file;

	public VideoSource() {
	}

	/**
	 * Reads the single string in the same order writeToParcel writes it; a field added to one side
	 * must be added to the other.
	 */
	protected VideoSource(Parcel in) {
		file = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(file);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getFullUrl() {
		if (file != null && file.startsWith("//")) {
			return "https:"+file;
		} else {
			return file;
		}
	}

	public static final Parcelable.Creator<VideoSource> CREATOR = new Parcelable.Creator<VideoSource>() {
		@Override
		public VideoSource createFromParcel(Parcel in) {
			return new VideoSource(in);
		}

		@Override
		public VideoSource[] newArray(int length) {
			return new VideoSource[length];
		}
	};
}
