/*
 * Pairs a static create factory with an instance that holds one ErrorMessages provider. The
 * injection itself is delegated to ResourcesHandlerInjector, so this class only connects the
 * provider to the target.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Members injector for ReceiptsRepository; injectMembers sets its resources handler from
 * resourcesHandlerProvider.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProfileMembersInjector implements MembersInjector<ReceiptsRepository> {
  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public ProfileMembersInjector(Provider<ErrorMessages> resourcesHandlerProvider) {
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  public static MembersInjector<ReceiptsRepository> create(
      Provider<ErrorMessages> resourcesHandlerProvider) {
    return new ProfileMembersInjector(resourcesHandlerProvider);
  }

  @Override
  public void injectMembers(ReceiptsRepository instance) {
    // The provider is queried once per injected instance; whether those calls return one shared
    // object depends on how ErrorMessages is bound.
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
  }
}
