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

  /**
   * Despite its name, this supplies the OffersCombiner.
   */
  public final Provider<OffersCombiner> sessionProvider;

  /**
   * Despite its name, this supplies the DispatcherProvider.
   */
  public final Provider<DispatcherProvider> analyticsProvider;

  public CategoryOffersViewModel_Factory(Provider<InStoreOffersRepository> offersRepositoryProvider,
      Provider<OffersCombiner> sessionProvider, Provider<DispatcherProvider> analyticsProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CategoryOffersViewModel get() {
    // The arguments must follow the constructor order: repository, combiner, dispatcher.
    return newInstance(offersRepositoryProvider.get(), sessionProvider.get(), analyticsProvider.get());
  }

  public static CategoryOffersViewModel_Factory create(
      Provider<InStoreOffersRepository> offersRepositoryProvider,
      Provider<OffersCombiner> sessionProvider, Provider<DispatcherProvider> analyticsProvider) {
    return new CategoryOffersViewModel_Factory(offersRepositoryProvider, sessionProvider, analyticsProvider);
  }

  /**
   * Builds the view model from ready instances without touching any provider.
   */
  public static CategoryOffersViewModel newInstance(InStoreOffersRepository offersRepository,
      OffersCombiner session, DispatcherProvider analytics) {
    return new CategoryOffersViewModel(offersRepository, session, analytics);
  }
}
