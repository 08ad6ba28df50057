/*
 * Base activity that plugs Hilt injection into the navigation activity. A context-available
 * listener, registered in the constructor, calls injectActivity once. injectActivity takes the
 * generated component from a lazily created ActivityComponentManager and injects this instance as
 * a MainActivity. The manager is built once under double-checked locking on componentLock, and the
 * default ViewModel factory is routed through Hilt's activity factory so that injected ViewModels
 * resolve.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.ui.activities.BaseNavigationActivity;
import com.lanletix.android.inboxdollars.ui.activities.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseHiltNavigationActivity extends BaseNavigationActivity
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a manager that was fully built
     * and written under componentLock.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseHiltNavigationActivity() {
        // Registered at construction so the listener is in place before the activity's context
        // becomes available.
        registerContextListener();
    }

    // Injects the activity as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call made during injection returns
            // at once; the unchecked cast hands this to the injector as a MainActivity.
            injected = true;
            ((MainActivityComponent) generatedComponent()).inject(
                    UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt ViewModels are created from this activity's
        // component and other ViewModels fall back to the default factory.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the {@link ActivityComponentManager} that manages the component.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Returns the {@link ActivityComponentManager} that manages the component.
     */
    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
