/*
 * One leaderboard row: rank, player name, score as a long and the is_user flag read through
 * isUserScore. Missing keys leave rank and score at 0, the flag false and the name null.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameScore implements Serializable {
	
	@SerializedName("rank") private int rank;
	
	@SerializedName("name") private String name;

	@SerializedName("score") private long score;

	@SerializedName("is_user") private boolean isUserScore;
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the rank
	 */
	public int getRank() {
		return rank;
	}

	/**
	 * @return the score
	 */
	public long getScore() {
		return score;
	}

	/**
	 * @return the isUserScore
	 */
	public boolean isUserScore() {
		return isUserScore;
	}

}
