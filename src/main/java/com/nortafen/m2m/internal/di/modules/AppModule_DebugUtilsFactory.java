/*
 * Dagger Factory that exposes AppModule.debugUtils() as the DebugUtils binding, needing only the
 * module instance.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.util.DebugUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_DebugUtilsFactory implements Factory<DebugUtils> {
  private final AppModule module;

  public AppModule_DebugUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DebugUtils get() {
    return debugUtils(module);
  }

  public static AppModule_DebugUtilsFactory create(AppModule module) {
    return new AppModule_DebugUtilsFactory(module);
  }

  public static DebugUtils debugUtils(AppModule instance) {
    // Throws NullPointerException if AppModule.debugUtils() returns null; every get() calls the
    // module method anew.
    return Preconditions.checkNotNullFromProvides(instance.debugUtils());
  }
}
