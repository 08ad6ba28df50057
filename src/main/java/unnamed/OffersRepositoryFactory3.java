/*
 * Dagger factory that builds an InStoreOffersRepository from an OffersApi and a DispatcherProvider
 * and then injects ErrorMessages into it. get resolves all three providers on each call and builds
 * a new repository each time; create wraps the providers, and newInstance does only the
 * constructor step.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OffersRepositoryFactory3 implements Factory<InStoreOffersRepository> {
  public final Provider<OffersApi> apiProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<ErrorMessages> errorMessagesProvider;

  public OffersRepositoryFactory3(Provider<OffersApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ErrorMessages> errorMessagesProvider) {
    this.apiProvider = apiProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.errorMessagesProvider = errorMessagesProvider;
  }

  @Override
  public InStoreOffersRepository get() {
    // Construction comes first and member injection second, so the ErrorMessages value is not yet
    // set while the repository constructor runs.
    InStoreOffersRepository instance = newInstance(apiProvider.get(), dispatcherProvider.get());
    ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
    return instance;
  }

  public static OffersRepositoryFactory3 create(Provider<OffersApi> apiProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<ErrorMessages> errorMessagesProvider) {
    return new OffersRepositoryFactory3(apiProvider, dispatcherProvider, errorMessagesProvider);
  }

  /**
   * Does not inject ErrorMessages; callers using it directly must do that step themselves.
   */
  public static InStoreOffersRepository newInstance(OffersApi api,
      DispatcherProvider dispatcherProvider) {
    return new InStoreOffersRepository(api, dispatcherProvider);
  }
}
