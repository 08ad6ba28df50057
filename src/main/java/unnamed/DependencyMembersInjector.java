package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DependencyMembersInjector implements MembersInjector<OffersRepository2> {
  public final Provider<ErrorMessages> userSessionProvider;

  public DependencyMembersInjector(Provider<ErrorMessages> userSessionProvider) {
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<OffersRepository2> create(
      Provider<ErrorMessages> userSessionProvider) {
    return new DependencyMembersInjector(userSessionProvider);
  }

  /**
   * The provider is read on every call, so whether instances share one ErrorMessages depends on
   * that provider's scope.
   */
  @Override
  public void injectMembers(OffersRepository2 instance) {
    ResourcesHandlerInjector.injectResourcesHandler(instance, userSessionProvider.get());
  }
}
