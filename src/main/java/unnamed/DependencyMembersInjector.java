/*
 * Dagger members injector that fills the ErrorMessages dependency of an OffersRepository2 from a
 * provider. The field write itself is done by ResourcesHandlerInjector. create is the static
 * factory that returns it as a plain MembersInjector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DependencyMembersInjector implements MembersInjector<OffersRepository2> {
  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public DependencyMembersInjector(Provider<ErrorMessages> resourcesHandlerProvider) {
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  public static MembersInjector<OffersRepository2> create(
      Provider<ErrorMessages> resourcesHandlerProvider) {
    return new DependencyMembersInjector(resourcesHandlerProvider);
  }

  /**
   * The provider is read on every call, so whether instances share one ErrorMessages depends on
   * that provider's scope.
   */
  @Override
  public void injectMembers(OffersRepository2 instance) {
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
  }
}
