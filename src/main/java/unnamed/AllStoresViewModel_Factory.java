/*
 * Builds AllStoresViewModel instances for Dagger from two providers. get() asks each provider for
 * a value on every call and hands both to newInstance, so each get yields a new view model. The
 * static create and newInstance let callers pass providers or plain values directly.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.stores.allStores.AllStoresViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllStoresViewModel_Factory implements Factory<AllStoresViewModel> {

    public final Provider<DispatcherProvider> contextProvidersProvider;

    public final Provider<InjectionTarget> storeRepositoryProvider;


    /**
     * The argument order is store repository first, then the dispatcher provider.
     */
    public AllStoresViewModel_Factory(Provider<InjectionTarget> storeRepositoryProvider,
                                      Provider<DispatcherProvider> contextProvidersProvider) {
        this.storeRepositoryProvider = storeRepositoryProvider;
        this.contextProvidersProvider = contextProvidersProvider;
    }

    public static AllStoresViewModel_Factory create(Provider<InjectionTarget> storeRepositoryProvider,
                                                    Provider<DispatcherProvider> contextProvidersProvider) {
        return new AllStoresViewModel_Factory(storeRepositoryProvider, contextProvidersProvider);
    }

    public static AllStoresViewModel newInstance(InjectionTarget injectionTarget,
                                                 DispatcherProvider dispatcherProvider) {
        return new AllStoresViewModel(injectionTarget, dispatcherProvider);
    }


    @Override
    public AllStoresViewModel get() {
        // Java evaluates arguments left to right, so the store repository value is resolved before
        // the dispatcher value.
        return newInstance(this.storeRepositoryProvider.get(), this.contextProvidersProvider.get());

    }

}
