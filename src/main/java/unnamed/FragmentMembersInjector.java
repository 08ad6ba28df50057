/*
 * Dagger members injector that sets a GameOffersRepository's resources handler. create only wraps
 * the provider; each injectMembers call takes a fresh value from the provider and passes it, with
 * the target, to ResourcesHandlerInjector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FragmentMembersInjector implements MembersInjector<GameOffersRepository> {
  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public FragmentMembersInjector(Provider<ErrorMessages> resourcesHandlerProvider) {
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  public static MembersInjector<GameOffersRepository> create(
      Provider<ErrorMessages> resourcesHandlerProvider) {
    return new FragmentMembersInjector(resourcesHandlerProvider);
  }

  @Override
  public void injectMembers(GameOffersRepository instance) {
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
  }
}
