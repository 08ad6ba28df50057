/*
 * Listens for Android battery and power broadcasts and turns each one into zero or more
 * BatterySensorEventData objects, which are sent to every registered callback. start builds a
 * BatteryChangedReceiver for five actions and registers it with the QuinoaContext, and stop
 * unregisters that same receiver. Each received intent is checked for its action name, then its
 * battery status extra, then its plugged extra. Every match emits its own event carrying the level
 * computed once from the same intent, so one broadcast can yield several events. Exceptions raised
 * while an intent is processed are traced instead of reaching the broadcast caller.
 */
package com.talvato.android.quinoa.lib.components.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.talvato.android.quinoa.lib.BaseReceiver;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.EventComponentStatuses;
import com.talvato.android.quinoa.lib.components.IControlComponentSourceEventProducers;
import com.talvato.android.quinoa.lib.components.IRecordEventData;
import com.talvato.android.quinoa.lib.components.SensorComponentTypes;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ExposedForTesting;

public class BatteryEventProducer implements IControlComponentSourceEventProducers {

    private static final Tracer TRACER = new Tracer("BatteryEventProducer");

    /**
     * getLevelFromIntent returns this when the intent carries no positive scale, so consumers see
     * -1.0 instead of a fraction.
     */
    private static final float UNKNOWN_BATTERY_LEVEL = -1.0f;

    private final List<IRecordEventData> callbacks = new ArrayList<>();

    private AppContext appContext;

    /**
     * This field is public and is replaced with a new instance on every start; stop unregisters
     * whichever instance is current.
     */
    @ExposedForTesting
    public BatteryChangedReceiver batteryChangedReceiver;

    private boolean isStarted = false;

    public BatteryEventProducer(AppContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Of the five actions registered here, only BATTERY_LOW and BATTERY_OKAY map to an event in
     * processActionName. The other three produce events only through their status and plugged
     * extras.
     */
    private void registerBatteryChangedReceiver(QuinoaContext context) {
        IntentFilter batteryIntentFilter = new IntentFilter();
        batteryIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_OKAY);

        batteryChangedReceiver = new BatteryChangedReceiver();
        context.registerReceiver(batteryChangedReceiver, batteryIntentFilter);
    }

    private void submitBatteryEventItem(BatteryEventType type, float batteryLevel) {
        // One event object is built and shared by all callbacks, so each of them sees the same
        // instance and timestamp.
        BatterySensorEventData eventData = new BatterySensorEventData(new Date(), type, batteryLevel);

        for (IRecordEventData callback : callbacks) {
            callback.onEventOccured(this, eventData);
        }
    }

    @Override
    public void addCallback(IRecordEventData callback) {
        callbacks.add(callback);
    }

    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    /**
     * Parse the battery level to get the current charge level, as a percentage of max charge
     *
     * @param intent the intent that was broadcast with the battery details
     * @return the current charge level
     */
    public float getLevelFromIntent(Intent intent) {
        // With level 45 and scale 100 the result is 0.45, a fraction of full charge rather than
        // 45. A missing scale reads as -1 and fails the positive check, which leaves
        // UNKNOWN_BATTERY_LEVEL.
        float level = UNKNOWN_BATTERY_LEVEL;
        int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        if (batteryScale > 0) {
            level = (float) batteryLevel / (float) batteryScale;
        }

        return level;
    }

    @Override
    public EventComponentStatuses getStatus() {
        return isStarted ? EventComponentStatuses.STARTED : EventComponentStatuses.STOPPED;
    }

    @Override
    public SensorComponentTypes getType() {
        return SensorComponentTypes.BATTERY_EVENT;
    }

    @Override
    public void removeCallback(IRecordEventData callback) {
        callbacks.remove(callback);
    }

    @Override
    public void start(QuinoaContext context) {
        // Returning early keeps a second start from creating and registering another receiver
        // while one is active.
        if (isStarted) {
            return;
        }

        TRACER.trace("start");

        isStarted = true;
        registerBatteryChangedReceiver(context);
    }

    @Override
    public void stop(QuinoaContext context) {
        if (!isStarted) {
            return;
        }

        TRACER.trace("stop");

        isStarted = false;
        // This unregisters the receiver built by the most recent start.
        context.unregisterReceiver(batteryChangedReceiver);
    }

    @Override
    public String toString() {
        return "BatteryEventProducer{" +
                "appContext=" + appContext +
                ", callbacks=" + callbacks +
                ", batteryChangedReceiver=" + batteryChangedReceiver +
                ", isStarted=" + isStarted +
                '}';
    }

    @Override
    public String getName() {
        return "Battery Events";
    }

    @ExposedForTesting
    public class BatteryChangedReceiver extends BaseReceiver {

        public BatteryChangedReceiver() {
            super(BatteryChangedReceiver.class.getSimpleName());
        }

        private void processActionName(Intent intent, float batteryLevel) {
            // Any action other than low or okay, including the three other registered actions, is
            // only logged as a warning here and produces no event.
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_LOW:
                    submitBatteryEventItem(BatteryEventType.ACTION_BATTERY_LOW, batteryLevel);
                    break;
                case Intent.ACTION_BATTERY_OKAY:
                    submitBatteryEventItem(BatteryEventType.ACTION_BATTERY_OKAY, batteryLevel);
                    break;
                default:
                    tracer.traceWarning("Unknown intent action: " + intent.getAction());
                    break;
            }
        }

        private void processBatteryPlugged(Intent intent, float batteryLevel) {
            // A missing extra reads as 0, so no plugged event is emitted. The flags are tested as
            // bits, so a value with both the AC and USB bits set emits two events.
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);

            if ((chargePlug & BatteryManager.BATTERY_PLUGGED_AC) > 0) {
                submitBatteryEventItem(BatteryEventType.BATTERY_PLUGGED_AC, batteryLevel);
            }
            if ((chargePlug & BatteryManager.BATTERY_PLUGGED_USB) > 0) {
                submitBatteryEventItem(BatteryEventType.BATTERY_PLUGGED_USB, batteryLevel);
            }
        }

        private void processBatteryStatus(Intent intent, float batteryLevel) {
            // A missing status extra defaults to -1, which falls through to the warning branch and
            // emits nothing.
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            switch (status) {
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_CHARGING, batteryLevel);
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_DISCHARGING, batteryLevel);
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_FULL, batteryLevel);
                    break;
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_NOT_CHARGING, batteryLevel);
                    break;
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    submitBatteryEventItem(BatteryEventType.BATTERY_STATUS_UNKNOWN, batteryLevel);
                    break;
                default:
                    tracer.traceWarning("Unknown battery status: " + status);
                    break;
            }
        }

        @ExposedForTesting
        public void processIntent(Intent intent) {
            // The level is computed once and reused, and callbacks receive the action event first,
            // then the status event, then the plugged events.
            float batteryLevel = getLevelFromIntent(intent);
            processActionName(intent, batteryLevel);
            processBatteryStatus(intent, batteryLevel);
            processBatteryPlugged(intent, batteryLevel);
        }

        @Override
        public void receive(Context context, Intent intent) {
            // A null action makes the String switch throw NullPointerException. This catch traces
            // that and any other exception, so receive always returns normally.
            try {
                processIntent(intent);
            } catch (Exception e) {
                tracer.traceError(e);
            }
        }
    }
}
