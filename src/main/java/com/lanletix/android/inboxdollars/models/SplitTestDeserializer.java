/*
 * Gson deserializer that builds a SplitTest from a JSON object whose "active_tests" member maps
 * numeric string keys to test objects, each turned into a SplitTestData with its key as the id.
 * Failures while looking up the outer members are printed and swallowed, giving an empty test list
 * instead of an exception.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Custom deserializer for SplitTest Class. As Server returns Active tests as
 * JSON objects rather than a JSON array.
 */
public class SplitTestDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseSplitTests(json, typeOfT, context);
    }

    public SplitTest parseSplitTests(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        SplitTest data = new SplitTest();
        ArrayList<SplitTestData> activeTests = new ArrayList<SplitTestData>();
        // Starts empty so that, if the lookup below fails, the loop runs zero times and an empty
        // list is returned.
        JsonObject activeTestObject = new JsonObject();
        try{
            // If "active_tests" is read but "responsehash" is missing, the exception comes after
            // this assignment, so the tests are still parsed.
            activeTestObject = json.getAsJsonObject().get("active_tests").getAsJsonObject();
            json.getAsJsonObject().get("responsehash").getAsString();
        }catch(Exception e){
            e.printStackTrace();
        }
        for (Map.Entry<String, JsonElement> x : activeTestObject.entrySet()) {
            // Outside the try: a non-numeric key such as "abc" throws NumberFormatException out of
            // deserialize.
            Integer id = Integer.parseInt(x.getKey());
            String name = x.getValue().getAsJsonObject().get("name").getAsString();
            String description = x.getValue().getAsJsonObject().get("description").getAsString();
            String memberInSplit = x.getValue().getAsJsonObject().get("member_in_split").getAsString();
            SplitTestData split = new SplitTestData();
            split.setDescription(description);
            split.setName(name);
            split.setMemberInSplit(memberInSplit);
            split.setId(id);
            activeTests.add(split);
        }

        data.setSplitTestDataList(activeTests);
        return data;
    }
}
