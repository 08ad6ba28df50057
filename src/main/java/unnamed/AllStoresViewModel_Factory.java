package unnamed;

import com.lanletix.android.inboxdollars.ui.stores.allStores.AllStoresViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds AllStoresViewModel from two providers.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllStoresViewModel_Factory implements Factory<AllStoresViewModel> {

    public final Provider<DispatcherProvider> sessionProvider;

    public final Provider<InjectionTarget> storeRepositoryProvider;


    /**
     * The argument order is store repository first, then session.
     */
    public AllStoresViewModel_Factory(Provider<InjectionTarget> storeRepositoryProvider,
                                      Provider<DispatcherProvider> sessionProvider) {
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static AllStoresViewModel_Factory create(Provider<InjectionTarget> storeRepositoryProvider,
                                                    Provider<DispatcherProvider> sessionProvider) {
        return new AllStoresViewModel_Factory(storeRepositoryProvider, sessionProvider);
    }

    public static AllStoresViewModel newInstance(InjectionTarget injectionTarget,
                                                 DispatcherProvider dispatcherProvider) {
        return new AllStoresViewModel(injectionTarget, dispatcherProvider);
    }


    @Override
    public AllStoresViewModel get() {
        // Each call reads both providers again and returns a new view model.
        return newInstance(this.storeRepositoryProvider.get(), this.sessionProvider.get());

    }

}
