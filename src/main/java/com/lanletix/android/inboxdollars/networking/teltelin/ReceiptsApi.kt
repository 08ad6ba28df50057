/*
 * Declares the Retrofit endpoints for receipt upload, in-store offers and merchants, phone
 * verification, settings and banners. Each is a suspend call that POSTs to the server root, and
 * its cmd query picks the operation. Every call except uploadReceipt is form-encoded, so each
 * @Field argument becomes one name=value pair in the body, with names taken from the companion
 * constants. A non-2xx reply comes back as an HttpException thrown from the suspend call.
 */
package com.lanletix.android.inboxdollars.networking.teltelin

import com.lanletix.android.inboxdollars.networking.teltelin.models.GeneralResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.SettingsResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.BannersResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.CheckVerificationResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategoriesResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreRollupResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.UploadReceiptResponse
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface ReceiptsApi {
    @Multipart
    @POST(
            "/?cmd=apm-87&appid=59&appversion=13"
    )
    suspend fun uploadReceipt(@PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>): UploadReceiptResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-80&appid=59&appversion=13"
    )
    suspend fun getInStoreOffers(@Field(TOKEN) token: String, @Field(SORT_TYPE) sortType:Int): InStoreOffersResponse

    @FormUrlEncoded
    @POST(
        "/?cmd=apm-80&appid=59&appversion=13"
    )
    /**
     * A caller that omits isMyList still sends myList=true. Kotlin fills in the default before
     * Retrofit sees the call. This method shares cmd apm-80 with getInStoreOffers.
     */
    suspend fun getMyOffersList(@Field(TOKEN) token: String, @Field("myList")  isMyList : Boolean = true): InStoreOffersResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-83&appid=59&appversion=13"
    )
    /**
     * With the default action, the body carries action=add next to offerID.
     */
    suspend fun addOfferToList(@Field(TOKEN) token: String, @Field(OFFER_ID) offerId: String ,  @Field(ACTION) action:String = ADD) : AddRemoveFromMerchantResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-66&appid=59&appversion=13"
    )
    suspend fun requestPhoneVerification(@Field(TOKEN) token:String, @Field(PHONE) phone:String) : GeneralResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-67&appid=59&appversion=13"
    )
    /**
     * The argument named phone goes out as the pin form field, not as phone.
     */
    suspend fun verifyVerificationCode(@Field(TOKEN) token:String, @Field(PIN) phone:String) : GeneralResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-92&appid=59&appversion=13"
    )
    /**
     * offerIds is sent whole, as one uploadOfferIDs value, so any joining of several IDs must
     * happen before the call.
     */
    suspend fun requestManualReview(@Field(TOKEN) token:String, @Field(UPLOAD_OFFER_IDS) offerIds:String) : GeneralResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-15&appid=59&appversion=13"
    )
    suspend fun getSettings(@Field(TOKEN) token:String) : SettingsResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-94&appid=59&appversion=13"
    )
    suspend fun getRollUpId(@Field(TOKEN) token:String, @Field(BANNER_ID) id:String) : InStoreRollupResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-93&appid=59&appversion=13"
    )
    suspend fun getInStoreHomeBanners(@FieldMap params: Map<String, String>):BannersResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-84&appid=59&appversion=13"
    )
    suspend fun getInStoreMerchants(@FieldMap params: Map<String, String>):InStoreMerchantResponse


    @FormUrlEncoded
    @POST(
            "/?cmd=apm-117&appid=59&appversion=13"
    )
    suspend fun checkVerification(@Field(TOKEN) token:String):CheckVerificationResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-115&appid=59&appversion=13"
    )
    suspend fun getCategories(@Field(TOKEN) token:String):InStoreCategoriesResponse

    companion object {
        const val TOKEN = "token"
        const val SORT_TYPE = "sortType"
        const val BANNER_ID = "bannerID"
        const val OFFER_ID = "offerID"
        const val ACTION = "action"
        const val ADD = "add"
        const val PHONE = "phone"
        const val PIN = "pin"
        const val UPLOAD_OFFER_IDS = "uploadOfferIDs"
    }
}
