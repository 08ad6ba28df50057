package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Members injector for ReceiptsRepository; injectMembers sets its resources handler from
 * userProvider.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProfileMembersInjector implements MembersInjector<ReceiptsRepository> {
  public final Provider<ErrorMessages> userProvider;

  public ProfileMembersInjector(Provider<ErrorMessages> userProvider) {
    this.userProvider = userProvider;
  }

  public static MembersInjector<ReceiptsRepository> create(
      Provider<ErrorMessages> userProvider) {
    return new ProfileMembersInjector(userProvider);
  }

  @Override
  public void injectMembers(ReceiptsRepository instance) {
    // get() runs on every injection; sharing depends on the provider's own scope.
    ResourcesHandlerInjector.injectResourcesHandler(instance, userProvider.get());
  }
}
