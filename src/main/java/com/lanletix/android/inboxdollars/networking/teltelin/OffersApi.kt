/*
 * Retrofit interface for in-store offer requests. Each is a suspending form-encoded POST with a
 * token and returns a nullable response. Several methods share one command path and differ only in
 * the form fields they send, so those fields tell the requests apart.
 */
package com.lanletix.android.inboxdollars.networking.teltelin

import com.lanletix.android.inboxdollars.networking.teltelin.models.offers.OfferDetailsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.CheckVerificationResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OffersApi {

    @FormUrlEncoded
    @POST("/?cmd=apm-80&appid=59&appversion=13")
    suspend fun getInStoreOffers(
        @Field("token") token: String,
        @Field("sortType") sortType: Int
    ): InStoreOffersResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-81&appid=59&appversion=13")
    suspend fun getInStoreOffersDetails(
        @Field("token") token: String,
        @Field("offerID") offerId: String
    ): OfferDetailsResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-80&appid=59&appversion=13")
    suspend fun getMyOffersList(
        @Field("token") token: String,
        @Field("myList") isMyList: Boolean = true,
        @Field("merchantID") merchantId: String? = null,
    ): InStoreOffersResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-80&appid=59&appversion=13")
    suspend fun getCategoryInStoreOffers(
        @Field("token") token: String,
        @Field("categoryID") categoryId: String,
        @Field("merchantID") merchantId: String?,
        @Field("medium") medium: String?
    ): InStoreOffersResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-83&appid=59&appversion=13")
    suspend fun addOfferToList(
        @Field("token") token: String,
        @Field("offerID") offerId: String,
        @Field("action") action: String = addAction
    ): AddRemoveFromMerchantResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-83&appid=59&appversion=13")
    suspend fun removeOfferFromList(
        @Field("token") token: String,
        @Field("offerID") offerId: String,
        @Field("action") action: String = removeAction
    ): AddRemoveFromMerchantResponse?

    @FormUrlEncoded
    @POST("/?cmd=apm-117&appid=59&appversion=13")
    suspend fun checkVerification(
        @Field("token") token: String
    ): CheckVerificationResponse?

    companion object {

        // These strings repeat the form field names used in the annotations above.
        const val tokenKey = "token"

        const val sortTypeKey = "sortType"
        const val offerIdKey = "offerID"
        const val actionKey = "action"
        // These are the default action values for addOfferToList and removeOfferFromList, which
        // post to the same path and differ only in this field.
        const val addAction = "add"
        const val removeAction = "remove"
        const val merchantIdKey = "merchantID"
        const val categoryIdKey = "categoryID"
        const val mediumKey = "medium"
        const val myListKey = "myList"

    }

}
