/*
 * Holds one battery level reading as BATTERY_INFO event data, using the given date as both its
 * start and end time, and writes it to JSON as a "level" field. equals and hashCode extend the
 * base class versions with the level. The two-argument writeDetails appends the visit data part's
 * fields after the level, in the same writer.
 */
package com.talvato.android.quinoa.lib.components.battery;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.BaseEventData;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.EventVisitDataPart;
import com.talvato.android.quinoa.lib.helpers.MathHelper;

import java.io.IOException;
import java.util.Date;

import unnamed.ExposedForTesting;

public class BatteryLevelSensorEventData extends BaseEventData {

    private static final Tracer TRACER = new Tracer(BatteryLevelSensorEventData.class.getSimpleName());

    private final float level;

    public BatteryLevelSensorEventData(Date first, float level) {
        super(first, first, EventTypes.BATTERY_INFO);
        this.level = level;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BatteryLevelSensorEventData)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        BatteryLevelSensorEventData that = (BatteryLevelSensorEventData) o;

        // Float.compare treats -0.0f and 0.0f as different and treats NaN as equal to itself,
        // unlike the == operator.
        return Float.compare(that.level, level) == 0;
    }

    @ExposedForTesting
    public float getLevel() {
        return level;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // For -0.0f the test level != +0.0f is false, so both zeros hash to 0. Equal objects
        // therefore still share a hash.
        result = 31 * result + (level != +0.0f ? Float.floatToIntBits(level) : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BatteryLevelSensorEventData{" +
                "level=" + level +
                "} " + super.toString();
    }

    @Override
    public void writeDetails(JsonWriter jsonWriter) {
        // An IOException is traced and not rethrown, so the caller gets no signal that the field
        // may be missing from the output.
        try {
            jsonWriter.name("level").value(MathHelper.toDouble(level));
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
        writeDetails(jsonWriter);
        eventDataPart.writeDetails(jsonWriter);
    }
}
