/*
 * Starts and stops a beacon monitoring service through a shared static flag, so a repeated start
 * or stop does nothing until the opposite call runs. The application context is set on the
 * monitor's state before each service call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.nortafen.m2m.M2MBeaconMonitor;
import com.nortafen.m2m.internal.State;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;

import java.util.concurrent.atomic.AtomicBoolean;

public class BeaconServiceController {

    /**
     * Becomes true after a start and false after a stop. It changes even on release "4.4.2", where
     * both service calls are skipped.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Checks only whether the account store holds an active account; the context argument is not
     * read.
     */
    public static boolean isLoggedIn(Context context) {
        return ViewModelRegistry.get(AccountStore.class).getActiveAccount() != null;
    }

    public static void startBeaconService() {
        if (!initialized.get()) {
            if (!Build.VERSION.RELEASE.equals("4.4.2")) {
                State.singleton().setContext(InboxDollarsApplication.appContext);
                M2MBeaconMonitor.startService();
            }
            initialized.set(true);
        }
    }

    public static void stopBeaconService() {
        if (initialized.get()) {
            if (!Build.VERSION.RELEASE.equals("4.4.2")) {
                State.singleton().setContext(InboxDollarsApplication.appContext);
                M2MBeaconMonitor.stopService(InboxDollarsApplication.appContext);
            }
            initialized.set(false);
        }
    }
}
