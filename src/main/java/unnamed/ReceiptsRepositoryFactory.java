/*
 * Dagger factory for a ManualReviewRepository. get asks the API and dispatcher providers for
 * values and builds the repository through newInstance. It then injects an ErrorMessages from the
 * third provider before returning, so the resources handler is already set when a caller receives
 * the repository. create and the constructor only store the providers.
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
public final class ReceiptsRepositoryFactory implements Factory<ManualReviewRepository> {
  public final Provider<ReceiptsApi> apiProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public ReceiptsRepositoryFactory(Provider<ReceiptsApi> apiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
    this.apiProvider = apiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  @Override
  public ManualReviewRepository get() {
    // Each call builds a new repository and queries every provider again.
    ManualReviewRepository instance = newInstance(apiProvider.get(), contextProvidersProvider.get());
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
    return instance;
  }

  public static ReceiptsRepositoryFactory create(Provider<ReceiptsApi> apiProvider,
      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
    return new ReceiptsRepositoryFactory(apiProvider, contextProvidersProvider, resourcesHandlerProvider);
  }

  public static ManualReviewRepository newInstance(ReceiptsApi api,
      DispatcherProvider androidDispatcherProvider) {
    // This method only runs the constructor and does no member injection.
    return new ManualReviewRepository(api, androidDispatcherProvider);
  }
}
