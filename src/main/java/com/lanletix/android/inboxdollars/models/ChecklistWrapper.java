/*
 * Outer reply envelope that holds one Checklist and parcels it as a single nested Parcelable. As
 * in the nested classes, the BaseModel fields are not written to the parcel.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ChecklistWrapper extends BaseModel implements Serializable,
		Parcelable {

	private Checklist checklist;

	public ChecklistWrapper() {
	}

	/**
	 * @return the checklist
	 */
	public Checklist getChecklist() {
		return checklist;
	}

	/**
	 * @param checklist
	 *            the checklist to set
	 */
	public void setChecklist(Checklist checklist) {
		this.checklist = checklist;
	}

	/* Parcelable implementation */

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeParcelable(checklist, flags);
	}

	public static final Parcelable.Creator<ChecklistWrapper> CREATOR = new Parcelable.Creator<ChecklistWrapper>() {
		public ChecklistWrapper createFromParcel(Parcel in) {
			return new ChecklistWrapper(in);
		}

		public ChecklistWrapper[] newArray(int size) {
			return new ChecklistWrapper[size];
		}
	};

	/**
	 * The Checklist is rebuilt through its own CREATOR using its class loader; a null checklist
	 * comes back as null.
	 */
	public ChecklistWrapper(Parcel in) {
		checklist = (Checklist) in.readParcelable(Checklist.class
				.getClassLoader());
	}

}
