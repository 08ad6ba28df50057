/*
 * Base fragment that lazily builds a FragmentComponentManager and wraps the host context so code
 * using the fragment sees its component. Each attach hook first creates that wrapper, then injects
 * through FragmentEntryPoint. getContext returns the wrapper instead of the raw host context.
 * onGetLayoutInflater clones the inflater over a wrapper so inflated views resolve through it too.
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

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base fragment: creates the fragment component lazily and injects the fragment on first attach.
 */
public abstract class HiltBaseFragment4 extends BaseFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean contextFixDisabled;

    /**
     * volatile so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    public volatile FragmentComponentManager cachedComponentManager;

    /**
     * Lock used to synchronize lazy-init of the component manager.
     */
    public final Object lock = new Object();

    // Boolean flag to make sure we inject only once.
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Called at most once per instance, from inside the lock in componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Lazy injection method called in {@link #onAttach(Activity)}.
     *
     * <p>By default this is done via {@link #generatedComponent()}.
     */
    public void injectOnce() {
        if (!injected) {
            // The flag is set before injecting. inject takes a GameDetailFragment, so this
            // instance must be one for the cast to succeed.
            injected = true;
            ((FragmentEntryPoint) generatedComponent())
                    .inject(UnsafeCasts.<GameDetailFragment>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private void ensureContextWrapper() {
        // Built once from the host context. The fix flag is read from that same context at the
        // same moment and is not re-read later.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context (before attach or after detach) this returns null, unless the fix
        // is disabled. In that case the cached wrapper keeps being returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the default one from the superclass, which
        // remains the fallback.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The wrapper is built before injection, so injected code that calls getContext receives
        // the wrapper.
        injectOnce();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // On first attach the wrapper is null and the check passes. On a later attach, the
        // wrapper's activity must be the same activity, or an IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is built over a wrapper of the base inflater, so views inflated by this
        // fragment get a context tied to it.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }
}
