/*
 * Brings Dagger Hilt injection into NewBaseActivityWithBusiness for OfferDetailsActivity. When the
 * activity's context becomes available, the listener registered in the constructor calls inject.
 * inject gets the activity component, created lazily and once by componentManager, casts it to
 * OfferDetailsInjector, and injects the concrete subclass. ViewModels obtained through the default
 * factory are created via Hilt's activity factory.
 */
package com.lanletix.android.inboxdollars.ui.offers.offerDetails;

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

import unnamed.OfferDetailsInjector;

public abstract class Hilt_OfferDetailsActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends NewBaseActivityWithBusiness<T, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the reference published inside the synchronized block is safely read without
     * the lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_OfferDetailsActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Must run in the constructor, so the listener is registered before the context arrives
        // and triggers it.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_OfferDetailsActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The returned factory lets Hilt create the ViewModels it manages, and falls back on the
        // superclass factory otherwise.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // The check runs twice: the first, outside the lock, keeps later calls cheap, and the
        // second, inside it, prevents two threads from each creating a manager.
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
        // Later calls find the flag set and return, so injection happens once. The cast assumes
        // the object is an OfferDetailsActivity.
        if (!this.injected) {
            this.injected = true;
            ((OfferDetailsInjector) generatedComponent()).inject((OfferDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
