package com.nortafen.m2m.internal;

import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.M2MListenerInterface;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Fans the SDK's callbacks out to the listeners registered through M2MBeaconMonitor, each on the
 * main thread (the same scheme as m2mss' M2MScanListenerManager). It also keeps the event type and
 * impression id of the engagement being handled.
 */
public class M2MListenerManager implements M2MListenerInterface
{
    private static String TAG = "inmarket." + M2MListenerManager.class.getSimpleName();
    private final WeakHashMap<M2MListenerInterface, Object> listeners = new WeakHashMap<>();
    private String currentEventType;
    private String impressionId;

    /**
     * Invokes the named interface method on every registered listener, posting each call to the main thread.
     */
    protected void call(final String method, final Object... params)
    {
        Log.v(TAG, "call(" + method + ") with " + params.length + " params");
        final HashMap<M2MListenerInterface, Object> map;
        synchronized (listeners) {
            map = new HashMap<>(listeners);
        }
        final List<Runnable> tasks = new ArrayList<>(map.size());
        try {
            List<Class> clsList = new ArrayList<>();
            for (Object o : params) {
                clsList.add(o.getClass());
            }
            final Method methodToExecute = M2MListenerInterface.class.getMethod(method, clsList.toArray(new Class[clsList.size()]));
            for (final Map.Entry<M2MListenerInterface, Object> entry : map.entrySet()) {
                tasks.add(() -> new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        methodToExecute.invoke(entry.getKey(), params);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "IllegalAccessException", e);
                    } catch (InvocationTargetException e) {
                        Log.e(TAG, "InvocationTargetException", e);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                }));
            }
            ExecutorUtil.executeTasks(tasks);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "NoSuchMethodException", e);
        }
    }

    private JSONObject withEventData(JSONObject data) {
        JSONObject json = data != null ? data : new JSONObject();
        try {
            if (currentEventType != null && !json.has("event_type")) json.put("event_type", currentEventType);
            if (impressionId != null && !json.has("impression_id")) json.put("impression_id", impressionId);
        } catch (Exception e) {
            Log.w(TAG, "Exception", e);
        }
        return json;
    }

    public void setCurrentEventType(String currentEventType) {
        this.currentEventType = currentEventType;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    /** An interstitial finished loading in the background; listeners hear of it as engagementReceived. */
    public void engagementPreloaded() {
        engagementReceived();
    }

    /** The interstitial web view was removed: the engagement it held is over. */
    public void unload() {
        currentEventType = null;
        impressionId = null;
    }

    @Override
    public void engagementReceived() {
        call("engagementReceived");
    }

    @Override
    public void engagementShowing() {
        call("engagementShowing");
    }

    @Override
    public void engagementDismissed() {
        call("engagementDismissed");
    }

    @Override
    public void engagementNotAvailable() {
        call("engagementNotAvailable");
    }

    @Override
    public void onAvailableOpps(JSONObject opps) {
        call("onAvailableOpps", opps != null ? opps : new JSONObject());
    }

    @Override
    public void onDetection(JSONObject detected) {
        call("onDetection", withEventData(detected));
    }

    @Override
    public void onError(JSONObject errorData) {
        call("onError", errorData != null ? errorData : new JSONObject());
    }

    @Override
    public void onStartM2MService() {
        call("onStartM2MService");
    }

    @Override
    public void onM2MServiceStopped() {
        call("onM2MServiceStopped");
    }

    @Override
    public void onM2mDecisionWithData(JSONObject m2mDecisionData) {
        call("onM2mDecisionWithData", withEventData(m2mDecisionData));
    }

    /**
     * Adds a listener; a null or already registered one is ignored.
     */
    public void register(M2MListenerInterface observer)
    {
        synchronized (listeners) {
            if ((observer != null) && (listeners.get(observer) == null)) {
                listeners.put(observer, new Object());
            }
        }
    }

    public void unregister(M2MListenerInterface observer)
    {
        synchronized (listeners) {
            if (observer != null) {
                listeners.remove(observer);
            }
        }
    }
}
