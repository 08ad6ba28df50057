/*
 * Turns barometer sensor readings into BarometerSensorEventData objects and hands them to every
 * registered IRecordEventData callback. start registers the producer as a SensorEventListener
 * through the context's SensorHelper, passing a handler bound to a lazily created background
 * thread. stop unregisters the listener and quits that thread. A reading is forwarded only when
 * the TimeIntervalHelper reports that its interval has passed. The isStarted flag keeps repeated
 * start or stop calls from registering or unregistering twice.
 */
package com.talvato.android.quinoa.lib.components.barometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.os.HandlerThread;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.EventComponentStatuses;
import com.talvato.android.quinoa.lib.components.IControlComponentSourceEventProducers;
import com.talvato.android.quinoa.lib.components.IRecordEventData;
import com.talvato.android.quinoa.lib.components.SensorComponentTypes;
import com.talvato.android.quinoa.lib.components.SensorEventWrapper;
import com.talvato.android.quinoa.lib.components.SensorHelper;
import com.talvato.android.quinoa.lib.components.SensorTimestampConverter;
import com.talvato.android.quinoa.lib.helpers.TimeIntervalHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ExposedForTesting;

public class BarometerSensorEventProducer implements IControlComponentSourceEventProducers, SensorEventListener {

    /**
     * Callbacks are notified in insertion order. A callback added twice is notified twice per
     * reading, and removeCallback drops only its first occurrence.
     */
    private final List<IRecordEventData> eventCallbacks = new ArrayList<>();

    private final AppContext appContext;

    /**
     * This sampling rate is passed unchanged to SensorHelper.registerListener on every start, and
     * getSensorInterval reports it.
     */
    private final int rateUs;

    private boolean isStarted = false;

    private Handler handler;

    private SensorTimestampConverter timestampConverter;

    private TimeIntervalHelper timeIntervalHelper;

    public BarometerSensorEventProducer(AppContext appContext, int rateUs,
                                        SensorTimestampConverter timestampConverter,
                                        TimeIntervalHelper timeIntervalHelper) {
        this.appContext = appContext;
        this.rateUs = rateUs;
        this.timestampConverter = timestampConverter;
        this.timeIntervalHelper = timeIntervalHelper;
    }

    /**
     * Creates the "Barometer" HandlerThread on first use and reuses it until stopHandler clears
     * the field, so each start that follows a stop gets a fresh thread.
     */
    private Handler getHandler() {
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("Barometer");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        return handler;
    }

    /**
     * Quitting the looper ends the handler thread. Nulling the field makes the next getHandler
     * call build a new thread instead of reusing a dead looper.
     */
    private void stopHandler() {
        if (handler != null) {
            handler.getLooper().quit();
            handler = null;
        }
    }

    @Override
    public void addCallback(IRecordEventData callback) {
        eventCallbacks.add(callback);
    }

    @Override
    public AppContext getAppContext() {
        return appContext;
    }

    @ExposedForTesting
    public int getSensorInterval() {
        return rateUs;
    }

    @Override
    public EventComponentStatuses getStatus() {
        return isStarted ? EventComponentStatuses.STARTED : EventComponentStatuses.STOPPED;
    }

    @ExposedForTesting
    public TimeIntervalHelper getTimeIntervalHelper() {
        return timeIntervalHelper;
    }

    @Override
    public SensorComponentTypes getType() {
        return SensorComponentTypes.BAROMETER;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // do nothing
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Readings that arrive while hasPassed returns false are dropped without notifying any
        // callback.
        if (!timeIntervalHelper.hasPassed()) {
            return;
        }

        for (IRecordEventData callback : eventCallbacks) {
            // A separate wrapper and Date are built for each callback inside the loop, so every
            // callback gets its own data object, timestamped when it is notified.
            SensorEventWrapper eventWrapper = SensorEventWrapper.createSensorEventWrapper(event,
                    timestampConverter);
            callback.onEventOccured(this, new BarometerSensorEventData(eventWrapper, new Date()));
        }
    }

    @Override
    public void removeCallback(IRecordEventData callback) {
        eventCallbacks.remove(callback);
    }

    @Override
    public void start(QuinoaContext context) {
        // Returning early keeps a second start from registering the listener again on the same
        // handler.
        if (isStarted) {
            return;
        }

        isStarted = true;

        SensorHelper sensorHelper = context.getSensorHelper();
        sensorHelper.registerListener(this, sensorHelper.getBarometer(), rateUs, getHandler());
    }

    @Override
    public void stop(QuinoaContext context) {
        if (!isStarted) {
            return;
        }

        isStarted = false;

        SensorHelper sensorHelper = context.getSensorHelper();
        // Unregistering comes before stopHandler, so the sensor is detached from the handler
        // before the handler's thread is shut down.
        sensorHelper.unregisterListener(this, sensorHelper.getBarometer());
        stopHandler();
    }

    @Override
    public String toString() {
        return "BarometerSensorEventProducer{" +
                "eventCallbacks=" + eventCallbacks +
                ", appContext=" + appContext +
                ", rateUs=" + rateUs +
                ", isStarted=" + isStarted +
                ", handler=" + handler +
                ", timestampConverter=" + timestampConverter +
                ", timeIntervalHelper=" + timeIntervalHelper +
                '}';
    }

    @Override
    public String getName() {
        return "Barometer";
    }
}
