/*
 * Declares the main Retrofit service for login and sign-up, user status and profile, offers,
 * merchants, polls, surveys, daily goals, XP and paid emails. Every method is a form-encoded POST
 * to the server root, and its cmd query picks the operation. Each method takes its fields as a
 * caller-built map rather than named parameters, so the field names are chosen wherever that map
 * is assembled. All methods except logout and resetPassword also send the caller's channel number
 * as a Channel header. The companion holds a success code of 200.
 */
package com.lanletix.android.inboxdollars.networking.teltelin

import com.lanletix.android.inboxdollars.models.BaseModel
import com.lanletix.android.inboxdollars.networking.teltelin.models.AccountVerificationResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoalDetails
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyGoals
import com.lanletix.android.inboxdollars.networking.teltelin.models.DailyList
import com.lanletix.android.inboxdollars.networking.teltelin.models.DynamicBaseURLlist
import com.lanletix.android.inboxdollars.networking.teltelin.models.LoginResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.LogoutResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.MerchantsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.OfferDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.OffersResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.PaidEmailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.PermissionTrackerResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.PollAnswerResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.PollResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.SignUpResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.SurveysResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserProfileResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.UserStatusResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.WinItResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.XpLevelsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.XpPrizeInfoResponse
import com.teltelin.mypointsmobile.pojo.OnboardingActivitiesList
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from the annotations. The leading slash in each path replaces
 * any path on the base URL, so every call goes to the host root and only the query differs.
 */
interface TeltelinServiceInterface {

    /**
     * login has a nullable return type. For suspend Retrofit methods, a successful reply without a
     * body, such as 204, then yields null instead of throwing. The same holds for the other
     * methods declared with a question mark.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-1&appid=59&appversion=13")
    suspend fun login(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): LoginResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-2&appid=59&appversion=13")
    suspend fun logout(
            @FieldMap params: Map<String, String>
    ): LogoutResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-3&appid=59&appversion=13")
    suspend fun getUserStatus(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ):UserStatusResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-4&appid=59&appversion=13")
    suspend fun signUp(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ):SignUpResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-43&appid=59&appversion=13")
    suspend fun addMerchantFavorite(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): BaseModel?

    @FormUrlEncoded
    @POST("/?cmd=apm-120&appid=59&appversion=13")
    suspend fun claimDailyGoalBonus(
            @Header("Channel") channel: Int,
            @FieldMap params: Map<String, String>
    ): BaseModel

    /**
     * This return type is non-null, so an empty successful body makes the call throw instead of
     * returning null, unlike login or logout above.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-119&appid=59&appversion=13")
    suspend fun getDailyGoalDetails(
            @Header("Channel") channel: Int,
            @FieldMap params: Map<String, String>
    ): DailyGoalDetails

    /**
     * getDailyGoals (apm-28), getDailyList (apm-91) and getDailyGoalDetails (apm-119) differ here
     * only in their cmd value and result model.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-28&appid=59&appversion=13")
    suspend fun getDailyGoals(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): DailyGoals

    @FormUrlEncoded
    @POST("/?cmd=apm-91&appid=59&appversion=13")
    suspend fun getDailyList(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): DailyList

    /**
     * Like every method here, it sends one form field per map entry, in the map's iteration order.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-124&appid=59&appversion=13")
    suspend fun getDynamicBaseURLs(
            @Header("Channel") channel: Int,
            @FieldMap params: Map<String, String>
    ): DynamicBaseURLlist

    @FormUrlEncoded
    @POST("/?cmd=apm-78&appid=59&appversion=13")
    suspend fun getMerchantDetails(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): MerchantDetailsResponse

    /**
     * channel is written into the Channel header as decimal text, so 3 becomes "3".
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-74&appid=59&appversion=13")
    suspend fun getMerchants(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): MerchantsResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-14&appid=59&appversion=13")
    suspend fun getOfferDetails(
            @Header("Channel") channel: Int,
            @FieldMap params: Map<String, String>
    ): OfferDetailsResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-13&appid=59&appversion=13")
    suspend fun getOffers(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): OffersResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-20&appid=59&appversion=13")
    suspend fun getPoll(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): PollResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-48&appid=59&appversion=13")
    suspend fun getSurveys(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): SurveysResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-16&appid=59&appversion=13")
    suspend fun getUserProfile(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): UserProfileResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-104&appid=59&appversion=13")
    suspend fun getXpLevels(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): XpLevelsResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-105&appid=59&appversion=13")
    suspend fun getXpPrizeInfo(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): XpPrizeInfoResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-73&appid=59&appversion=13")
    suspend fun permissionTracker(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): PermissionTrackerResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-11&appid=59&appversion=13")
    suspend fun redeemWinIt(
            @Header("Channel") channel: Int,
            @FieldMap params: Map<String, String>
    ): WinItResponse

    /**
     * removeMerchantFavorite (apm-44) pairs with addMerchantFavorite (apm-43). Both post a
     * caller-built map and return a nullable BaseModel, so a bodiless reply gives null.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-44&appid=59&appversion=13")
    suspend fun removeMerchantFavorite(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): BaseModel?

    @FormUrlEncoded
    @POST("/?cmd=apm-68&appid=59&appversion=13")
    suspend fun resetPassword(
            @FieldMap params: Map<String, String>
    ): BaseModel?

    @FormUrlEncoded
    @POST("/?cmd=apm-49&appid=59&appversion=13")
    suspend fun sendAccountVerification(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): AccountVerificationResponse

    /**
     * Renaming sendAcctivityClick changes nothing on the wire, because the request is built from
     * the annotations. Every caller must still be updated along with it.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-113&appid=59&appversion=13")
    suspend fun sendAcctivityClick(
            @Header("Channel") channel: Int,
            @FieldMap params: Map<String, String>
    ): BaseModel?

    @FormUrlEncoded
    @POST("/?cmd=apm-21&appid=59&appversion=13")
    suspend fun sendPollAnswer(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): PollAnswerResponse

    /**
     * The result type comes from com.teltelin.mypointsmobile.pojo rather than this package's
     * models, so its field mapping is defined there.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-118&appid=59&appversion=13")
    suspend fun getOnboardingActivities(
            @Header("Channel") channel: Int,
            @FieldMap params: Map<String, String>
    ): OnboardingActivitiesList

    @FormUrlEncoded
    @POST("/?cmd=apm-107&appid=59&appversion=13")
    suspend fun getPaidEmails(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): PaidEmailsResponse

    @FormUrlEncoded
    @POST("/?cmd=apm-108&appid=59&appversion=13")
    suspend fun getPaidEmailDetails(
        @Header("Channel") channel: Int,
        @FieldMap params: Map<String, String>
    ): PaidEmailDetailsResponse

    companion object {
        const val SUCCESS_CODE = 200
        /**
         * getSuccessCode returns the same 200 as SUCCESS_CODE, for callers that need a function
         * rather than the constant.
         */
        fun getSuccessCode() = SUCCESS_CODE
    }
}
