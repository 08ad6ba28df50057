/*
 * Base application class that owns the app-wide dependency graph and injects the application into
 * it once. The component manager holds a supplier that builds the component, wiring in the
 * application as its context module. generatedComponent() returns the component from that manager.
 * onCreate runs inject() before the rest of application start-up, so injected fields are ready by
 * the time the subclass's call to super.onCreate() returns.
 */
package com.lanletix.android.inboxdollars.application;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.ApplicationEntryPoint;

public abstract class Hilt_InboxDollarsApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  public boolean injected = false;
  /**
   * The supplier builds the component only when the manager first asks for it.
   */
  public final ApplicationComponentManager appComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() { return DaggerApplicationComponent.builder()
          .setApplicationContextModule(new ApplicationContextModule(Hilt_InboxDollarsApplication.this))
          .build(); }
    });

  @Override
  public final ApplicationComponentManager componentManager() {
    return appComponentManager;
  }

  public void inject() {
    // The flag makes later calls no-ops, so the application is injected at most once even if
    // inject() is called again.
    if (!injected) {
      injected = true;
      ((ApplicationEntryPoint) generatedComponent()).injectApplication((InboxDollarsApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection happens before MultiDexApplication.onCreate, so nothing that runs during start-up
    // sees uninjected fields.
    inject();
    super.onCreate();
  }
}
