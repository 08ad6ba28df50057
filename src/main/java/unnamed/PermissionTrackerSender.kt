/*
 * Reports the notification permission state to the tracker endpoint and reacts only when the call
 * fails. The status comes from notificationSubscribed and the event from the stored first-start
 * flag. Both go into the request with a hash over the user name and a config value. Errors are
 * turned into a Response, and only an unsuccessful one triggers postNestedErrorEvent on the main
 * dispatcher.
 */
package unnamed

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.networking.teltelin.models.PermissionTrackerRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.PermissionTrackerResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

suspend fun PermissionTrackerSender(notificationSubscribed: Boolean, scopeId: Int, token: String) {
    val user = ViewModelRegistry.get(AccountStore::class.java)
    val prefs = InboxDollarsApplication.instance.preferences
    val isFirstStart = prefs?.getBoolean("first_app_start", false)

    val status = if (notificationSubscribed) {
        PermissionTrackerRequest.STATUS_NOTIFICATIONS_ON
    } else {
        PermissionTrackerRequest.STATUS_NOTIFICATIONS_OFF
    }
    // Missing preferences give null here, which counts as not first start, so EVENT_APP_OPEN is
    // sent.
    val event = if (isFirstStart == true) {
        PermissionTrackerRequest.EVENT_INSTALLATION
    } else {
        PermissionTrackerRequest.EVENT_APP_OPEN
    }

    val response: Response<PermissionTrackerResponse> = try {
        val service = RetrofitClient.getTeltelinService()
        // The fields are joined with colons in this order before md5(), so changing the order or
        // separator changes the hash.
        val hash = "${user.userName}:$status:$event:${AppConfig.dataKeyBlob}".md5()
        val request = JsonBodyHelper.toStringMap(
            PermissionTrackerRequest(token, status, event, hash)
        )
        Response.success(service.permissionTracker(scopeId, request))
    } catch (e: HttpException) {
        val errorBody = e.response()?.errorBody()
        // the error body is only passed on when it is of the expected response type
        if ((errorBody as Any?) is PermissionTrackerResponse)
            Response.error(e.code(), errorBody!!)
        else
            Response.error(500, ResponseBody.create(null, ""))
    } catch (e: Exception) {
        Response.error(500, ResponseBody.create(null, ""))
    }

    // A successful response is ignored, and no event is posted for it.
    if (!response.isSuccessful) {
        CoroutineScope(Dispatchers.Main).launch { postNestedErrorEvent() }
    }
}
