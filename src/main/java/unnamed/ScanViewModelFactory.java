package unnamed;

import com.lanletix.android.inboxdollars.ui.receipts.scan.ScanViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory: every get() builds a new ScanViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScanViewModelFactory implements Factory<ScanViewModel> {
  public final Provider<ReceiptUploadRepository> firstProvider;

  public final Provider<DispatcherProvider> secondProvider;

  public ScanViewModelFactory(Provider<ReceiptUploadRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public ScanViewModel get() {
    // Provider order must match the ScanViewModel constructor: the repository first, then the
    // dispatcher provider.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static ScanViewModelFactory create(Provider<ReceiptUploadRepository> firstProvider,
      Provider<DispatcherProvider> secondProvider) {
    return new ScanViewModelFactory(firstProvider, secondProvider);
  }

  public static ScanViewModel newInstance(ReceiptUploadRepository receiptUploadRepository,
      DispatcherProvider dispatcherProvider) {
    return new ScanViewModel(receiptUploadRepository, dispatcherProvider);
  }
}
