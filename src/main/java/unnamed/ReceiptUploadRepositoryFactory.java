package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ReceiptUploadRepository}, which the component builds through newInstance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReceiptUploadRepositoryFactory implements Factory<ReceiptUploadRepository> {
  public final Provider<ReceiptsApi> apiProvider;
  public final Provider<DispatcherProvider> contextProvidersProvider;

  public ReceiptUploadRepositoryFactory(Provider<ReceiptsApi> apiProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    this.apiProvider = apiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public ReceiptUploadRepository get() {
    return newInstance(apiProvider.get(), contextProvidersProvider.get());
  }

  public static ReceiptUploadRepositoryFactory create(Provider<ReceiptsApi> apiProvider, Provider<DispatcherProvider> contextProvidersProvider) {
    return new ReceiptUploadRepositoryFactory(apiProvider, contextProvidersProvider);
  }

  public static ReceiptUploadRepository newInstance(ReceiptsApi api, DispatcherProvider contextProviders) {
    return new ReceiptUploadRepository(api, contextProviders);
  }
}
