package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Members injector for OffersRepository; injectMembers sets its resources handler from
 * userProvider.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProfileFragmentMembersInjector implements MembersInjector<OffersRepository> {
  public final Provider<ErrorMessages> userProvider;

  public ProfileFragmentMembersInjector(Provider<ErrorMessages> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<OffersRepository> create(
      Provider<ErrorMessages> userProvider) {
    return new ProfileFragmentMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(OffersRepository instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // provider's scope.
    ResourcesHandlerInjector.injectResourcesHandler(instance, userProvider.get());
  }
}
