/*
 * Member injector for PhoneVerificationRepository: each injectMembers call takes a value from the
 * ErrorMessages provider and passes it, with the target, to
 * ResourcesHandlerInjector.injectResourcesHandler. create is a static shortcut for the
 * constructor.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PhoneVerificationRepository_MembersInjector implements MembersInjector<PhoneVerificationRepository> {

    public final Provider<ErrorMessages> resourcesHandlerProvider;


    public PhoneVerificationRepository_MembersInjector(Provider<ErrorMessages> provider) {
        this.resourcesHandlerProvider = provider;
    }

    public static MembersInjector<PhoneVerificationRepository> create(Provider<ErrorMessages> provider) {
        return new PhoneVerificationRepository_MembersInjector(provider);
    }

    @Override
    // dagger.MembersInjector
    public void injectMembers(PhoneVerificationRepository phoneVerificationRepository) {
        // Whether each call gets a shared or a new ErrorMessages depends on how the provider is
        // bound.
        ResourcesHandlerInjector.injectResourcesHandler(phoneVerificationRepository, this.resourcesHandlerProvider.get());
    }
}
