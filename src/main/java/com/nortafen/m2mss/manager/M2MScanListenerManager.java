/*
 * Dispatches scan callbacks to registered listeners and forwards the other interface callbacks to
 * the listener manager held by State's singleton. Each scan callback passes its method name and
 * arguments to call. call copies the listener set under its lock, finds the method by reflection
 * and builds one task per listener. Each task posts the invocation to the main looper. register
 * and unregister update the set and also pass the observer to M2MBeaconMonitor.
 */
package com.nortafen.m2mss.manager;

import android.os.Handler;
import android.os.Looper;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.log.Log;
import com.nortafen.m2m.internal.util.ExecutorUtil;
import com.nortafen.m2mss.M2MScanListenerInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class M2MScanListenerManager implements M2MScanListenerInterface
{
	private static String TAG = "inmarket." + M2MScanListenerManager.class.getSimpleName();
	/**
	 * Listeners are weak keys with placeholder values, so an entry disappears once nothing else
	 * holds the listener strongly; callers must keep their own reference.
	 */
	private WeakHashMap<M2MScanListenerInterface, Object> m2mScanListener = new WeakHashMap<>();


	/**
	 * Invokes the named interface method on every registered listener, posting each call to the main thread.
	 */
	private void call(final String method, final Object... params)
	{
        Log.v(TAG, "call(" + method + ") with " + params.length + " params");

        final HashMap<M2MScanListenerInterface, Object> map;

        // Copying under the lock lets the loop below iterate while register or unregister change
        // the map, and the copy keeps the listeners reachable while the tasks hold them.
        synchronized (m2mScanListener) {
            map = new HashMap<>(m2mScanListener);
        }

        final List<Runnable> tasks = new ArrayList<>(map.size());

        try {
            // The lookup uses each argument's runtime class, so every argument must be non-null
            // and of exactly the declared type. onAvailableProducts("12", jsonArray) matches
            // (String, JSONArray), but a subclass argument would not be found.
            List<Class> clsList = new ArrayList<>();
            for (Object o : params) {
                clsList.add(o.getClass());
            }

            // A name or argument list that matches no interface method ends in the
            // NoSuchMethodException branch, and no listener is called.
            final Method methodToExecute = M2MScanListenerInterface.class.getMethod(method, clsList.toArray(new Class[clsList.size()]));

            for (final Map.Entry<M2MScanListenerInterface, Object> entry : map.entrySet()) {
                // Each task only creates a main-looper Handler and posts to it; the reflective
                // call itself runs on the main thread.
                tasks.add(() -> new Handler(Looper.getMainLooper()).post(() -> {
					try {
                        methodToExecute.invoke(entry.getKey(), params);
                    } catch (IllegalAccessException e) {
                        Log.e(TAG, "IllegalAccessException", e);
                    } catch (InvocationTargetException e) {
                        // Wraps an exception thrown by the listener itself. It is logged here and
                        // does not stop other listeners, whose calls are posted separately.
                        Log.e(TAG, "InvocationTargetException", e);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception", e);
                    }
                }));
            }

			Log.v(TAG, "Calling executeTasks with " + tasks.size() + " runnables");
            ExecutorUtil.executeTasks(tasks);
        } catch (NoSuchMethodException e) {
            Log.e(TAG, "NoSuchMethodException", e);
        }
    }


	@Override
    public void engagementReceived() {
        // These callbacks skip this class's listener set and go straight to State's listener
        // manager.
        State.singleton().getListenerManager().engagementReceived();
    }

    @Override
    public void engagementShowing() {
        State.singleton().getListenerManager().engagementShowing();
    }

    @Override
    public void engagementDismissed() {
        State.singleton().getListenerManager().engagementDismissed();
    }

    @Override
    public void onAvailableOpps(JSONObject opps) {
        State.singleton().getListenerManager().onAvailableOpps(opps);
    }

    @Override
    public void onDetection(JSONObject detected) {
        State.singleton().getListenerManager().onDetection(detected);
    }

    @Override
    public void engagementNotAvailable() {
        State.singleton().getListenerManager().engagementNotAvailable();
    }

    @Override
    public void onError(JSONObject errorData) {
        State.singleton().getListenerManager().onError(errorData);
    }

    @Override
    public void onStartM2MService() {
        State.singleton().getListenerManager().onStartM2MService();
    }

    @Override
    public void onM2MServiceStopped() {
        State.singleton().getListenerManager().onM2MServiceStopped();

    }

    @Override
    public void onM2mDecisionWithData(JSONObject m2mDecisionData) {
        State.singleton().getListenerManager().onM2mDecisionWithData(m2mDecisionData);
    }

    @Override
    public void onAvailableScanLocations(final JSONArray availableLocations)
    {
        // The string must equal the interface method name exactly, since call resolves it by
        // reflection.
        call("onAvailableScanLocations", availableLocations);
    }

    @Override
    public void onAvailableProducts(final String locationId, final JSONArray availableProducts)
    {
        call("onAvailableProducts", locationId, availableProducts);
    }

    @Override
	public void didShowScanner()
    {
        // With no arguments, call looks up the method that takes no parameters.
        call("didShowScanner");
	}

    @Override
    public void onSuccessfulScan(final String locationId, final JSONObject scanProduct)
    {
        call("onSuccessfulScan", locationId, scanProduct);
    }

    @Override
    public void onFailedScan(final String locationId, final JSONObject scanProduct, final JSONObject data)
    {
        call("onFailedScan", locationId, scanProduct, data);
    }

    @Override
	public void onScanSenseDismissed()
    {
        call("onScanSenseDismissed");
	}

	/**
     * Adds an observer listening for scan callbacks.
     *
     * @param observer The observer to add.
     */
    public void register(M2MScanListenerInterface observer)
	{
		// M2MBeaconMonitor receives the observer before the null and duplicate checks, so it is
		// called on every register.
		M2MBeaconMonitor.registerListener(observer);

        synchronized (m2mScanListener) {
            // Stored values are always non-null, so a null lookup means the observer is absent;
            // registering twice keeps one entry.
            if ((observer != null) && (m2mScanListener.get(observer) == null))
            {
                m2mScanListener.put(observer, new Object());
			}
		}
	}

	/**
     * Removes a m2mScanListener observer from the list.
     *
     * @param observer The observer to remove.
     */
    public void unregister(M2MScanListenerInterface observer)
	{
		// As in register, M2MBeaconMonitor is called before the checks below.
		M2MBeaconMonitor.unregisterListener(observer);

        synchronized (m2mScanListener) {
            if ((observer != null) && (m2mScanListener.get(observer) != null))
            {
                m2mScanListener.remove(observer);
			}
		}
	}
}
