/*
 * Fills a ManualReviewRepository's resources-handler member. The constructor and create both just
 * keep the provider, and each injectMembers call takes one ErrorMessages from it and passes it,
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
public final class FragmentMembersInjector2 implements MembersInjector<ManualReviewRepository> {
  // A fresh resources handler is fetched from this provider on every injection.
  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public FragmentMembersInjector2(Provider<ErrorMessages> resourcesHandlerProvider) {
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  // Does the same as the constructor; the result is typed as the MembersInjector interface.
  public static MembersInjector<ManualReviewRepository> create(
      Provider<ErrorMessages> resourcesHandlerProvider) {
    return new FragmentMembersInjector2(resourcesHandlerProvider);
  }

  @Override
  public void injectMembers(ManualReviewRepository instance) {
    // Injects into ManualReviewRepository through ResourcesHandlerInjector.
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
  }
}
