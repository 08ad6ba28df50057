/*
 * Sends a poll answer, then fetches the same poll with the same token, and reports the result on
 * the shared bus. Each call catches its exceptions and turns them into an error Response. A
 * LearnAndEarnQuestionAnswerEvent is posted only when both calls succeed and the poll carries
 * votes; otherwise an ErrorEvent is posted. Both posts are launched on the main dispatcher, and
 * the function returns without waiting for them.
 */
package unnamed

import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionAnswer
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnQuestionAnswerEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.PollAnswerRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.PollAnswerResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.PollResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

suspend fun submitPollAnswer(pollId: Int, token: String, selectedAnswer: String?, choices: List<String>?) {

    val service = RetrofitClient.getTeltelinService()

        // Any exception becomes an error Response, with status 500 when no usable error body is
        // found.
        val answered: Response<PollAnswerResponse?> =
            try {
                val requestToken = token
                // A null answer or null choices fall back to an empty string or empty list, so the
                // request fields are never null.
                val answer = selectedAnswer ?: ""
                val choiceList = choices ?: emptyList<String>()
                // Signature input: account value, shared key and the raw selected answer
                val hashInput = ViewModelRegistry.get(AccountStore::class.java).userName + AppConfig.POLL_ANSWER_HASH_KEY + selectedAnswer
                // Only the first choice is sent, or an empty string when there are none; choices
                // ["A","B"] send "A".
                Response.success(service.sendPollAnswer(pollId, PollAnswerRequest(requestToken, answer, (if(choiceList.isEmpty()) "" else choiceList[0])?:"", HashUtils.createHash(hashInput)).let { JsonBodyHelper.toStringMap(it) }))
            } catch (e: HttpException) {
                val err = e.response()?.errorBody()
                val errBody = err as? PollAnswerResponse
                if (errBody != null) {
                    Response.error(e.code(), errBody as ResponseBody)
                } else {
                    Response.error(500, ResponseBody.Companion.create(null, ""))
                }
            } catch (e: Exception) {
                Response.error(500, ResponseBody.Companion.create(null, ""))
            }

        val details: Response<PollResponse?> =
            try {
                Response.success(service.getPoll(pollId, GenericRequest(token).let { JsonBodyHelper.toStringMap(it) }))
            } catch (e: HttpException) {
                val err = e.response()?.errorBody()
                val errBody = err as? PollResponse
                if (errBody != null) {
                    Response.error(e.code(), errBody as ResponseBody)
                } else {
                    Response.error(500, ResponseBody.Companion.create(null, ""))
                }
            } catch (e: Exception) {
                Response.error(500, ResponseBody.Companion.create(null, ""))
            }

        val votes = details.body()?.votes
        // A missing poll body or missing votes counts as a failure, so no answer event is posted
        // without followup data.
        if (!answered.isSuccessful || !details.isSuccessful || votes == null) {
            CoroutineScope(Dispatchers.Main).launch {
                BusProvider.bus.post(ErrorEvent())
            }
            return
        }

        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.bus.post(LearnAndEarnQuestionAnswerEvent(LearnAndEarnQuestionAnswer().apply {
                // Cash is shown only for currency "SB": amount 1.5 gives "$1.50" and a missing
                // amount gives "$0.00"; any other currency gives "$0".
                cashAmount = if ("SB" == answered.body()?.award?.currency) String.format("$%.2f", answered.body()?.award?.amount?.toDouble() ?: 0.0) else "$0"
                sweepsAmount = "0"
                // votes cannot be null here because the check above returns first.
                followup = votes.toFollowup()
            }))
        }
}
