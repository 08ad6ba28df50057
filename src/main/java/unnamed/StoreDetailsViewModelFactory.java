package unnamed;

import com.lanletix.android.inboxdollars.ui.stores.storeDetails.StoreDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so every get call builds a new StoreDetailsViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreDetailsViewModelFactory implements Factory<StoreDetailsViewModel> {
  public final Provider<MerchantRepository> storesRepositoryProvider;

  public final Provider<OffersCombiner> identityProvider;

  public final Provider<DispatcherProvider> appConfigProvider;

  public StoreDetailsViewModelFactory(Provider<MerchantRepository> storesRepositoryProvider,
      Provider<OffersCombiner> identityProvider,
      Provider<DispatcherProvider> appConfigProvider) {
    this.storesRepositoryProvider = storesRepositoryProvider;
    this.identityProvider = identityProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public StoreDetailsViewModel get() {
    // All three providers are resolved on each call, in the same order as the constructor
    // parameters.
    return provideStoreDetailsViewModel(storesRepositoryProvider.get(), identityProvider.get(), appConfigProvider.get());
  }

  public static StoreDetailsViewModelFactory create(
      Provider<MerchantRepository> storesRepositoryProvider,
      Provider<OffersCombiner> identityProvider, Provider<DispatcherProvider> appConfigProvider) {
    // Static entry point used by generated components instead of the constructor.
    return new StoreDetailsViewModelFactory(storesRepositoryProvider, identityProvider, appConfigProvider);
  }

  public static StoreDetailsViewModel provideStoreDetailsViewModel(
      MerchantRepository storesRepository, OffersCombiner identity,
      DispatcherProvider appConfig) {
    // Built directly with new, so no null check is needed, unlike the @Provides-based factories.
    return new StoreDetailsViewModel(storesRepository, identity, appConfig);
  }
}
