package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.StoresApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds InjectionTarget in two stages: first the constructor with its two dependencies,
 * then the user session by member injection.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TeltelinFactory implements Factory<InjectionTarget> {
  public final Provider<StoresApi> storesApiProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public final Provider<ErrorMessages> userSessionProvider;

  public TeltelinFactory(Provider<StoresApi> storesApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> userSessionProvider) {
    this.storesApiProvider = storesApiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public InjectionTarget get() {
    // The session is injected after construction, so the repository constructor cannot use it.
    InjectionTarget instance = newInstance(storesApiProvider.get(), contextProvidersProvider.get());
    ResourcesHandlerInjector.injectResourcesHandler(instance, userSessionProvider.get());
    return instance;
  }

  public static TeltelinFactory create(Provider<StoresApi> storesApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> userSessionProvider) {
    return new TeltelinFactory(storesApiProvider, contextProvidersProvider, userSessionProvider);
  }

  /**
   * Calls only the constructor. Code using this directly must set the user session itself.
   */
  public static InjectionTarget newInstance(StoresApi storesApi,
      DispatcherProvider contextProviders) {
    return new InjectionTarget(storesApi, contextProviders);
  }
}
