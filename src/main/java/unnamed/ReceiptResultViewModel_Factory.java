package unnamed;

import com.lanletix.android.inboxdollars.ui.receipts.result.ReceiptResultViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReceiptResultViewModel_Factory implements Factory<ReceiptResultViewModel> {
  public final Provider<ManualReviewRepository> useCaseProvider;

  public final Provider<DispatcherProvider> repositoryProvider;

  public ReceiptResultViewModel_Factory(Provider<ManualReviewRepository> useCaseProvider,
      Provider<DispatcherProvider> repositoryProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceiptResultViewModel get() {
    return newInstance(useCaseProvider.get(), repositoryProvider.get());
  }

  public static ReceiptResultViewModel_Factory create(
      Provider<ManualReviewRepository> useCaseProvider,
      Provider<DispatcherProvider> repositoryProvider) {
    return new ReceiptResultViewModel_Factory(useCaseProvider, repositoryProvider);
  }

  public static ReceiptResultViewModel newInstance(ManualReviewRepository useCase,
      DispatcherProvider repository) {
    return new ReceiptResultViewModel(useCase, repository);
  }
}
