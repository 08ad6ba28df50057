/*
 * Gson-mapped holder for autologin fields: first and last name, session, an expiry number, deep
 * link and renew value, each read and written through a plain getter and setter. It also nests a
 * Gson deserializer that builds a SplitTest from a JSON object whose "active_tests" member maps
 * numeric string keys to test objects. Each entry becomes a SplitTestData, and these are collected
 * in the object's iteration order.
 */
package com.lanletix.android.inboxdollars.models;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

/**
 * Entity object for Autologin request
 */

public class AutoLoginData extends BaseModel implements Serializable {

    /**
     * Explicit id for Java serialization; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long serialVersionUID = -5349672539670468526L;

    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    String session;

    /**
     * A primitive long, so an absent "expires" key leaves it at 0 rather than null.
     */
    @SerializedName("expires")
    long expires;

    @SerializedName("deep_link")
    String deepLink;

    String renew;



    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getRenew() {
        return renew;
    }

    public void setRenew(String renew) {
        this.renew = renew;
    }


    /**
     * Custom deserializer for SplitTest Class. As Server returns Active tests as
     * JSON objects rather than a JSON array.
     */
    public static class SplitTestDeserializer implements JsonDeserializer {
        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return parseSplitTests(json, typeOfT, context);
        }

        /**
         * Has no guard: a missing "active_tests" or "responsehash" member, or a non-numeric key,
         * makes the call throw. The top-level SplitTestDeserializer instead swallows the outer
         * lookup failures. For example, a key "7" holding name, description and member_in_split
         * strings becomes a SplitTestData with id 7.
         */
        public SplitTest parseSplitTests(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            SplitTest data = new SplitTest();
            ArrayList<SplitTestData> activeTests = new ArrayList<>();
            JsonObject activeTestObject = json.getAsJsonObject().get("active_tests").getAsJsonObject();
            json.getAsJsonObject().get("responsehash").getAsString();
            for (Map.Entry<String, JsonElement> x : activeTestObject.entrySet()) {
                Integer id = Integer.parseInt(x.getKey());
                // JsonObject.get returns null for an absent key, so a test object missing name,
                // description or member_in_split makes the chained getAsString throw.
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

            // The list is attached only after the loop ends, so an entry that throws yields no
            // SplitTest at all rather than a partial one.
            data.setSplitTestDataList(activeTests);
            return data;
        }
    }
}
