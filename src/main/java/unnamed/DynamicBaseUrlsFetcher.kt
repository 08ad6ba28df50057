/*
 * Requests the dynamic base URL list for the given pages with an empty parameter map and turns the
 * outcome into a Retrofit Response. Any exception becomes an error Response, usually code 500 with
 * an empty body. On the Main dispatcher, a successful, non-null body is posted as a
 * DynamicBaseURLsEvent through BusProvider.getInstance(), and every other outcome posts an
 * ErrorEvent. The event is posted from a new scope, so the function returns before it is
 * delivered.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.DynamicBaseURLsEvent
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.DynamicBaseURLlist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

suspend fun fetchDynamicBaseUrls(pages: Int) {
    val response = try {
        val params = HashMap<String, String>()
        val data = RetrofitClient.teltelinService.getDynamicBaseURLs(pages, params)
        Response.success(data)
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        // The error body is only reused when it already is of the expected model type
        if ((errorBody as Any?) is DynamicBaseURLlist) {
            Response.error<DynamicBaseURLlist>(e.code(), errorBody!!)
        } else {
            Response.error<DynamicBaseURLlist>(500, ResponseBody.create(null, ""))
        }
    } catch (e: Exception) {
        Response.error<DynamicBaseURLlist>(500, ResponseBody.create(null, ""))
    }

    // A 500 error Response is not successful, so it posts an ErrorEvent.
    if (response.isSuccessful) {
        CoroutineScope(Dispatchers.Main).launch {
            response.body()?.let {
                BusProvider.getInstance()
                    .post(DynamicBaseURLsEvent(it))
            } ?: kotlin.run {
                BusProvider.getInstance().post(ErrorEvent())
            }
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.getInstance().post(ErrorEvent())
        }
    }
}
