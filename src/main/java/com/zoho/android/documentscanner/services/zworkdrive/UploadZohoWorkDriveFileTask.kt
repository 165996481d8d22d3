/*
 * Uploads one local file into a WorkDrive folder as a multipart POST and reports the result
 * through Callback. All the work happens in init. It builds an OkHttp client that adds headers and
 * a Retrofit service rooted at workDriveUrl, then enqueues the call, so constructing the object
 * starts the upload. The asynchronous callback turns a successful reply into a ZohoWorkDriveItem
 * for onSuccess, and turns a transport failure or a non-2xx status into onError.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.zworkdrive.gson.UploadFileResponseClass
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import java.io.File
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

class UploadZohoWorkDriveFileTask(
    private val mCallback: Callback,
    private val mAccessToken: String?,
    private val file: FileDetail,
    folderId: String,
    workDriveUrl: String
) {

    private val mdmToken: HashMap<String,String>?=null

    interface Callback {
        fun onSuccess(mItem: ZohoWorkDriveItem)
        fun onError(exception: Exception)
    }

    private val uploadFile: File

    init {
        this.uploadFile = File(file.filepath)
        val client: OkHttpClient

        val loggingInterceptor = HttpLoggingInterceptor();
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC;

        // Every request gets the token as a Zoho-oauthtoken Authorization header plus a JSON:API
        // Accept header; when mdmToken is non-null, its entries are added as extra headers.
        client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor { chain ->
                val original: Request = chain.request()
                // Request customization: add request headers
                val requestBuilder =  original.newBuilder()
                    .addHeader("Authorization","Zoho-oauthtoken " + mAccessToken)
                    .addHeader("Accept", "application/vnd.api+json")
                if(mdmToken!=null){
                for((key,value) in mdmToken!!){
                    requestBuilder.addHeader(key,value)
                }
                }
                val request: Request = requestBuilder.build()
                chain.proceed(request)
            }
            .build()

        val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        // Retrofit requires a base URL ending in a slash; the relative path upload is resolved
        // against it.
        retrofitBuilder.baseUrl(workDriveUrl)
        retrofitBuilder.client(client)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val retrofit: Retrofit = retrofitBuilder.build()
        val uploadFileEndPoint = retrofit.create(
            UploadFileEndPointService::class.java
        )
        // The file is streamed from disk as the content part, typed as multipart/form-data.
        val requestBody: RequestBody =
            uploadFile.asRequestBody(MultipartBody.FORM)
        // The form fields are the display name, the target folder id, override-name-exist set to
        // false, and the file itself under content with the same name.
        val call: Call<UploadFileResponseClass> = uploadFileEndPoint.uploadFile(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("filename", file.fileName)
                .addFormDataPart("parent_id", folderId)
                .addFormDataPart("override-name-exist", "false")
                .addFormDataPart("content", file.fileName, requestBody)
                .build()
        )

        call.enqueue(object : retrofit2.Callback<UploadFileResponseClass> {
            override fun onFailure(call: Call<UploadFileResponseClass>?, t: Throwable?) {
                // Network or I/O failures arrive here; only the throwable's message survives in
                // the new Exception.
                mCallback.onError(Exception(t?.message))
            }

            override fun onResponse(call: Call<UploadFileResponseClass>?, apiResponse: Response<UploadFileResponseClass>) {
                val rawResponse: okhttp3.Response = apiResponse.raw()
                // isSuccessful means a 2xx status; only then is the body parsed.
                if (rawResponse.isSuccessful) { //parsing Success response
                    val uploadFileResponseClass = apiResponse.body()
                    val uploadedFiles = uploadFileResponseClass?.data

                    if (uploadedFiles != null) {
                        // Only the first entry of data is turned into the result item.
                        val firstUploadFile = uploadedFiles[0]
                        if (firstUploadFile != null) {
                            val id = firstUploadFile.attributes?.resourceId!!
                            val name = firstUploadFile.attributes?.fileName!!
                            val item = ZohoWorkDriveItem(id, name, false, false, false, false, false, true)
                            mCallback.onSuccess(item)
                            return
                        }
                    }
                } else { // Response body is in error
                    // The message joins the error body text and the HTTP status; for example, a
                    // 401 reply ends with ErrorCode:401.
                    mCallback.onError(Exception("getting response failed, Error body:" + apiResponse.errorBody()?.string() + ",ErrorCode:" + rawResponse.code))
                }
            }
        })

    }

    /**
     * This Retrofit interface makes one POST to upload under the base URL, sending the whole
     * multipart body as the request body.
     */
    interface UploadFileEndPointService {
        @POST("upload")
        fun uploadFile(@Body image: MultipartBody?): Call<UploadFileResponseClass>
    }
}
