/*
 * Lets Dagger create OtpVerificationViewModel. create wraps the two providers, and get resolves
 * them and passes the results to the constructor through newInstance.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.verification.OtpVerificationViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds OtpVerificationViewModel from two providers. The field contextProvidersProvider supplies the
 * DispatcherProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtpVerificationViewModel_Factory implements Factory<OtpVerificationViewModel> {
  public final Provider<PhoneVerificationRepository> repositoryProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public OtpVerificationViewModel_Factory(
      Provider<PhoneVerificationRepository> repositoryProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public OtpVerificationViewModel get() {
    // Both providers are queried on every get, so each call yields a new view model; whether its
    // dependencies are shared depends on the providers' scope.
    return newInstance(repositoryProvider.get(), contextProvidersProvider.get());
  }

  public static OtpVerificationViewModel_Factory create(
      Provider<PhoneVerificationRepository> repositoryProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    return new OtpVerificationViewModel_Factory(repositoryProvider, contextProvidersProvider);
  }

  /**
   * Static construction path without providers, for callers that already hold both dependencies.
   */
  public static OtpVerificationViewModel newInstance(PhoneVerificationRepository repository,
      DispatcherProvider contextProviders) {
    return new OtpVerificationViewModel(repository, contextProviders);
  }
}
