/*
 * A generated factory that builds a new OfferDetailsViewModel on every get call, from three
 * providers. Each get pulls a value from every provider, so whether a dependency is shared depends
 * on how that provider was bound. newInstance builds the same object directly from dependencies
 * that are already in hand.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferDetailsViewModelFactory implements Factory<OfferDetailsViewModel> {
  /**
   * Supplies the first constructor argument.
   */
  public final Provider<OffersRepository2> offerRepositoryProvider;

  /**
   * Supplies the second constructor argument, typed OffersCombiner.
   */
  public final Provider<OffersCombiner> uploadReceiptUseCaseProvider;

  /**
   * Supplies the third constructor argument.
   */
  public final Provider<DispatcherProvider> contextProvidersProvider;

  public OfferDetailsViewModelFactory(Provider<OffersRepository2> offerRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.uploadReceiptUseCaseProvider = uploadReceiptUseCaseProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public OfferDetailsViewModel get() {
    // The argument order must match the ViewModel constructor: repository, combiner, dispatcher
    // provider.
    return newInstance(offerRepositoryProvider.get(), uploadReceiptUseCaseProvider.get(), contextProvidersProvider.get());
  }

  /**
   * Same result as calling the constructor.
   */
  public static OfferDetailsViewModelFactory create(
      Provider<OffersRepository2> offerRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    return new OfferDetailsViewModelFactory(offerRepositoryProvider, uploadReceiptUseCaseProvider, contextProvidersProvider);
  }

  public static OfferDetailsViewModel newInstance(OffersRepository2 offerRepository,
      OffersCombiner uploadReceiptUseCase, DispatcherProvider contextProviders) {
    return new OfferDetailsViewModel(offerRepository, uploadReceiptUseCase, contextProviders);
  }
}
