/*
 * Dagger factory that supplies StoresApi. Each get call pulls a Retrofit from its provider and
 * asks NetworkModule to build the API from it, and get itself keeps no cached instance. The static
 * provideStoresApi turns a null result from the module into an exception.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.StoresApi;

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
public final class StoresApiFactory implements Factory<StoresApi> {
  public final Provider<Retrofit> retrofitProvider;

  public StoresApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoresApi get() {
    return provideStoresApi(retrofitProvider.get());
  }

  public static StoresApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new StoresApiFactory(retrofitProvider);
  }

  public static StoresApi provideStoresApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStoresApi(retrofit));
  }
}
