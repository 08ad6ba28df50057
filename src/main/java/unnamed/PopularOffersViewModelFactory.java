/*
 * Dagger factory that builds PopularOffersViewModel from three providers: an OffersRepository, an
 * OffersCombiner and a DispatcherProvider. create wraps the providers. get pulls a value from each
 * provider and passes them to newInstance, which calls the view model constructor directly.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopularOffersViewModelFactory implements Factory<PopularOffersViewModel> {
  public final Provider<OffersRepository> offersRepositoryProvider;

  public final Provider<OffersCombiner> uploadReceiptUseCaseProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public PopularOffersViewModelFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.uploadReceiptUseCaseProvider = uploadReceiptUseCaseProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public PopularOffersViewModel get() {
    return newInstance(offersRepositoryProvider.get(), uploadReceiptUseCaseProvider.get(), contextProvidersProvider.get());
  }

  public static PopularOffersViewModelFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    return new PopularOffersViewModelFactory(offersRepositoryProvider, uploadReceiptUseCaseProvider, contextProvidersProvider);
  }

  /**
   * Takes ready values in the constructor's order: repository, combiner, then dispatchers.
   */
  public static PopularOffersViewModel newInstance(OffersRepository offersRepository,
      OffersCombiner uploadReceiptUseCase, DispatcherProvider contextProviders) {
    return new PopularOffersViewModel(offersRepository, uploadReceiptUseCase, contextProviders);
  }
}
