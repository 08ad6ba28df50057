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
  // A fresh session is fetched from this provider on every injection.
  public final Provider<ErrorMessages> sessionProvider;

  public ActivityMembersInjector(Provider<ErrorMessages> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<OfferVerificationRepository> create(
      Provider<ErrorMessages> sessionProvider) {
    return new ActivityMembersInjector(sessionProvider);
  }

  @Override
  public void injectMembers(OfferVerificationRepository instance) {
    // Injects into OfferVerificationRepository through ResourcesHandlerInjector.
    ResourcesHandlerInjector.injectResourcesHandler(instance, sessionProvider.get());
  }
}
