package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory that builds a SettingsRepository through its constructor, then injects the
 * ErrorMessages handler as a member.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReceiptsFactory implements Factory<SettingsRepository> {
  public final Provider<ReceiptsApi> receiptsApiProvider;

  public final Provider<DispatcherProvider> storeProvider;

  public final Provider<ErrorMessages> helperProvider;

  public ReceiptsFactory(Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> storeProvider, Provider<ErrorMessages> helperProvider) {
    this.receiptsApiProvider = receiptsApiProvider;
    this.storeProvider = storeProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SettingsRepository get() {
    // Constructor injection runs first and member injection second, so the handler is not yet set
    // while the constructor runs.
    SettingsRepository instance = newInstance(receiptsApiProvider.get(), storeProvider.get());
    ResourcesHandlerInjector.injectResourcesHandler(instance, helperProvider.get());
    return instance;
  }

  public static ReceiptsFactory create(Provider<ReceiptsApi> receiptsApiProvider,
      Provider<DispatcherProvider> storeProvider, Provider<ErrorMessages> helperProvider) {
    return new ReceiptsFactory(receiptsApiProvider, storeProvider, helperProvider);
  }

  /**
   * Skips the ErrorMessages injection, so callers using this directly must inject it themselves.
   */
  public static SettingsRepository newInstance(ReceiptsApi receiptsApi,
      DispatcherProvider store) {
    return new SettingsRepository(receiptsApi, store);
  }
}
