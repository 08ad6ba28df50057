/*
 * Dagger factory that builds a ReceiptResultViewModel from a ManualReviewRepository and a
 * DispatcherProvider. get pulls a value from each Provider on every call and hands both to
 * newInstance, so this class caches nothing. create wraps two providers into a factory.
 */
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
  public final Provider<ManualReviewRepository> repositoryProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public ReceiptResultViewModel_Factory(Provider<ManualReviewRepository> repositoryProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public ReceiptResultViewModel get() {
    // Both providers are asked again on each call, so whether the values are shared depends on
    // those providers, not on this factory.
    return newInstance(repositoryProvider.get(), contextProvidersProvider.get());
  }

  public static ReceiptResultViewModel_Factory create(
      Provider<ManualReviewRepository> repositoryProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    return new ReceiptResultViewModel_Factory(repositoryProvider, contextProvidersProvider);
  }

  public static ReceiptResultViewModel newInstance(ManualReviewRepository repository,
      DispatcherProvider contextProviders) {
    return new ReceiptResultViewModel(repository, contextProviders);
  }
}
