/*
 * Dagger members injector whose static create wraps one ErrorMessages provider. Each injectMembers
 * call queries that provider once and hands the result, with the target, to
 * ResourcesHandlerInjector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Members injector for OffersRepository; injectMembers sets its resources handler from
 * resourcesHandlerProvider.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProfileFragmentMembersInjector implements MembersInjector<OffersRepository> {
  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public ProfileFragmentMembersInjector(Provider<ErrorMessages> resourcesHandlerProvider) {
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  public static MembersInjector<OffersRepository> create(
      Provider<ErrorMessages> resourcesHandlerProvider) {
    return new ProfileFragmentMembersInjector(resourcesHandlerProvider);
  }

  @Override
  public void injectMembers(OffersRepository instance) {
    // Provider.get runs on every call, so the scoping of ErrorMessages decides whether injected
    // instances share one value.
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
  }
}
