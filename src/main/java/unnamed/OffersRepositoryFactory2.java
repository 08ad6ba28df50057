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

    public final Provider<DispatcherProvider> sessionProvider;

    public final Provider<ErrorMessages> configProvider;

    public OffersRepositoryFactory2(Provider<OffersApi> apiProvider,
                                    Provider<DispatcherProvider> sessionProvider, Provider<ErrorMessages> configProvider) {
        this.apiProvider = apiProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
    }

    @Override
    public OffersRepository get() {
        OffersRepository instance = newInstance(apiProvider.get(), sessionProvider.get());
        // The resources handler is injected after construction, so the constructor cannot use it.
        ResourcesHandlerInjector.injectResourcesHandler(instance, configProvider.get());
        return instance;
    }

    public static OffersRepositoryFactory2 create(Provider<OffersApi> apiProvider,
                                                  Provider<DispatcherProvider> sessionProvider, Provider<ErrorMessages> configProvider) {
        return new OffersRepositoryFactory2(apiProvider, sessionProvider, configProvider);
    }

    /**
     * Constructor call only. Callers using this alone get no resources handler.
     */
    public static OffersRepository newInstance(OffersApi api, DispatcherProvider dispatchers) {
        return new OffersRepository(api, dispatchers);
    }
}
