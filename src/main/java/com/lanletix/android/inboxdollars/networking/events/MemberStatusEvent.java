package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.models.MemberStatus;

/**
 * The member's status (active, flagged, email verified).
 */
public class MemberStatusEvent {
    private final MemberStatus memberStatus;

    public MemberStatusEvent(MemberStatus memberStatus) {
        this.memberStatus = memberStatus;
    }

    public MemberStatus getMemberStatus() {
        return memberStatus;
    }
}
