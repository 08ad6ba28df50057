package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.LearnAndEarnPollStatList;

/**
 * The Learn and Earn poll results.
 */
public class LearnAndEarnPollStatEvent {
    private final LearnAndEarnPollStatList pollStatList;

    public LearnAndEarnPollStatEvent(LearnAndEarnPollStatList pollStatList) {
        this.pollStatList = pollStatList;
    }

    public LearnAndEarnPollStatList getPollStatList() {
        return pollStatList;
    }
}
