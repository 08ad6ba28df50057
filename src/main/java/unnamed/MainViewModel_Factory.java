/*
 * Builds MainViewModel for Dagger from a settings repository and a dispatcher provider. The
 * factory keeps the two providers. get asks each provider for a value, the repository first, and
 * passes both to newInstance, so every call makes a new view model. create wraps the providers in
 * a factory, and newInstance builds directly from values already in hand.
 */
package unnamed;

import com.lanletix.android.inboxdollars.ui.mainHome.MainViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<SettingsRepository> repositoryProvider;

  public final Provider<DispatcherProvider> contextProvidersProvider;

  public MainViewModel_Factory(Provider<SettingsRepository> repositoryProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvidersProvider = contextProvidersProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(repositoryProvider.get(), contextProvidersProvider.get());
  }

  public static MainViewModel_Factory create(Provider<SettingsRepository> repositoryProvider,
      Provider<DispatcherProvider> contextProvidersProvider) {
    return new MainViewModel_Factory(repositoryProvider, contextProvidersProvider);
  }

  public static MainViewModel newInstance(SettingsRepository repository,
      DispatcherProvider contextProviders) {
    return new MainViewModel(repository, contextProviders);
  }
}
