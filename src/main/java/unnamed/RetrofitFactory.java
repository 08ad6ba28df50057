/*
 * Dagger factory for a named Retrofit instance: get takes the OkHttpClient from its provider and
 * hands it to NetworkModule, whose result is checked for null.
 */
package unnamed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitFactory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> clientProvider;

  public RetrofitFactory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(clientProvider.get());
  }

  public static RetrofitFactory create(Provider<OkHttpClient> clientProvider) {
    return new RetrofitFactory(clientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, instead
    // of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkConverterRetrofit(client));
  }
}
