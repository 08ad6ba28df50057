/*
 * Dagger factory that supplies the games API by taking a Retrofit instance from its provider and
 * passing it to NetworkModule's provideGamesApi.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.GamesApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class GamesApiFactory implements Factory<GamesApi> {
  public final Provider<Retrofit> retrofitProvider;

  public GamesApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GamesApi get() {
    // Each call fetches Retrofit again and calls the module method again; this class caches
    // nothing.
    return provideGamesApi(retrofitProvider.get());
  }

  public static GamesApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new GamesApiFactory(retrofitProvider);
  }

  public static GamesApi provideGamesApi(Retrofit retrofit) {
    // A null from the module method throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGamesApi(retrofit));
  }
}
