/*
 * Dagger factory that produces ReceiptsHomeViewModel from a ReceiptsRepository, an OffersCombiner
 * and a DispatcherProvider, each reached through its own Provider. The static create builds the
 * factory from the providers. get resolves all three on every call and hands them to newInstance,
 * which invokes the constructor.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.receipts.ReceiptsHomeViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptsHomeViewModelFactory implements Factory<ReceiptsHomeViewModel> {
  public final Provider<ReceiptsRepository> receiptsRepositoryProvider;

  public final Provider<OffersCombiner> uploadReceiptUseCaseProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public ReceiptsHomeViewModelFactory(Provider<ReceiptsRepository> receiptsRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.receiptsRepositoryProvider = receiptsRepositoryProvider;
    this.uploadReceiptUseCaseProvider = uploadReceiptUseCaseProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public ReceiptsHomeViewModel get() {
    return newInstance(receiptsRepositoryProvider.get(), uploadReceiptUseCaseProvider.get(), contextProvidersProvider.get());
  }

  public static ReceiptsHomeViewModelFactory create(
      Provider<ReceiptsRepository> receiptsRepositoryProvider,
      Provider<OffersCombiner> uploadReceiptUseCaseProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    return new ReceiptsHomeViewModelFactory(receiptsRepositoryProvider, uploadReceiptUseCaseProvider, contextProvidersProvider);
  }

  /**
   * Builds the view model straight from ready values in constructor order and bypasses the
   * providers.
   */
  public static ReceiptsHomeViewModel newInstance(ReceiptsRepository receiptsRepository,
      OffersCombiner uploadReceiptUseCase, DispatcherProvider contextProviders) {
    return new ReceiptsHomeViewModel(receiptsRepository, uploadReceiptUseCase, contextProviders);
  }
}
