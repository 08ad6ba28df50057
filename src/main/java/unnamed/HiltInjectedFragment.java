/*
 * Hilt base for a fragment. It lazily builds one FragmentComponentManager and wraps the host
 * context so the component is reachable through getContext and the layout inflater. It injects the
 * fragment once on attach. Both onAttach overloads create the wrapper before calling inject and
 * share the injected flag, so the first attach injects and later ones do nothing. inject casts
 * this to OfferDetailsFragment, so it only works when the concrete fragment is one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.ui.offers.OfferDetailsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltInjectedFragment
        extends BaseFragment
        implements GeneratedComponentManagerHolder {

    /**
     * Created once by ensureContextWrapper and kept for the fragment's lifetime. The
     * onAttach(Activity) check compares later attaches against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read once alongside the wrapper. When true, getContext keeps returning the wrapper even
     * after super.getContext() becomes null.
     */
    public boolean contextFixDisabled;
    /**
     * Volatile so that the unlocked first check in componentManager sees a manager fully published
     * by another thread.
     */
    public volatile FragmentComponentManager manager;
    public final Object lock = new Object();
    /**
     * Guards inject so dependencies are delivered at most once, even if onAttach runs repeatedly.
     */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while manager is still null, and the
        // inner check stops two racing threads from each creating one.
        if (manager == null) {
            synchronized (lock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // The flag is set before injecting, so a re-entrant attach during injection will not
        // inject twice.
        if (!injected) {
            injected = true;
            ((OfferDetailsFragment_GeneratedInjector) generatedComponent())
                    .injectOfferDetailsFragment((OfferDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void ensureContextWrapper() {
        // Built only on the first call; later calls keep the first wrapper and the flag that was
        // read with it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // In case getContext is called before onAttach, avoid creating a ContextWrapper if we
        // don't need to.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory into Hilt's factory, which then serves view models
        // requested by this fragment.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper exists before inject runs, so getContext returns the Hilt wrapper to
        // anything that reads it during injection.
        ensureContextWrapper();

        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper of its own context, so views inflated for this
        // fragment can reach its component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Read before ensureContextWrapper so the check sees the wrapper from an earlier attach,
        // not one created for this call.
        ContextWrapper contextWrapper = this.contextWrapper;

        // This check is used to verify that the fragment is not attached to two different
        // activities
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();

        inject();
    }
}
