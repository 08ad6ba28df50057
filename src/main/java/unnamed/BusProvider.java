package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.lanletix.android.inboxdollars.navigation.events.NavigationEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one Otto bus. Events posted from any thread are delivered on the main thread.
 * Also the navigator: showFragment posts a {@link NavigationEvent}, which the current activity handles.
 */
public class BusProvider extends Bus {

    public static final BusProvider bus = new BusProvider();
    public static final BusProvider eventBus = bus;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BusProvider() {
        super(ThreadEnforcer.ANY);
    }

    public static BusProvider getInstance() {
        return bus;
    }

    public static BusProvider getBus() {
        return bus;
    }

    public static BusProvider get() {
        return bus;
    }

    public static BusProvider getEventBus() {
        return bus;
    }

    public static BusProvider getNavigator() {
        return bus;
    }

    public static BusProvider getFragmentBus() {
        return bus;
    }

    public static BusProvider getNavigationBus() {
        return bus;
    }

    public static BusProvider getNavigationManager() {
        return bus;
    }

    public static BusProvider getMenuHandler() {
        return bus;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(() -> super.post(event));
        }
    }

    /**
     * Shows the fragment in the current activity's content area.
     */
    public void showFragment(Fragment fragment, boolean clearBackStack, boolean addToBackStack, boolean drawerEnabled) {
        post(new NavigationEvent(fragment, clearBackStack, addToBackStack, drawerEnabled));
    }

    /**
     * As above; with showParent the More screen is put under the fragment first.
     */
    public void showFragment(Fragment fragment, boolean clearBackStack, boolean addToBackStack, boolean drawerEnabled, boolean showParent) {
        post(new NavigationEvent(fragment, clearBackStack, addToBackStack, drawerEnabled, showParent));
    }
}
