/*
 * Wraps a Retrofit Call so enqueue always delivers a successful Response whose body is a
 * Resource2: Success with the body, or Failure holding a NetworkError for HTTP errors and
 * transport failures. Control goes enqueue → delegate.enqueue with a DelegatingCallback, which
 * maps each outcome and reports it with this wrapper as the call. Cancel state, request, timeout
 * and isExecuted all come from the delegate, and execute throws.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class NetworkStateResponseCall<T>(val delegate: Call<T?>) : Call<Resource2<T?>?> {
    /**
     * errorBody().string() consumes the body, so this can run once per response; with no error
     * body the string is null and Gson returns null.
     */
    @Throws(IOException::class)
    fun parseErrorBody(response: Response<T>): Response<Any>? {
        val errorBody = response.errorBody()?.string()
        val type = TypeToken.getParameterized(Response::class.java, Any::class.java).type
        return Gson().fromJson(errorBody, type)
    }

    override fun enqueue(callback: Callback<Resource2<T?>?>) {
        delegate.enqueue(DelegatingCallback(callback, this))
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    override fun execute(): Response<Resource2<T?>?> {
        throw UnsupportedOperationException("NetworkStateResponseCall doesn't support execute()")
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun clone(): Call<Resource2<T?>?> {
        // Clones the delegate and wraps it anew, giving a call that can be enqueued separately.
        return NetworkStateResponseCall(delegate.clone())
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    private class DelegatingCallback<T>(
        private val callback: Callback<Resource2<T?>?>,
        private val owner: NetworkStateResponseCall<T>
    ) : Callback<T?> {
        /**
         * isSuccessful holds for HTTP codes 200 to 299.
         */
        override fun onResponse(call: Call<T?>, response: Response<T?>) {
            val body = response.body()
            if (response.isSuccessful) {
                if (body != null) {
                    callback.onResponse(
                        owner,
                        Response.success(Resource2.Success(body))
                    )
                } else {
                    // A 2xx with no body, such as 204, becomes Success(Unit) cast to
                    // Resource2<T?>, so a consumer reading the payload as T gets Unit.
                    callback
                        .onResponse(
                            owner,
                            Response.success(Resource2.Success(Unit) as Resource2<T?>)
                        )
                }
            } else {
                // Blank or empty reason phrases fall back to the code, so a 404 with no phrase
                // yields "Error code: 404".
                var message = response.message()
                if (message == null || message.isBlank()) {
                    message = "Error code: ${response.code().toString()}"
                } else {
                    message = response.message()
                }

                val error =
                    NetworkError(call.request(), response, message)
                // Errors still go through Response.success, so this callback never calls the
                // caller's onFailure; failures must be read from the Resource2.
                callback
                    .onResponse(
                        owner,
                        Response.success(Resource2.Failure(error))
                    )
            }
        }

        /**
         * Transport failures and cancellations become a NetworkError with no response and no
         * message; the throwable is only printed, not passed on.
         */
        override fun onFailure(call: Call<T?>, throwable: Throwable) {
            throwable.printStackTrace()
            val error = NetworkError(
                call.request(), null, null
            )
            callback
                .onResponse(
                    owner,
                    Response.success(Resource2.Failure(error))
                )
        }
    }
}
