package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.popularOffers.PopularOffersViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() builds a new view model, drawing one instance from each provider in constructor
 * order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopularOffersViewModelFactory implements Factory<PopularOffersViewModel> {
  public final Provider<OffersRepository> offersRepositoryProvider;

  public final Provider<OffersCombiner> userSessionProvider;

  public final Provider<DispatcherProvider> appTrackerProvider;

  public PopularOffersViewModelFactory(Provider<OffersRepository> offersRepositoryProvider,
      Provider<OffersCombiner> userSessionProvider,
      Provider<DispatcherProvider> appTrackerProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public PopularOffersViewModel get() {
    return newInstance(offersRepositoryProvider.get(), userSessionProvider.get(), appTrackerProvider.get());
  }

  /**
   * Wraps the providers without resolving them; nothing is created until get() is called.
   */
  public static PopularOffersViewModelFactory create(Provider<OffersRepository> offersRepositoryProvider,
      Provider<OffersCombiner> userSessionProvider,
      Provider<DispatcherProvider> appTrackerProvider) {
    return new PopularOffersViewModelFactory(offersRepositoryProvider, userSessionProvider, appTrackerProvider);
  }

  /**
   * Builds directly with no providers; argument order must match the view model constructor.
   */
  public static PopularOffersViewModel newInstance(OffersRepository offersRepository,
      OffersCombiner userSession, DispatcherProvider appTracker) {
    return new PopularOffersViewModel(offersRepository, userSession, appTracker);
  }
}
