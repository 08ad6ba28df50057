/*
 * Leaderboard reply with two GameScore lists, all-time and today, under the scores_alltime and
 * scores_today keys. Neither list has an initial value, so a getter returns null when its key is
 * absent.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameLeaderboard extends BaseModel implements Serializable {
	
	@SerializedName("scores_alltime") private List<GameScore> scoresAllTime;
	
	@SerializedName("scores_today") private List<GameScore> scoresToday;

	/**
	 * @return the scoresAllTime
	 */
	public List<GameScore> getScoresAllTime() {
		return scoresAllTime;
	}

	/**
	 * @return the scoresToday
	 */
	public List<GameScore> getScoresToday() {
		return scoresToday;
	}

}
