/*
 * Sends an HTML table to a remote spreadsheet endpoint as a form-encoded POST as soon as the
 * object is constructed, and reports the result through the nested Callback. The constructor
 * URL-encodes the table and builds an OkHttp client whose interceptor adds the authorization and
 * content-type headers to each request. It then creates a Retrofit proxy of UploadSheetFile with a
 * Gson converter and enqueues the call. Retrofit answers asynchronously: a 2xx status reaches
 * onSuccess with the parsed body, and any other status or a transport failure reaches onError.
 */
package com.zoho.android.documentscanner.services.zsheet

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import com.zoho.android.documentscanner.services.zsheet.gson.SheetUploadResponse
import com.zoho.android.documentscanner.utils.Log

import java.net.URLEncoder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class UploadZohoSheetFileTask(private val mCallback: Callback, private val mAccessToken: String?, htmltable: String, docName: String) {

    private val mDmToken: HashMap<String, String>? = null

    init {

        val encodedHtml = URLEncoder.encode(htmltable, "utf-8")
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        // The interceptor rewrites every request this client sends, so the upload call itself only
        // has to carry form fields.
        val client = OkHttpClient.Builder().addInterceptor { chain ->

            val requestBuilder = chain.request().newBuilder().addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
            requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded")
            if (mDmToken != null) {
                val headers = mDmToken.entries
                for ((key, value) in headers) {
                    requestBuilder.addHeader(key, value)
                }
            }
            val request = requestBuilder.build()
            chain.proceed(request)
        }.build()
        val builder = Retrofit.Builder()
        // Retrofit requires a base URL that ends with a slash, and the relative path in
        // UploadSheetFile resolves beneath it.
        builder.baseUrl("https://sheet.zoho.com/sheet/")
        builder.client(client)
        builder.addConverterFactory(GsonConverterFactory.create())
        val api = builder.build().create(UploadSheetFile::class.java)

        // enqueue returns at once, so construction does not block; on Android, Retrofit delivers
        // these callbacks on the main thread.
        api.uploadHtml(encodedHtml, docName).enqueue(object : retrofit2.Callback<SheetUploadResponse> {
            override fun onFailure(call: Call<SheetUploadResponse>, t: Throwable) {
                val msg = t.message.toString()
                Log.logDebug("throw", msg)
                mCallback.onError(Exception(t.message))
            }

            override fun onResponse(call: Call<SheetUploadResponse>, response: Response<SheetUploadResponse>) {
                val rawResponse: okhttp3.Response = response.raw()
                // A 2xx status can still carry an empty body, so onSuccess may receive null.
                if (rawResponse.isSuccessful) {
                    Log.logDebug("upload", "done")
                    mCallback.onSuccess(response.body())
                } else {
                    val msg = response.errorBody()?.source().toString()
                    // The HTTP status goes into the message, e.g. a 401 reply ends with
                    // ",ErrorCode:401".
                    mCallback.onError(Exception("getting response failed, Error body:"
                            + msg + ",ErrorCode:" + rawResponse.code))
                }
            }
        })
    }

    interface UploadSheetFile {
        /**
         * With FormUrlEncoded, both fields are sent in the request body as key=value pairs.
         */
        @FormUrlEncoded
        @POST("pictureDataToWorkbook.do")
        fun uploadHtml(@Field("cellContent") encodedHtml: String, @Field("documentName") docName: String): Call<SheetUploadResponse>
    }


    /**
     * Each task instance calls exactly one of these methods, once.
     */
    interface Callback {
        fun onSuccess(response: SheetUploadResponse?)

        fun onError(exception: Exception)

    }
}
