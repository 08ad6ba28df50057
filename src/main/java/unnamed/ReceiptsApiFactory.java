/*
 * Dagger factory that builds a ReceiptsApi from the Retrofit instance supplied by its provider,
 * delegating construction to NetworkModule.
 */
package unnamed;

import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi;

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
public final class ReceiptsApiFactory implements Factory<ReceiptsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public ReceiptsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReceiptsApi get() {
    // Queries the provider on each call and caches nothing, so any single-instance behavior comes
    // from the component that holds this factory.
    return provideReceiptsApi(retrofitProvider.get());
  }

  public static ReceiptsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ReceiptsApiFactory(retrofitProvider);
  }

  public static ReceiptsApi provideReceiptsApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReceiptsApi(retrofit));
  }
}
