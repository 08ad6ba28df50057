/*
 * Dagger factory for ScanViewModel that holds providers for its receipt upload repository and
 * dispatcher provider. get pulls one value from each provider and passes both to newInstance,
 * which calls the constructor directly. create only wraps the providers.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.receipts.scan.ScanViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanViewModelFactory implements Factory<ScanViewModel> {
  public final Provider<ReceiptUploadRepository> receiptUploadRepositoryProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public ScanViewModelFactory(Provider<ReceiptUploadRepository> receiptUploadRepositoryProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.receiptUploadRepositoryProvider = receiptUploadRepositoryProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public ScanViewModel get() {
    // Nothing is cached here: each get builds a new ScanViewModel, and provider scoping alone
    // decides whether its dependencies are shared.
    return newInstance(receiptUploadRepositoryProvider.get(), contextProvidersProvider.get());
  }

  public static ScanViewModelFactory create(Provider<ReceiptUploadRepository> receiptUploadRepositoryProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    return new ScanViewModelFactory(receiptUploadRepositoryProvider, contextProvidersProvider);
  }

  /**
   * Usable without providers when the dependencies are already at hand.
   */
  public static ScanViewModel newInstance(ReceiptUploadRepository receiptUploadRepository,
      DispatcherProvider dispatcherProvider) {
    return new ScanViewModel(receiptUploadRepository, dispatcherProvider);
  }
}
