/*
 * Lazily created singleton that connects a fraud-detection SDK to the app. On its first creation
 * it registers on the event bus, and the app-start event then initializes the SDK manager with a
 * default configuration. fetchBlackbox refreshes that manager and returns its blackbox string.
 */
package unnamed;

import com.welrovex.mobile.android.FraudForceConfiguration;
import com.welrovex.mobile.android.FraudForceManager;
import com.lanletix.android.inboxdollars.application.InboxDollarsApplication;
import com.squareup.otto.Subscribe;

public class FraudDetector {
    
    public static FraudDetector instance;

    public static FraudDetector getInstance() {
        if (instance == null) {
            instance = new FraudDetector();
            // Registration happens only when the instance is first created, so it receives bus
            // events posted after the first getInstance call.
            BusProvider.getBus().register(instance);
        }

        return instance;
    }

    /**
     * Each call refreshes the manager before reading the blackbox, and both steps use the static
     * application context.
     */
    public String fetchBlackbox() {
        InboxDollarsApplication context = InboxDollarsApplication.appContext;
        FraudForceManager fraudForceManager = FraudForceManager.getInstance();
        fraudForceManager.refresh(context);

        return fraudForceManager.getBlackbox(context);
    }
    
    @Subscribe
    public void onAppStartedEvent(ContextHolder event) {
        FraudForceConfiguration fraudForceConfiguration = new FraudForceConfiguration.Builder().build();
        FraudForceManager.getInstance().initialize(fraudForceConfiguration, event.getContext());
    }
    
}
