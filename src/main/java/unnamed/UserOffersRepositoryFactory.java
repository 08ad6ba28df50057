/*
 * Dagger Factory for OffersRepository2. get draws an OffersApi and a DispatcherProvider from their
 * providers and builds the repository through newInstance. It then sets the repository's resources
 * handler from the ErrorMessages provider before returning it. Each call to get builds a new
 * repository.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserOffersRepositoryFactory implements Factory<OffersRepository2> {
  /**
   * Providers are called on every get rather than at construction, so their values are fetched
   * only when a repository is built.
   */
  public final Provider<OffersApi> offersApiProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<ErrorMessages> errorMessagesProvider;

  public UserOffersRepositoryFactory(Provider<OffersApi> offersApiProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<ErrorMessages> errorMessagesProvider) {
    this.offersApiProvider = offersApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.errorMessagesProvider = errorMessagesProvider;
  }

  @Override
  public OffersRepository2 get() {
    // Constructor arguments come first and member injection second: the repository must exist
    // before ResourcesHandlerInjector can set its field, so these two steps cannot be swapped.
    OffersRepository2 instance = newInstance(offersApiProvider.get(), dispatcherProviderProvider.get());
    ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
    return instance;
  }

  public static UserOffersRepositoryFactory create(Provider<OffersApi> offersApiProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<ErrorMessages> errorMessagesProvider) {
    return new UserOffersRepositoryFactory(offersApiProvider, dispatcherProviderProvider, errorMessagesProvider);
  }

  public static OffersRepository2 newInstance(OffersApi offersApi, DispatcherProvider dispatcherProvider) {
    return new OffersRepository2(offersApi, dispatcherProvider);
  }
}
