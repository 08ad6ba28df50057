/*
 * Immutable message for the async recorder, carrying one of three requests: record an event, roll
 * over the file, or close it. Each constructor sets only its own flag and leaves the others false.
 * The receiver tests close first, then rollover, then event data.
 */
package com.talvato.android.quinoa.lib.events;

public class EventItemRecorderHandlerMessage {

    /**
     * One shared instance serves every close request, and it is the only user of the private
     * constructor.
     */
    public final static EventItemRecorderHandlerMessage CLOSE_FILE = new EventItemRecorderHandlerMessage(true);

    private final ISourceEventData source;
    private final IHaveEventData iHaveEventData;
    private final boolean closeFile;
    private final boolean rolloverFile;
    private final boolean openNewFileAfterRollover;

    public boolean closeFile() {
        return closeFile;
    }

    public ISourceEventData getSource() {
        return source;
    }

    public IHaveEventData getiHaveEventData() {
        return iHaveEventData;
    }

    public boolean openNewFileAfterRollover() {
        return openNewFileAfterRollover;
    }

    public boolean rolloverFile() {
        return rolloverFile;
    }

    private EventItemRecorderHandlerMessage(boolean closeFile) {
        this.source = null;
        this.iHaveEventData = null;
        this.closeFile = closeFile;
        this.rolloverFile = false;
        this.openNewFileAfterRollover = false;
    }

    /**
     * Passing rolloverFile as false yields a message with no flag set and no event data, which the
     * receiver ignores.
     */
    public EventItemRecorderHandlerMessage(boolean rolloverFile, boolean openNewFileAfterRollover) {
        this.source = null;
        this.iHaveEventData = null;
        this.closeFile = false;
        this.rolloverFile = rolloverFile;
        this.openNewFileAfterRollover = openNewFileAfterRollover;
    }

    public EventItemRecorderHandlerMessage(ISourceEventData source, IHaveEventData iHaveEventData) {
        this.source = source;
        this.iHaveEventData = iHaveEventData;
        this.closeFile = false;
        this.rolloverFile = false;
        this.openNewFileAfterRollover = false;
    }
}
