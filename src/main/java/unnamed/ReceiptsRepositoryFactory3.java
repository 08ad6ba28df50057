package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for {@link PhoneVerificationRepository}, which the component builds through newInstance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReceiptsRepositoryFactory3 implements Factory<PhoneVerificationRepository> {
  public final Provider<ReceiptsApi> apiProvider;
  public final Provider<DispatcherProvider> contextProvidersProvider;

  public ReceiptsRepositoryFactory3(Provider<ReceiptsApi> apiProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    this.apiProvider = apiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public PhoneVerificationRepository get() {
    return newInstance(apiProvider.get(), contextProvidersProvider.get());
  }

  public static ReceiptsRepositoryFactory3 create(Provider<ReceiptsApi> apiProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    return new ReceiptsRepositoryFactory3(apiProvider, contextProvidersProvider);
  }

  public static PhoneVerificationRepository newInstance(ReceiptsApi api, DispatcherProvider contextProviders) {
    return new PhoneVerificationRepository(api, contextProviders);
  }
}
