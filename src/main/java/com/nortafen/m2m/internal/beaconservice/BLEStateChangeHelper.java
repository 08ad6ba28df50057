/*
 * Classifies the Bluetooth adapter as available, unavailable or dead, and keeps a signed streak
 * counter in State so that a device log entry is sent once per state change. A positive counter
 * counts consecutive available checks and a negative one counts consecutive unavailable checks;
 * switching state resets it to zero. The log entry goes out on the second consecutive check in the
 * new state. After that the counter rests at 2 or -2 and nothing more is sent.
 */
package com.nortafen.m2m.internal.beaconservice;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.DeadObjectException;

import com.nortafen.m2m.internal.M2MServiceUtil;
import com.nortafen.m2m.internal.State;
import com.nortafen.m2m.internal.log.Log;

public class BLEStateChangeHelper
{
    private static final String TAG = "inmarket." + BLEStateChangeHelper.class.getSimpleName();

    /**
     * BLE events that can be handled by serviceEventReceiver
     */
    public enum BLEServiceEvent {
        BLE_ADAPTER_UNAVAILABLE,
        BLE_ADAPTER_DEADOBJECT,
        BLE_ADAPTER_STOPSCANLE_NPE,
        BLE_ADAPTER_AVAILABLE;
    };

    /**
     * Sends a device log entry for a BLE state change event
     * @param context
     * @param event
     */
    private void sendDeviceLogEntryBLE(Context context, String event) {
        Log.BT.v("inmarket.BLESTATE", "serviceEventReceiver.sendDeviceLogEntryBLE(" + event + ")");
        M2MServiceUtil.sendDeviceLogEntry(context.getApplicationContext(), "ble", event);
    }

    /**
     * Checks the bluetooth adapter object
     * @param context
     */
    public void checkOnBluetoothAdapter(Context context) 
    {
        BLEServiceEvent serviceEvent = BLEServiceEvent.BLE_ADAPTER_AVAILABLE;
        try {
            // Both the system service lookup and the adapter query sit inside the try, so any
            // failure becomes an event instead of an exception.
            BluetoothManager btManager = (BluetoothManager) context.getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);

            BluetoothAdapter btAdapter = btManager.getAdapter(); // might be null
            // A missing adapter and a switched-off one are treated alike.
            if(btAdapter == null || (!btAdapter.isEnabled())) {
                serviceEvent = BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE;
            }
        } catch(java.lang.SecurityException se) {
            Log.e(TAG, "Cannot consruct bluetooth adapter.  Security Exception");
            serviceEvent = BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE;
        } catch(Exception ex) {
            // A DeadObjectException, thrown when the remote system process is gone, is reported
            // separately from other failures.
            if(DeadObjectException.class.isAssignableFrom(ex.getClass())) {
                serviceEvent = BLEServiceEvent.BLE_ADAPTER_DEADOBJECT;
            } else {
                serviceEvent = BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE;
            }
        }

        if (serviceEvent.equals(BLEServiceEvent.BLE_ADAPTER_AVAILABLE)) {
            // Trace for available: after a period unavailable, the stored counter is reset to 0
            // and the flag is flipped, so this check stores 1. The next check reads 1, logs and
            // stores 2, and later checks read 2 and return without writing.
            int bleLastObtained = 0; 
            if(!State.singleton().isBleObtainable(context)) {
                State.singleton().setBleLastObtained(context, bleLastObtained);
                State.singleton().setBleObtainable(context, true);
            } else {
                bleLastObtained = State.singleton().getBleLastObtained(context);
            }

            Log.BT.v("inmarket.BLESTATE", "serviceEventReceiver.onReceive() - " + bleLastObtained + ">=1");
            if(bleLastObtained >= 1) { 
               if(bleLastObtained != 1) { 
                  return; 
               }
               sendDeviceLogEntryBLE(context, serviceEvent.toString());
               State.singleton().setBleLastObtained(context, ++bleLastObtained);
            } else {
                State.singleton().setBleLastObtained(context, ++bleLastObtained);
            }
        } else if (serviceEvent.equals(BLEServiceEvent.BLE_ADAPTER_UNAVAILABLE) || 
                            serviceEvent.equals(BLEServiceEvent.BLE_ADAPTER_DEADOBJECT) || 
                            serviceEvent.equals(BLEServiceEvent.BLE_ADAPTER_STOPSCANLE_NPE)) {

            // Mirror of the available branch with negative counts: the first unavailable check
            // stores -1, the second logs and stores -2, and later ones return early.
            int bleLastObtained = 0; 
            if(State.singleton().isBleObtainable(context)) {
                State.singleton().setBleLastObtained(context, bleLastObtained);
                State.singleton().setBleObtainable(context, false);
            } else {
                bleLastObtained = State.singleton().getBleLastObtained(context);
            }

            Log.BT.v("inmarket.BLESTATE", "serviceEventReceiver.onReceive() - " + bleLastObtained + "<=-1");
            if(bleLastObtained <= -1) { 
               if(bleLastObtained != -1) { 
                  return; 
               }
               sendDeviceLogEntryBLE(context, serviceEvent.toString());
               State.singleton().setBleLastObtained(context, --bleLastObtained);
            } else {
                State.singleton().setBleLastObtained(context, --bleLastObtained);
            }
        } 
        // Else unknown / invalid
    }
}
