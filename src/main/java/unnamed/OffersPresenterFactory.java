/*
 * Dagger factory that builds InStoreOffersRepository2 from an offers API and a dispatcher
 * provider, then member-injects error messages into it. The three providers are stored at
 * construction and queried again on each get, so each call yields a new, fully injected instance.
 * create and newInstance expose the same steps separately to generated component code.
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
public final class OffersPresenterFactory implements Factory<InStoreOffersRepository2> {
  public final Provider<OffersApi> offersApiProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public final Provider<ErrorMessages> errorMessagesProvider;

  public OffersPresenterFactory(Provider<OffersApi> offersApiProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<ErrorMessages> errorMessagesProvider) {
    this.offersApiProvider = offersApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.errorMessagesProvider = errorMessagesProvider;
  }

  @Override
  public InStoreOffersRepository2 get() {
    // Constructor injection runs first and the resources handler is injected second, so the
    // returned object has both before any caller sees it.
    InStoreOffersRepository2 instance = newInstance(offersApiProvider.get(), dispatcherProviderProvider.get());
    ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
    return instance;
  }

  public static OffersPresenterFactory create(Provider<OffersApi> offersApiProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<ErrorMessages> errorMessagesProvider) {
    return new OffersPresenterFactory(offersApiProvider, dispatcherProviderProvider, errorMessagesProvider);
  }

  /**
   * Constructor only: callers of newInstance must inject the resources handler themselves.
   */
  public static InStoreOffersRepository2 newInstance(OffersApi offersApi,
      DispatcherProvider mainDispatcherProvider) {
    return new InStoreOffersRepository2(offersApi, mainDispatcherProvider);
  }
}
