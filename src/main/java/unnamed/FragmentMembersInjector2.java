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
  // A fresh session is fetched from this provider on every injection.
  public final Provider<ErrorMessages> sessionProvider;

  public FragmentMembersInjector2(Provider<ErrorMessages> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ManualReviewRepository> create(
      Provider<ErrorMessages> sessionProvider) {
    return new FragmentMembersInjector2(sessionProvider);
  }

  @Override
  public void injectMembers(ManualReviewRepository instance) {
    // Injects into ManualReviewRepository through ResourcesHandlerInjector.
    ResourcesHandlerInjector.injectResourcesHandler(instance, sessionProvider.get());
  }
}
