/*
 * Dagger Factory that exposes AppModule.connectivityUtils() as the ConnectivityUtils binding; it
 * needs nothing beyond the module instance.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.util.ConnectivityUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ConnectivityUtilsFactory implements Factory<ConnectivityUtils> {
  private final AppModule module;

  public AppModule_ConnectivityUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConnectivityUtils get() {
    return connectivityUtils(module);
  }

  public static AppModule_ConnectivityUtilsFactory create(AppModule module) {
    return new AppModule_ConnectivityUtilsFactory(module);
  }

  public static ConnectivityUtils connectivityUtils(AppModule instance) {
    // Rejects a null from the module method with NullPointerException; nothing is cached, so each
    // call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.connectivityUtils());
  }
}
