/*
 * Signs the user in and uploads scanned HTML tables to the sheet service, reporting each outcome
 * through ZohoSheetCallback. startLogin either checks that a signed-in user has the required
 * scopes or starts an interactive login. uploadFile extracts the table bodies from a stored HTML
 * file, fetches an access token and hands both to UploadZohoSheetFileTask. The context comes from
 * the activity, or from mContext, which the secondary constructor sets for the background worker.
 * The worker case runs without a progress dialog.
 */
package com.zoho.android.documentscanner.services.zsheet

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.receiver.work_manager.CloudWorkManager
import com.zoho.android.documentscanner.services.utils.IntegrationUtils
import com.zoho.android.documentscanner.services.zoho_login.AccessTokenFetchListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.services.zsheet.gson.SheetUploadResponse
import com.zoho.android.documentscanner.utils.StorageUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.notebook.sdk.NotebookAPIKit

import org.jsoup.Jsoup

import org.jsoup.nodes.Document

import org.jsoup.select.Elements

class ZohoSheetClientService(private val activity: Activity?, private val callback: ZohoSheetCallback?, private val showProgress: Boolean) : ZLoginHelper.LoginListener, ZLoginHelper.LogoutListener {

    /**
     * Set only by the secondary constructor; every `activity ?: mContext!!` expression relies on
     * one of the two being non-null.
     */
    private var mContext: Context? = null
    private var isWorkFlow: Boolean = false

    private val sdk: NotebookAPIKit by lazy {
        val sdk = NotebookAPIKit.getInstance()
        sdk.setUp(activity ?: mContext!!, NotebookAPIKit.SDKParams().apply {
            userAgent = "DocScanner/1.0.9"
            mode = "PRODUCTION"
        })
        sdk
    }
    /**
     * Null whenever showProgress is false, as in the worker constructor, so every progressBar?.
     * call then does nothing.
     */
    val progressBar: ProgressDialog? by lazy {
        if (showProgress) {
            ProgressDialog(activity ?: mContext!!).apply {
                setCancelable(false)
            }
        } else null
    }

    /**
     * Used by the background worker: it has no activity, shows no progress, and the worker itself
     * receives the results.
     */
    constructor(context: Context, callback: CloudWorkManager) : this(null, callback, false) {
        mContext = context
    }

    interface ZohoSheetCallback {
        fun onUploadSuccess()
        fun onOperationFailed()
        fun logFailed()
        fun loginSuccess()
    }

    override fun onLogoutSuccess() {
        progressBar?.dismiss()
    }

    override fun onLogoutFailure() {
        progressBar?.dismiss()
        callback?.logFailed()
    }

    fun uploadFile(files: FileDetail) {
        val storageUtils = StorageUtils(DocScanApplication.getContext())
        val readTextFile = storageUtils.readTextFile(files.filepath)
        // Jsoup parses even malformed markup, and every tbody in the file is collected, so a file
        // with two tables yields two bodies inside one table.
        val document: Document = Jsoup.parse(readTextFile)
        val rows: Elements = document.getElementsByTag("tbody")
        // Only the table body rows are sent, wrapped in a minimal HTML table
        val htmlTable: StringBuilder = StringBuilder("<!DOCTYPE html><html><table>")
                .append(rows.toString()).append("</table></html>")
        // Without a network, either the callback is told or a toast is shown; the toast branch
        // reports nothing to the callback.
        if (!InternetStateReceiver.isNetworkAvailable(activity ?: mContext!!))
            if (isWorkFlow) callback?.onOperationFailed()
            // The upload worker calls from its own thread: the toast is shown on the main thread.
            else Handler(Looper.getMainLooper()).post { Toast.makeText(activity ?: mContext, R.string.network_error2, Toast.LENGTH_SHORT).show() }
        else {
            // Shown before the token fetch and dismissed on each of the three outcomes below.
            progressBar?.show()
            val tokenFetchListener = object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.onOperationFailed()
                }

                override fun onSuccess(token: String) {
                    // The task starts its request inside its constructor, so creating it is enough
                    // and no reference is kept.
                    UploadZohoSheetFileTask(object : UploadZohoSheetFileTask.Callback {
                        override fun onSuccess(response: SheetUploadResponse?) {
                            progressBar?.dismiss()
                            callback?.onUploadSuccess()
                        }

                        override fun onError(exception: Exception) {
                            exception.printStackTrace()
                            progressBar?.dismiss()
                            callback?.onOperationFailed()
                        }
                    }, token, htmlTable.toString(), files.fileName)
                }
            }
            // A token is fetched on every upload instead of being stored.
            ZLoginHelper.getAccessToken(tokenFetchListener, activity ?: mContext!!)
        }
    }

    fun startLogin() {
        if (ZLoginHelper.isSignedIn(activity ?: mContext!!)) {
            var shouldEnhanceScopes = true
            val user = ZLoginHelper.getCurrentUser(activity ?: mContext!!)
            val scope = arrayListOf("ZohoSheet.clientAPI.READ", "ZohoSheet.clientAPI.UPDATE")
            val currentScopes = user?.getCurrScopes()

            // Scopes are enhanced unless the signed-in user already has every required one
            if (currentScopes != null && !TextUtils.isEmpty(currentScopes)) {
                // The scopes are split on commas without trimming, and enhancement is skipped only
                // if containsInList finds both required entries.
                val currentScopeList = currentScopes.split(",")
                shouldEnhanceScopes = false
                for (str in scope) {
                    if (!IntegrationUtils.containsInList(str, currentScopeList)) {
                        shouldEnhanceScopes = true
                        break
                    }
                }
            }
            if (shouldEnhanceScopes) {
                // The listener has only onComplete, so loginSuccess follows whenever the
                // enhancement completes.
                IntegrationUtils.enhanceScopes(DocScanApplication.getContext(),
                        object : IntegrationUtils.ScopeEnhanceListener {
                            override fun onComplete() {
                                Log.d("Notes", "Scope Enahnce success")
                                callback?.loginSuccess()
                            }
                        })
            } else callback?.loginSuccess()
        } else {
            progressBar?.show()
            // An interactive login needs an Activity, so this branch requires the primary
            // constructor with a non-null activity; the result comes back through onLoginSuccess
            // or onLoginFailure.
            ZLoginHelper.login(activity!!, this)
        }
    }

    override fun onLoginFailure(errMsg: String) {
        progressBar?.dismiss()
        callback?.logFailed()
    }

    /**
     * The token and domain are not used here; uploadFile fetches its own token later.
     */
    override fun onLoginSuccess(token: String, baseDomain: String) {
        progressBar?.dismiss()
        callback?.loginSuccess()
    }

}
