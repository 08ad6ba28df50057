package com.nortafen.m2m.internal.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.actions.ActionHandler;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the last decisions left to do: the queued interstitial, the last local push, the deferred
 * action handlers, the complete action payload and the replacement fields. Kept in the state's
 * SharedPreferences so that they outlive the process.
 */
public class DecisionData {
    private static final String PREFS = "m2m_decision_data";
    private static DecisionData singleton;
    private final State state;
    private JSONObject actionHandlerReplacementFields;

    private DecisionData(State state) {
        this.state = state;
    }

    public static synchronized DecisionData singleton(State state) {
        if (singleton == null) {
            singleton = new DecisionData(state);
        }
        return singleton;
    }

    private SharedPreferences prefs() {
        Context context = state.getContext();
        return context != null ? context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
    }

    private String get(String key) {
        SharedPreferences p = prefs();
        return p != null ? p.getString(key, null) : null;
    }

    private void put(String key, String value) {
        SharedPreferences p = prefs();
        if (p != null) {
            if (value == null) p.edit().remove(key).commit();
            else p.edit().putString(key, value).commit();
        }
    }

    private JSONObject getObject(String key) {
        String s = get(key);
        try {
            return s != null ? new JSONObject(s) : new JSONObject();
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** Never null: an empty object when none is queued. */
    public synchronized JSONObject getInterstitialActionHandler() {
        return getObject("interstitial");
    }

    public synchronized void setInterstitialActionHandler(JSONObject handler) throws JSONException {
        put("interstitial", handler != null ? handler.toString() : null);
    }

    /** Never null: an empty object when there is none. */
    public synchronized JSONObject getLastLocalPushHandler() {
        return getObject("last_local_push");
    }

    public synchronized void setLastLocalPushHandler(JSONObject handler) {
        put("last_local_push", handler != null ? handler.toString() : null);
    }

    public synchronized String getCompleteActionPayLoad() {
        return get("complete_action_payload");
    }

    public synchronized void setCompleteActionPayLoad(String payload) throws JSONException {
        put("complete_action_payload", payload);
    }

    public synchronized JSONObject getActionHandlerReplacementFields() {
        return actionHandlerReplacementFields;
    }

    public synchronized void setActionHandlerReplacementFields(JSONObject fields) throws JSONException {
        actionHandlerReplacementFields = fields;
    }

    public synchronized JSONArray getDeferredActionHandlers() {
        String s = get("deferred");
        try {
            return s != null ? new JSONArray(s) : new JSONArray();
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    /**
     * Stores action handler configs to run later: a JSON object, an array of them, or handlers
     * (their config is stored).
     */
    public synchronized void addDeferredActionHandler(Object handlers) throws JSONException {
        JSONArray deferred = getDeferredActionHandlers();
        if (handlers instanceof JSONObject) {
            deferred.put(handlers);
        } else if (handlers instanceof JSONArray) {
            JSONArray array = (JSONArray) handlers;
            for (int i = 0; i < array.length(); i++) deferred.put(array.getJSONObject(i));
        } else if (handlers instanceof ActionHandler) {
            deferred.put(((ActionHandler) handlers).getConfig());
        } else if (handlers instanceof List) {
            for (Object o : (List<?>) handlers) {
                if (o instanceof ActionHandler) deferred.put(((ActionHandler) o).getConfig());
            }
        } else if (handlers != null) {
            throw new JSONException("Can't defer " + handlers.getClass().getName());
        }
        put("deferred", deferred.toString());
    }

    public synchronized void clearDeferredActionHandlers() {
        put("deferred", null);
    }
}
