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
  public final Provider<UserSession3> sessionProvider;

  public FragmentMembersInjector2(Provider<UserSession3> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<ManualReviewRepository> create(
      Provider<UserSession3> sessionProvider) {
    return new FragmentMembersInjector2(sessionProvider);
  }

  @Override
  public void injectMembers(ManualReviewRepository instance) {
    // Injects into ManualReviewRepository through BaseMembersInjector.
    BaseMembersInjector.injectResourcesHandler(instance, sessionProvider.get());
  }
}
