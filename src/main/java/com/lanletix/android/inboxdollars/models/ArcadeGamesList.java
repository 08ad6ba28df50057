package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArcadeGamesList extends BaseModel implements Serializable {
	
	/**
	 * A missing is_firsttime_player key leaves this false.
	 */
	@SerializedName("is_firsttime_player") 
	private boolean isFirstTimePlayer;
	/**
	 * Null, not empty, when the response has no games key.
	 */
	@SerializedName("games") private List<ArcadeGame> games;

	/**
	 * @return the games
	 */
	public List<ArcadeGame> getGames() {
		return games;
	}

	/** A successful reply without a games key: there is no list to show. */
	public boolean isGamesReady() {
		return isSuccess() && games == null;
	}

	public boolean isFirstTimePlayer() {
		return isFirstTimePlayer;
	}

}
