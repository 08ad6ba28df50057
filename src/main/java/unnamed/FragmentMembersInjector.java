package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentMembersInjector implements MembersInjector<GameOffersRepository> {
  /**
   * Queried once per injectMembers call.
   */
  public final Provider<ErrorMessages> sessionProvider;

  public FragmentMembersInjector(Provider<ErrorMessages> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<GameOffersRepository> create(
      Provider<ErrorMessages> sessionProvider) {
    return new FragmentMembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(GameOffersRepository instance) {
    // Sets only the ResourcesHandler member on an instance that is already built.
    ResourcesHandlerInjector.injectResourcesHandler(instance, sessionProvider.get());
  }
}
