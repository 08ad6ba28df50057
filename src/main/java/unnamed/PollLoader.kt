/*
 * Requests a poll for a zip code and token, saves parts of the reply in application preferences,
 * and announces the result on the bus from the main thread. Thrown exceptions are turned into
 * error Responses, so one success check chooses among three nested posters: one for a returned
 * question, one for a reply without a question, and one for errors. Preferences are written on the
 * calling coroutine before the main-thread launch.
 */
package unnamed

import com.lanletix.android.inboxdollars.application.InboxDollarsApplication
import com.lanletix.android.inboxdollars.models.LearnAndEarnQuestionList
import com.lanletix.android.inboxdollars.networking.events.ErrorEvent
import com.lanletix.android.inboxdollars.networking.events.LearnAndEarnQuestionEvent
import com.lanletix.android.inboxdollars.networking.teltelin.models.GenericRequest
import com.lanletix.android.inboxdollars.networking.teltelin.models.PollResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

class PollLoader(private val zipCode: Int, private val token: String) {
    suspend fun load() {
        val response = try {
            val service = RetrofitClient.getTeltelinService()
            val mapOfParams = JsonBodyHelper.toStringMap(GenericRequest(token))
            val res = service.getPoll(
                zipCode,
                mapOfParams
            )
            Response.success(res)
        } catch (exception: HttpException) {
            if (exception.response()?.errorBody() is PollResponse) {
                Response.error(exception.code(), exception.response()!!.errorBody()!!)
            } else {
                Response.error(
                    500,
                    ResponseBody.create(null, "")
                )
            }
        } catch (e: Exception) {
            // Any non-HTTP failure becomes a 500 error with an empty body, which routes to
            // PollErrorEventPoster.
            Response.error(500, ResponseBody.create(null, ""))
        }

        if (response.isSuccessful) {
            // When the reply holds a question, its image is stored under le_image before the
            // question is posted.
            response.body()?.question?.let {
                // save poll image
                InboxDollarsApplication.instance.preferences?.edit()?.putString(
                    "le_image",
                    it.image
                )?.apply()
                CoroutineScope(Dispatchers.Main).launch {
                    // body() is non-null here because question was just read from it.
                    PollQuestionEventPoster(response.body()!!).post()
                }
            } ?: run {
                // Runs when the body or its question is null; if votes are present, their
                // call-to-action link and title are stored before the empty event is posted.
                response.body()?.votes?.let {
                    // save survey results url and title
                    InboxDollarsApplication.instance.preferences?.edit()
                        ?.putString("latest_le_survey_url", it.ctaLink)
                        ?.putString(
                            "latest_le_survey_title",
                            it.ctaTitle
                        )?.apply()
                }
                // A reply with no question is still reported as a success rather than as an error.
                CoroutineScope(Dispatchers.Main).launch {
                    EmptyPollQuestionEventPoster().post()
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                PollErrorEventPoster().post()
            }
        }
    }

    /**
     * Converts the whole poll reply into a question list and posts it inside a question event.
     */
    class PollQuestionEventPoster(private val response: PollResponse) {
        fun post() {
            BusProvider.bus.post(LearnAndEarnQuestionEvent(response.toLearnAndEarnQuestionList()))
        }
    }

    class EmptyPollQuestionEventPoster {
        fun post() {
            // A finished, successful list with no questions, which is distinct from the ErrorEvent
            // that PollErrorEventPoster sends.
            BusProvider.bus.post(LearnAndEarnQuestionEvent(LearnAndEarnQuestionList().apply {
                isSuccess = true
                isDone = true
                questions = listOf()
            }))

        }
    }

    class PollErrorEventPoster {
        fun post() {
            BusProvider.bus.post(ErrorEvent())
        }
    }
}
