/*
 * Holds one battery event: its BatteryEventType, the battery level at that moment, and a single
 * timestamp used as both the start and end of the BATTERY_EVENT base data. writeDetails writes the
 * type's event name under "battery_event" and the level under "battery_level". equals and hashCode
 * add both fields to the base class comparison.
 */
package com.talvato.android.quinoa.lib.components.battery;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;

import java.io.IOException;
import java.util.Date;

import unnamed.ExposedForTesting;

public class BatterySensorEventData extends BaseEventData {

    private static final Tracer TRACER = new Tracer("BatterySensorEventData");

    private final BatteryEventType batteryEventType;

    private final float batteryLevel;

    public BatterySensorEventData(Date timestamp, BatteryEventType batteryEventType, float batteryLevel) {
        super(timestamp, timestamp, EventTypes.BATTERY_EVENT);
        this.batteryEventType = batteryEventType;
        this.batteryLevel = batteryLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof BatterySensorEventData)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        BatterySensorEventData that = (BatterySensorEventData) o;

        // Equality compares the base fields, the event type and the battery level.
        return batteryEventType == that.batteryEventType
                && Float.compare(that.batteryLevel, batteryLevel) == 0;
    }

    @ExposedForTesting
    public BatteryEventType getBatteryEventType() {
        return batteryEventType;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (batteryEventType != null ? batteryEventType.hashCode() : 0);
        // Float.hashCode is based on floatToIntBits, matching the Float.compare test in equals, so
        // two levels that compare equal always hash alike.
        result = 31 * result + new Float(batteryLevel).hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BatterySensorEventData{" +
                "batteryEventType=" + batteryEventType +
                "batteryLevel=" + batteryLevel +
                "} " + super.toString();
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        try {
            // Only IOException is caught, so a null event type throws NullPointerException out of
            // this method.
            jsonWriter.name("battery_event").value(batteryEventType.getEventName());
            // An unknown level is written as the raw -1.0 produced by the producer, not omitted.
            jsonWriter.name("battery_level").value(batteryLevel);
        } catch (IOException e) {
            TRACER.traceError(e);
        }
    }

    /**
     * Write the details of the sensor event
     *
     * @param jsonWriter    the json writer to use for writing the descriptor
     * @param eventDataPart the visit data part, to include in the details
     */
    @Override
    public void writeDetails(JsonWriter jsonWriter, EventVisitDataPart eventDataPart) {
        // The type and level fields come first, and then the visit data part writes its own fields
        // into the same open JSON object.
        writeDetails(jsonWriter);
        eventDataPart.writeDetails(jsonWriter);
    }
}
