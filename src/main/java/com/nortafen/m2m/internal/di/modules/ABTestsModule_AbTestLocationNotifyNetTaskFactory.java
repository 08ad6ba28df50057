/*
 * Dagger Factory that builds an AbTestLocationNotifyNetTask by calling
 * ABTestsModule.abTestLocationNotifyNetTask with the AbTestsManager, AbTestsConfigManager and
 * Analytics taken from its providers. The static create method and the public constructor store
 * the module and providers unchanged. The static helper can also be called directly with
 * ready-made arguments, bypassing the providers. No instance is cached here, so each get() builds
 * a new task object.
 */
package com.nortafen.m2m.internal.di.modules;

import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ABTestsModule_AbTestLocationNotifyNetTaskFactory implements Factory<AbTestLocationNotifyNetTask> {
  private final ABTestsModule module;

  private final Provider<AbTestsManager> abTestsManagerProvider;

  private final Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ABTestsModule_AbTestLocationNotifyNetTaskFactory(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.abTestsManagerProvider = abTestsManagerProvider;
    this.abTestsConfigManagerProvider = abTestsConfigManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AbTestLocationNotifyNetTask get() {
    // Reads the three providers in argument order, one get() call each, then delegates to the
    // static helper so the null check runs on every path.
    return abTestLocationNotifyNetTask(module, abTestsManagerProvider.get(), abTestsConfigManagerProvider.get(), analyticsProvider.get());
  }

  public static ABTestsModule_AbTestLocationNotifyNetTaskFactory create(ABTestsModule module,
      Provider<AbTestsManager> abTestsManagerProvider,
      Provider<AbTestsConfigManager> abTestsConfigManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new ABTestsModule_AbTestLocationNotifyNetTaskFactory(module, abTestsManagerProvider, abTestsConfigManagerProvider, analyticsProvider);
  }

  public static AbTestLocationNotifyNetTask abTestLocationNotifyNetTask(ABTestsModule instance,
      AbTestsManager abTestsManager, AbTestsConfigManager abTestsConfigManager,
      Analytics analytics) {
    // Throws NullPointerException if the module method returns null, surfacing the problem at
    // injection time instead of later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.abTestLocationNotifyNetTask(abTestsManager, abTestsConfigManager, analytics));
  }
}
