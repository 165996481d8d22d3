/*
 * Creates a WorkDrive folder with a single asynchronous POST to files, started in the constructor.
 * The body follows the JSON:API layout, nesting the name and parent id under data.attributes with
 * type files. One interceptor adds the OAuth token and the JSON:API Accept header, and a logging
 * interceptor prints full bodies. A reply with a folder id becomes the item passed to onSuccess;
 * everything else reaches onError.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import android.content.Context
import com.google.gson.JsonObject
import com.zoho.android.documentscanner.services.zworkdrive.gson.CreateFolderResponseClass
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Creates the folder folderName under parentID in WorkDrive and hands back the new folder as an
 * item, in the same way the list tasks build their items.
 */
class CreateWorkDriveFolderTask(
    private val context: Context,
    private val mCallback: Callback,
    private val mAccessToken: String?,
    parentID: String,
    folderName: String,
    workDriveUrl: String
) {

    interface Callback {
        fun onSuccess(workDriveItem: ZohoWorkDriveItem)
        fun onError(e: Exception)
    }

    interface CreateFolderEndPoint {
        @POST("files")
        fun createFolder(@Body body: JsonObject): Call<CreateFolderResponseClass>
    }

    init {
        val logInter = HttpLoggingInterceptor()
        // The logger is added before the header interceptor, so it logs each request as it stands
        // before the Authorization and Accept headers are added.
        logInter.level = HttpLoggingInterceptor.Level.BODY
        val okHttpClient = OkHttpClient.Builder().addInterceptor(logInter).addInterceptor {
            val request = it.request().newBuilder()
                .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
                .addHeader("Accept", "application/vnd.api+json")
                .build()
            return@addInterceptor it.proceed(request)
        }.build()

        val endPoint = Retrofit.Builder().baseUrl(workDriveUrl).client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(CreateFolderEndPoint::class.java)

        // For folderName "Scans" and parentID "p1", the body becomes
        // {"data":{"attributes":{"name":"Scans","parent_id":"p1"},"type":"files"}}.
        val attributes = JsonObject()
        attributes.addProperty("name", folderName)
        attributes.addProperty("parent_id", parentID)
        val data = JsonObject()
        data.add("attributes", attributes)
        data.addProperty("type", "files")
        val body = JsonObject()
        body.add("data", data)

        endPoint.createFolder(body).enqueue(object : retrofit2.Callback<CreateFolderResponseClass> {
            override fun onResponse(call: Call<CreateFolderResponseClass>, response: Response<CreateFolderResponseClass>) {
                val folder = response.body()?.data
                // Success needs both a 2xx status and a folder id. A 2xx reply without data.id
                // goes to onError, and its message then shows "Error body:null", because only
                // failed replies carry an error body.
                if (response.isSuccessful && folder?.id != null) {
                    // Missing attributes fall back to the requested name, no subfolders, not
                    // locked, and a folder. Upload and create rights are set to true, and the item
                    // is marked as not a team folder.
                    mCallback.onSuccess(
                        ZohoWorkDriveItem(
                            folderId = folder.id,
                            folderName = folder.attributes?.name ?: folderName,
                            hasChildFolder = folder.attributes?.has_folders ?: false,
                            isLocked = folder.attributes?.is_locked ?: false,
                            isFolder = folder.attributes?.is_folder ?: true,
                            canUpload = true,
                            canCreate = true,
                            isTeam = false
                        )
                    )
                } else {
                    mCallback.onError(Exception("getting response failed, Error body:" + response.errorBody()?.string() + ",ErrorCode:" + response.code()))
                }
            }

            override fun onFailure(call: Call<CreateFolderResponseClass>, t: Throwable) {
                // Transport failures pass on only the throwable's message, which may be null.
                mCallback.onError(Exception(t.message))
            }
        })
    }
}
