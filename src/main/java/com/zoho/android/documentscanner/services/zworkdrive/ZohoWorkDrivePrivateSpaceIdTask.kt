/*
 * Resolves the id of the signed-in user's WorkDrive private space through a chain of asynchronous
 * Retrofit calls, and reports it, or the first error, to the supplied Callback. execute() builds
 * one authenticated client and picks a starting point. With a preferredTeamId it asks that team's
 * or enterprise's currentuser endpoint directly. With a stored edition it goes to loadMainTeamId.
 * Otherwise it first reads the edition from users/me and stores it in LocalPrefs. loadMainTeamId
 * finds a main team id for the edition, fetchCurrentUser turns it into a member id, and
 * getPrivateSpace returns a list whose first entry's id is the result; the edition, read back from
 * LocalPrefs on every accountType access, decides which endpoints each step calls.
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

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * One instance holds the token, base URL and optional preferred team id for a lookup.
 * preferredTeamId defaults to an empty string, which execute() treats the same as null, so it then
 * takes the edition-based path.
 */
class ZohoWorkDrivePrivateSpaceIdTask(
    private val context: Context,
    private val mCallback: Callback,
    private val mAccessToken: String?,
    private val workDriveUrl: String,
    private val preferredTeamId: String? = ""
) {

    /**
     * Created on first use from the given context; it supplies the account id and reads and writes
     * the stored edition.
     */
    val prefs: LocalPrefs by lazy { LocalPrefs(context) }
    private val mdmToken: HashMap<String, String>? = null
    /**
     * These selectors tell a user-id response callback which field to read. 0 reads
     * attributes.edition and saves it as the edition; 1 and 2 both read data.id. Each callback
     * copies one selector into a local type before enqueueing, so only one branch runs per
     * response.
     */
    val requiredType = 0
    val requiredMainTeamID = 1
    val requiredPreferenceId = 2
    private val requiredWorkDriveTeamId = 3
    private val requiredPrivateSpaceId = 4

    /**
     * Read once, on first access, from prefs.zohoAccountId and then kept for this instance's
     * lifetime.
     */
    private val zUid: String? by lazy { prefs.zohoAccountId }

    /**
     * Not cached: each read calls prefs.getZohoWorkDriveEdition(), so an edition saved by the
     * users/me step is seen by later steps in the same run.
     */
    val accountType: String?
        get() = prefs.getZohoWorkDriveEdition()

    /**
     * Starts the chain and returns at once; results arrive only through mCallback once the
     * enqueued calls complete.
     */
    fun execute() {
        val loggingInterceptor =
            HttpLoggingInterceptor()
        // Tests the debuggable bit of the application flags: if the bit is set, full bodies are
        // logged; if it is clear, the result is 0 and nothing is logged.
        loggingInterceptor.level = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val builder = OkHttpClient.Builder()
        // Logging is added before the header interceptor, so the logged request is the one before
        // the Authorization and Accept headers are attached; bodies are logged in full only in a
        // debuggable build.
        val client = builder.addInterceptor(loggingInterceptor).addInterceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader("Authorization", "Zoho-oauthtoken " + this.mAccessToken)
                .addHeader("Accept", "application/vnd.api+json")

            if (this.mdmToken != null) {
                for ((key, value) in this.mdmToken) {
                    newRequest.addHeader(key, value)
                }
            }
            chain.proceed(newRequest.build())
        }.build()

        val retrofitBuilder =
            Retrofit.Builder()
        // Retrofit requires the base URL to end in a slash, and each relative @GET path resolves
        // against it; for example, a base ending in /api/ plus users/me gives .../api/users/me.
        retrofitBuilder.baseUrl(this.workDriveUrl)
        retrofitBuilder.client(client)
        // Gson converter factory
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        val retrofit = retrofitBuilder.build()
        // The same service, and so the same client and headers, is passed to loadMainTeamId and
        // fetchCurrentUser for every later call.
        val service: Service = retrofit.create(Service::class.java)
        //to bypass the user/me api if the second preference id is sent
        if (this.preferredTeamId != null && this.preferredTeamId != "") {

            val call: Call<WorkDriveUserIdResponseClass>
            // equals with ignoreCase true matches "Enterprise" or "ENTERPRISE". A null edition
            // matches nothing, so the team endpoint is used.
            if (this.accountType.equals(
                    "enterprise",
                    true
                )
            ) {
                call = service.getEnterpriseCurrentUser(this.preferredTeamId)
            } else {
                call = service.getTeamCurrentUser(this.preferredTeamId)
            }

            // Bridges the currentuser step to the private-space step: the id it receives becomes
            // the path segment of getPrivateSpace.
            val handleResponseCallback = object : ResponseCallback {
                override fun onError(error: java.lang.Exception) {
                    this@ZohoWorkDrivePrivateSpaceIdTask.mCallback.onError(error)
                }

                override fun onSuccess(inputId: String) {
                    val call1 = service.getPrivateSpace(inputId)
                    val callback: ResponseCallback = object : ResponseCallback {
                        override fun onSuccess(inputId: String) {
                            this@ZohoWorkDrivePrivateSpaceIdTask.mCallback.onSuccess(inputId)
                        }

                        override fun onError(error: java.lang.Exception) {
                            this@ZohoWorkDrivePrivateSpaceIdTask.mCallback.onError(error)
                        }
                    }
                    // The private-space list is expected to hold at least one entry. The id of the
                    // first entry is what mCallback finally receives.
                    return call1.enqueue(object : retrofit2.Callback<WorkDriveFolderListResponseClass> {
                        override fun onFailure(call: Call<WorkDriveFolderListResponseClass>, t: Throwable) {
                            callback.onError(Exception(t.message))
                        }

                        override fun onResponse(
                            call: Call<WorkDriveFolderListResponseClass>,
                            response: Response<WorkDriveFolderListResponseClass>
                        ) {
                            val httpResponse = response.raw()
                            if (httpResponse.isSuccessful) {
                                val data = response.body()
                                // The isNullOrEmpty check keeps get(0) from throwing on an empty
                                // list. For example, a list of three entries yields the id at
                                // index 0.
                                if (data != null && !data.data.isNullOrEmpty()) {
                                    val team = data.data
                                        ?.get(0)
                                    val teamId = team?.id
                                    if (teamId != null) {
                                        callback.onSuccess(teamId)
                                    }
                                } else {
                                    callback.onError(Exception("getting data with empty json"))
                                }
                            } else {
                                // Joins the server's error body text with the HTTP status; for
                                // example, a 401 reply ends in ",ErrorCode:401".
                                callback.onError(Exception("getting response failed Error body:" + response.errorBody()?.string() + ",ErrorCode:" + httpResponse.code))
                            }
                        }
                    })
                }
            }

            // Fixed to requiredPreferenceId, so the response's data.id, not the edition, is passed
            // on.
            val type = this.requiredPreferenceId
            val retrofitCallback = object :
                retrofit2.Callback<WorkDriveUserIdResponseClass> {
                override fun onFailure(call: Call<WorkDriveUserIdResponseClass>, t: Throwable) {
                    // Transport failures with no HTTP response arrive here; only the throwable's
                    // message is kept, in a new Exception.
                    handleResponseCallback.onError(java.lang.Exception(t.message))
                }

                override fun onResponse(
                    call: Call<WorkDriveUserIdResponseClass>,
                    response: Response<WorkDriveUserIdResponseClass>
                ) {
                    val httpResponse = response.raw()
                    var teamId: String? = null
                    if (httpResponse.isSuccessful) {
                        val data = response.body()
                        if (type == requiredType) {
                            teamId = data?.data?.attributes?.edition
                            prefs.setZohoWorkDriveEdition(teamId)
                        } else if (type == requiredMainTeamID) {
                            teamId = data?.data?.id
                        } else if (type == requiredPreferenceId) {
                            teamId = data?.data?.id
                        }
                        if (teamId != null) {
                            handleResponseCallback.onSuccess(teamId)
                        }
                    } else {
                        handleResponseCallback.onError(java.lang.Exception("getting response failed Error body:" + response.errorBody()?.string() + ",ErrorCode:" + httpResponse.code))
                    }
                }
            }
            return call.enqueue(retrofitCallback)


        } else if (this.accountType != null) {
            // An edition already stored in prefs lets the chain skip users/me.
            this.loadMainTeamId(service)
        } else {

            // users/me is called first because loadMainTeamId needs an edition to choose its
            // endpoint.
            val call = service.getCurrentUser()
            val responseCallback = object : ResponseCallback {
                override fun onError(error: java.lang.Exception) {
                    this@ZohoWorkDrivePrivateSpaceIdTask.mCallback.onError(error)
                }

                // The edition passed in is ignored here; loadMainTeamId reads it back from prefs
                // through accountType.
                override fun onSuccess(inputId: String) {
                    loadMainTeamId(service)
                }
            }

            // requiredType makes the callback read attributes.edition and save it.
            val type = this.requiredType
            return call.enqueue(object :
                retrofit2.Callback<WorkDriveUserIdResponseClass> {
                override fun onFailure(call: Call<WorkDriveUserIdResponseClass>, t: Throwable) {
                    responseCallback.onError(java.lang.Exception(t.message))
                }

                override fun onResponse(
                    call: Call<WorkDriveUserIdResponseClass>,
                    response: Response<WorkDriveUserIdResponseClass>
                ) {
                    val httpResponse = response.raw()
                    var teamId: String? = null
                    if (httpResponse.isSuccessful) {
                        val data = response.body()
                        if (type == requiredType) {
                            teamId = data?.data?.attributes?.edition
                            // The edition is saved before responseCallback.onSuccess runs, because
                            // loadMainTeamId reads accountType from prefs. In the other order, it
                            // would choose endpoints from the previously stored value.
                            prefs.setZohoWorkDriveEdition(teamId)
                        } else if (type == requiredMainTeamID) {
                            teamId = data?.data?.id
                        } else if (type == requiredPreferenceId) {
                            teamId = data?.data?.id
                        }
                        if (teamId != null) {
                            responseCallback.onSuccess(teamId)
                        }
                    } else {
                        responseCallback.onError(java.lang.Exception("getting response failed Error body:" + response.errorBody()?.string() + ",ErrorCode:" + httpResponse.code))
                    }
                }
            })
        }

    }

    /**
     * Finds a main team id for the stored edition and passes it to fetchCurrentUser. It needs
     * prefs.zohoAccountId to be non-null: each branch uses zUid!!, which throws
     * NullPointerException before any request is sent.
     */
    fun loadMainTeamId(service: Service) {
        // Main team ids from all three branches go to fetchCurrentUser; any error goes straight to
        // mCallback.
        val callback = object : ResponseCallback {


            override fun onError(error: java.lang.Exception) {

                this@ZohoWorkDrivePrivateSpaceIdTask.mCallback.onError(error)

            }

            override fun onSuccess(inputId: String) {
                this@ZohoWorkDrivePrivateSpaceIdTask.fetchCurrentUser(
                    service,
                    inputId
                )
            }
        }

        // Shared by the personal and default branches, since both endpoints return a folder-list
        // response; it takes the id of the first entry as the main team id.
        val retrofitCallback = object :
            retrofit2.Callback<WorkDriveFolderListResponseClass> {
            override fun onFailure(call: Call<WorkDriveFolderListResponseClass>, t: Throwable) {
                callback.onError(java.lang.Exception(t.message))
            }

            override fun onResponse(
                call: Call<WorkDriveFolderListResponseClass>,
                response: Response<WorkDriveFolderListResponseClass>
            ) {
                val httpResponse = response.raw()
                if (httpResponse.isSuccessful) {
                    val data = response.body()

                    if (data != null && !data.data.isNullOrEmpty()) {

                        val team = data.data
                            ?.get(0)

                        val teamId = team?.id
                        if (teamId != null) {
                            callback.onSuccess(teamId)
                        }
                    } else {
                        callback.onError(java.lang.Exception("getting data with empty json"))
                    }
                } else {

                    callback.onError(java.lang.Exception("getting response failed Error body:" + response.errorBody()?.string() + ",ErrorCode:" + httpResponse.code))
                }
            }
        }


        // The enterprise endpoint returns a user-id response instead of a list, so it needs its
        // own callback that reads data.id.
        if (this.accountType.equals("enterprise", true)) {

            val call = service.getEnterpriseUser(this.zUid!!)

            // requiredMainTeamID selects data.id; the edition is neither read nor saved on this
            // path.
            val type = this.requiredMainTeamID
            val retrofitCallback1 = object :
                retrofit2.Callback<WorkDriveUserIdResponseClass> {
                override fun onFailure(call: Call<WorkDriveUserIdResponseClass>, t: Throwable) {
                    callback.onError(java.lang.Exception(t.message))
                }

                override fun onResponse(
                    call: Call<WorkDriveUserIdResponseClass>,
                    response: Response<WorkDriveUserIdResponseClass>
                ) {
                    val httpResponse = response.raw()
                    var teamId: String? = null
                    if (httpResponse.isSuccessful) {
                        val data = response.body()
                        if (type == this@ZohoWorkDrivePrivateSpaceIdTask.requiredType) {
                            teamId = data?.data?.attributes?.edition
                            this@ZohoWorkDrivePrivateSpaceIdTask.prefs.setZohoWorkDriveEdition(teamId)
                        } else if (type == this@ZohoWorkDrivePrivateSpaceIdTask.requiredMainTeamID) {
                            teamId = data?.data?.id
                        } else if (type == this@ZohoWorkDrivePrivateSpaceIdTask.requiredPreferenceId) {
                            teamId = data?.data?.id
                        }
                        if (teamId != null) {
                            callback.onSuccess(teamId)
                        }
                    } else {
                        callback.onError(java.lang.Exception("getting response failed Error body:" + response.errorBody()?.string() + ",ErrorCode:" + httpResponse.code))
                    }
                }
            }
            call.enqueue(retrofitCallback1)


        } else if (this.accountType.equals(
                "personal",
                true
            )
        ) {

            // A personal edition, compared ignoring case, looks up the user's organization.
            val call = service.getOrganization(this.zUid!!)

            call.enqueue(retrofitCallback)

        } else {

            // Any edition other than enterprise or personal, compared ignoring case, lists the
            // user's teams.
            val call = service.getUserTeams(this.zUid!!)

            call.enqueue(retrofitCallback)
        }


    }

    /**
     * Turns a main team id into the id returned by the matching currentuser endpoint, then fetches
     * the private space for that id. Endpoint choice mirrors loadMainTeamId: enterprise, personal
     * (organization), or team otherwise.
     */
    private fun fetchCurrentUser(service: Service, inputId: String) {
        // run only scopes the locals below; it adds no behaviour.
        run {
            val call: Call<WorkDriveUserIdResponseClass>
            if (this.accountType.equals(
                    "enterprise",
                    true
                )
            ) {
                call = service.getEnterpriseCurrentUser(inputId)
            } else if (this.accountType.equals(
                    "personal",
                    true
                )
            ) {
                call = service.getOrganizationCurrentUser(inputId)
            } else {
                call = service.getTeamCurrentUser(inputId)
            }

            val callback: ResponseCallback = object :
                ResponseCallback {
                override fun onSuccess(inputId: String) {
                    // The id returned by the currentuser endpoint is used as the path segment of
                    // users/{..}/privatespace.
                    val call1 = service.getPrivateSpace(inputId)
                    val callback: ResponseCallback = object :
                        ResponseCallback {
                        override fun onSuccess(inputId: String) {
                            this@ZohoWorkDrivePrivateSpaceIdTask.mCallback.onSuccess(inputId)
                        }

                        override fun onError(error: java.lang.Exception) {
                            this@ZohoWorkDrivePrivateSpaceIdTask.mCallback.onError(error)
                        }
                    }
                    return call1.enqueue(object :
                        retrofit2.Callback<WorkDriveFolderListResponseClass> {
                        override fun onFailure(call: Call<WorkDriveFolderListResponseClass>, t: Throwable) {
                            callback.onError(java.lang.Exception(t.message))
                        }

                        override fun onResponse(
                            call: Call<WorkDriveFolderListResponseClass>,
                            response: Response<WorkDriveFolderListResponseClass>
                        ) {
                            val httpResponse = response.raw()
                            if (httpResponse.isSuccessful) {
                                // An empty or missing body leads to the "empty json" error instead
                                // of a result.
                                val data: WorkDriveFolderListResponseClass? = response.body()
                                if (data != null && !data.data.isNullOrEmpty()) {
                                    val team = data.data
                                        ?.get(0)

                                    val teamId = team?.id
                                    if (teamId != null) {
                                        callback.onSuccess(teamId)
                                    }
                                } else {
                                    callback.onError(java.lang.Exception("getting data with empty json"))
                                }
                            } else {
                                callback.onError(java.lang.Exception("getting response failed Error body:" + response.errorBody()?.string() + ",ErrorCode:" + httpResponse.code))
                            }
                        }
                    })
                }

                override fun onError(error: java.lang.Exception) {
                    this@ZohoWorkDrivePrivateSpaceIdTask.mCallback.onError(error)
                }
            }

            // requiredPreferenceId makes the callback read data.id from the currentuser response.
            val type = this.requiredPreferenceId
            call.enqueue(object : retrofit2.Callback<WorkDriveUserIdResponseClass> {
                override fun onFailure(call: Call<WorkDriveUserIdResponseClass>, t: Throwable) {
                    callback.onError(java.lang.Exception(t.message))
                }

                override fun onResponse(
                    call: Call<WorkDriveUserIdResponseClass>,
                    response: Response<WorkDriveUserIdResponseClass>
                ) {
                    val httpResponse = response.raw()
                    var teamId: String? = null
                    if (httpResponse.isSuccessful) {
                        val data: WorkDriveUserIdResponseClass? =
                            response.body()
                        if (type == this@ZohoWorkDrivePrivateSpaceIdTask.requiredType) {
                            teamId = data?.data?.attributes?.edition
                            this@ZohoWorkDrivePrivateSpaceIdTask.prefs.setZohoWorkDriveEdition(teamId)
                        } else if (type == this@ZohoWorkDrivePrivateSpaceIdTask.requiredMainTeamID) {
                            teamId = data?.data?.id
                        } else if (type == this@ZohoWorkDrivePrivateSpaceIdTask.requiredPreferenceId) {
                            teamId = data?.data?.id
                        }
                        if (teamId != null) {
                            callback.onSuccess(teamId)
                        }
                    } else {
                        callback.onError(java.lang.Exception("getting response failed Error body:" + response.errorBody()?.string() + ",ErrorCode:" + httpResponse.code))
                    }
                }
            })
        }

    }

    /**
     * The public outcome of the lookup. onSuccess receives the first private-space entry's id.
     * onError receives an Exception built from a transport failure message, from an HTTP error
     * body and status code, or from the empty-list message.
     */
    interface Callback {
        fun onSuccess(value: String)
        fun onError(error: java.lang.Exception)
    }

    /**
     * Links one step of the chain to the next; inputId is the id each step hands on, or the
     * edition after users/me.
     */
    interface ResponseCallback {
        fun onSuccess(inputId: String)
        fun onError(error: java.lang.Exception)
    }

    interface Service {
        @GET("users/me")
        fun getCurrentUser(): Call<WorkDriveUserIdResponseClass>

        @GET("users/{zuid}/teams")
        fun getUserTeams(@Path("zuid") zuid: String?): Call<WorkDriveFolderListResponseClass>

        @GET("users/{zuid}/organization")
        fun getOrganization(@Path("zuid") zuid: String?): Call<WorkDriveFolderListResponseClass>

        @GET("users/{zuid}/enterprise")
        fun getEnterpriseUser(@Path("zuid") zuid: String?): Call<WorkDriveUserIdResponseClass>

        @GET("teams/{preferredId}/currentuser")
        fun getTeamCurrentUser(@Path("preferredId") preferredId: String?): Call<WorkDriveUserIdResponseClass>

        @GET("enterprise/{preferredId}/currentuser")
        fun getEnterpriseCurrentUser(@Path("preferredId") preferredId: String?): Call<WorkDriveUserIdResponseClass>

        @GET("organization/{preferredId}/currentuser")
        fun getOrganizationCurrentUser(@Path("preferredId") preferredId: String?): Call<WorkDriveUserIdResponseClass>


        /**
         * Both callers pass the id returned by a currentuser endpoint as this path segment.
         */
        @GET("users/{workDriveTeamId}/privatespace")
        fun getPrivateSpace(@Path("workDriveTeamId") workDriveTeamId: String?): Call<WorkDriveFolderListResponseClass>
    }
}
