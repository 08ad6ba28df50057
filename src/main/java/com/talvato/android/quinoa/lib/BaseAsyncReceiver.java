/*
 * Lets subclasses handle a broadcast off the main thread. receive calls goAsync to keep the
 * broadcast pending, then starts a new thread that runs receiveAsync and afterwards finishes the
 * pending result. Calls to receiveAsync are serialized per concrete receiver class, because the
 * thread locks on that Class object.
 */
package com.talvato.android.quinoa.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

/**
 * Extension of the {@link BaseReceiver} to execute the implementation of receive in a background thread.
 */
public abstract class BaseAsyncReceiver extends BaseReceiver {

    public BaseAsyncReceiver(final String className) {
        super(className);
    }

    @VisibleForTesting
    public Thread createWorkerThread(final Context context, final Intent intent, final BroadcastReceiver.PendingResult pendingResult) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Locking on the runtime class keeps two broadcasts to the same subclass from
                    // running receiveAsync at once, while different subclasses can run in
                    // parallel.
                    synchronized (BaseAsyncReceiver.this.getClass()) {
                        receiveAsync(context, intent);
                    }
                } catch (Exception ex) {
                    tracer.traceError(ex);
                }
                try {
                    // finish sits in its own try after receiveAsync, so it is reached even when
                    // receiveAsync throws.
                    pendingResult.finish();
                } catch (Exception ex) {
                    tracer.traceError(ex);
                }
            }
        });
    }

    @Override
    public void receive(final Context context, @NonNull final Intent intent) {
        final BroadcastReceiver.PendingResult pendingResult = goAsync();
        Thread receiveThread = createWorkerThread(context, intent, pendingResult);
        receiveThread.start();
    }

    @WorkerThread
    public abstract void receiveAsync(final Context context, @NonNull final Intent intent);
}
