/*
 * Decorator that closes the inner recorder's file straight after every event, so each event is
 * flushed out instead of waiting for the buffer threshold. All other calls pass straight through.
 */
package com.talvato.android.quinoa.lib.events;

import androidx.annotation.Nullable;

import java.io.File;

public class EventItemRecorderAutoClosable implements IRecordEventItems {

    private IRecordEventItems innerRecorder;

    public EventItemRecorderAutoClosable(IRecordEventItems innerRecorder) {
        this.innerRecorder = innerRecorder;
    }

    @Override
    public void closeFile() {
        innerRecorder.closeFile();
    }

    @Nullable
    @Override
    public File getActiveFile() {
        return innerRecorder.getActiveFile();
    }

    @Override
    public void onEventOccured(ISourceEventData sourceEventData, IHaveEventData iHaveEventData) {
        innerRecorder.onEventOccured(sourceEventData, iHaveEventData);
        // If the inner onEventOccured throws, this close is skipped.
        closeFile();
    }

    @Override
    public void rolloverFile(boolean openNewFile) {
        innerRecorder.rolloverFile(openNewFile);
    }
}
