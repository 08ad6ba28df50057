/*
 * Dagger factory that builds a SettingsRepository from a ReceiptsApi and a DispatcherProvider,
 * then injects an ErrorMessages instance into it through ResourcesHandlerInjector. Each call to
 * get creates a new repository and asks every provider once; the Singleton scope is only recorded
 * in metadata, not enforced by this class.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReceiptsFactory implements Factory<SettingsRepository> {
  public final Provider<ReceiptsApi> receiptsApiProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public ReceiptsFactory(Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
    this.receiptsApiProvider = receiptsApiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  @Override
  public SettingsRepository get() {
    SettingsRepository instance = newInstance(receiptsApiProvider.get(), contextProvidersProvider.get());
    // Member injection must follow construction because it needs the instance, and this step is
    // the only place here that supplies the ErrorMessages value.
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
    return instance;
  }

  public static ReceiptsFactory create(Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
    return new ReceiptsFactory(receiptsApiProvider, contextProvidersProvider, resourcesHandlerProvider);
  }

  /**
   * Runs the constructor alone, so a repository from here has not had ErrorMessages injected.
   */
  public static SettingsRepository newInstance(ReceiptsApi receiptsApi,
      DispatcherProvider contextProviders) {
    return new SettingsRepository(receiptsApi, contextProviders);
  }
}
