/*
 * Carries one ScratchCardInfo, set in the constructor and exposed by its getter, with no setter to
 * change it afterwards.
 */
package com.lanletix.android.inboxdollars.networking.events;

import com.lanletix.android.inboxdollars.tv.models.ScratchCardInfo;

/**
 * Event carrying scratch card info.
 */
public class ScratchInfoEvent {

    private ScratchCardInfo scratchInfo;

    public ScratchInfoEvent(ScratchCardInfo scratchInfo) {
        this.scratchInfo = scratchInfo;
    }

    public ScratchCardInfo getScratchInfo() {
        return scratchInfo;
    }
}
