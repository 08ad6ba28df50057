/*
 * Defines the common shape of a server-driven action. Each handler keeps the JSON config it was
 * built from. The nested Type enum maps a config's "type" string to a handler class, and looks up
 * that class's public (JSONObject) constructor once, when the enum initializes. Type.factory and
 * its helpers turn a JSON object or array into a list of handlers, skipping entries whose type is
 * missing or unknown. A caller sets the context with setContext before submitting the handler,
 * because run and call both pass that stored context to handle.
 */
package com.nortafen.m2m.internal.actions;

import com.nortafen.m2m.internal.log.Log;

import java.lang.reflect.Constructor;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Base class for all sorts of action handlers. Not to be confused with android.os.Handler.
 */
public abstract class ActionHandler implements Runnable, Callable<Void> {

    /**
     * Set only through setContext and read only by run. Until setContext is called it is null, and
     * handle then receives null.
     */
    private ActionHandlerContext context;

    /**
     * Scans payload.data.actions in array order and returns the first action whose "type" matches
     * the type's jsonName, ignoring case. Returns null when no entry matches.
     */
    public static JSONObject findAction(ActionHandler.Type type, JSONObject payload)
            throws JSONException {
        JSONObject data = payload.optJSONObject("data");
        JSONArray actions = data.optJSONArray("actions");
        for (int i = 0; i < actions.length(); i++) {
            JSONObject action = actions.getJSONObject(i);
            if (action.optString("type").equalsIgnoreCase(type.jsonName)) {
                return action;
            }
        }
        return null;
    }

    /**
     * Subclasses read their parameters from this object, mostly through opt* calls that fall back
     * to defaults for absent keys.
     */
    protected JSONObject config;

    public ActionHandler(JSONObject config) {
        this.config = config;
    }

    /** Indicates if the handler can run at a given time. ActionHandler classes may expect that the
     *  M2M SDK is in a given state. They can indicate their ability to run at any given time by
     *  returning "true" or "false" to this method.
     */
    public boolean canRun(ActionHandlerContext context) {
        // The default lets every handler run at any time; subclasses override it to hold back
        // while the SDK is in a state they cannot work in.
        return true;
    }

    public JSONObject getConfig() {
        return config;
    }

    private String parentTaskType;

    public String getParentTaskType() {
        return parentTaskType;
    }

    public void run() {
        handle(context);
    }

    /**
     * Returns this so the context can be attached inline before the handler is passed to an
     * executor.
     */
    public ActionHandler setContext(ActionHandlerContext context ) {
        this.context = context;
        return this;
    }

    public void setParentTaskType(String taskType) {
        this.parentTaskType = taskType;
    }

    // Callable interface

    @Override
    public Void call() {
        // Lets the same handler be submitted as a Callable, so a caller can wait for it to finish.
        // The result is always null.
        run();
        return null;
    }


    public abstract void handle(ActionHandlerContext context);

    /**
     * Each constant binds a JSON type name to a handler class. factoryObject compares entries
     * against jsonName exactly, case-sensitively.
     */
    public enum Type {
        AD_DEEPLINK("ad_deeplink", AdDeepLinkActionHandler.class),
        LOCAL_PUSH("local_push", LocalPushActionHandler.class),
        PUB_PUSH("pub_push", PublisherPushActionHandler.class),
        PUB_LINK("pub_link", PublisherLinkActionHandler.class),
        QUEUE_INTERSTIIAL("queue_interstitial", QueueInterstitialActionHandler.class),
        DISPLAY_INTERSTITIAL("display_interstitial", DisplayInterstitialActionHandler.class),
        CONFIG_SWITCH("config", ConfigActionHandler.class),
        SAT_CONFIG("sniff-and-tell", SATConfigActionHandler.class),
        DECISION("decide", DecisionActionHandler.class),
        DETECTION_NOTIFY("detection-notify", DetectionNotifyActionHandler.class),
        DECISION_INFO("info", DecisionInfoActionHandler.class);

        private final static String TAG = "inmarket.ActionHandler";

        public final String jsonName;
        public final Class<? extends ActionHandler> handlerClass;
        public final Constructor<? extends ActionHandler> constructor;

        /**
         * Runs once per constant during enum initialization. If a handler class has no public
         * (JSONObject) constructor, the whole enum fails to load, so every listed class must
         * provide one.
         */
        Type(String jsonName, Class<? extends ActionHandler> clazz) {
            this.jsonName = jsonName;
            handlerClass = clazz;
            Log.v(TAG, "in ActionHandler$Type::Type(), creating "+jsonName);
            try {
                constructor = clazz.getConstructor(JSONObject.class);
                Log.v(TAG, "in ActionHandler$Type::Type(), created "+jsonName);
            } catch (NoSuchMethodException e) {
                Log.e(TAG, "Unable to get the constructor for " + jsonName, e);
                // every handler class must have a public (JSONObject) constructor
                throw new RuntimeException(e);
            }
        }

	/**
	 * Dispatches on the runtime class of the input. A JSONArray goes to factoryArray. A single
	 * JSONObject yields a list of zero or one handler. Any other class, such as a String, is
	 * rejected with the factory exception.
	 */
	public static List<ActionHandler> factory(Object input) throws ActionHandlerFactoryException {
	    if (input instanceof JSONArray) return factoryArray((JSONArray) input);
	    else {
		if (!(input instanceof JSONObject)) {
                    throw new ActionHandlerFactoryException("Unrecognized input class: " + input.getClass().getCanonicalName() + ", expecting a JSONObject or a JSONArray");
                }
		List<ActionHandler> list = new LinkedList<ActionHandler>();
		ActionHandler action = factoryObject((JSONObject) input);
		if (action != null) list.add(action);
		return list;
	    }
	}

        /**
         * Builds handlers in array order and drops entries with no type or an unknown type. The
         * first element that is not a JSON object aborts the whole call, and handlers already
         * built are discarded.
         */
        public static List<ActionHandler> factoryArray(JSONArray actionHandlerInput) throws ActionHandlerFactoryException {
            List<ActionHandler> result = new LinkedList<ActionHandler>();
            final int size = actionHandlerInput.length();
            JSONObject actionHandlerJson;
            for (int i = 0; i < size; i++) {
                try {
		    actionHandlerJson = actionHandlerInput.getJSONObject(i);
                    ActionHandler a = factoryObject(actionHandlerJson);
                    if (a != null) result.add(a);
                } catch (JSONException e) {
                    throw new ActionHandlerFactoryException(e);
                }
            }
            return result;
        }

        public static ActionHandler factoryObject(JSONObject actionHandlerInput) throws ActionHandlerFactoryException {
            try {
                String jsonType = actionHandlerInput.optString("type");
                // Entries without a type are skipped
                if (jsonType.length() == 0 ) return null;

                // A linear search by jsonName. For example, {"type":"decide"} builds a
                // DecisionActionHandler whose config is that whole object, including its "type"
                // key.
                for (ActionHandler.Type type : values()) {
                    if (jsonType.equals(type.jsonName)) {
                        return type.constructor.newInstance(actionHandlerInput);
                    }
                }
                // An unknown type is only logged, and the caller gets null instead of an
                // exception.
                Log.w(TAG, "ActionHandler of type \""+jsonType+"\" is unrecognized");
                return null;
            } catch (Exception e) {
                // Wraps any failure in one checked exception type, including an exception thrown
                // inside a handler constructor and surfacing through newInstance.
                throw new ActionHandlerFactoryException(e);
            }
        }
    }
}
