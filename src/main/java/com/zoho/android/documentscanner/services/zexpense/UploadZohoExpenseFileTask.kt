/*
 * Uploads one scanned file as a receipt to an expense service and reports the outcome through
 * Callback. All the work happens in init, so there is no separate start call. Constructing the
 * object builds an OkHttp client whose interceptor adds the auth, organization, source and
 * User-Agent headers. It then wraps that client in Retrofit with a Gson converter and enqueues a
 * multipart POST. The asynchronous result is routed to exactly one of onUploadSuccess,
 * onSessionExpired or onError.
 */
package com.zoho.android.documentscanner.services.zexpense

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.Callback

import retrofit2.http.POST

import android.os.Build

import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel.ExpenseUploadResponse
import com.zoho.android.documentscanner.sync.requestHelper.getDeviceName

import java.io.File

import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor

class UploadZohoExpenseFileTask(
        private val mCallback: Callback,
        private val mAccessToken: String?,
        private val file: FileDetail,
        orgId: String?,
        expenseUrl: String
) {

    private val mdmToken: HashMap<String, String>? = null
    private val uploadFile: File

    init {
        uploadFile = File(file.filepath)
        val logging = HttpLoggingInterceptor()
        val level = HttpLoggingInterceptor.Level.BASIC
        logging.level = level
        val okHttpClientBuilder = OkHttpClient.Builder()
                .addInterceptor(logging)
                .addInterceptor { chain ->
                    val requestBuilder = chain.request().newBuilder()
                            .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
                    // The organization header is sent only for a non-null, non-empty orgId;
                    // otherwise the request goes out without it.
                    if (orgId != null && !orgId.isEmpty()) {
                        requestBuilder.addHeader("X-com-zoho-expense-organizationid", orgId!!)
                    }
                    requestBuilder.addHeader("X-ZB-Source", "zbandroid")
                    // For example, on API level 33 this builds "(Android 33 ; ", then whatever
                    // getDeviceName returns, then ")". The result is appended straight after the
                    // app token with no space.
                    val deviceInfo = "(Android " + Build.VERSION.SDK_INT + " ; " + getDeviceName() + ")"
                    val userAgent = "DocScanner/4.0.9" + deviceInfo
                    requestBuilder.addHeader("User-Agent", userAgent)
                    if (mdmToken != null) {
                        for ((key, value) in mdmToken) {
                            requestBuilder.addHeader(key, value)
                        }
                    }
                    chain.proceed(requestBuilder.build())
                }
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = level
        // This interceptor sees the added auth header, keep the token out of the logs
        httpLoggingInterceptor.redactHeader("Authorization")
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)

        val client = okHttpClientBuilder.build()
        val builder = Retrofit.Builder()
        // Retrofit rejects a base URL that does not end in a slash, so expenseUrl must end with
        // one for the relative expenses path to resolve under it.
        builder.baseUrl(expenseUrl)
        builder.client(client)
        builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        val retroFitBuilder = builder.build()

        val service = retroFitBuilder.create(UploadExpenseFileEndPointService::class.java)
        // OkHttp reads the file from disk only when the request body is written, so the file must
        // still exist when the enqueued call runs. The form part is named receipt and carries
        // file.fileName as its filename.
        val imageDescription = uploadFile.asRequestBody(MultipartBody.FORM)
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("receipt", file.fileName, imageDescription).build()
        service.uploadExpenseFile(body).enqueue(object : retrofit2.Callback<ExpenseUploadResponse> {
            // Covers network and I/O failures. Only the throwable's message is passed on, so a
            // throwable without a message yields an Exception whose message is null.
            override fun onFailure(apiCall: Call<ExpenseUploadResponse>?, t: Throwable?) {
                mCallback.onError(Exception(t?.message))
            }

            override fun onResponse(apiCall: Call<ExpenseUploadResponse>?, apiResponse: Response<ExpenseUploadResponse>) {
                val rawResponse = apiResponse.raw()
                // An HTTP success can still carry an error in the body's code field, so the body
                // is checked before success is reported. A missing body is reported as success
                // with null.
                if (rawResponse.isSuccessful) {
                    val uploadResponse = apiResponse.body()
                    if (uploadResponse == null) {
                        mCallback.onUploadSuccess(uploadResponse)
                        return
                    }
                    // Code 9017 goes to onSessionExpired, and code 40 goes to onError with the
                    // server's message. Any other code counts as a successful upload.
                    if (uploadResponse.code == 9017) {
                        mCallback.onSessionExpired()
                    } else if (uploadResponse.code == 40) {
                        mCallback.onError(Exception(uploadResponse.message))
                    } else {
                        mCallback.onUploadSuccess(uploadResponse)
                    }
                } else {
                    val errorResponse = apiResponse.errorBody()
                    // With no error body, the ?. call yields null and toString turns it into the
                    // text "null", which then appears in the generic error message.
                    val str = errorResponse?.string().toString()
                    // Any error body whose text contains 22 anywhere is reported as the size-limit
                    // message. Every other failure reports the body text and the HTTP status code.
                    if (str.contains("22")) {
                        mCallback.onError(Exception("The size of the files attached exceeded the allowed limit 7 MB"))
                    } else {
                        mCallback.onError(Exception("getting response failed, Error body:" + str + ",ErrorCode:" + rawResponse.code))
                    }
                }
            }
        })

    }

    interface Callback {
        fun onUploadSuccess(expenseUploadResponse: ExpenseUploadResponse?)

        fun onSessionExpired()

        fun onError(e: Exception)
    }

    /**
     * The path resolves relative to expenseUrl. The multipart body becomes the whole request body,
     * with its boundary content type.
     */
    interface UploadExpenseFileEndPointService {
        @POST("expenses")
        fun uploadExpenseFile(@retrofit2.http.Body image: MultipartBody): Call<ExpenseUploadResponse>
    }

}
