/*
 * Dagger factory producing a GameOffersRepository: get pulls the API, mapper and dispatcher
 * provider from their providers and passes them to ViewModelModule's provideGamesRepository, whose
 * result must not be null.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.GamesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ViewModelScoped metadata informs Dagger's scoping; this factory itself caches nothing and
 * builds a new repository on each get.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class GamesRepositoryFactory implements Factory<GameOffersRepository> {
  public final Provider<GamesApi> gamesApiProvider;

  public final Provider<GameDetailMapper> gameDetailMapperProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public GamesRepositoryFactory(Provider<GamesApi> gamesApiProvider,
      Provider<GameDetailMapper> gameDetailMapperProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.gamesApiProvider = gamesApiProvider;
    this.gameDetailMapperProvider = gameDetailMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GameOffersRepository get() {
    // Each call asks all three providers again, so each dependency's lifetime follows its own
    // provider.
    return provideGamesRepository(gamesApiProvider.get(), gameDetailMapperProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static creation entry for generated components; equivalent to calling the constructor.
   */
  public static GamesRepositoryFactory create(Provider<GamesApi> gamesApiProvider,
      Provider<GameDetailMapper> gameDetailMapperProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new GamesRepositoryFactory(gamesApiProvider, gameDetailMapperProvider, dispatcherProvider);
  }

  public static GameOffersRepository provideGamesRepository(GamesApi gamesApi,
      GameDetailMapper gameDetailMapper, DispatcherProvider dispatcherProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ViewModelModule.INSTANCE.provideGamesRepository(gamesApi, gameDetailMapper, dispatcherProvider));
  }
}
