/*
 * Fills an OfferVerificationRepository's resources-handler member. The injector only keeps the
 * provider it is given, and each injectMembers call takes one ErrorMessages from it and hands it,
 * with the instance, to ResourcesHandlerInjector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityMembersInjector implements MembersInjector<OfferVerificationRepository> {
  // A fresh resources handler is fetched from this provider on every injection.
  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public ActivityMembersInjector(Provider<ErrorMessages> resourcesHandlerProvider) {
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  // Static factory that does the same as the constructor but returns the result typed as the
  // MembersInjector interface.
  public static MembersInjector<OfferVerificationRepository> create(
      Provider<ErrorMessages> resourcesHandlerProvider) {
    return new ActivityMembersInjector(resourcesHandlerProvider);
  }

  @Override
  public void injectMembers(OfferVerificationRepository instance) {
    // Injects into OfferVerificationRepository through ResourcesHandlerInjector.
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
  }
}
