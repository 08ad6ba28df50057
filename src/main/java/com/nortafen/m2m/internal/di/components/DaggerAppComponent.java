/*
 * Builds one object graph from three modules and fills fields of many classes on request. A caller
 * gets an instance only through Builder, which requires an AppModule and defaults the other two
 * modules. The constructor runs initialize once, linking memoized providers for the context, local
 * data, connectivity and debug helpers, analytics and AbTests objects in dependency order. No
 * object is made until a provider's get is first called. Each public inject overload routes to a
 * private helper that writes fields through the matching members-injector's static methods. All
 * injected classes therefore share this component's single instances.
 */
package com.nortafen.m2m.internal.di.components;

import android.content.Context;

import com.nortafen.m2m.internal.actions.ConfigActionHandler;
import com.nortafen.m2m.internal.actions.ConfigActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.DecisionActionHandler;
import com.nortafen.m2m.internal.actions.DecisionActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.DisplayInterstitialActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler;
import com.nortafen.m2m.internal.actions.LocalPushActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.PublisherPushActionHandler;
import com.nortafen.m2m.internal.actions.PublisherPushActionHandler_MembersInjector;
import com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler;
import com.nortafen.m2m.internal.actions.QueueInterstitialActionHandler_MembersInjector;
import com.nortafen.m2m.internal.analytics.Analytics;
import com.nortafen.m2m.internal.analytics.AnalyticsManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsConfigManager;
import com.nortafen.m2m.internal.analytics.abTests.AbTestsManager;
import com.nortafen.m2m.internal.analytics.abTests.tests.AbTestLocationNotifyNetTask;
import com.nortafen.m2m.internal.analytics.yandex.YandexMetricaAnalyticsProvider;
import com.nortafen.m2m.internal.data.LocalData;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies;
import com.nortafen.m2m.internal.di.M2MBeaconMonitorDependencies_MembersInjector;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies;
import com.nortafen.m2m.internal.di.M2MServiceUtilDependencies_MembersInjector;
import com.nortafen.m2m.internal.di.modules.ABTestsModule;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestLocationNotifyNetTaskFactory;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestsConfigManagerFactory;
import com.nortafen.m2m.internal.di.modules.ABTestsModule_AbTestsManagerFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_AnalyticsFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_AnalyticsManagerFactory;
import com.nortafen.m2m.internal.di.modules.AnalyticsModule_YandexMetricaAnalyticsProviderFactory;
import com.nortafen.m2m.internal.di.modules.AppModule;
import com.nortafen.m2m.internal.di.modules.AppModule_AppContextFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_ConnectivityUtilsFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_DebugUtilsFactory;
import com.nortafen.m2m.internal.di.modules.AppModule_LocalDataFactory;
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler;
import com.nortafen.m2m.internal.geofence.FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector;
import com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver;
import com.nortafen.m2m.internal.geofence.GeofencingBroadcastReceiver_MembersInjector;
import com.nortafen.m2m.internal.geofence.LocationManager;
import com.nortafen.m2m.internal.geofence.LocationManager_MembersInjector;
import com.nortafen.m2m.internal.geofence.LocationUpdatedHandler;
import com.nortafen.m2m.internal.geofence.LocationUpdatedHandler_MembersInjector;
import com.nortafen.m2m.internal.services.NotificationActionService;
import com.nortafen.m2m.internal.services.NotificationActionService_MembersInjector;
import com.nortafen.m2m.internal.util.ConnectivityUtils;
import com.nortafen.m2m.internal.util.DebugUtils;
import com.nortafen.m2m.internal.webview.M2MWebView;
import com.nortafen.m2m.internal.webview.M2MWebViewClient;
import com.nortafen.m2m.internal.webview.M2MWebViewClient_MembersInjector;
import com.nortafen.m2m.internal.webview.M2MWebView_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // The ten provider fields are assigned only in initialize, each wrapped in DoubleCheck, so each
  // yields one instance for the life of this component.
  private Provider<AbTestsManager> abTestsManagerProvider;

  private Provider<AbTestsConfigManager> abTestsConfigManagerProvider;

  // Only GeofencingBroadcastReceiver receives this, and it gets the provider itself rather than an
  // instance.
  private Provider<AbTestLocationNotifyNetTask> abTestLocationNotifyNetTaskProvider;

  // Every inject helper except the ConfigActionHandler one reads this provider.
  private Provider<AnalyticsManager> analyticsManagerProvider;

  private Provider<Analytics> analyticsProvider;

  // Read only by the analytics back-end provider's factory in initialize; no inject helper uses
  // it.
  private Provider<Context> appContextProvider;

  // Handed to the back-end provider, AbTestsManager and AnalyticsManager factories, so all three
  // draw from one memoized local-data provider.
  private Provider<LocalData> localDataProvider;

  private Provider<ConnectivityUtils> connectivityUtilsProvider;

  private Provider<DebugUtils> debugUtilsProvider;

  private Provider<YandexMetricaAnalyticsProvider> yandexMetricaAnalyticsProvider;

  // Reached only from Builder.build, which has already checked or defaulted all three modules, so
  // none is null here.
  private DaggerAppComponent(AppModule appModuleParam, AnalyticsModule analyticsModuleParam,
      ABTestsModule aBTestsModuleParam) {

    initialize(appModuleParam, analyticsModuleParam, aBTestsModuleParam);

  }

  // The order of these assignments matters, because each factory receives the current value of
  // provider fields set on earlier lines. Moving a line above its inputs would pass null, and the
  // failure would surface only at a later get. For example, the analytics provider must follow
  // both the back-end provider and abTestsManagerProvider. The location-notify task comes last
  // because it needs the AbTests manager, AbTests config manager and analytics providers.
  private void initialize(final AppModule appModuleParam,
      final AnalyticsModule analyticsModuleParam, final ABTestsModule aBTestsModuleParam) {
    // DoubleCheck makes the first get build and cache the object, with locking so that concurrent
    // first calls still see one instance. Later calls return the cached one.
    this.appContextProvider = DoubleCheck.provider(AppModule_AppContextFactory.create(appModuleParam));
    this.localDataProvider = DoubleCheck.provider(AppModule_LocalDataFactory.create(appModuleParam));
    this.connectivityUtilsProvider = DoubleCheck.provider(AppModule_ConnectivityUtilsFactory.create(appModuleParam));
    this.debugUtilsProvider = DoubleCheck.provider(AppModule_DebugUtilsFactory.create(appModuleParam));
    this.yandexMetricaAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_YandexMetricaAnalyticsProviderFactory.create(analyticsModuleParam, appContextProvider, localDataProvider, connectivityUtilsProvider, debugUtilsProvider));
    this.abTestsManagerProvider = DoubleCheck.provider(ABTestsModule_AbTestsManagerFactory.create(aBTestsModuleParam, localDataProvider));
    this.analyticsProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(analyticsModuleParam, yandexMetricaAnalyticsProvider, abTestsManagerProvider));
    this.analyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsManagerFactory.create(analyticsModuleParam, analyticsProvider, localDataProvider));
    // Both this factory and the analytics factory receive the same memoized
    // abTestsManagerProvider, so any manager they obtain from it is the same object.
    this.abTestsConfigManagerProvider = DoubleCheck.provider(ABTestsModule_AbTestsConfigManagerFactory.create(aBTestsModuleParam, abTestsManagerProvider));
    // No inject helper calls get on this provider, so the task is built only when something asks
    // the provider for it.
    this.abTestLocationNotifyNetTaskProvider = DoubleCheck.provider(ABTestsModule_AbTestLocationNotifyNetTaskFactory.create(aBTestsModuleParam, abTestsManagerProvider, abTestsConfigManagerProvider, analyticsProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each inject overload only routes by argument type to a private helper. The helpers return the
  // instance, but that value is dropped here.
  @Override
  public void inject(M2MWebView m2MWebView) {
    injectM2MWebView(m2MWebView);
  }

  @Override
  public void inject(LocationUpdatedHandler locationUpdatedHandler) {
    injectLocationUpdatedHandler(locationUpdatedHandler);
  }

  @Override
  public void inject(M2MWebViewClient m2MWebViewClient) {
    injectM2MWebViewClient(m2MWebViewClient);
  }

  @Override
  public void inject(GeofencingBroadcastReceiver geofencingBroadcastReceiver) {
    injectGeofencingBroadcastReceiver(geofencingBroadcastReceiver);
  }

  @Override
  public void inject(
      FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver locationBroadcastReceiver) {
    injectLocationBroadcastReceiver(locationBroadcastReceiver);
  }

  @Override
  public void inject(NotificationActionService notificationActionService) {
    injectNotificationActionService(notificationActionService);
  }

  @Override
  public void inject(LocalPushActionHandler localPushActionHandler) {
    injectLocalPushActionHandler(localPushActionHandler);
  }

  @Override
  public void inject(PublisherPushActionHandler publisherPushActionHandler) {
    injectPublisherPushActionHandler(publisherPushActionHandler);
  }

  @Override
  public void inject(QueueInterstitialActionHandler queueInterstitialActionHandler) {
    injectQueueInterstitialActionHandler(queueInterstitialActionHandler);
  }

  @Override
  public void inject(M2MServiceUtilDependencies dependencies) {
    injectM2MServiceUtilDependencies(dependencies);
  }

  @Override
  public void inject(LocationManager instance) {
    injectLocationManager(instance);
  }

  @Override
  public void inject(DecisionActionHandler decisionActionHandler) {
    injectDecisionActionHandler(decisionActionHandler);
  }

  @Override
  public void inject(ConfigActionHandler configActionHandler) {
    injectConfigActionHandler(configActionHandler);
  }

  @Override
  public void inject(DisplayInterstitialActionHandler displayInterstitialActionHandler) {
    injectDisplayInterstitialActionHandler(displayInterstitialActionHandler);
  }

  @Override
  public void inject(M2MBeaconMonitorDependencies dependencies) {
    injectM2MBeaconMonitorDependencies(dependencies);
  }

  // Like most helpers below, this calls get on the AnalyticsManager provider at injection time.
  // The first inject of any kind therefore pays for building that manager, and later injects reuse
  // the cached one.
  private M2MWebView injectM2MWebView(M2MWebView instance) {
    M2MWebView_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private M2MWebViewClient injectM2MWebViewClient(M2MWebViewClient instance) {
    M2MWebViewClient_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private ConfigActionHandler injectConfigActionHandler(ConfigActionHandler instance) {
    // ConfigActionHandler alone receives the Analytics object instead of the AnalyticsManager. It
    // is the same cached instance that any other get on analyticsProvider returns.
    ConfigActionHandler_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  private DecisionActionHandler injectDecisionActionHandler(DecisionActionHandler instance) {
    DecisionActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private DisplayInterstitialActionHandler injectDisplayInterstitialActionHandler(
      DisplayInterstitialActionHandler instance) {
    DisplayInterstitialActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private LocalPushActionHandler injectLocalPushActionHandler(LocalPushActionHandler instance) {
    LocalPushActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private PublisherPushActionHandler injectPublisherPushActionHandler(
      PublisherPushActionHandler instance) {
    PublisherPushActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private QueueInterstitialActionHandler injectQueueInterstitialActionHandler(
      QueueInterstitialActionHandler instance) {
    QueueInterstitialActionHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private LocationUpdatedHandler injectLocationUpdatedHandler(LocationUpdatedHandler instance) {
    LocationUpdatedHandler_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private LocationManager injectLocationManager(LocationManager instance) {
    LocationManager_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver injectLocationBroadcastReceiver(
      FusedApiLocationUpdateRegHandler.LocationBroadcastReceiver instance) {
    FusedApiLocationUpdateRegHandler_LocationBroadcastReceiver_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private GeofencingBroadcastReceiver injectGeofencingBroadcastReceiver(
      GeofencingBroadcastReceiver instance) {
    GeofencingBroadcastReceiver_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // Unlike the other fields, the task is injected as its provider rather than as an instance, so
    // nothing is built here. Each later get on it returns the one memoized task.
    GeofencingBroadcastReceiver_MembersInjector.injectAbTestLocationNotifyNetTaskProvider(instance, abTestLocationNotifyNetTaskProvider);
    return instance;
  }

  private NotificationActionService injectNotificationActionService(
      NotificationActionService instance) {
    NotificationActionService_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private M2MServiceUtilDependencies injectM2MServiceUtilDependencies(
      M2MServiceUtilDependencies instance) {
    M2MServiceUtilDependencies_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    return instance;
  }

  private M2MBeaconMonitorDependencies injectM2MBeaconMonitorDependencies(
      M2MBeaconMonitorDependencies instance) {
    M2MBeaconMonitorDependencies_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    // This get may trigger construction of the AbTestsConfigManager through the same memoized
    // abTestsManagerProvider that the analytics factory was given.
    M2MBeaconMonitorDependencies_MembersInjector.injectAbTestsConfigManager(instance, abTestsConfigManagerProvider.get());
    return instance;
  }

  // Collects the three modules. Each setter throws NullPointerException on null, so a bad argument
  // fails at the call site rather than at build.
  public static final class Builder {
    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private ABTestsModule aBTestsModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder aBTestsModule(ABTestsModule aBTestsModule) {
      this.aBTestsModule = Preconditions.checkNotNull(aBTestsModule);
      return this;
    }

    /**
     * AppModule is mandatory, and a missing one makes checkBuilderRequirement throw
     * IllegalStateException. The other two modules fall back to new no-argument instances stored
     * in the builder, so builder().appModule(m).build() called twice reuses those defaults. Each
     * build still returns a new component with its own caches, so two builds give two separate
     * sets of single instances.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (aBTestsModule == null) {
        this.aBTestsModule = new ABTestsModule();
      }
      return new DaggerAppComponent(appModule, analyticsModule, aBTestsModule);
    }
  }
}
