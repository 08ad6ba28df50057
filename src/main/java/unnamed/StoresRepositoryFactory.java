/*
 * Dagger factory whose get builds a new MerchantRepository from a stores API and a dispatcher
 * provider each time. It then injects error messages into the repository through
 * ResourcesHandlerInjector.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.StoresApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoresRepositoryFactory implements Factory<MerchantRepository> {
  public final Provider<StoresApi> storesApiProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public final Provider<ErrorMessages> errorMessagesProvider;

  public StoresRepositoryFactory(Provider<StoresApi> storesApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider,
      Provider<ErrorMessages> errorMessagesProvider) {
    this.storesApiProvider = storesApiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
    this.errorMessagesProvider = errorMessagesProvider;
  }

  @Override
  public MerchantRepository get() {
    // Construction comes first and the error-message member is set afterwards, so the repository's
    // constructor cannot rely on that member being present.
    MerchantRepository instance = newInstance(storesApiProvider.get(), contextProvidersProvider.get());
    ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
    return instance;
  }

  public static StoresRepositoryFactory create(Provider<StoresApi> storesApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider,
      Provider<ErrorMessages> errorMessagesProvider) {
    return new StoresRepositoryFactory(storesApiProvider, contextProvidersProvider, errorMessagesProvider);
  }

  /**
   * Handles only the constructor arguments; a direct caller of newInstance must inject the error
   * messages itself.
   */
  public static MerchantRepository newInstance(StoresApi storesApi,
      DispatcherProvider contextProvidersProvider) {
    return new MerchantRepository(storesApi, contextProvidersProvider);
  }
}
