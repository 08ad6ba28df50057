/*
 * Retrofit interface for two game requests. Each is a suspending form-encoded POST that carries a
 * token and returns its response wrapped in a Resource2.
 */
package com.lanletix.android.inboxdollars.networking.teltelin

import com.lanletix.android.inboxdollars.models.GameDetailResponse
import com.teltelin.swagbucksmobile.model.repository.model.response.GameOfferResponse

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import unnamed.Resource2

interface GamesApi {

    /**
     * Every entry in body is sent as an extra form field next to token.
     */
    @FormUrlEncoded
    @POST("/?cmd=apm-14&appid=59&appversion=13")
    suspend fun getGameDetails(
        @Field("token") token: String,
        @FieldMap body: Map<String, String>
    ): Resource2<GameDetailResponse>


    @FormUrlEncoded
    @POST("/?cmd=apm-140&appid=59&appversion=13")
    suspend fun getGameOffers(
            @Field("token") token: String,
            @Field("pagenumber") pageNumber: Int,
            @Field("pagesize") pageSize: Int,
            @Field("filterid") filterId: Int,
            @Field("sortid") sortId: Int
    )
            : Resource2<GameOfferResponse>
}
