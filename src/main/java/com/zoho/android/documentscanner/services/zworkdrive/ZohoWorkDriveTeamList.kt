/*
 * Loads the top level that a WorkDrive user can browse, starting the request as soon as the object
 * is constructed. The constructor builds an OkHttp client with a logging interceptor followed by
 * an auth interceptor, and wraps it in Retrofit rooted at workDriveUrl. It then reads the stored
 * edition from LocalPrefs to choose an endpoint. Enterprise editions call fetchEnterprise and get
 * a single organisation item; other editions call listTeams and get one item per team, and both
 * branches pass team items to onSuccess. HTTP errors and transport failures reach onError the same
 * way in either branch.
 */
package com.zoho.android.documentscanner.services.zworkdrive

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.Call
import retrofit2.Callback
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import android.content.Context
import android.content.pm.ApplicationInfo
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zworkdrive.gson.WorkDriveFolderListResponseClass
import com.zoho.android.documentscanner.services.zworkdrive.gson.WorkDriveUserIdResponseClass
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ZohoWorkDriveTeamList(private val context: Context,
                            private val mCallback: Callback,
                            private val mAccessToken: String?,
                            zUId: String,
                            workDriveUrl: String) {

    private val mdmToken: HashMap<String, String>? = null // Optional extra headers added to every request
    /**
     * lazy defers creating LocalPrefs until the edition check in init first reads it, which still
     * happens during construction.
     */
    private val prefs by lazy {
        LocalPrefs(context)
    }

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Headers and bodies are logged only when the app is built debuggable; otherwise the level
        // is NONE and nothing is written.
        loggingInterceptor.level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Application interceptors run in the order they are added, so the logger sees the request
        // before the next interceptor adds the Authorization and Accept headers, and the logged
        // request does not show them.
        val okHttpClient = OkHttpClient.Builder().addInterceptor(loggingInterceptor).addInterceptor { chain ->
            //Add the common auth header
            val original = chain.request()
            val request = original.newBuilder()
                    .addHeader("Authorization", "Zoho-oauthtoken $mAccessToken")
                    .addHeader("Accept", "application/vnd.api+json")
            mdmToken?.forEach {
                request.addHeader(it.key, it.value)
            }
            return@addInterceptor chain.proceed(request.build())
        }.build()



        /* The Retrofit instance */
        val retrofitBuilder = Retrofit.Builder()
        // The base URL must end in '/', or Retrofit throws; both endpoint paths are resolved
        // relative to it.
        retrofitBuilder.baseUrl(workDriveUrl)
        retrofitBuilder.client(okHttpClient)
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val retrofit = retrofitBuilder.build()

        /*embedding endPoints with retrofit*/
        val workDriveEndPoint = retrofit.create(WorkDriveFolderListEndPoint::class.java)

        // The edition is matched as a case-sensitive substring, so any stored value containing the
        // lowercase text enterprise takes this branch. A null edition makes the comparison false
        // and falls through to listing teams.
        if (prefs.zohoWorkDriveEdition?.contains("enterprise") == true) {
            val call = workDriveEndPoint.fetchEnterprise(zUId)
            call.enqueue(object : retrofit2.Callback<WorkDriveUserIdResponseClass> {
                override fun onResponse(call: Call<WorkDriveUserIdResponseClass>, response: Response<WorkDriveUserIdResponseClass>) {
                    val raw = response.raw()
                    if (raw.isSuccessful) {
                        // The org's id and orgName become the item's folderId and folderName.
                        // Upload and create are always false for this item, and isTeam is true, as
                        // for items in the team branch.
                        val orgIdResponseClass = response.body()
                        //The enterprise response holds a single org; wrap it as a one-item list.
                        mCallback.onSuccess(arrayListOf(ZohoWorkDriveItem(folderId = orgIdResponseClass?.data?.id!!,
                                folderName = orgIdResponseClass.data?.attributes?.orgName!!,
                                hasChildFolder = true,
                                isLocked = false,
                                canUpload = false,
                                canCreate = false,
                                isTeam = true,
                                isFolder = true)))

                    } else {
                        val errorCode = raw.code
                        // A missing error body appears as the text null, so a 401 with no body
                        // reads "getting response failed, Error body:null,ErrorCode:401".
                        mCallback.onError(Exception("getting response failed, Error body:" + response.errorBody()?.string() + ",ErrorCode:" + errorCode))
                    }
                }


                override fun onFailure(call: Call<WorkDriveUserIdResponseClass>, t: Throwable) {
                    // Only the transport error's message is kept, without its type or stack trace,
                    // and that message may be null.
                    mCallback.onError(Exception(t.message))
                }
            })
        } else {
            val call = workDriveEndPoint.listTeams(zUId)

            call.enqueue(object : retrofit2.Callback<WorkDriveFolderListResponseClass> {
                override fun onResponse(call: Call<WorkDriveFolderListResponseClass>, response: Response<WorkDriveFolderListResponseClass>) {
                    val raw = response.raw()
                    if (raw.isSuccessful) {
                        val workDriveTeamListResponseClass = response.body()
                        val workDriveList = arrayListOf<ZohoWorkDriveItem>()

                        // Each team becomes one item with upload and create false and isTeam true.
                        // A null body or a null data list leaves the list empty, and onSuccess
                        // still fires.
                        workDriveTeamListResponseClass?.data?.forEach {
                            val item = ZohoWorkDriveItem(folderId = it.id!!,
                                    folderName = it.attributes?.name!!,
                                    hasChildFolder = true,
                                    isLocked = false,
                                    canUpload = false,
                                    canCreate = false,
                                    isTeam = true,
                                    isFolder = true)

                            workDriveList.add(item)
                        }
                        mCallback.onSuccess(workDriveList)

                    } else {
                        val errorCode = raw.code
                        mCallback.onError(Exception("getting response failed, Error body:" + response.errorBody()?.string() + ",ErrorCode:" + errorCode))
                    }
                }


                override fun onFailure(call: Call<WorkDriveFolderListResponseClass>, t: Throwable) {
                    mCallback.onError(Exception(t.message))
                }
            })
        }
    }


    /** Call back with List of items */
    interface Callback {
        fun onSuccess(items: ArrayList<ZohoWorkDriveItem>)
        fun onError(exception: Exception)
    }


    /**
     * Both paths substitute zUId for {zuId} and differ only in their last segment, but they decode
     * into different response classes, which is why the two branches in init need separate
     * callbacks.
     */
    interface WorkDriveFolderListEndPoint {
        @GET("users/{zuId}/teams")
        fun listTeams(@Path("zuId") zuId: String): Call<WorkDriveFolderListResponseClass>

        @GET("users/{zuId}/enterprise")
        fun fetchEnterprise(@Path("zuId") zuId: String): Call<WorkDriveUserIdResponseClass>
    }
}
