/*
 * Dagger members injector for SettingsRepository. It keeps a provider of ErrorMessages and
 * supplies that dependency to each instance passed to injectMembers.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProviderMembersInjector implements MembersInjector<SettingsRepository> {
  /**
   * Held as a Provider rather than a value, so nothing is resolved until injection runs.
   */
  public final Provider<ErrorMessages> errorMessagesProvider;

  public ProviderMembersInjector(Provider<ErrorMessages> errorMessagesProvider) {
    this.errorMessagesProvider = errorMessagesProvider;
  }

  /**
   * Static factory equal to the constructor, returning the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<SettingsRepository> create(
      Provider<ErrorMessages> errorMessagesProvider) {
    return new ProviderMembersInjector(errorMessagesProvider);
  }

  @Override
  public void injectMembers(SettingsRepository instance) {
    // The provider is queried on every injection, and the assignment itself is left to
    // ResourcesHandlerInjector.
    ResourcesHandlerInjector.injectResourcesHandler(instance, errorMessagesProvider.get());
  }
}
