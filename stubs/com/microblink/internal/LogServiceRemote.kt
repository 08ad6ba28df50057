// Stand-in for an internal of the BlinkReceipt receipt-scanning SDK (com.microblink, not served here): the Retrofit service the log messages go to.
package com.microblink.internal

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LogServiceRemote {
    @FormUrlEncoded
    @POST("linux")
    suspend fun linux(
        @Field("blinkReceiptId") blinkReceiptId: String,
        @Field("request") request: String,
        @Field("response") response: String,
        @Field("statusCode") statusCode: Int,
        @Field("duration") duration: Long,
        @Field("frameIdx") frameIdx: Int,
        @Field("fileSize") fileSize: Long
    ): String?
}
