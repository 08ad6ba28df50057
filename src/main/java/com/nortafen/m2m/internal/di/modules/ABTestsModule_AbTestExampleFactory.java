/*
 * Dagger Factory that builds an AbTestExample from the current values of three providers. get()
 * reads the AbTestsManager, AbTestsConfigManager and Analytics providers, then passes them to the
 * static abTestExample helper, which calls the module method and rejects a null result. The
 * factory keeps no cached instance, so each get() runs the module method again.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestExample;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABTestsModule_AbTestExampleFactory implements Factory<AbTestExample> {
  private final ABTestsModule module;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ABTestsModule_AbTestExampleFactory(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.abTestsConfigManagerProvider = abTestsConfigManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AbTestExample get() {
    // Java evaluates arguments left to right, so the manager provider is read first; each
    // provider's get() is called exactly once per call here.
    return abTestExample(module, abTestsManagerProvider.get(), abTestsConfigManagerProvider.get(), analyticsProvider.get());
  }

  public static ABTestsModule_AbTestExampleFactory create(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ABTestsModule_AbTestExampleFactory(module, abTestsManagerProvider, abTestsConfigManagerProvider, analyticsProvider);
  }

  public static AbTestExample abTestExample(ABTestsModule instance,
      AbTestsManager abTestsManager, AbTestsConfigManager abTestsConfigManager,
      Analytics analytics) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // ABTestsModule.abTestExample must never return null.
    return Preconditions.checkNotNullFromProvides(instance.abTestExample(abTestsManager, abTestsConfigManager, analytics));
  }
}
