/*
 * Dagger Factory that exposes AppModule.appContext() as the Context binding, with no dependencies
 * of its own.
 */
package com.nortafen.m2m.internal.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_AppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return appContext(module);
  }

  public static AppModule_AppContextFactory create(AppModule module) {
    return new AppModule_AppContextFactory(module);
  }

  public static Context appContext(AppModule instance) {
    // Throws NullPointerException if AppModule.appContext() returns null; each call invokes the
    // module method again.
    return Preconditions.checkNotNullFromProvides(instance.appContext());
  }
}
