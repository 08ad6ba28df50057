package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.StoresApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds InjectionTarget in two stages: first the constructor with its two dependencies,
 * then the resources handler by member injection.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TeltelinFactory implements Factory<InjectionTarget> {
  public final Provider<StoresApi> storesApiProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public TeltelinFactory(Provider<StoresApi> storesApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
    this.storesApiProvider = storesApiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  @Override
  public InjectionTarget get() {
    // The resources handler is injected after construction, so the repository constructor cannot use it.
    InjectionTarget instance = newInstance(storesApiProvider.get(), contextProvidersProvider.get());
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
    return instance;
  }

  public static TeltelinFactory create(Provider<StoresApi> storesApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
    return new TeltelinFactory(storesApiProvider, contextProvidersProvider, resourcesHandlerProvider);
  }

  /**
   * Calls only the constructor. Code using this directly must set the resources handler itself.
   */
  public static InjectionTarget newInstance(StoresApi storesApi,
      DispatcherProvider contextProviders) {
    return new InjectionTarget(storesApi, contextProviders);
  }
}
