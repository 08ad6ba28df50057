/*
 * Sets a GameDetailFragment's prefManager field to SharedPreferences drawn from a Provider:
 * injectMembers asks the provider for a value and passes it to the static injectPrefManager, which
 * only assigns the field.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GameDetailFragment_MembersInjector implements MembersInjector<GameDetailFragment> {
  public final Provider<SharedPreferences> prefsProvider;

  public GameDetailFragment_MembersInjector(Provider<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<GameDetailFragment> create(
      Provider<SharedPreferences> prefsProvider) {
    return new GameDetailFragment_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(GameDetailFragment instance) {
    // The provider is asked again on every injection, so whether fragments share one
    // SharedPreferences instance depends on how that provider is scoped.
    injectPrefManager(instance, prefsProvider.get());
  }

  @InjectedFieldSignature("unnamed.GameDetailFragment.prefManager")
  public static void injectPrefManager(GameDetailFragment instance,
      SharedPreferences prefManager) {
    instance.prefManager = prefManager;
  }
}
