/*
 * Dagger factory that builds an OfferVerificationRepository from four providers. get fetches the
 * offers API, receipts API and dispatcher, builds the repository through newInstance, then injects
 * an ErrorMessages from the fourth provider before returning it. As a result, no caller of get
 * receives a repository whose resources handler is unset. create and the constructor only store
 * the providers.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi;
import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OffersRepositoryFactory implements Factory<OfferVerificationRepository> {
  public final Provider<OffersApi> offersApiProvider;

  public final Provider<ReceiptsApi> receiptsApiProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public OffersRepositoryFactory(Provider<OffersApi> offersApiProvider,
      Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
    this.offersApiProvider = offersApiProvider;
    this.receiptsApiProvider = receiptsApiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  @Override
  public OfferVerificationRepository get() {
    // Each call constructs a new repository and queries every provider again.
    OfferVerificationRepository instance = newInstance(offersApiProvider.get(), receiptsApiProvider.get(), contextProvidersProvider.get());
    // Member injection runs after construction, so the constructor cannot rely on the resources
    // handler.
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
    return instance;
  }

  public static OffersRepositoryFactory create(Provider<OffersApi> offersApiProvider,
      Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
    return new OffersRepositoryFactory(offersApiProvider, receiptsApiProvider, contextProvidersProvider, resourcesHandlerProvider);
  }

  /**
   * This method only calls the constructor and does no member injection; get injects the resources
   * handler separately.
   */
  public static OfferVerificationRepository newInstance(OffersApi offersApi,
      ReceiptsApi receiptsApi, DispatcherProvider androidDispatcherProvider) {
    return new OfferVerificationRepository(offersApi, receiptsApi, androidDispatcherProvider);
  }
}
