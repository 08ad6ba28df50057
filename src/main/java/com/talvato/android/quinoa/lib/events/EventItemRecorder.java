/*
 * Serializes each event through IWriteEventItems and writes it as one line into the current
 * EventItemFile, rolling over to a new file when needed. Before every event,
 * determineFileToWriteTo loads or creates a file, then rolls over when the current one has reached
 * its size cut-off or has disappeared.
 */
package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.Tracer;

import java.io.File;
import java.io.StringWriter;

/**
 * Class responsible for writing an event file
 */
public class EventItemRecorder implements IRecordEventItems {

    private final static Tracer TRACER = new Tracer("EventItemRecorder");

    private EventItemFile eventItemFile;
    private final IWriteEventItems writer;

    public EventItemRecorder(EventItemFile eventItemFile, IWriteEventItems writer) {
        this.eventItemFile = eventItemFile;
        this.writer = writer;
    }

    /**
     * Loading comes first so that fileCanBeClosed sees the character count of the resumed file.
     */
    private void determineFileToWriteTo() {
        if (!eventItemFile.isFileLoaded()) {
            eventItemFile.loadExistingFileOrCreateNewFile();
        }
        if (eventItemFile.fileCanBeClosed()) {
            rolloverFile(true);
        }
    }

    @Override
    public void closeFile() {
        try {
            this.eventItemFile.close();
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
    }

    @Override
    public File getActiveFile() {
        return eventItemFile != null ? eventItemFile.getFile() : null;
    }

    @Override
    public void onEventOccured(ISourceEventData sourceEventData, IHaveEventData iHaveEventData) {
        determineFileToWriteTo();
        try {
            // Serialization goes into a local StringWriter first, so a failed write adds nothing
            // partial to the file's buffer.
            StringWriter stringWriter = new StringWriter();
            writer.write(stringWriter, sourceEventData, iHaveEventData);
            eventItemFile.writeEntry(stringWriter.toString());
        } catch (Exception e) {
            TRACER.traceError(e);
        } catch (IncompatibleClassChangeError e) {
            TRACER.traceError(new Exception(e));
        }
    }

    @Override
    public void rolloverFile(boolean openNewFile) {
        try {
            // Close failures are only traced, so a new file is still created afterwards.
            eventItemFile.close();
        } catch (Exception ex) {
            TRACER.traceError(ex);
        }
        eventItemFile.createNewFile(openNewFile);
    }
}
