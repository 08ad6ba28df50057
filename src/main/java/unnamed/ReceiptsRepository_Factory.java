/*
 * Dagger factory for ReceiptsRepository, which is built by the module method
 * provideReceiptsRepository from a ReceiptsApi and a DispatcherProvider. get resolves both
 * providers and delegates to newInstance, which rejects a null result from the module method.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records the ViewModel scope, but the factory itself calls the module again on
 * every get.
 */
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class ReceiptsRepository_Factory implements Factory<ReceiptsRepository> {
  public final Provider<ReceiptsApi> receiptsApiProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public ReceiptsRepository_Factory(Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.receiptsApiProvider = receiptsApiProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public ReceiptsRepository get() {
    return newInstance(receiptsApiProvider.get(), contextProvidersProvider.get());
  }

  public static ReceiptsRepository_Factory create(Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    return new ReceiptsRepository_Factory(receiptsApiProvider, contextProvidersProvider);
  }

  public static ReceiptsRepository newInstance(ReceiptsApi receiptsApi, DispatcherProvider contextProviders) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideReceiptsRepository(receiptsApi, contextProviders));
  }
}
