/*
 * Lists the workspaces of a WorkDrive team that the user is part of and hands them to a Callback
 * as ZohoWorkDriveItem entries marked as teams. The constructor does all the work. It builds an
 * OkHttp client with a logging interceptor and a header interceptor, builds a Retrofit endpoint,
 * and reads the stored WorkDrive edition from LocalPrefs to choose the enterprise or teams path.
 * It then enqueues one asynchronous call, whose result arrives through onSuccess or onError.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit

import retrofit2.converter.gson.GsonConverterFactory

import retrofit2.http.GET
import retrofit2.http.Path

import android.content.Context
import android.content.pm.ApplicationInfo

import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zworkdrive.gson.WorkDriveFolderListResponseClass
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ZohoWorkDriveTeamFolders(
    private val context: Context,
    private val mCallback: Callback,
    private val mAccessToken: String?,
    teamId: String,
    workDriveUrl: String
)  {

    interface Callback {
        /**
         * @param folders contains folders
         */
        fun onSuccess(folders: ArrayList<ZohoWorkDriveItem>)
        fun onError(e: Exception)
    }

    interface WorkDriveFolderListEndPoint {
        @GET("teams/{teamId}/workspaces")
        fun fetchTeamWorkspaces(@Path("teamId") teamId: String):
                Call<WorkDriveFolderListResponseClass>

        @GET("enterprise/{teamId}/workspaces")
        fun fetchEnterpriseWorkspaces(@Path("teamId") teamId: String):
                Call<WorkDriveFolderListResponseClass>
    }

    private val mdmToken: HashMap<String, String>? = null

/**
 * This must stay above init. The lazy delegate is created in declaration order, so init can read
 * prefs; placed below init, the delegate would still be null when init runs.
 */
private val prefs by lazy {
    createLocalPrefs()
}

    init {

        val logInter = HttpLoggingInterceptor()
        // Full request and response bodies are logged only when the app is built debuggable;
        // otherwise nothing is logged.
        logInter.level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Logging is added before the header interceptor. As a result, the logged request lacks
        // the Authorization and Accept headers that the next interceptor adds.
        val okHttpClient = OkHttpClient.Builder().addInterceptor(logInter)
            .addInterceptor {
                val request = it.request()
                    .newBuilder()
                    .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
                    .addHeader("Accept", "application/vnd.api+json")

                /*
        * to set MDM Keys
        * */

                mdmToken?.let {
                    for ((mdmKey, value) in it) {
                        request.addHeader(mdmKey, value)

                    }
                }

                val newRequest = request.build()
                return@addInterceptor it.proceed(newRequest)

            }.build()

        val endPointBuilder = Retrofit.Builder()
        // Retrofit rejects a base URL that does not end with a slash, and the workspace paths
        // resolve under it.
        endPointBuilder.baseUrl(workDriveUrl)
        endPointBuilder.client(okHttpClient)
        endPointBuilder.addConverterFactory(GsonConverterFactory.create())

        val folderListEndPoint: WorkDriveFolderListEndPoint =
            endPointBuilder.build().create(WorkDriveFolderListEndPoint::class.java)
        // Only a stored edition equal to "enterprise" picks the enterprise path; every other
        // stored value uses the teams path.
        val call = if (prefs.zohoWorkDriveEdition.equals("enterprise")) {
            folderListEndPoint.fetchEnterpriseWorkspaces(teamId)
        } else {
            folderListEndPoint.fetchTeamWorkspaces(teamId)
        }
        call.enqueue(object : retrofit2.Callback<WorkDriveFolderListResponseClass> {
            override fun onFailure(
                call: Call<WorkDriveFolderListResponseClass>,
                t: Throwable
            ) {
                // Only the message of the network or conversion failure is forwarded; the original
                // Throwable's type and stack trace are dropped.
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
                    // Each kept workspace becomes an item with hasChildFolder, isLocked and
                    // isFolder fixed to false and isTeam set to true, which separates workspaces
                    // from the folders built by ZohoWorkDriveListTask. id and name must be
                    // present, or !! throws.
                    response.body()?.data?.let { workSpaceList ->
                        workSpaceList

                            .filter {
                            // A workspace is kept only when isPartOf is exactly true; false or
                            // missing drops it. For example, three workspaces flagged true, false
                            // and absent yield one item.
                            it.attributes?.isPartOf == true
                        }
                            .forEach { workSpace ->
                            val folder = ZohoWorkDriveItem(
                                folderId = workSpace.id!!,
                                folderName = workSpace.attributes?.name!!,
                                hasChildFolder = false,
                                isLocked = false,
                                isFolder = false,
                                canCreate = workSpace.attributes?.capabilities?.canCreateFiles
                                    ?: false,
                                canUpload = workSpace.attributes?.capabilities?.canUploadFiles
                                    ?: false,
                                isTeam = true
                            )
                            folders.add(folder)
                        }
                    }
                    mCallback.onSuccess(folders)
                    return
                }
                val errorCode = response.raw().code

                // The error body is read as text once. For example, a 404 reply ends the message
                // with ErrorCode:404.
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



    /**
     * Each call makes a new LocalPrefs over the context, and the lazy prefs field calls it at most
     * once per instance.
     */
    private fun createLocalPrefs(): LocalPrefs {
        return LocalPrefs(context)

    }
}
