package com.talvato.android.quinoa.lib.surveys

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Model object representing a survey which allows it to be persisted as JSON from Gson.
 * Because of Gson deserialization it is important that the names of the fields are kept
 * the same to ensure the deserialization works correctly
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Sense360Survey(
        /** The URL of the survey **/
        @SerializedName("survey_url")
        val surveyUrl: String?,
        /** Flag which tells us whether or not the survey is available **/
        @SerializedName("survey_available")
        val surveyAvailable: Boolean?,
        /** The project ID of the survey **/
        @SerializedName("project_id")
        val projectId: String?,
        /** The title of the survey **/
        @SerializedName("survey_title")
        val surveyTitle: String?,
        /** The survey description **/
        @SerializedName("survey_description")
        val surveyDescription: String?,
        /** The length of the interview **/
        @SerializedName("length_of_interview")
        val lengthOfInterview: Int?,
        /** The third party user id **/
        @SerializedName("third_party_user_id")
        val thirdPartyUserId: String?,
        /** The ID of the survey **/
        @SerializedName("survey_id")
        val surveyId: String?,
        /** The timestamp of when the user viewed the survey if at all **/
        @SerializedName("viewed_timestamp_utc")
        val viewedTimestamp: String?,
        /** The time at which the survey invite expires, in UTC milliseconds **/
        @SerializedName("invite_expiration_utc_ms")
        val inviteExpirationMs: Long?,
        /** The priority of the survey */
        @SerializedName("priority")
        val priority: Int?) : Parcelable {

    /**
     * The state of the survey with regards to how the user has interacted with it.
     * Stays null until set, e.g. after Gson deserialization, and then reads as NEW.
     **/
    private var state: SurveyDatabaseTable.State? = null

    /**
     * State sits outside the primary constructor, so Parcelize does not write it and equals,
     * hashCode and copy ignore it. A parcelled or copied survey therefore reads NEW again, and two
     * surveys differing only in state compare equal.
     */
    fun getState(): SurveyDatabaseTable.State = state ?: SurveyDatabaseTable.State.NEW

    /**
     * This is the only way to change state. It mutates this instance in place, so every holder of
     * the same object sees the new value.
     */
    fun setState(newState: SurveyDatabaseTable.State) {
        state = newState
    }
}
