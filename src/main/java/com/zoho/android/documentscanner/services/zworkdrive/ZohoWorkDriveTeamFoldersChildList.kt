/*
 * Fetches the folders inside one WorkDrive team folder as soon as the object is constructed, and
 * reports them through the nested Callback. The constructor builds an OkHttp client whose
 * interceptor adds the OAuth token and a JSON:API Accept header to each request. It roots a
 * Retrofit instance at workDriveUrl and enqueues a single asynchronous listFolders call. A
 * successful response is mapped into ZohoWorkDriveItem objects for onSuccess, while HTTP errors
 * and transport failures both go to onError.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import com.zoho.android.documentscanner.services.zworkdrive.gson.WorkDriveFolderListResponseClass
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import okhttp3.OkHttpClient

class ZohoWorkDriveTeamFoldersChildList(
        private val mCallback: Callback,
        private val mAccessToken: String?,
        teamFolderId: String,
        workDriveUrl: String
        ) {
    private val mdmToken: HashMap<String, String>? = null  // Optional extra headers added to every request
    init {
        val okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            //Add the common auth header
            val original = chain.request()
            // newBuilder keeps the original URL and method, and addHeader appends rather than
            // replaces, so the auth and Accept headers are added to whatever the request already
            // carries.
            val request = original.newBuilder()
                    .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
                    .addHeader("Accept", "application/vnd.api+json")
            mdmToken?.forEach {
                request.addHeader(it.key,it.value)
            }
            return@addInterceptor chain.proceed(request.build())
        }.build()


        /* The Retrofit instance */
        val retrofitBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL that does not end in a slash, and the relative listFolders
        // path is resolved against it, so workDriveUrl must be the API root ending with '/'.
        retrofitBuilder.baseUrl(workDriveUrl)
        retrofitBuilder.client(okHttpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val retrofit = retrofitBuilder.build()

        /*embedding endPoints with retrofit*/
        val workDriveEndPoint = retrofit.create(WorkDriveFolderListEndPoint::class.java)

        val call = workDriveEndPoint.listFolders(teamFolderId)

        // enqueue runs the request off the calling thread; on Android, Retrofit delivers
        // onResponse and onFailure on the main thread by default.
        call.enqueue(object : retrofit2.Callback<WorkDriveFolderListResponseClass> {

            override fun onResponse(call: Call<WorkDriveFolderListResponseClass>, response: Response<WorkDriveFolderListResponseClass>) {
                val raw = response.raw()
                // isSuccessful covers status codes 200 to 299; any other code, such as 401, goes
                // to the error branch.
                if (raw.isSuccessful) {
                    val workDriveTeamListResponseClass = response.body()
                    val workDriveList = arrayListOf<ZohoWorkDriveItem>()

                    // A null body or a null data list skips the loop, so onSuccess is then called
                    // with an empty list.
                    workDriveTeamListResponseClass?.data?.forEach {
                        // Missing capability flags default to false, and every child is marked as
                        // a non-team folder with hasChildFolder true.
                        val item = ZohoWorkDriveItem(folderId = it.id!!,
                                folderName = it.attributes?.name!!,
                                hasChildFolder = true,
                                isLocked = false,
                                canUpload = it.attributes?.capabilities?.canUploadFiles ?: false,
                                canCreate = it.attributes?.capabilities?.canCreateFiles ?: false,
                                isTeam = false,
                            isFolder = true)

                        workDriveList.add(item)
                    }
                    mCallback.onSuccess(workDriveList)

                } else {
                    val errorCode = raw.code
                    // A null error body is concatenated as the text null, so a 403 with no body
                    // gives "getting response failed, Error body:null,ErrorCode:403".
                    mCallback.onError(Exception("getting response failed, Error body:" + response.errorBody()?.string() + ",ErrorCode:" + errorCode))
                }
            }

            override fun onFailure(call: Call<WorkDriveFolderListResponseClass>, t: Throwable) {
                // Only the message of the transport error is passed on, without its type or stack
                // trace, and that message may be null.
                mCallback.onError(Exception(t.message))
            }
        })
    }


    /** Call back with List of items */
    interface Callback {
        fun onSuccess(items: ArrayList<ZohoWorkDriveItem>)
        fun onError(exception: Exception)
    }


    /**
     * The teamFolderId argument fills the {teamFolderId} segment, so the request goes to
     * workspaces/<id>/folders under workDriveUrl.
     */
    interface WorkDriveFolderListEndPoint {
        @GET("workspaces/{teamFolderId}/folders")
        fun listFolders(
            @Path("teamFolderId") teamFolderId: String
        ): Call<WorkDriveFolderListResponseClass>
    }
}
