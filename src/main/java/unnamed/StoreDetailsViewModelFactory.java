/*
 * Dagger factory that builds a StoreDetailsViewModel from a merchant repository, an offers
 * combiner and a dispatcher provider, each drawn from its Provider when get is called.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreDetailsViewModelFactory implements Factory<StoreDetailsViewModel> {
  /**
   * Field names differ from their types; the constructor order is repository, combiner, dispatcher
   * provider, and get keeps that order.
   */
  public final Provider<MerchantRepository> storesRepositoryProvider;

  public final Provider<OffersCombiner> uploadReceiptUseCaseProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public StoreDetailsViewModelFactory(Provider<MerchantRepository> storesRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.uploadReceiptUseCaseProvider = uploadReceiptUseCaseProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public StoreDetailsViewModel get() {
    // With empty scope metadata, each call builds a new view model and asks every provider again.
    return provideStoreDetailsViewModel(storesRepositoryProvider.get(), uploadReceiptUseCaseProvider.get(), contextProvidersProvider.get());
  }

  /**
   * Same as the constructor; this is the static entry generated components call.
   */
  public static StoreDetailsViewModelFactory create(
      Provider<MerchantRepository> storesRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    return new StoreDetailsViewModelFactory(storesRepositoryProvider, uploadReceiptUseCaseProvider, contextProvidersProvider);
  }

  public static StoreDetailsViewModel provideStoreDetailsViewModel(
      MerchantRepository storesRepository, OffersCombiner uploadReceiptUseCase,
      DispatcherProvider contextProviders) {
    // A direct constructor call cannot yield null, so no provides-style null check is applied.
    return new StoreDetailsViewModel(storesRepository, uploadReceiptUseCase, contextProviders);
  }
}
