/*
 * Lists the subfolders of one WorkDrive folder or private space and hands them to a Callback as
 * ZohoWorkDriveItem entries. The constructor does all the work. It builds an OkHttp client that
 * adds the OAuth token and the JSON:API Accept header to every request, builds a Retrofit endpoint
 * on workDriveUrl, picks one of two GET paths and enqueues it. Each instance therefore sends one
 * asynchronous request and reports the result through onSuccess or onError.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

import retrofit2.http.GET
import retrofit2.http.Path

import com.zoho.android.documentscanner.services.zworkdrive.gson.WorkDriveFolderListResponseClass
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem

import okhttp3.OkHttpClient

/**
 * This class will fetch the workdrive folders
 * and return ArrayList of ZohoWorkDriveItem's through the callback
 * @param mCallback receives the ArrayList of ZohoWorkDriveItem's
 * @param mAccessToken access token
 * @param folderID folder id in which the fetch is called
 * @param workDriveUrl workdrive service url
 * @param isPrivateSpace whether folderID is a private space id
 */
class ZohoWorkDriveListTask(
    private val mCallback: Callback,
    private val mAccessToken: String?,
    folderID: String,
    private val workDriveUrl: String,
    isPrivateSpace: Boolean = false
) {

    private val mdmToken: HashMap<String, String>? = null


    interface Callback {
        /**
         * @param folders contains folders
         */
        fun onSuccess(folders: ArrayList<ZohoWorkDriveItem>)
        fun onError(e: Exception)
    }

    interface WorkDriveFolderListEndPoint {
        @GET("files/{folder_id}/folders")
        fun fetchFolders(@Path("folder_id") folder_id: String): Call<WorkDriveFolderListResponseClass>

        @GET("privatespace/{privateSpaceId}/folders")
        fun fetchPrivateSpaceFolders(@Path("privateSpaceId") privateSpaceId: String):
                Call<WorkDriveFolderListResponseClass>
    }

    init {

        // This interceptor runs on every request sent through this client. It rebuilds the request
        // with the extra headers, because an OkHttp Request cannot be changed in place.
        val okHttpClient = OkHttpClient.Builder().addInterceptor {
            val request = it.request()
                .newBuilder()
                .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
                .addHeader("Accept", "application/vnd.api+json")


            /**
             * to set MDM Keys
             */
            mdmToken?.let {
                for ((mdmKey, value) in it) {
                    request.addHeader(mdmKey, value)

                }
            }

            val newRequest = request.build()
            // proceed passes the rebuilt request on down the chain, and returning its response
            // lets the call finish with the new headers.
            return@addInterceptor it.proceed(newRequest)

        }.build()

        val endPointBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL that does not end with a slash, and the relative paths in
        // WorkDriveFolderListEndPoint resolve under it.
        endPointBuilder.baseUrl(workDriveUrl)
        endPointBuilder.client(okHttpClient)
        endPointBuilder.addConverterFactory(GsonConverterFactory.create())

        val folderListEndPoint: WorkDriveFolderListEndPoint =
            endPointBuilder.build().create(WorkDriveFolderListEndPoint::class.java)
        // isPrivateSpace only selects the path. Both endpoints return the same response shape, so
        // the parsing below is shared.
        val call = if (isPrivateSpace) {
            folderListEndPoint.fetchPrivateSpaceFolders(folderID)
        } else {
            folderListEndPoint.fetchFolders(folderID)
        }
        call.enqueue(object : retrofit2.Callback<WorkDriveFolderListResponseClass> {
            override fun onFailure(
                call: Call<WorkDriveFolderListResponseClass>,
                t: Throwable
            ) {
                // Only the message of the network or conversion failure is forwarded; the original
                // Throwable's type and stack trace are not passed on.
                mCallback.onError(Exception(t.message))
            }

            override fun onResponse(
                call: Call<WorkDriveFolderListResponseClass>,
                response: Response<WorkDriveFolderListResponseClass>
            ) {
                // Any non-2xx code falls through to the error branch. A 2xx response with no body
                // or no data still reports success, with an empty list.
                if (response.raw().isSuccessful) {
                    val folders = ArrayList<ZohoWorkDriveItem>()
                    response.body()?.data?.let {
                        for (dataItem in it) {
                            // id, name, hasFolders, isLocked and isFolder are asserted with !!, so
                            // an item missing any of them throws here. The capability flags
                            // default to false instead. isTeam is false, which marks these as
                            // plain folders rather than the workspaces built by
                            // ZohoWorkDriveTeamFolders.
                            val folder = ZohoWorkDriveItem(
                                folderId = dataItem.id!!,
                                folderName = dataItem.attributes?.name!!,
                                hasChildFolder = dataItem.attributes?.hasFolders!!,
                                isLocked = dataItem.attributes?.isLocked!!,
                                isFolder = dataItem.attributes?.isFolder!!,
                                canCreate = dataItem.attributes?.capabilities?.canCreateFiles ?: false,
                                canUpload = dataItem.attributes?.capabilities?.canUploadFiles ?: false,
                                isTeam = false
                            )
                            folders.add(folder)
                        }
                    }
                    mCallback.onSuccess(folders)
                    // Returning here keeps the success path from also reaching the error report
                    // below.
                    return
                }
                val errorCode = response.raw().code

                // The error body is read as text once. For example, a 401 reply gives a message
                // ending in ErrorCode:401.
                mCallback.onError(
                    Exception(
                        "getting response failed, " + "Error body:${
                            response.errorBody()?.string()
                        }," +
                                "ErrorCode:$errorCode"
                    )
                )
            }

        })
    }


}
