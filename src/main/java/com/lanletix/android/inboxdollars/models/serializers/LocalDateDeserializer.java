package com.lanletix.android.inboxdollars.models.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalQueries;

/**
 * A custom implementations of {@link JsonDeserializer} to ensure proper deserialization of {@link LocalDate} objects.
 * <p>Example Date String: {@code yyyy-MM-dd}</p>
 *
 * @see LocalDate
 */
public class LocalDateDeserializer implements JsonDeserializer<LocalDate> {

    /**
     * Gson invokes this call-back method during deserialization when it encounters a field of the
     * specified type.
     *
     * @param json     The Json data being deserialized
     * @param typeOfT  The type of the Object to deserialize to
     * @param context  The context of deserialization
     * @return a deserialized object of the specified type typeOfT which is a subclass of {@code T}
     */
    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Accepts only the yyyy-MM-dd form. Any other text, or a value that is not a string,
        // returns null instead of throwing, so the target field ends up null.
        try {
            // The formatter is created on every call.
            return DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(json.getAsString(), TemporalQueries.localDate());
        } catch (Exception e) {
            return null;
        }
    }
}
