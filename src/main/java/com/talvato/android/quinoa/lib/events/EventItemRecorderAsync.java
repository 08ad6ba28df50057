/*
 * Moves event recording onto a message handler, so callers only post a message and receiveMessage
 * later replays it on the wrapped recorder. Three kinds of message are handled: close, rollover
 * and record event. A close, or a rollover that opens no new file, also stops the handler
 * listening for messages. size tracks posted events against received messages.
 */
package com.talvato.android.quinoa.lib.events;

import android.util.Log;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.ImmediateMessageHandler;

import java.io.File;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class EventItemRecorderAsync extends ImmediateMessageHandler<EventItemRecorderHandlerMessage> implements IRecordEventItems {

    private final static int MAX_LOG_RAND_VALUE = 10;
    private final static Tracer TRACER = new Tracer("EventItemRecorderAsync");

    /**
     * Seeded from the clock and used only to sample trace logging.
     */
    private static final Random LOG_RANDOM = new Random(System.currentTimeMillis());

    private final IRecordEventItems innerRecorder;
    /**
     * Incremented once per event posted and decremented for every message received.
     */
    private final AtomicInteger size;

    public EventItemRecorderAsync(IRecordEventItems innerRecorder) {
        super("EventDataRecorderHandler");
        this.innerRecorder = innerRecorder;
        this.size = new AtomicInteger(0);
    }

    @Override
    public void closeFile() {
        try {
            this.sendMessage(EventItemRecorderHandlerMessage.CLOSE_FILE);
        } catch (Exception ex) {
            Log.w("EventItemRecorderAsync", "Error closing file", ex);
        }
    }

    @Override
    public File getActiveFile() {
        // Read directly from the inner recorder rather than through the queue, so it can reflect
        // the state before pending messages have been handled.
        return this.innerRecorder.getActiveFile();
    }

    @Override
    public void onEventOccured(ISourceEventData sourceEventData, IHaveEventData iHaveEventData) {
        this.sendMessage(new EventItemRecorderHandlerMessage(sourceEventData, iHaveEventData));
        this.size.incrementAndGet();
    }

    @Override
    public void rolloverFile(boolean openNewFile) {
        try {
            this.sendMessage(new EventItemRecorderHandlerMessage(true, openNewFile));
        } catch (Exception ex) {
            Log.w("EventItemRecorderAsync", "Error rollover file", ex);
        }
    }

    public int size() {
        return this.size.get();
    }

    @Override
    public void receiveMessage(EventItemRecorderHandlerMessage message) {
        this.size.decrementAndGet();

        // Close is tested first; by construction a message carries at most one of the flags.
        if (message.closeFile()) {
            TRACER.trace("Close File");
            this.innerRecorder.closeFile();
            // Listening stops after a close, so no further messages are expected to be handled.
            this.stopListeningForMessages();
        } else if (message.rolloverFile()) {
            TRACER.trace("Rollover File");
            this.innerRecorder.rolloverFile(message.openNewFileAfterRollover());
            // A rollover that opens no new file leaves nothing to write to, so it ends listening
            // the same way close does.
            if (!message.openNewFileAfterRollover()) {
                this.stopListeningForMessages();
            }
        } else {
            // nextInt(10) returns 0 to 9 and only 0 or 1 pass, so about 2 in 10 events are traced.
            if (LOG_RANDOM.nextInt(MAX_LOG_RAND_VALUE) < 2 && message.getiHaveEventData() != null) { // won't log on every message
                TRACER.trace("Record event (" + message.getSource().getName() + "): " + message.getiHaveEventData());
            }
            try {
                // Messages without event data are dropped here.
                if (message.getiHaveEventData() != null) {
                    this.innerRecorder.onEventOccured(message.getSource(), message.getiHaveEventData());
                }
            } catch (Exception ex) {
                // Failures are logged and swallowed so the handler keeps processing later
                // messages.
                Log.w("EventItemRecorderAsync", "Error saving file", ex);
            }

        }
    }

}
