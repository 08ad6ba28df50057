package com.talvato.android.quinoa.lib.helpers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Hands each message to receiveMessage on its own background thread, in the order sent, as soon as
 * that thread is free. stopListeningForMessages ends the thread after the message being handled;
 * the next message sent starts a new one.
 */
public abstract class ImmediateMessageHandler<T> {

    private final String threadName;
    private HandlerThread thread;
    private Handler handler;

    public ImmediateMessageHandler(String threadName) {
        this.threadName = threadName;
    }

    public synchronized void sendMessage(T message) {
        if (handler == null) {
            thread = new HandlerThread(threadName);
            thread.start();
            handler = new Handler(thread.getLooper()) {
                @Override
                @SuppressWarnings("unchecked")
                public void handleMessage(Message msg) {
                    receiveMessage((T) msg.obj);
                }
            };
        }
        handler.sendMessage(handler.obtainMessage(0, message));
    }

    public synchronized void stopListeningForMessages() {
        if (thread != null) {
            thread.quitSafely();
            thread = null;
            handler = null;
        }
    }

    public abstract void receiveMessage(T message);
}
