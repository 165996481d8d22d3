/*
 * Wraps Zoho CRM access for one Activity: it signs the user in with the required CRM scopes, then
 * lists organizations, searches contacts, saves contact photos to disk and uploads a file as an
 * attachment. Each network method first checks connectivity, then asks ZLoginHelper for a fresh
 * access token, then builds an API from the shared Client with that token and a base URL. Results
 * arrive asynchronously through the ZohoCrmServiceCallback given to the constructor. Photos are
 * the exception and go to a listener passed per call. The dialog, base URLs and Client are created
 * lazily on first use and then reused by every call.
 */
package com.zoho.android.documentscanner.services.crm

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.services.crm.response.Organization
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.crm.recycleradapters.ProfilePicFetchListener
import com.zoho.android.documentscanner.services.crm.response.CrmAttachmentResponse
import com.zoho.android.documentscanner.services.crm.response.CrmOrgResponse
import com.zoho.android.documentscanner.services.crm.response.CrmSearchResponse
import com.zoho.android.documentscanner.services.crm.response.Zohocrm
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.IntegrationUtils
import com.zoho.android.documentscanner.services.zoho_login.AccessTokenFetchListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.utils.ZohoBaseDomain
import com.zoho.android.documentscanner.widgets.ProgressDialog
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Registers itself as the LoginListener passed to ZLoginHelper.login, so interactive sign-in
 * results come back through onLoginSuccess and onLoginFailure.
 */
class ZohoCrmClientService(private val mActivity: Activity, private val mCallBack: ZohoCrmServiceCallback) :
    ZLoginHelper.LoginListener {

    /**
     * Lazy, so the data centre is read on first use only and the URL stays fixed for the life of
     * this instance.
     */
    private val crmBaseDomain : String by lazy {
        buildCrmBaseUrl()
    }

    private val crmPhotoBaseDomain : String by lazy {
        ZohoBaseDomain(mActivity).zohoCrmPhotoBaseDomain
    }
    private val clientApi : Client by lazy {
        Client()
    }
    // The CRM API host uses the second part of the data centre domain, "com" if there is none
    private fun buildCrmBaseUrl(): String{
        val userData : UserData.DCLData? = ZohoBaseDomain(mActivity).currentUser
        val majorDomain : List<String>? = userData?.getBaseDomain()?.split(".")
        val subDomain = if((majorDomain?.size ?: 0) >= 2) majorDomain?.get(1) else "com"
        return "https://www.zohoapis."+subDomain+"/crm/v2/"
    }

    /**
     * The lazy value is never null, so the safe calls in the show and dismiss methods always run
     * and create the dialog if it does not exist yet.
     */
    private val progressBar : ProgressDialog by lazy {
        createProgressDialog()
    }

    private fun createProgressDialog(): ProgressDialog{
        val dialog = ProgressDialog(mActivity)
        // Not cancelable, so the user cannot close it while sign-in is in progress; only
        // dismissProgressBar closes it.
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * A null text leaves the dialog's current message unchanged.
     */
    fun showProgressBar(text: String?){
        progressBar?.let {
            text?.let { ctext ->
                it.setProgressText(ctext)
            }
            it.show()
        }
    }

    fun dismissProgressBar(){
        progressBar?.let {
            it.dismiss()
        }
    }

    /**
     * A signed-in user with every scope from getCrmScopes is reported successful at once. A
     * signed-in user lacking any scope goes through scope enhancement first, which reports success
     * only from onComplete. A user who is not signed in gets the dialog and interactive login,
     * whose outcome arrives later at onLoginSuccess or onLoginFailure.
     */
    fun zohoLogin() {
        if(ZLoginHelper.isSignedIn(mActivity)){
            val corrrectScopes : List<String?> = ZLoginHelper.getCrmScopes()
            val currentScopes : String? = ZLoginHelper.getCurrentUser(mActivity)?.getCurrScopes()
            var userScopes : List<String>? = currentScopes?.split(",")
            // Example: current scopes A,B against required A,B pass. An empty current scope string
            // always goes to enhancement, whatever is required.
            if(!TextUtils.isEmpty(currentScopes) &&
                    corrrectScopes.all { IntegrationUtils.containsInList(it, userScopes) }){
                mCallBack.loginSuccess()
            }else{
                IntegrationUtils.enhanceScopes(DocScanApplication.getContext(),object : IntegrationUtils.ScopeEnhanceListener{
                    override fun onComplete() {
                        Log.logDebug("ZohoCRM", "Scope Enahnce success")
                        mCallBack.loginSuccess()
                    }

                })
            }
        }else{
            progressBar?.show()
            ZLoginHelper.login(mActivity, this)
        }

    }

    /**
     * The token and domain here are not stored; each later request fetches its own token through
     * getAccessToken.
     */
    override fun onLoginSuccess(token: String, baseDomain: String){
        dismissProgressBar()
        mCallBack.loginSuccess()
    }

    override fun onLoginFailure(errMsg: String){
        dismissProgressBar()
        mCallBack.logFailed()
    }

    fun fetchOrganizations(){
        // When offline only a toast is shown and no callback method is invoked, so the caller must
        // not wait for a result.
        if(InternetStateReceiver.isNetworkAvailable(mActivity)){
            ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
                override fun onSuccess(token: String) {
                    val response = clientApi.getClientApi(token, crmBaseDomain)
                    response.listOrganizations().enqueue(object: retrofit2.Callback<CrmOrgResponse>{
                        override fun onFailure(call: Call<CrmOrgResponse>, t: Throwable) {
                            // Network or transport errors are wrapped with the throwable's
                            // message, which may be null.
                            mCallBack.onOrganizationsFailed(Exception(t.message))
                        }

                        override fun onResponse(call: Call<CrmOrgResponse>, response: Response<CrmOrgResponse>) {
                            val rawResponse = response.raw()
                            // Success needs both a successful HTTP status and a non-null body. A
                            // successful status with a null body falls through and reports failure
                            // with the HTTP message.
                            if(rawResponse.isSuccessful){
                                val orgResponse = response.body()
                                if (orgResponse != null) {
                                    mCallBack.onOrganizationsFetched(orgResponse.organizations)
                                    // Returning here keeps the failure callback below from also
                                    // firing after a success.
                                    return
                                }
                            }
                            mCallBack.onOrganizationsFailed(Exception(rawResponse.message))
                        }

                    })
                }

                override fun onFailure(errMsg: String) {
                    mCallBack.onOrganizationsFailed(Exception(errMsg))
                }

            }, mActivity)
        }else{
            Toast.makeText(mActivity, R.string.network_error_msg, Toast.LENGTH_SHORT).show()
        }
    }
    
    /**
     * The organization id and query go unchanged to searchContacts on the CRM base URL.
     */
    fun fetchSearchDetails(selectedOrgId: String, queryString: String){
        if(InternetStateReceiver.isNetworkAvailable(mActivity)){
            ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
                override fun onSuccess(token: String) {
                    val response = clientApi.getClientApi(token, crmBaseDomain).searchContacts(selectedOrgId, queryString)
                    response.enqueue(object: retrofit2.Callback<CrmSearchResponse>{
                        override fun onFailure(call: Call<CrmSearchResponse>, t: Throwable) {
                            mCallBack.onSearchFailed(Exception(t.message))
                        }

                        override fun onResponse(call: Call<CrmSearchResponse>, response: Response<CrmSearchResponse>) {
                            val rawResponse = response.raw()
                            if(rawResponse.isSuccessful){
                                val searchResponse : CrmSearchResponse? = response.body()
                                // Unlike fetchOrganizations, a successful status with a null body
                                // is still reported as success, with a null result.
                                mCallBack.onSearchResultsFetched(searchResponse?.zohocrm)
                            }else{
                                mCallBack.onSearchFailed(Exception(rawResponse.message))
                            }
                        }

                    })
                }

                override fun onFailure(errMsg: String) {
                    mCallBack.onSearchFailed(Exception(errMsg))
                }

            }, mActivity)
        }else{
            Toast.makeText(mActivity, R.string.network_error_msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Downloads a record's photo from the photo base domain and writes it to path. The listener is
     * called only when the HTTP status is successful. Transport errors, error statuses and token
     * failures reach no caller.
     */
    fun fetchProfilePic(moduleName: String, crmId: String, path: String, profilePicFetchListener: ProfilePicFetchListener){
        if(InternetStateReceiver.isNetworkAvailable(mActivity)){
            ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
                override fun onSuccess(token: String) {
                    val response = clientApi.getClientApi(token, crmPhotoBaseDomain).fetchPhoto(moduleName, crmId)
                    response.enqueue(object: retrofit2.Callback<ResponseBody>{
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        }

                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            val rawResponse = response.raw()
                            if (rawResponse.isSuccessful) {
                                val responseBody : ResponseBody? = response.body()
                                val inputStream = responseBody?.byteStream()
                                val targetFile = File(path)
                                // Creates any missing parent directories. A path without a parent
                                // directory makes the non-null assertion throw.
                                if (!File(targetFile.parent!!).exists())
                                    File(targetFile.parent!!).mkdirs()
                                // Deleting and recreating the file leaves an empty file, so no old
                                // photo bytes remain. If the body is null, the empty file's path
                                // is still passed to the listener.
                                if (targetFile.exists())
                                    targetFile.delete()
                                targetFile.createNewFile()
                                if (inputStream != null) {
                                    StorageUtils.getInstance().copyStream(
                                        inputStream,
                                        targetFile
                                    )
                                }
                                profilePicFetchListener.onProfilePicFetched(targetFile.absolutePath)
                            }
                        }

                    })
                }

                override fun onFailure(errMsg: String) {
                    Log.logDebug("ZohoCRM", "Get profilepic getAccessTokenFailed : " + errMsg)
                }

            }, mActivity)
        }else{
            Toast.makeText(mActivity, R.string.network_error_msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Sends a multipart map of two parts: JSONString holding uploadInfo serialized by Gson, and
     * the file itself read from fileDetail.filepath.
     */
    fun uploadFile(uploadInfo: CrmFileUploadInfo, fileDetail: FileDetail){
        if(InternetStateReceiver.isNetworkAvailable(mActivity)){
            ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
                override fun onSuccess(token: String) {
                    val file = File(fileDetail.filepath)

                    // A null or unparsable fileType gives a null media type, so the file part is
                    // sent without a declared content type.
                    var requestBody = RequestBody.create(fileDetail.fileType?.toMediaTypeOrNull(), file)

                    val jsonStringBody = RequestBody.create("text/json".toMediaTypeOrNull(), Gson().toJson(uploadInfo))
                    val stringBodyMap = hashMapOf("JSONString" to jsonStringBody)

                    // The file name is carried inside the multipart part name
                    val bodyConsts = "attachment\"; filename=\"" + fileDetail.fileName

                    // With fileName scan.pdf the key becomes attachment"; filename="scan.pdf. When
                    // placed inside a quoted part name, this closes the name as attachment and
                    // adds a filename field.
                    stringBodyMap[bodyConsts] = requestBody
                        val response = clientApi.getClientApi(token, crmBaseDomain).uploadAttachment(stringBodyMap)
                        response.enqueue(object: retrofit2.Callback<CrmAttachmentResponse>{
                            override fun onFailure(call: Call<CrmAttachmentResponse>, t: Throwable) {
                                Log.logDebug("ZohoCRM", "Uploading attachment Failed : " + t.message)
                                mCallBack.onUploadFailed()
                            }

                            override fun onResponse(call: Call<CrmAttachmentResponse>, response: Response<CrmAttachmentResponse>) {
                                val rawResponse = response.raw()
                                // The attachment response body is not examined; any successful
                                // HTTP status counts as a completed upload.
                                if(rawResponse.isSuccessful){
                                    val attachmentResponse : CrmAttachmentResponse? = response.body()
                                    mCallBack.onUploadSuccess()
                                }else{
                                    mCallBack.onUploadFailed()
                                }
                            }

                        })

                }

                // Unlike fetchProfilePic, a token failure here is reported to the callback, so
                // the caller always hears back once online.
                override fun onFailure(errMsg: String) {
                    Log.logDebug("ZohoCRM", "Uploading attachment getAccessTokenFailed : " + errMsg)
                    mCallBack.onUploadFailed()
                }

            }, mActivity)
        }else{
            Toast.makeText(mActivity, R.string.network_error_msg, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Each operation reports through its own pair of methods: login, organizations, search and
     * upload. Photo downloads use ProfilePicFetchListener instead.
     */
    interface ZohoCrmServiceCallback{
        fun loginSuccess()
        fun logFailed()
        fun onOrganizationsFetched(organizations: List<Organization>?)
        fun onOrganizationsFailed(exception: Exception)
        fun onSearchResultsFetched(crm: Zohocrm?)
        fun onSearchFailed(exception: Exception)
        fun onUploadSuccess()
        fun onUploadFailed()
    }
}
