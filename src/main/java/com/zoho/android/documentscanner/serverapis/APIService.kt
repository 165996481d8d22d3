/*
 * Declares Retrofit GET calls that fetch the OCR and the translation language lists, both parsed
 * into LanguageListResponse.
 */
package com.zoho.android.documentscanner.serverapis

import com.zoho.android.documentscanner.serverapis.responses.LanguageListResponse
import retrofit2.Call
import retrofit2.http.GET

interface APIService {
    @GET("languages?target=OCR")
    fun getOcrLanguageList(): Call<LanguageListResponse>

    @GET("languages?target=TRANSLATE")
    fun getTranslateLanguageList(): Call<LanguageListResponse>
}
