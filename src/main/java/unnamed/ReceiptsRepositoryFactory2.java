/*
 * Dagger factory that builds a ReceiptsRepository from the receipts API and a dispatcher provider,
 * then injects ErrorMessages through ResourcesHandlerInjector before returning it. Its scope
 * metadata is empty, so the binding is unscoped and each request through the component gets a
 * fresh repository.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ReceiptsRepositoryFactory2 implements Factory<ReceiptsRepository> {
    public final Provider<ReceiptsApi> receiptsApiProvider;

    public final Provider<DispatcherProvider> contextProvidersProvider;

    public final Provider<ErrorMessages> resourcesHandlerProvider;

    public ReceiptsRepositoryFactory2(Provider<ReceiptsApi> receiptsApiProvider,
                                      Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
        this.receiptsApiProvider = receiptsApiProvider;
        this.contextProvidersProvider = contextProvidersProvider;
        this.resourcesHandlerProvider = resourcesHandlerProvider;
    }

    @Override
    public ReceiptsRepository get() {
        // Order matters: the instance must exist before member injection, and callers never
        // receive it without its resources handler.
        ReceiptsRepository instance = newInstance(receiptsApiProvider.get(), contextProvidersProvider.get());
        ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
        return instance;
    }

    public static ReceiptsRepositoryFactory2 create(Provider<ReceiptsApi> receiptsApiProvider,
                                                    Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
        // Providers are stored, not read; nothing is fetched until get runs.
        return new ReceiptsRepositoryFactory2(receiptsApiProvider, contextProvidersProvider, resourcesHandlerProvider);
    }

    /**
     * Direct construction for callers that already hold the values; unlike get, it skips the
     * resources handler injection.
     */
    public static ReceiptsRepository newInstance(ReceiptsApi receiptsApi,
                                                 DispatcherProvider dispatchers) {
        return new ReceiptsRepository(receiptsApi, dispatchers);
    }
}
