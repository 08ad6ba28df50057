/*
 * Bundles a request with its optional Retrofit response and message. errorType looks only at the
 * HTTP method: "get" gives Retrieve, and "POST" or "DELETE" gives Save.
 */
package unnamed

import okhttp3.Request

import retrofit2.Response

@Suppress("unused")
data class NetworkError(
    val request: Request,
    val response: Response<*>?,
    val errorMessage: String?
) {

    // GET requests count as retrievals, everything else as saves
    val errorType: RequestKind
        get() {
            return when (response?.code()) {
                else -> {
                    if (request.method.equals("GET", ignoreCase = true)) RequestKind.Retrieve
                    else RequestKind.Save
                }
            }
        }
}
