/*
 * Sends an account verification request for a user and reports the outcome. run reads the user
 * name from the AccountStore obtained through ViewModelRegistry, builds the request from the token
 * and a signature, and calls the service inside ApiCoordinator.run. Any exception inside that
 * block becomes an error Response with code 500. On success a ResendActivationEmailPoster is
 * constructed on Dispatchers.Main; otherwise an ErrorEvent is posted to the bus there.
 */
package unnamed

import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.AccountVerificationRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.AccountVerificationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class AccountVerificationCoroutine(
    private val userId: Int,
    private val token: String
) {
    suspend fun run() {
        val accountStore = ViewModelRegistry.get(AccountStore::class.java)

        val response = ApiCoordinator.run {
            try {
                val api = RetrofitClient.teltelinService
                // The request is flattened to a string map before sending, and its signature is
                // md5() of the stored user name followed by AppConfig.dataKeyBlob.
                val requestMap = JsonBodyHelper.toStringMap(
                    AccountVerificationRequest(
                        token = token,
                        signature = (accountStore.userName + AppConfig.dataKeyBlob).md5()
                    )
                )
                val body = api.sendAccountVerification(userId, requestMap)
                Response.success(body)
            } catch (e: HttpException) {
                val err: Any? = e.response()?.errorBody()
                if (err is AccountVerificationResponse) Response.error(e.code(), err as ResponseBody)
                else Response.error(500, ResponseBody.create(null, ""))
            } catch (e: Exception) {
                Response.error(500, ResponseBody.create(null, ""))
            }
        }

        // Each branch launches a new coroutine on Dispatchers.Main without waiting for it, so run
        // can return before the post runs.
        if (response.isSuccessful) {
            CoroutineScope(Dispatchers.Main).launch {
                ResendActivationEmailPoster()
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.bus.post(ErrorEvent())
            }
        }
    }
}
