package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DependencyMembersInjector implements MembersInjector<OffersRepository2> {
  public final Provider<UserSession3> userSessionProvider;

  public DependencyMembersInjector(Provider<UserSession3> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<OffersRepository2> create(
      Provider<UserSession3> userSessionProvider) {
    return new DependencyMembersInjector(userSessionProvider);
  }

  /**
   * The provider is read on every call, so whether instances share one UserSession3 depends on
   * that provider's scope.
   */
  @Override
  public void injectMembers(OffersRepository2 instance) {
    BaseMembersInjector.injectResourcesHandler(instance, userSessionProvider.get());
  }
}
