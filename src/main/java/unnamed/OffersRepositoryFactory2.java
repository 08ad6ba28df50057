/*
 * Dagger factory that builds an OffersRepository. get pulls the API and dispatcher from their
 * providers, constructs the repository, then injects the ErrorMessages dependency through
 * ResourcesHandlerInjector. The Singleton scope metadata lets the generated component cache the
 * result; this factory itself builds a new instance on each get call.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OffersRepositoryFactory2 implements Factory<OffersRepository> {
    public final Provider<OffersApi> apiProvider;

    public final Provider<DispatcherProvider> contextProvidersProvider;

    public final Provider<ErrorMessages> resourcesHandlerProvider;

    public OffersRepositoryFactory2(Provider<OffersApi> apiProvider,
                                    Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
        this.apiProvider = apiProvider;
        this.contextProvidersProvider = contextProvidersProvider;
        this.resourcesHandlerProvider = resourcesHandlerProvider;
    }

    @Override
    public OffersRepository get() {
        // Construction comes first because member injection needs an existing instance, and the
        // repository is returned only after its resources handler is set.
        OffersRepository instance = newInstance(apiProvider.get(), contextProvidersProvider.get());
        ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
        return instance;
    }

    public static OffersRepositoryFactory2 create(Provider<OffersApi> apiProvider,
                                                  Provider<DispatcherProvider> contextProvidersProvider, Provider<ErrorMessages> resourcesHandlerProvider) {
        return new OffersRepositoryFactory2(apiProvider, contextProvidersProvider, resourcesHandlerProvider);
    }

    /**
     * Builds a repository from ready values without providers, and without injecting the resources
     * handler.
     */
    public static OffersRepository newInstance(OffersApi api, DispatcherProvider dispatchers) {
        return new OffersRepository(api, dispatchers);
    }
}
