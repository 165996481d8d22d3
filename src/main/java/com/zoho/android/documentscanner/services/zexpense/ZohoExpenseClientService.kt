/*
 * Wraps sign-in, sign-out, organization lookup and file upload for the expense service behind one
 * ZohoExpenseCallback, with an optional non-cancelable progress dialog shown around each remote
 * step. Organization and upload requests ask ZLoginHelper for an access token, then build a task
 * with that token and the expense base domain. Each task result dismisses the dialog and is
 * forwarded to the callback. The working context is the activity when present, otherwise the
 * context from the secondary constructor. The default organization ID is cached in LocalPrefs so
 * later calls can skip the network.
 */
package com.zoho.android.documentscanner.services.zexpense

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zexpense.gson.organizationmodel.Organizations
import com.zoho.android.documentscanner.services.zexpense.gson.uploadmodel.ExpenseUploadResponse
import com.zoho.android.documentscanner.services.zoho_login.AccessTokenFetchListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.ZohoBaseDomain
import com.zoho.android.documentscanner.widgets.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZohoExpenseClientService(
    private val activity: Activity?,
    private val callback: ZohoExpenseCallback?,
    private val showProgress: Boolean
) : ZLoginHelper.LoginListener, ZLoginHelper.LogoutListener {
    /**
     * Set only by the secondary constructor, after the primary one has run; the lazy properties
     * below read it only on first use, by which time it is assigned.
     */
    private var mContext: Context? = null

    private val expenseBaseDomain by lazy {
        ZohoBaseDomain(activity ?: mContext!!).getExpenseUrlBaseDomain
    }

    private val pref: LocalPrefs by lazy { LocalPrefs(activity ?: mContext!!) }
    private val progressBar by lazy {
        // With showProgress false this stays null, so every show and dismiss call in the class
        // does nothing.
        if (showProgress) ProgressDialog(activity ?: mContext!!).apply {
            setCancelable(
                false
            )
        }
        else null
    }

    /**
     * Instances built this way have no activity and never create a progress dialog.
     */
    constructor(context: Context, callback: ZohoExpenseCallback) : this(null, callback, false) {
        this.mContext = context;
    }

    /**
     * Read only by uploadFile when offline, to choose between a callback and a toast.
     */
    private var isWorkFlow = false

    override fun onLoginFailure(errMsg: String) {
        progressBar?.dismiss()
        callback?.logFailed()
    }

    override fun onLoginSuccess(
        token: String,
        baseDomain: String
    ) {
        progressBar?.dismiss()
        callback?.loginSuccess()
    }

    override fun onLogoutSuccess() {
        progressBar?.dismiss()
        callback?.onLogoutSuccess()
    }

    override fun onLogoutFailure() {
        progressBar?.dismiss()
        callback?.logFailed()
    }


    /**
     * When already signed in, success is reported at once with no dialog; otherwise this object
     * receives the login result, and onLoginSuccess or onLoginFailure dismisses the dialog.
     */
    fun login() {
        if (ZLoginHelper.isSignedIn(activity ?: mContext!!)) {
            callback?.loginSuccess()
        } else {
            progressBar?.show()
            ZLoginHelper.login(activity!!, this)
        }
    }

    fun getOrganizationList() {
        if (InternetStateReceiver.isInternetAvailable(activity ?: mContext!!)) {
            progressBar?.show()
            ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.logFailed()
                }

                override fun onSuccess(token: String) {
                    // A coroutine is needed because getMDMToken is a suspend function, evaluated
                    // as an argument before the task is built.
                    CoroutineScope(Dispatchers.Main).launch {
                        GetZohoExpenseOrgListTask(object : GetZohoExpenseOrgListTask.Callback {
                            override fun onSessionExpired() {
                                callback?.onTaskFailure()
                                progressBar?.dismiss()
                            }

                            override fun onOrganizationsFetched(data: List<Organizations>?) {
                                callback?.onOrganizationsFetched(data)
                                progressBar?.dismiss()
                            }

                            override fun onError(e: Exception) {
                                progressBar?.dismiss()
                                callback?.logFailed()
                            }
                        }, token, expenseBaseDomain, getMDMToken())
                    }

                }
            }, activity ?: mContext!!)
        } else {
            // Offline, only a toast is shown and no callback method runs.
            Toast.makeText(
                activity ?: mContext,
                R.string.zia_poster_error_title,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun enableWorkFlow() {
        isWorkFlow = true
    }

    fun uploadFile(files: FileDetail, parentID: String?) {
        if (InternetStateReceiver.isInternetAvailable(activity ?: mContext!!)) {
            progressBar?.show()
            ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.onError()
                }

                override fun onSuccess(token: String) {
                    // No coroutine here, since no MDM header is passed to the upload task.
                    UploadZohoExpenseFileTask(object : UploadZohoExpenseFileTask.Callback {
                        override fun onSessionExpired() {
                            progressBar?.dismiss()
                            callback?.onTaskFailure()
                        }

                        override fun onUploadSuccess(data: ExpenseUploadResponse?) {
                            progressBar?.dismiss()
                            callback?.onUploadSuccess()
                        }

                        override fun onError(e: Exception) {
                            e.printStackTrace()
                            progressBar?.dismiss()
                            callback?.onError()
                        }
                    }, token, files, parentID, expenseBaseDomain)
                }
            }, activity ?: mContext!!)
        } else {
            // In workflow mode the offline case goes to the callback instead of a toast, so the
            // caller can react to it.
            if (isWorkFlow) {
                callback?.onError()
            } else {
                Toast.makeText(
                    activity ?: mContext,
                    R.string.zia_poster_error_title,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun getDefaultOrganizationId() {
        if (ZLoginHelper.isSignedIn(activity ?: mContext!!)) {
            // A cached ID short-circuits to loginSuccess without any request.
            if (pref.zohoExpenseOrgId == null) {
                progressBar?.show()
                ZLoginHelper.getAccessToken(object : AccessTokenFetchListener {
                    override fun onFailure(errMsg: String) {
                        progressBar?.dismiss()
                        callback?.logFailed()
                    }

                    override fun onSuccess(token: String) {
                        CoroutineScope(Dispatchers.Main).launch {
                            GetZohoExpenseOrgListTask(object :
                                GetZohoExpenseOrgListTask.Callback {
                                override fun onSessionExpired() {
                                    progressBar?.dismiss()
                                    callback?.onTaskFailure()
                                }

                                override fun onOrganizationsFetched(data: List<Organizations>?) {
                                    // Picks the first organization flagged as default; for
                                    // organizations A (not default) and B (default), B's ID is
                                    // stored. If data is null or none is flagged, null is stored,
                                    // so the next call fetches again, yet loginSuccess is still
                                    // reported.
                                    pref.zohoExpenseOrgId =
                                        data?.firstOrNull { it.is_default_org }?.organization_id
                                    progressBar?.dismiss()
                                    callback?.loginSuccess()
                                }

                                override fun onError(e: Exception) {
                                    progressBar?.dismiss()
                                    callback?.logFailed()
                                }
                            }, token, expenseBaseDomain, getMDMToken())
                        }
                    }
                }, activity ?: mContext!!)
            } else {
                callback?.loginSuccess()
            }
        } else {
            // When not signed in, only login runs; onLoginSuccess reports loginSuccess without
            // fetching or caching an organization ID.
            progressBar?.show()
            ZLoginHelper.login(activity!!, this)
        }
    }

    /**
     * When already signed out, success is reported directly with no dialog.
     */
    fun logout() {
        if (ZLoginHelper.isSignedIn(activity ?: mContext!!)) {
            progressBar?.show()
            // Logout uses the application context rather than this instance's context.
            ZLoginHelper.logout(DocScanApplication.context, this)
        } else {
            callback?.onLogoutSuccess()
        }
    }

    private suspend fun getMDMToken(): HashMap<String, String>? {
        // Returns null when there is no context or no MDM token, so the task then receives no
        // extra headers.
        val mdmToken = ZLoginHelper.getMDMToken(activity ?: mContext ?: return null) ?: return null
        // A one-entry header map keyed by the MDM token header name.
        val hashMapOf = hashMapOf<String, String>()
        hashMapOf["X-MDM-Token"] = mdmToken
        return hashMapOf
    }

    /**
     * Failures are split by source: logFailed for token and organization-list errors, onError for
     * upload errors, onTaskFailure for an expired session.
     */
    interface ZohoExpenseCallback {
        fun onTaskFailure()

        fun logFailed()

        fun onError()

        fun onUploadSuccess()

        /**
         * Receives the list as given by the task, which may be null.
         */
        fun onOrganizationsFetched(data: List<Organizations>?)

        fun loginSuccess()

        fun onLogoutSuccess()
    }
}
