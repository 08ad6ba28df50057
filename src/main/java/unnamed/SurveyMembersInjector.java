/*
 * Dagger members injector for InStoreOffersRepository2. It holds a Provider of ErrorMessages, and
 * each injectMembers call fetches a value from it and passes it to
 * ResourcesHandlerInjector.injectResourcesHandler.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SurveyMembersInjector implements MembersInjector<InStoreOffersRepository2> {
    public final Provider<ErrorMessages> provider;

    public SurveyMembersInjector(Provider<ErrorMessages> provider) {
        this.provider = provider;
    }

    public static MembersInjector<InStoreOffersRepository2> create(Provider<ErrorMessages> provider) {
        return new SurveyMembersInjector(provider);
    }

    @Override
    public void injectMembers(InStoreOffersRepository2 instance) {
        // get is called on each injection, so the provider's scoping decides whether instances are
        // shared.
        ResourcesHandlerInjector.injectResourcesHandler(instance, this.provider.get());
    }
}
