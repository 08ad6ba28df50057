/*
 * Connects Dagger Hilt member injection to NewBaseActivityWithBusiness for CategoryOffersActivity.
 * The constructor registers a listener that calls inject once the activity's context becomes
 * available. inject takes the activity component from componentManager, which creates it lazily,
 * casts it to CategoryOffersEntryPoint, and injects the concrete subclass. ViewModels requested
 * through the default factory go through Hilt's activity factory.
 */
package com.lanletix.android.inboxdollars.ui.offers.categoryOffers;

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

import unnamed.CategoryOffersEntryPoint;

public abstract class Hilt_CategoryOffersActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends NewBaseActivityWithBusiness<T, VM> implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so a manager written inside the lock is seen fully by threads that read it outside
     * the lock.
     */
    public volatile ActivityComponentManager cachedComponentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_CategoryOffersActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registering here puts the listener in place before the context becomes available, which
        // is when it fires.
        registerInjector();
    }

    public void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_CategoryOffersActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that Hilt can build the ViewModels it manages, with the
        // superclass factory as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The outer test skips the lock once a manager exists, and the
        // inner test stops two threads that both passed the outer test from each creating one.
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
        // The flag makes repeat calls do nothing, so members are injected at most once. The cast
        // assumes this object is a CategoryOffersActivity.
        if (!this.injected) {
            this.injected = true;
            ((CategoryOffersEntryPoint) generatedComponent()).inject((CategoryOffersActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
