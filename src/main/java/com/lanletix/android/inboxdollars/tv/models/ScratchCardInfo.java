/*
 * Holds scratch card data read from JSON: an amount and a type as strings, a bar count, recent
 * winners and display values.
 */
package com.lanletix.android.inboxdollars.tv.models;

import com.google.gson.annotations.SerializedName;
import com.lanletix.android.inboxdollars.models.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScratchCardInfo extends BaseModel implements Serializable {

	/**
	 * A fixed serialVersionUID keeps Java-serialized instances readable while the class stays
	 * compatible.
	 */
	private static final long serialVersionUID = -279651222203487478L;
	
	@SerializedName("amount")
	private String amount;

	@SerializedName("type")
	private String type;

	@SerializedName("scratchBarCount")
	private int scratchBarCount;

	/**
	 * Both lists start empty, so the getters return a list even when the JSON omits these keys.
	 * The getters hand out these lists themselves, not copies.
	 */
	@SerializedName("recent_winners")
	private List<ScratchRecentWinner> recentWinners = new ArrayList<>();

	@SerializedName("display_values")
	private List<String> displayValues = new ArrayList<>();

	public String getAmount() {
		return amount;
	}

	public String getType() {
		return type;
	}

	public List<ScratchRecentWinner> getRecentWinners() {
		return recentWinners;
	}

	public int getScratchBarCount() {
		return scratchBarCount;
	}

	public List<String> getDisplayValues() {
		return displayValues;
	}
}
