/*
 * Injects the resourcesHandler field of a BaseRepository for Dagger. injectMembers takes an
 * ErrorMessages from the provider on every call and passes it to the static
 * injectResourcesHandler. That method assigns the field directly and can also be called on its
 * own.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ResourcesHandlerInjector implements MembersInjector<BaseRepository> {
  public final Provider<ErrorMessages> resourcesHandlerProvider;

  public ResourcesHandlerInjector(Provider<ErrorMessages> resourcesHandlerProvider) {
    this.resourcesHandlerProvider = resourcesHandlerProvider;
  }

  public static MembersInjector<BaseRepository> create(
      Provider<ErrorMessages> resourcesHandlerProvider) {
    return new ResourcesHandlerInjector(resourcesHandlerProvider);
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    // Whether each get returns a new ErrorMessages depends on how the provider is bound.
    injectResourcesHandler(instance, resourcesHandlerProvider.get());
  }

  @InjectedFieldSignature("com.lanletix.android.inboxdollars.newBase.BaseRepository.resourcesHandler")
  public static void injectResourcesHandler(BaseRepository instance,
      ErrorMessages resourcesHandler) {
    instance.resourcesHandler = resourcesHandler;
  }
}
