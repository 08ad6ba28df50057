/*
 * Dagger factory that builds a new SelectToRedeemViewModel on each get. It pulls a repository and
 * a dispatcher provider from the two Providers given at construction.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.receipts.redeemPage.SelectToRedeemViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SelectToRedeemViewModelFactory implements Factory<SelectToRedeemViewModel> {
  public final Provider<OfferVerificationRepository> repositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProviderProvider;

  public SelectToRedeemViewModelFactory(Provider<OfferVerificationRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public SelectToRedeemViewModel get() {
    // Both providers are read on every call, not at construction, so each ViewModel gets what the
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), dispatcherProviderProvider.get());
  }

  public static SelectToRedeemViewModelFactory create(
      Provider<OfferVerificationRepository> repositoryProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    // Static entry point that does the same as calling the constructor directly.
    return new SelectToRedeemViewModelFactory(repositoryProvider, dispatcherProviderProvider);
  }

  public static SelectToRedeemViewModel newInstance(OfferVerificationRepository repository,
      DispatcherProvider dispatcherProvider) {
    // Builds the ViewModel from dependencies that are already resolved, so no providers are
    // involved.
    return new SelectToRedeemViewModel(repository, dispatcherProvider);
  }
}
