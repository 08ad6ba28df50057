/*
 * Wires dependency injection into the store-details activity. The constructor registers a context
 * listener that calls inject, and inject runs at most once. inject takes the component from an
 * ActivityComponentManager that is built lazily and hands this activity to
 * StoreDetailsActivityInjector. The same manager backs generatedComponent, and the default
 * view-model factory is wrapped so that view models are created through it.
 */
package com.lanletix.android.inboxdollars.ui.stores.storeDetails;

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

import unnamed.StoreDetailsActivityInjector;

public abstract class Hilt_StoreDetailsActivity<T extends ViewDataBinding, VM extends BaseViewModel> extends NewBaseActivityWithBusiness<T, VM> implements GeneratedComponentManagerHolder {
  // Generated Component
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Guards inject, so repeated context callbacks or direct calls inject the activity only once.
   */
  public boolean injected = false;

  public Hilt_StoreDetailsActivity(int contentLayoutId) {
    super(contentLayoutId);

    // Registering in the constructor, before any lifecycle callback, means fields are injected as
    // soon as the context is attached.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a re-entrant call made during injection returns at once.
      injected = true;
      StoreDetailsActivityInjector injector = (StoreDetailsActivityInjector) generatedComponent();
      // The cast holds only when this instance really is a StoreDetailsActivity.
      injector.inject(UnsafeCasts.<StoreDetailsActivity>unsafeCast(this));
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
