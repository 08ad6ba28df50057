/*
 * Dagger Factory for AbTestsManager, the root of the A/B test chain, built by
 * ABTestsModule.abTestsManager from the LocalData its provider supplies. Each get() reads
 * LocalData once and calls the module method through a static helper that rejects a null result.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.data.LocalData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABTestsModule_AbTestsManagerFactory implements Factory<AbTestsManager> {
  private final ABTestsModule module;

  private final Provider<LocalData> localDataProvider;

  public ABTestsModule_AbTestsManagerFactory(ABTestsModule module,
      Provider<LocalData> localDataProvider) {
    this.module = module;
    this.localDataProvider = localDataProvider;
  }

  @Override
  public AbTestsManager get() {
    return abTestsManager(module, localDataProvider.get());
  }

  public static ABTestsModule_AbTestsManagerFactory create(ABTestsModule module,
      Provider<LocalData> localDataProvider) {
    return new ABTestsModule_AbTestsManagerFactory(module, localDataProvider);
  }

  public static AbTestsManager abTestsManager(ABTestsModule instance, LocalData localData) {
    // Throws NullPointerException if ABTestsModule.abTestsManager returns null.
    return Preconditions.checkNotNullFromProvides(instance.abTestsManager(localData));
  }
}
