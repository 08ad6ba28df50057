package com.talvato.android.quinoa.lib.events;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * Records events into event item files.
 */
public interface IRecordEventItems {
    void closeFile();

    @Nullable
    File getActiveFile();

    void onEventOccured(ISourceEventData sourceEventData, IHaveEventData iHaveEventData);

    void rolloverFile(boolean openNewFile);
}
