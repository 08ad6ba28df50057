/*
 * Dagger factory that supplies the Retrofit instance made by NetworkModule.provideNormalRetrofit
 * from the OkHttpClient provider. This class caches nothing: every get call resolves the client
 * and calls the module again, and a null result from the module is rejected.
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RetrofitProvider_Factory implements Factory<Retrofit> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitProvider_Factory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static RetrofitProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitProvider_Factory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // Throws if provideNormalRetrofit returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNormalRetrofit(okHttpClient));
  }
}
