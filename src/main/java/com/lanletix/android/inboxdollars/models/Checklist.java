/*
 * Checklist reply that holds a ChecklistInfo header and a ChecklistItemsWrapper of tasks. It is
 * read from JSON through SerializedName keys and passed between Android components as a
 * Parcelable. Only info and items enter the parcel, so a parcelled copy comes back with
 * BaseModel's success false and its error message null.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Checklist extends BaseModel implements Serializable, Parcelable {

	@SerializedName("checklist_info")
	private ChecklistInfo info;

	@SerializedName("items")
	private ChecklistItemsWrapper items;

	public Checklist() {
	}

	/**
	 * @return the info
	 */
	public ChecklistInfo getInfo() {
		return info;
	}

	public ChecklistItemsWrapper getItems() {
		return items;
	}

	/**
	 * @param info
	 *            the info to set
	 */
	public void setInfo(ChecklistInfo info) {
		this.info = info;
	}

	/**
	 * @param items
	 *            the items to set
	 */
	public void setItems(ChecklistItemsWrapper items) {
		this.items = items;
	}

	/* Parcelable implementation */

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes info and then items; the Parcel constructor must read them in the same order.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(info, flags);
		out.writeParcelable(items, flags);
	}

	public static final Parcelable.Creator<Checklist> CREATOR = new Parcelable.Creator<Checklist>() {
		public Checklist createFromParcel(Parcel in) {
			return new Checklist(in);
		}

		public Checklist[] newArray(int size) {
			return new Checklist[size];
		}
	};

	/**
	 * Each nested object is read with its own class loader so the right type is rebuilt; a null
	 * that was written reads back as null.
	 */
	public Checklist(Parcel in) {
		info = in.readParcelable(ChecklistInfo.class.getClassLoader());
		items = in.readParcelable(ChecklistItemsWrapper.class.getClassLoader());
	}

}
