/*
 * Dagger Factory for AbTestsConfigManager, built by ABTestsModule.abTestsConfigManager from the
 * single AbTestsManager its provider supplies. get() reads that provider, then delegates to the
 * static helper, which rejects a null result. Nothing is cached, so each get() constructs a new
 * config manager.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABTestsModule_AbTestsConfigManagerFactory implements Factory<AbTestsConfigManager> {
  private final ABTestsModule module;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  public ABTestsModule_AbTestsConfigManagerFactory(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider) {
    this.module = module;
    this.abTestsManagerProvider = abTestsManagerProvider;
  }

  @Override
  public AbTestsConfigManager get() {
    // The AbTestsManager is read from its provider on every call, so this factory adds no caching
    // of its own.
    return abTestsConfigManager(module, abTestsManagerProvider.get());
  }

  public static ABTestsModule_AbTestsConfigManagerFactory create(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider) {
    return new ABTestsModule_AbTestsConfigManagerFactory(module, abTestsManagerProvider);
  }

  public static AbTestsConfigManager abTestsConfigManager(ABTestsModule instance,
      AbTestsManager abTestsManager) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.abTestsConfigManager(abTestsManager));
  }
}
