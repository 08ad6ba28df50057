package com.nortafen.m2m.internal.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the device is online, and callbacks when that changes.
 */
public class ConnectivityUtils {
    private final Context context;
    private final List<Runnable> listeners = new ArrayList<>();
    private BroadcastReceiver receiver;

    public ConnectivityUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isNetworkConnected() {
        return ConnectivityMonitor.isConnected(context);
    }

    public synchronized void addConnectionChangeListener(Runnable listener) {
        listeners.add(listener);
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    List<Runnable> copy;
                    synchronized (ConnectivityUtils.this) {
                        copy = new ArrayList<>(listeners);
                    }
                    for (Runnable r : copy) r.run();
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public synchronized void removeConnectionChangeListener(Runnable listener) {
        listeners.remove(listener);
    }
}
