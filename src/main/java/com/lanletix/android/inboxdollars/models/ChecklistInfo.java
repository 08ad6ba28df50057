/*
 * Checklist header: its name, the cash and sweeps incentives and a completion value, all kept as
 * strings under the keys in the annotations. It parcels only these four strings, not the inherited
 * BaseModel fields.
 */
package com.lanletix.android.inboxdollars.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChecklistInfo extends BaseModel implements Serializable,
		Parcelable {
	@SerializedName("checklist_name")
	private String checklistName;
	
	@SerializedName("incent_cash")
	private String incentCash;
	
	@SerializedName("incent_sweeps")
	private String incentSweeps;
	
	/**
	 * Kept as the raw string from the reply; this class never turns it into a boolean.
	 */
	@SerializedName("checklist_complete")
	private String checklistCompleted;

	public ChecklistInfo() {
	}

	/**
	 * @return the checklistCompleted
	 */
	public String getChecklistCompleted() {
		return checklistCompleted;
	}

	/**
	 * @return the checklistName
	 */
	public String getChecklistName() {
		return checklistName;
	}

	/**
	 * @return the incentCash
	 */
	public String getIncentCash() {
		return incentCash;
	}

	/**
	 * @return the incentSweeps
	 */
	public String getIncentSweeps() {
		return incentSweeps;
	}

	/**
	 * @param checklistCompleted the checklistCompleted to set
	 */
	public void setChecklistCompleted(String checklistCompleted) {
		this.checklistCompleted = checklistCompleted;
	}

	/**
	 * @param checklistName
	 *            the checklistName to set
	 */
	public void setChecklistName(String checklistName) {
		this.checklistName = checklistName;
	}

	/**
	 * @param incentCash
	 *            the incentCash to set
	 */
	public void setIncentCash(String incentCash) {
		this.incentCash = incentCash;
	}

	/**
	 * @param incentSweeps
	 *            the incentSweeps to set
	 */
	public void setIncentSweeps(String incentSweeps) {
		this.incentSweeps = incentSweeps;
	}

	/* Parcelable implementation */

	public int describeContents() {
		return 0;
	}

	/**
	 * The order is name, cash, sweeps, completed. The Parcel constructor reads in this same order,
	 * so any new field must go into the same place in both, or the values shift into the wrong
	 * fields.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(checklistName);
		out.writeString(incentCash);
		out.writeString(incentSweeps);
		out.writeString(checklistCompleted);
	}

	/**
	 * Android finds this field by name when unparcelling, so it must stay public, static and
	 * called CREATOR.
	 */
	public static final Parcelable.Creator<ChecklistInfo> CREATOR = new Parcelable.Creator<ChecklistInfo>() {
		public ChecklistInfo createFromParcel(Parcel in) {
			return new ChecklistInfo(in);
		}

		public ChecklistInfo[] newArray(int size) {
			return new ChecklistInfo[size];
		}
	};

	public ChecklistInfo(Parcel in) {
		checklistName = in.readString();
		incentCash = in.readString();
		incentSweeps = in.readString();
		checklistCompleted = in.readString();
	}
}
