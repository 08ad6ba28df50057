/*
 * Builds CategoryOffersViewModel instances for Dagger. The factory keeps three providers, and each
 * get pulls one value from each of them and passes the values to newInstance, which calls the view
 * model constructor. create wraps the providers in a new factory. newInstance can also be called
 * with ready-made values, bypassing the providers.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.categoryOffers.CategoryOffersViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryOffersViewModel_Factory implements Factory<CategoryOffersViewModel> {
  public final Provider<InStoreOffersRepository> offersRepositoryProvider;

  public final Provider<OffersCombiner> uploadReceiptUseCaseProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public CategoryOffersViewModel_Factory(Provider<InStoreOffersRepository> offersRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.uploadReceiptUseCaseProvider = uploadReceiptUseCaseProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public CategoryOffersViewModel get() {
    // Every call asks each provider again, so whether the repository, combiner and dispatcher are
    // shared between view models depends only on how those providers are scoped.
    return newInstance(offersRepositoryProvider.get(), uploadReceiptUseCaseProvider.get(), contextProvidersProvider.get());
  }

  public static CategoryOffersViewModel_Factory create(
      Provider<InStoreOffersRepository> offersRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    return new CategoryOffersViewModel_Factory(offersRepositoryProvider, uploadReceiptUseCaseProvider, contextProvidersProvider);
  }

  /**
   * The parameter order follows the view model constructor: repository, then combiner, then
   * dispatcher provider, so keep them aligned if the constructor changes.
   */
  public static CategoryOffersViewModel newInstance(InStoreOffersRepository offersRepository,
      OffersCombiner uploadReceiptUseCase, DispatcherProvider contextProviders) {
    return new CategoryOffersViewModel(offersRepository, uploadReceiptUseCase, contextProviders);
  }
}
