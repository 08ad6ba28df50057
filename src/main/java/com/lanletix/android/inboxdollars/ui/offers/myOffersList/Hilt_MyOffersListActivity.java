/*
 * Hooks Dagger Hilt injection into NewBaseActivityWithBusiness for MyOffersListActivity. A
 * context-available listener, added in the constructor, triggers inject. inject fetches the lazily
 * built activity component through componentManager, treats it as MyOffersListActivityEntryPoint,
 * and calls injectMyOffersListActivity on the concrete subclass. The default ViewModel factory is
 * also routed through Hilt.
 */
package com.lanletix.android.inboxdollars.ui.offers.myOffersList;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.newBase.NewBaseActivityWithBusiness;
import com.lanletix.android.inboxdollars.newBase.BaseViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.MyOffersListActivityEntryPoint;

public abstract class Hilt_MyOffersListActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends NewBaseActivityWithBusiness<T, VM> implements GeneratedComponentManagerHolder {
    /**
     * Marked volatile so that a manager created under the lock is fully visible to unlocked
     * readers.
     */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_MyOffersListActivity(int contentLayoutId) {
        super(contentLayoutId);
        // The listener has to exist before the context is attached, because that event is what
        // starts injection.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_MyOffersListActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory handles the ViewModels it knows, and delegates to the superclass
        // factory for the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // The first null check avoids locking on every call after creation. The second, inside the
        // lock, ensures only one manager is ever stored.
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Guarded by the flag, so injection runs only on the first call. The cast assumes the
        // instance is a MyOffersListActivity.
        if (!this.injected) {
            this.injected = true;
            ((MyOffersListActivityEntryPoint) generatedComponent()).injectMyOffersListActivity((MyOffersListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
