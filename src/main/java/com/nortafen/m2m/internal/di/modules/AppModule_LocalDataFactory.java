/*
 * Dagger Factory that exposes AppModule.localData() as the LocalData binding, needing only the
 * module instance.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.data.LocalData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_LocalDataFactory implements Factory<LocalData> {
  private final AppModule module;

  public AppModule_LocalDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalData get() {
    return localData(module);
  }

  public static AppModule_LocalDataFactory create(AppModule module) {
    return new AppModule_LocalDataFactory(module);
  }

  public static LocalData localData(AppModule instance) {
    // Throws NullPointerException if AppModule.localData() returns null; every get() calls the
    // module method anew.
    return Preconditions.checkNotNullFromProvides(instance.localData());
  }
}
