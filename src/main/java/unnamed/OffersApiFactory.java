/*
 * Dagger factory for OffersApi: each get pulls a Retrofit from the provider and passes it to the
 * network module's provideOffersApi.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi;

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
public final class OffersApiFactory implements Factory<OffersApi> {
  public final Provider<Retrofit> retrofitProvider;

  public OffersApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OffersApi get() {
    return provideOffersApi(retrofitProvider.get());
  }

  public static OffersApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new OffersApiFactory(retrofitProvider);
  }

  public static OffersApi provideOffersApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null result from the module into an exception here, so null
    // never reaches the code that asked for the API.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOffersApi(retrofit));
  }
}
