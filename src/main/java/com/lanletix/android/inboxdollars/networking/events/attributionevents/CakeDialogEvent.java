package com.lanletix.android.inboxdollars.networking.events.attributionevents;

/**
 * Event that tells whether the cake dialog should be shown.
 */

public class CakeDialogEvent {
    private boolean showDialog;

    /**
     * A single flag; the event carries nothing else.
     */
    public CakeDialogEvent(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public boolean isShowDialog() {
        return showDialog;
    }
}
