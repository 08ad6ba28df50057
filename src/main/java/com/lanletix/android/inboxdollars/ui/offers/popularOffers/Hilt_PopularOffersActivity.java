/*
 * Lazily builds a Hilt activity component and injects the activity into it once the activity's
 * context becomes available. The constructor registers a context-available listener that calls
 * injectActivity, which asks componentManager for the generated component and hands it the
 * activity. componentManager creates its ActivityComponentManager at most once, through the
 * createComponentManager hook, and later calls reuse it. The default view model factory is also
 * routed through Hilt so that view models can be injected.
 */
package com.lanletix.android.inboxdollars.ui.offers.popularOffers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lanletix.android.inboxdollars.newBase.BaseViewModel;
import com.lanletix.android.inboxdollars.newBase.NewBaseActivityWithBusiness;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.PopularOffersInjector;

public abstract class Hilt_PopularOffersActivity<T extends ViewDataBinding, VM extends BaseViewModel>
        extends NewBaseActivityWithBusiness<T, VM>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a manager published inside the synchronized block is fully visible to threads
     * that read it without taking the lock.
     */
    public volatile ActivityComponentManager componentManager_;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public Hilt_PopularOffersActivity(int layoutId) {
        super(layoutId);
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available. Injection then runs from that callback.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context unusedContext) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which stays as the fallback for view models that Hilt does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check keeps the common path cheap, and the second
        // check inside the lock stops two threads from each creating a manager.
        if (componentManager_ == null) {
            synchronized (componentManagerLock) {
                if (componentManager_ == null) {
                    componentManager_ = createComponentManager();
                }
            }
        }
        return componentManager_;
    }

    /**
     * Creates the component manager; subclasses may override this.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is set before the injector runs, so a repeated context callback never injects
        // twice.
        if (!injected) {
            // Unchecked cast to the activity type the injector expects.
            injected = true;
            ((PopularOffersInjector) this.generatedComponent())
                    .injectPopularOffersActivity(UnsafeCasts.<PopularOffersActivity>unsafeCast(this));
        }
    }
}
