package unnamed;

import com.lanletix.android.inboxdollars.ui.receipts.ReceiptsHomeViewModel;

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
public final class ReceiptsHomeViewModelFactory implements Factory<ReceiptsHomeViewModel> {
  public final Provider<ReceiptsRepository> receiptsRepositoryProvider;

  public final Provider<OffersCombiner> userSessionProvider;

  public final Provider<DispatcherProvider> appTrackerProvider;

  public ReceiptsHomeViewModelFactory(Provider<ReceiptsRepository> receiptsRepositoryProvider,
      Provider<OffersCombiner> userSessionProvider,
      Provider<DispatcherProvider> appTrackerProvider) {
    this.receiptsRepositoryProvider = receiptsRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public ReceiptsHomeViewModel get() {
    return newInstance(receiptsRepositoryProvider.get(), userSessionProvider.get(), appTrackerProvider.get());
  }

  /**
   * Wraps the providers without resolving them; nothing is created until get() is called.
   */
  public static ReceiptsHomeViewModelFactory create(
      Provider<ReceiptsRepository> receiptsRepositoryProvider,
      Provider<OffersCombiner> userSessionProvider,
      Provider<DispatcherProvider> appTrackerProvider) {
    return new ReceiptsHomeViewModelFactory(receiptsRepositoryProvider, userSessionProvider, appTrackerProvider);
  }

  /**
   * Builds directly with no providers; argument order must match the view model constructor.
   */
  public static ReceiptsHomeViewModel newInstance(ReceiptsRepository receiptsRepository,
      OffersCombiner userSession, DispatcherProvider appTracker) {
    return new ReceiptsHomeViewModel(receiptsRepository, userSession, appTracker);
  }
}
