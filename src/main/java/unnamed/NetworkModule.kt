/*
 * Provides networking singletons to Hilt's application component. One OkHttpClient with a disk
 * cache, cookie jar and interceptor chain is shared by two named Retrofit instances that use the
 * same base URL. The "NetworkConverter" instance also has a custom call adapter and backs
 * GamesApi, while StoresApi, ReceiptsApi and OffersApi use "Normal". Mapper objects for game
 * details are provided here as well.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.lanletix.android.inboxdollars.networking.teltelin.GamesApi
import com.lanletix.android.inboxdollars.networking.teltelin.OffersApi
import com.lanletix.android.inboxdollars.networking.teltelin.ReceiptsApi
import com.lanletix.android.inboxdollars.networking.teltelin.StoresApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideSharedPreferences(application: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application.applicationContext)

    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        // 30 × 1024 × 1024 = 31,457,280 bytes; the L suffixes keep the arithmetic in Long.
        val cacheSize = 30L * 1024L * 1024L
        // The cache lives in a named subfolder of the app cache directory; renaming the folder
        // leaves the old files behind and starts an empty cache.
        val cache = Cache(File(context.cacheDir, "cache_file_v3"), cacheSize)

        return OkHttpClient.Builder()
            .cache(cache)
            .callTimeout(20, TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(OkHttpCookieHandler()))
            .addInterceptor(ForceNetworkInterceptor())
            .addInterceptor(RetryInterceptor())
            .addInterceptor(ServerDateInterceptor())
            .addInterceptor(TimingInterceptor(context))
            .addInterceptor(LocaleInterceptor())
            .addInterceptor(AuthInterceptor())
            .addInterceptor(CookieInterceptor())
            .addInterceptor(AuthCookieInterceptor())
            .addInterceptor(LogoutInterceptor())
            .build()
    }

    @Provides
    @Named("NetworkConverter")
    @Singleton
    fun provideNetworkConverterRetrofit(client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.instance.requireApiEndpointValue())
            .addCallAdapterFactory(ResourceCallAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Named("Normal")
    @Singleton
    fun provideNormalRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(AppConfig.instance.requireApiEndpointValue())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun provideGamesApi(@Named("NetworkConverter") retrofit: Retrofit): GamesApi =
        retrofit.create(GamesApi::class.java)

    @Provides
    @Singleton
    fun provideStoresApi(@Named("Normal") retrofit: Retrofit): StoresApi =
        retrofit.create(StoresApi::class.java)

    @Provides
    @Singleton
    fun goalMapper(): GoalMapper = GoalMapper()

    @Provides
    @Singleton
    fun providegoalRepository(goalMapper: GoalMapper) = GameDetailMapper(goalMapper)

    @Provides
    @Singleton
    fun provideReceiptsApi(@Named("Normal") retrofit: Retrofit): ReceiptsApi =
        retrofit.create(ReceiptsApi::class.java)

    @Provides
    @Singleton
    fun provideOffersApi(@Named("Normal") retrofit: Retrofit): OffersApi =
        retrofit.create(OffersApi::class.java)
}
