package com.lanletix.android.inboxdollars.models.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lanletix.android.inboxdollars.models.ChecklistItem;
import com.lanletix.android.inboxdollars.models.ChecklistItemsWrapper;

import java.lang.reflect.Type;

/**
 * A custom implementations of {@link JsonSerializer} and {@link JsonDeserializer} to ensure proper serialization of {@link ChecklistItemsWrapper} objects.
 */
public class ChecklistItemsWrapperSerializer implements JsonSerializer<ChecklistItemsWrapper>, JsonDeserializer<ChecklistItemsWrapper> {

    /**
     * Gson invokes this call-back method during serialization when it encounters a field of the
     * specified type.
     *
     * <p>In the implementation of this call-back method, you should consider invoking
     * {@link JsonSerializationContext#serialize(Object, Type)} method to create JsonElements for any
     * non-trivial field of the {@code src} object. However, you should never invoke it on the
     * {@code src} object itself since that will cause an infinite loop (Gson will call your
     * call-back method again).</p>
     *
     * @param src       the object that needs to be converted to Json.
     * @param typeOfSrc the actual type (fully genericized version) of the source object.
     * @param context   the serialization context
     * @return a JsonElement corresponding to the specified object.
     */
    @Override
    public JsonElement serialize(ChecklistItemsWrapper src, Type typeOfSrc, JsonSerializationContext context) {
        final JsonObject jsonChecklist = new JsonObject();

        addChecklistItem(src.getConfirmPaidEmail(), context, jsonChecklist);
        addChecklistItem(src.getPlayArcadeGames(), context, jsonChecklist);
        addChecklistItem(src.getProfileSurvey(), context, jsonChecklist);
        addChecklistItem(src.getWatchVideo(), context, jsonChecklist);

        return jsonChecklist;
    }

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
    public ChecklistItemsWrapper deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Keys are ignored when reading; each item is placed by its display text instead. If the
        // input is not a JSON object, the result is an empty wrapper.
        final ChecklistItemsWrapper wrapper = new ChecklistItemsWrapper();

        if (json.isJsonObject()) {
            final JsonObject object = json.getAsJsonObject();

            for (String key : object.keySet()) {
                try {
                    // An entry that fails to parse throws JsonParseException, which the catch
                    // below skips, so one bad item does not drop the rest.
                    final ChecklistItem item = context.deserialize(object.get(key), ChecklistItem.class);

                    if (item == null) {
                        continue;
                    }

                    // Only these exact strings are mapped, and other text is silently ignored. If
                    // two entries share a text, the later key wins. A null item text throws here,
                    // and that exception is not caught.
                    switch (item.getItem()) {
                        case "Confirm Your First PaidEmail":
                            wrapper.setConfirmPaidEmail(item);
                            break;
                        case "Complete Profile Survey":
                            wrapper.setProfileSurvey(item);
                            break;
                        case "Watch a Video":
                            wrapper.setWatchVideo(item);
                            break;
                        case "Play Arcade Games":
                            wrapper.setPlayArcadeGames(item);
                            break;
                    }
                } catch (JsonParseException e) {
                    // skip entries that cannot be parsed
                }
            }
        }

        return wrapper;
    }

    /**
     * Helper method to add included {@link ChecklistItem}s to the checklist {@link JsonObject}
     *
     * @param item           {@link ChecklistItem} to include to the json checklist
     * @param context        the serialization context
     * @param jsonChecklist  the json checklist
     */
    public void addChecklistItem(ChecklistItem item, JsonSerializationContext context, JsonObject jsonChecklist) {
        // Null items are left out, so a missing item produces no key rather than a JSON null.
        if (item != null) {
            jsonChecklist.add(Integer.toString(item.getSequence()), context.serialize(item));
        }
    }
}
