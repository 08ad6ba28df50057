/*
 * Gates every broadcast. onReceive initializes the SDK and builds a QuinoaContext from the
 * application context, storing it in a field. It then passes the intent to the subclass's receive
 * only when the service controller reports the SDK available and the intent is non-null. Any
 * exception along this path is traced and swallowed.
 */
package com.talvato.android.quinoa.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

/**
 * Base class for a BroadcastReceiver to provide convenience functions such as
 * handling a {@link QuinoaContext} and automatically handling {@link #onReceive(Context, Intent)}
 * function.
 */
public abstract class BaseReceiver extends BroadcastReceiver {

    protected final Tracer tracer;
    /**
     * Reassigned on each onReceive before receive is called. It stays null until the first
     * broadcast unless setQuinoaContext supplies one.
     */
    protected QuinoaContext quinoaContext;

    public BaseReceiver(final String className) {
        this.tracer = new Tracer(className);
    }

    public QuinoaContext createQuinoaContext(final Context context) {
        return new QuinoaContext(context.getApplicationContext());
    }

    public QuinoaContext getQuinoaContext() {
        return quinoaContext;
    }

    @VisibleForTesting
    public ServiceController getServiceController(final QuinoaContext quinoaContext) {
        return ServiceControllerBuilder.build(quinoaContext);
    }

    @VisibleForTesting
    public void initSense360(final Context context) {
        Sense360Internal.init(context);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        try {
            initSense360(context);

            quinoaContext = createQuinoaContext(context);
            if (getServiceController(quinoaContext).serviceIsAvailableForRunning()) {
                if (intent != null) {
                    receive(context, intent);
                } else {
                    tracer.traceWarning("Intent is null. Skipping execution...");
                }
            } else {
                tracer.traceWarning("SDK is not available to run. Skipping execution...");
            }
        } catch (Exception e) {
            // Catching here stops a failure in init, in the availability check or in receive from
            // escaping onReceive.
            tracer.traceError(e);
        }
    }

    public abstract void receive(final Context context, @NonNull final Intent intent);

    public void setQuinoaContext(final QuinoaContext quinoaContext) {
        this.quinoaContext = quinoaContext;
    }
}
