/*
 * Declares a second Retrofit interface over the same cmd-style endpoints as ReceiptsApi, covering
 * in-store offers, merchant listings, categories and favoriting by merchant. It repeats several
 * field names in its own companion, so StoresApi.TOKEN and plain TOKEN here are the same constant.
 * Nullable and defaulted parameters decide which form fields a call sends.
 */
package com.lanletix.android.inboxdollars.networking.teltelin

import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.AddRemoveFromMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.CheckVerificationResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.FavoriteMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreCategoriesResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreMerchantResponse
import com.lanletix.android.inboxdollars.networking.teltelin.models.receipts.InStoreOffersResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface StoresApi {
    @FormUrlEncoded
    @POST(
            "/?cmd=apm-80&appid=59&appversion=13"
    )
    /**
     * medium defaults to instore. A call without it therefore posts token, sortType, merchantID
     * and medium=instore to apm-80.
     */
    suspend fun getInStoreOffers(@Field(StoresApi.TOKEN) token: String, @Field(StoresApi.SORT_TYPE) sortType:Int, @Field(MERCHANT_ID) merchantId:String, @Field(MEDIUM) medium:String = INSTORE): InStoreOffersResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-84&appid=59&appversion=13"
    )
    suspend fun getInStoreOffers(@Field(TOKEN) token: String, @Field(GET_RECENT) getRecent:Boolean? = null, @Field(
            MERCHANT_ID) merchantId:String? = null, @Field(MEDIUM) medium:String? = INSTORE, @Field(
            GET_UPLOAD_LIST) getUploadList: Boolean? = true): InStoreMerchantResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-80&appid=59&appversion=13"
    )
    suspend fun getMyOffersList(@Field(StoresApi.TOKEN) token: String, @Field(StoresApi.MY_LIST)  isMyList : Boolean = true): InStoreOffersResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-83&appid=59&appversion=13"
    )
    suspend fun addOfferToList(@Field(StoresApi.TOKEN) token: String, @Field(StoresApi.OFFER_ID) offerId: String ,  @Field(
            StoresApi.ACTION) action:String = StoresApi.ADD) : AddRemoveFromMerchantResponse


    @FormUrlEncoded
    @POST(
            "/?cmd=apm-117&appid=59&appversion=13"
    )
    suspend fun checkVerification(@Field(TOKEN) token:String): CheckVerificationResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-115&appid=59&appversion=13"
    )
    /**
     * Unlike ReceiptsApi.getCategories, this version also sends merchantID.
     */
    suspend fun getCategories(@Field(TOKEN) token:String, @Field(MERCHANT_ID) merchantId:String):InStoreCategoriesResponse

    @FormUrlEncoded
    @POST(
            "/?cmd=apm-110&appid=59&appversion=13"
    )
    /**
     * favorite is sent as the text true or false, so this one call both adds and removes a
     * favorite.
     */
    suspend fun favoriteUnFavoriteMerchant(@Field(TOKEN) token:String, @Field(MERCHANT_ID) merchantId:String, @Field(FAVORITE) favorite:Boolean):FavoriteMerchantResponse

    companion object {
        const val TOKEN = "token"
        const val SORT_TYPE = "sortType"
        const val GET_RECENT = "getRecent"
        const val OFFER_ID = "offerID"
        const val ACTION = "action"
        const val ADD = "add"
        const val MY_LIST = "myList"
        const val MERCHANT_ID = "merchantID"
        const val FAVORITE = "favorite"
        const val MEDIUM = "medium"
        const val INSTORE = "instore"
        const val GET_UPLOAD_LIST = "getUploadList"
    }
}
