package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class ReceiptsRepository_Factory implements Factory<ReceiptsRepository> {
  public final Provider<ReceiptsApi> receiptsApiProvider;

  public final Provider<DispatcherProvider> sourceProvider;

  public ReceiptsRepository_Factory(Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> sourceProvider) {
    this.receiptsApiProvider = receiptsApiProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ReceiptsRepository get() {
    return newInstance(receiptsApiProvider.get(), sourceProvider.get());
  }

  public static ReceiptsRepository_Factory create(Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> sourceProvider) {
    return new ReceiptsRepository_Factory(receiptsApiProvider, sourceProvider);
  }

  public static ReceiptsRepository newInstance(ReceiptsApi receiptsApi, DispatcherProvider source) {
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideReceiptsRepository(receiptsApi, source));
  }
}
