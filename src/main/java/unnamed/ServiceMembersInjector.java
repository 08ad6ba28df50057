/*
 * Dagger members injector that sets a ReceiptUploadRepository's resources handler. create only
 * wraps the provider; each injectMembers call takes a fresh ErrorMessages from the provider and
 * hands it, with the target, to ResourcesHandlerInjector.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ServiceMembersInjector implements MembersInjector<ReceiptUploadRepository> {
  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public ServiceMembersInjector(Provider<ErrorMessages> resourcesHandlerProvider) {
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  public static MembersInjector<ReceiptUploadRepository> create(
      Provider<ErrorMessages> resourcesHandlerProvider) {
    return new ServiceMembersInjector(resourcesHandlerProvider);
  }

  @Override
  public void injectMembers(ReceiptUploadRepository instance) {
    ResourcesHandlerInjector.injectResourcesHandler(instance, resourcesHandlerProvider.get());
  }
}
