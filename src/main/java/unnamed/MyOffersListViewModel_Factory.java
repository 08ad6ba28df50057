/*
 * Produces MyOffersListViewModel instances from three providers: an in-store offers repository, an
 * OffersCombiner and a DispatcherProvider. get takes one value from each provider on every call
 * and passes them to newInstance, which calls the constructor directly. create and newInstance are
 * static, so callers can build either the factory or a view model without the other.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.myOffersList.MyOffersListViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyOffersListViewModel_Factory implements Factory<MyOffersListViewModel> {
  public final Provider<InStoreOffersRepository2> offersRepositoryProvider;

  /**
   * Supplies the OffersCombiner, which newInstance passes as the second constructor argument.
   */
  public final Provider<OffersCombiner> uploadReceiptUseCaseProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public MyOffersListViewModel_Factory(
      Provider<InStoreOffersRepository2> offersRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.uploadReceiptUseCaseProvider = uploadReceiptUseCaseProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public MyOffersListViewModel get() {
    // Each get builds a new view model and asks every provider again, so any reuse of dependencies
    // comes from the providers, not from this factory.
    return newInstance(offersRepositoryProvider.get(), uploadReceiptUseCaseProvider.get(), contextProvidersProvider.get());
  }

  public static MyOffersListViewModel_Factory create(
      Provider<InStoreOffersRepository2> offersRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    return new MyOffersListViewModel_Factory(offersRepositoryProvider, uploadReceiptUseCaseProvider, contextProvidersProvider);
  }

  public static MyOffersListViewModel newInstance(InStoreOffersRepository2 offersRepository,
      OffersCombiner uploadReceiptUseCase, DispatcherProvider contextProviders) {
    // Argument order must match the view model constructor: repository, combiner, dispatcher
    // provider.
    return new MyOffersListViewModel(offersRepository, uploadReceiptUseCase, contextProviders);
  }
}
