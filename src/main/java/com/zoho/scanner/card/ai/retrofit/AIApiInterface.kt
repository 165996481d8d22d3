package com.zoho.scanner.card.ai.retrofit

import com.zoho.scanner.card.ai.model.AIResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AIApiInterface {

    /** Sends the card image as a multipart part; the server answers with the card's fields. */
    @Multipart
    @POST("ai/smartdata?type=business_card")
    suspend fun recognizeBusinessCard(@Part image: MultipartBody.Part): Response<AIResponse>
}
