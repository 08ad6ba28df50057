/*
 * Turns a response whose "active_tests" object is keyed by numeric test id into a SplitTest that
 * holds one SplitTestData per entry. Each entry's name, description and member_in_split are copied
 * as strings, and the entry's key becomes the id.
 */
package com.lanletix.android.inboxdollars.models.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lanletix.android.inboxdollars.models.SplitTest;
import com.lanletix.android.inboxdollars.models.SplitTestData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SplitTestDeserializer implements JsonDeserializer<SplitTest> {

    @Override
    public SplitTest deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        SplitTest splitTest = new SplitTest();

        List<SplitTestData> splitTestDataList = new ArrayList<>();

        // Starts as an empty object, so a response without an "active_tests" object yields an
        // empty list instead of failing; the exception is only printed.
        JsonObject allSplits = new JsonObject();
        String hash = new String();
        try {
            allSplits =json.getAsJsonObject().get("active_tests").getAsJsonObject();
            hash = json.getAsJsonObject().get("responsehash").getAsString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        //get one split data per loop
        for (Map.Entry<String, JsonElement> entry : allSplits.entrySet()) {

            // A key that is not a decimal integer throws NumberFormatException, which is not
            // caught here and aborts the whole deserialization; for example, key "12" gives id 12.
            Integer splitID = Integer.parseInt(entry.getKey());
            // Each entry must have name, description and member_in_split, because a missing key
            // makes get return null and the chained call then throws.
            String splitName =  entry.getValue().getAsJsonObject().get("name").getAsString();
            String splitDescription = entry.getValue().getAsJsonObject().get("description").getAsString();
            String splitMember =  entry.getValue().getAsJsonObject().get("member_in_split").getAsString();

            SplitTestData splitTestData = new SplitTestData();
            splitTestData.setDescription(splitDescription);
            splitTestData.setName(splitName);
            splitTestData.setMemberInSplit(splitMember);
            splitTestData.setId(splitID);

            splitTestDataList.add(splitTestData);

        }

        splitTest.setSplitTestDataList(splitTestDataList);
        return splitTest;
    }
}
