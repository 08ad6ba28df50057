/*
 * Builds one shared Retrofit instance on first access to the object, which requires
 * InboxDollarsApplication.appContext to be set by then. It sits on an OkHttp client with a disk
 * cache, a whole-call timeout, a cookie jar and a chain of application interceptors. Interceptors
 * see requests in the order they are added and responses in reverse, so moving an addInterceptor
 * call changes what each one sees. Each service getter calls retrofit.create again instead of
 * caching the proxy.
 */
package unnamed

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.networking.teltelin.MigrationServiceInterface
import com.lanletix.android.inboxdollars.networking.teltelin.TeltelinServiceInterface
import okhttp3.Cache
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

object RetrofitClient {

    val retrofit: Retrofit = run {
        val context = InboxDollarsApplication.appContext
        val file = File(context.cacheDir, "cache_file_v3")
        // The cache size is 20 × 1,048,576 = 20,971,520 bytes.
        val cacheSize = 20 * (1024 * 1024)
        val cache = Cache(file, cacheSize.toLong())

        val okHttpClient = OkHttpClient.Builder()
            .cache(cache)
            .callTimeout(15, TimeUnit.SECONDS)
            .cookieJar(JavaNetCookieJar(OkHttpCookieHandler()))
            .addInterceptor(ForceNetworkInterceptor())
            .addInterceptor(RetryInterceptor())
            .addInterceptor(ServerDateInterceptor())
            .addInterceptor(TimingInterceptor(context))
            .addInterceptor(LocaleInterceptor())
            .addInterceptor(AuthInterceptor())
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // NONE logs nothing, so this interceptor passes calls through unchanged.
                    level = HttpLoggingInterceptor.Level.NONE
                }
            )
            .addInterceptor(CookieInterceptor())
            .addInterceptor(AuthCookieInterceptor())
            .addInterceptor(LogoutInterceptor())
            .build()

        // The endpoint is read once, here, so later changes to it do not reach this instance.
        Retrofit.Builder()
            .baseUrl(AppConfig.getInstance().apiEndpointValue)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
            .build()
    }

    val migrationService: MigrationServiceInterface
        get() = retrofit.create<MigrationServiceInterface>(MigrationServiceInterface::class.java)

    val teltelinService: TeltelinServiceInterface
        /**
         * Renaming the Java getter keeps it from clashing with the explicit getTeltelinService
         * below.
         */
        @JvmName("teltelinService")
        get() = retrofit.create<TeltelinServiceInterface>(TeltelinServiceInterface::class.java)

    @JvmStatic
    fun getTeltelinService(): TeltelinServiceInterface = teltelinService
}
