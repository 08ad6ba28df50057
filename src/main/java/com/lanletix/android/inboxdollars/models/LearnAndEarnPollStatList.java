/*
 * Response wrapper whose capitalized "PollStats" key becomes the list of LearnAndEarnPollStat
 * rows. Unlike the snake_case keys elsewhere, this key is capitalized. The list is null when the
 * key is missing.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LearnAndEarnPollStatList extends BaseModel implements Serializable{

    private static final long serialVersionUID = -3254945538811111000L;

    @SerializedName("PollStats")
    private List<LearnAndEarnPollStat> pollStats;

    public List<LearnAndEarnPollStat> getPollStats() {
        return pollStats;
    }

    public void setPollStats(List<LearnAndEarnPollStat> pollStats) {
        this.pollStats = pollStats;
    }
}
