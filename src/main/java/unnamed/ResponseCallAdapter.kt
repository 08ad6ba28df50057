/*
 * Retrofit call adapter that reports the given body type and wraps each call in
 * NetworkStateResponseCall, typed as a Call of Resource2.
 */
package unnamed

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class ResponseCallAdapter<T>(private val responseType: Type) :
    CallAdapter<T, Call<Resource2<out T>>> {

    override fun responseType(): Type = responseType

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<T>): Call<Resource2<out T>> =
        NetworkStateResponseCall(call as Call<T?>) as Call<Resource2<out T>>

}
