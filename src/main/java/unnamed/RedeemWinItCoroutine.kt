/*
 * Redeems a WinIt code through the Retrofit service and turns every outcome into a Response. The
 * result is then reported on the main thread: winItResponsePost on success, otherwise an
 * ErrorEvent.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.teltelin.models.WinItRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.WinItResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

private suspend fun RedeemWinItCoroutine(id: Int, pcode: String, token: String) {
    // Each caught exception becomes an error Response, so the branch below always has a value to
    // test.
    val response: Response<WinItResponse> = try {
        // The request is signed with a hash of the code joined with the app's data key
        val authString = pcode + AppConfig.dataKeyBlob
        // Wraps the returned body as a successful Response so both paths share one type.
        Response.success(
            RetrofitClient
                .teltelinService
                .redeemWinIt(
                    id,
                    JsonBodyHelper.toStringMap(WinItRequest(pcode, token, authString.md5()))
                )
        )
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        if (errorBody is WinItResponse) {
            Response.error(e.code(), errorBody)
        } else {
            // Failures without a WinItResponse body are reported as a 500 with an empty body.
            Response.error(500, ResponseBody.create(null, ""))
        }
    } catch (e: Exception) {
        Response.error(500, ResponseBody.create(null, ""))
    }

    if (response.isSuccessful) {
        // Posting runs on Dispatchers.Main, so bus subscribers are called on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            winItResponsePost(response)
        }
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            ErrorEventPosterLambda()
        }
    }
}
