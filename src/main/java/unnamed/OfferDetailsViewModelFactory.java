package unnamed;

import com.lanletix.android.inboxdollars.ui.offers.offerDetails.OfferDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for OfferDetailsViewModel. Each get() pulls every provider again and builds a new
 * view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OfferDetailsViewModelFactory implements Factory<OfferDetailsViewModel> {
  public final Provider<OffersRepository2> offerRepositoryProvider;

  public final Provider<OffersCombiner> profileProvider;

  public final Provider<DispatcherProvider> analyticsProvider;

  public OfferDetailsViewModelFactory(Provider<OffersRepository2> offerRepositoryProvider,
      Provider<OffersCombiner> profileProvider, Provider<DispatcherProvider> analyticsProvider) {
    this.offerRepositoryProvider = offerRepositoryProvider;
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OfferDetailsViewModel get() {
    // The argument order must match the OfferDetailsViewModel constructor.
    return newInstance(offerRepositoryProvider.get(), profileProvider.get(), analyticsProvider.get());
  }

  public static OfferDetailsViewModelFactory create(
      Provider<OffersRepository2> offerRepositoryProvider,
      Provider<OffersCombiner> profileProvider, Provider<DispatcherProvider> analyticsProvider) {
    return new OfferDetailsViewModelFactory(offerRepositoryProvider, profileProvider, analyticsProvider);
  }

  /**
   * Builds the view model from ready instances, bypassing the providers.
   */
  public static OfferDetailsViewModel newInstance(OffersRepository2 offerRepository,
      OffersCombiner profile, DispatcherProvider analytics) {
    return new OfferDetailsViewModel(offerRepository, profile, analytics);
  }
}
