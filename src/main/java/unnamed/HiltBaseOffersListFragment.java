/*
 * Adds Hilt injection to BaseOffersListFragment. On attach, either onAttach overload wraps the
 * host context once and then injects members once. getContext and the layout inflater hand out
 * that wrapped context, so lookups reach the fragment's component. The FragmentComponentManager is
 * created lazily under a lock and supplies the component that injectOnce casts to
 * FragmentComponentEntryPoint, and the fragment's runtime type picks the inject method.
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

import com.lanletix.android.inboxdollars.ui.offers.BaseOffersListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseOffersListFragment extends BaseOffersListFragment implements GeneratedComponentManagerHolder {


    public ContextWrapper contextWrapper;

    /**
     * volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Read when the wrapper is made; it decides whether getContext returns null once the host is
     * gone.
     */
    public boolean fragmentGetContextFixDisabled;

    /**
     * Guards injection so it happens once, even though both onAttach overloads call injectOnce.
     */
    public boolean injected = false;

    public final Object componentManagerLock = new Object();

    private void initContextWrapper() {
        // Only the first call builds the wrapper; a later attach keeps it, and onAttach(Activity)
        // compares against it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host context this returns null, like the base Fragment, unless the flag turns
        // that behaviour off.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);

        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // its Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {

            // The second null check inside the lock stops two threads from each creating a
            // manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The two games tabs built on this base each have their own inject method.
            FragmentComponentEntryPoint injector = (FragmentComponentEntryPoint) generatedComponent();
            // Any instance that is not a GameTabFragment takes the other branch and is cast to
            // GameFragment2.
            if (this instanceof GameTabFragment) {
                injector.injectWalletFragment((GameTabFragment) UnsafeCasts.unsafeCast(this));
            } else {
                injector.injectInboxFragment((GameFragment2) UnsafeCasts.unsafeCast(this));
            }
        }
    }

    @CallSuper
    @MainThread
    @Override
    // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On first attach the wrapper is null and the check passes; a later attach to a different
        // activity throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }
}
