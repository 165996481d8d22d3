/*
 * Wraps Zoho sign-in and the Notebook SDK for the scanner. It signs the user in or out through
 * ZLoginHelper, lists and creates notebooks through a lazily set-up NotebookAPIKit, and uploads a
 * scanned file after fetching an access token. Results from every path go back through one
 * NoteBookServiceCallback, and most asynchronous paths dismiss the shared optional progress dialog
 * before reporting. Context-dependent members prefer the Activity and fall back to the Context
 * given to the secondary constructor. Listing, creating and uploading first check connectivity and
 * show a toast when offline.
 */
package com.zoho.android.documentscanner.services.notebook

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.AccessTokenFetchListener
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.utils.ZohoBaseDomain
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.zoho.notebook.sdk.NotebookAPIKit
import com.zoho.notebook.sdk.NotebookSDKListener
import com.zoho.notebook.sdk.StatusCode
import com.zoho.notebook.sdk.models.APINotebook
import com.zoho.notebook.sdk.models.APINotebookResponse

/**
 * activity is null only for instances built with the Context constructor; showProgress decides
 * whether progressBar is ever created.
 */
class NotebookClientService(
    private var activity: Activity?,
    private val callback: NoteBookServiceCallback?,
    showProgress: Boolean
) : ZLoginHelper.LoginListener,
    ZLoginHelper.LogoutListener {
    /**
     * Set only by the secondary constructor, after the primary constructor has already run with a
     * null activity.
     */
    private var mContext: Context? = null
    /**
     * The lazy properties read the context on first access, so by then the Context constructor has
     * stored mContext; reading one earlier with no activity would throw at mContext!!.
     */
    private val pref by lazy { LocalPrefs(if (activity == null) mContext!! else activity!!) }
    private val noteBookBaseDomain by lazy {
        ZohoBaseDomain(if (activity == null) mContext!! else activity!!).getNotebookBaseDomain
    }
    /**
     * The shared NotebookAPIKit instance is set up with this user agent and mode the first time
     * sdk is read, which is the first list or create call.
     */
    private val sdk: NotebookAPIKit by lazy {
        val instance = NotebookAPIKit.getInstance()
        val params = NotebookAPIKit.SDKParams()
        params.userAgent = "DocScanner/1.0.9"
        params.mode = "PRODUCTION"

        instance.setUp(if (activity == null) mContext!! else activity!!, params)
        instance
    }
    private var isWorkFlow = false

    // Id of the default notebook, picked up while listing notebooks from the root
    private var mPath = ""
    /**
     * Null whenever showProgress is false, which turns every progressBar?.show() and dismiss()
     * into a no-op; the Context constructor always passes false.
     */
    val progressBar: ProgressDialog? by lazy {
        if (showProgress) ProgressDialog(if (activity == null) mContext!! else activity!!).apply { setCancelable(false) } else null
    }

    constructor(
        context: Context,
        callback: NoteBookServiceCallback
    ) : this(null, callback, false) {
        this.mContext = context
    }
    /**
     * Dismisses the dialog opened by login and reports logFailed, whatever the error message.
     */
    override fun onLoginFailure(errMsg: String) {
        progressBar?.dismiss()
        if (errMsg == (activity ?: mContext?.resources?.getString(R.string.canceled_zoho_auth_error))) {
            callback?.logFailed()
        } else {
            callback?.logFailed()
        }
    }

    override fun onLoginSuccess(token: String, baseDomain: String) {
        progressBar?.dismiss()
        callback?.loginSuccess()
    }

    override fun onLogoutSuccess() {
        progressBar?.dismiss()
        callback?.onLogoutDone()
    }

    override fun onLogoutFailure() {
        progressBar?.dismiss()
        callback?.logFailed()
    }

    /**
     * When the user is already signed in, this goes straight to loginSuccess with no dialog.
     * Otherwise the interactive sign-in requires a non-null activity.
     */
    fun login() {
        if (ZLoginHelper.isSignedIn(if (activity == null) mContext!! else activity!!)) {
            callback?.loginSuccess()
        } else {
            progressBar?.show()
            ZLoginHelper.login(activity!!, this)
        }
    }

    /**
     * Signs out with the application context; when nobody is signed in, it reports onLogoutDone at
     * once.
     */
    fun logout() {
        if (ZLoginHelper.isSignedIn(if (activity == null) mContext!! else activity!!)) {
            progressBar?.show()
            ZLoginHelper.logout(DocScanApplication.getContext(), this)
        } else {
            callback?.onLogoutDone()
        }
    }

    /**
     * Treats DEFAULT_NOTEBOOK_EXIST as success: it stores the literal "DefaultID" as the notebook
     * id and reports loginSuccess. Any other failure is reported as logFailed.
     */
    private class CreateDefaultNotebookListener(private val service: NotebookClientService) :
        NotebookSDKListener<APINotebook> {
        override fun onFailure(statusCode: StatusCode, message: String) {
            service.progressBar?.dismiss()
            if (statusCode == StatusCode.DEFAULT_NOTEBOOK_EXIST) {
                service.pref.zohoNotebookId = "DefaultID"
                service.callback?.loginSuccess()

            } else {
                service.callback?.logFailed()
            }
        }

        override fun onSuccess(response: APINotebook) {
            service.pref.zohoNotebookId = response.notebook_id
            service.callback?.loginSuccess()
        }
    }

    /**
     * Calls onDefaultFolderReady exactly once for each outcome: at the first notebook flagged
     * default, after scanning a list that has none, or on failure.
     */
    private class DefaultNotebookIdListener(
        private val callback: DefaultFolderListener,
        private val service: NotebookClientService
    ) : NotebookSDKListener<APINotebookResponse> {
        override fun onSuccess(response: APINotebookResponse) {
            service.progressBar?.dismiss()
            val notebooks = response.notebooks
            if (notebooks != null) {
                for (notebook in notebooks.filterNotNull()) {
                    if (notebook.is_default == true) {
                        NoteBookItem(notebook.notebook_id!!, notebook.name!!, true)
                        callback.onDefaultFolderReady()
                        return
                    }
                }
            }
            callback.onDefaultFolderReady()
        }

        override fun onFailure(statusCode: StatusCode, message: String) {
            service.progressBar?.dismiss()
            callback.onDefaultFolderReady()
        }
    }

    fun interface DefaultFolderListener {
        fun onDefaultFolderReady()
    }

    /**
     * Single sink for all results; UploadTokenListener also implements it, in order to relay only
     * the created and failed events.
     */
    interface NoteBookServiceCallback {
        fun onNotebookItemsLoaded(fromBack: Boolean, items: ArrayList<NoteBookItem>?)
        fun onNotebookCreated(item: NoteBookItem)
        fun onOperationFailed()
        fun onLogoutDone()
        fun logFailed()
        fun loginSuccess()
    }

    /**
     * parentID matters only when it is empty; then the default notebook's id is saved in mPath.
     * When offline, only a toast is shown and the callback is not called.
     */
    fun getNotebookItems(parentID: String, fromBack: Boolean) {
        if (InternetStateReceiver.isNetworkAvailable(if (activity == null) mContext!! else activity!!)) {
            progressBar?.show()
            // Asks for one batch with the arguments 100, the last-modified sort key and 0. Failure
            // is reported as a null list, so callers can tell it apart from an empty one.
            sdk.getNotebooks(100, "-Notebook.LastModifiedTime", 0,
                object : NotebookSDKListener<APINotebookResponse> {
                    override fun onFailure(statusCode: StatusCode, message: String) {
                        progressBar?.dismiss()
                        callback?.onNotebookItemsLoaded(fromBack, null)
                    }

                    override fun onSuccess(response: APINotebookResponse) {
                        progressBar?.dismiss()
                        val notebookList = ArrayList<NoteBookItem>()
                        response.notebooks?.let { notebooks ->
                            for (notebook in notebooks.filterNotNull()) {
                                with(notebook) {
                                    // Null entries are skipped, but a notebook whose id or name is
                                    // null throws at !!. Every item is built with true as its
                                    // third argument.
                                    notebookList.add(
                                        NoteBookItem(
                                            notebook_id!!,
                                            name!!,
                                            true
                                        )
                                    )
                                    // If several notebooks are flagged default, mPath keeps the id
                                    // of the last one in the list.
                                    if (this.is_default == true && parentID.isEmpty()) {
                                        this@NotebookClientService.mPath = this.notebook_id!!
                                    }

                                }
                            }
                        }
                        callback?.onNotebookItemsLoaded(fromBack, notebookList)
                    }

                })
        } else {
            Toast.makeText(
                if (activity == null) mContext!! else activity!!,
                R.string.no_internet,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Bridges the token fetch to the upload task; a token failure dismisses the dialog and reports
     * onOperationFailed.
     */
    private class UploadTokenListener(
        private val files: FileDetail,
        private val folderID: String?,
        private val service: NotebookClientService
    ) : AccessTokenFetchListener {
        override fun onFailure(errMsg: String) {
            service.progressBar?.dismiss()
            service.callback?.onOperationFailed()
        }

        override fun onSuccess(token: String) {
            // Only the exact type "image/jpg" counts as an image, so "image/jpeg" or "image/png"
            // give false, the same as "application/pdf".
            val isImage = (files.fileType != "application/pdf" &&
                    files.fileType == "image/jpg")
            // Adapter passed to the upload task: it forwards only the created and failed events,
            // dismissing the dialog first, and ignores the list, login and logout events.
            val callbackListener = object : NoteBookServiceCallback {
                override fun onNotebookItemsLoaded(
                    fromBack: Boolean,
                    items: ArrayList<NoteBookItem>?
                ) {
                }

                override fun onNotebookCreated(item: NoteBookItem) {
                    service.progressBar?.dismiss()
                    service.callback?.onNotebookCreated(item)
                }

                override fun onOperationFailed() {
                    service.progressBar?.dismiss()
                    service.callback?.onOperationFailed()
                }

                override fun onLogoutDone() {
                }

                override fun logFailed() {
                }

                override fun loginSuccess() {
                }
            }
            // A null folderID is passed on as an empty string.
            UploadNotebookFIleTask(
                callbackListener,
                token,
                files,
                folderID ?: "",
                isImage,
                service.noteBookBaseDomain
            )
        }
    }

    /**
     * No dialog is shown here, but both results still dismiss one if it is open. The created
     * notebook's id and name must be non-null, or onSuccess throws.
     */
    fun createNoteBook(folderName: String) {
        if (InternetStateReceiver.isNetworkAvailable(if (activity == null) mContext!! else activity!!)) {
            sdk.createNotebook(folderName, object : NotebookSDKListener<APINotebook> {
                override fun onSuccess(response: APINotebook) {
                    progressBar?.dismiss()
                    callback?.onNotebookCreated(NoteBookItem(response.notebook_id!!, response.name!!, true))
                }

                override fun onFailure(statusCode: StatusCode, message: String) {
                    progressBar?.dismiss()
                    callback?.onOperationFailed()
                }

            })
        } else {
            Toast.makeText(
                activity ?: mContext,
                R.string.no_internet,
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Changes only the offline branch of uploadFile: the callback gets onOperationFailed instead
     * of a toast.
     */
    fun enableWorkFlow() {
        isWorkFlow = true
    }

    /**
     * When online, shows the dialog and fetches an access token; UploadTokenListener handles the
     * rest of the upload.
     */
    fun uploadFile(files: FileDetail, folderID: String?) {
        if (InternetStateReceiver.isNetworkAvailable(if (activity == null) mContext!! else activity!!)) {
            progressBar?.show()
            ZLoginHelper.getAccessToken(
                UploadTokenListener(files, folderID, this@NotebookClientService),
                if (activity == null) mContext!! else activity!!
            )
        } else if (isWorkFlow) {
            callback?.onOperationFailed()
        } else {
            Toast.makeText(
                activity ?: mContext,
                R.string.no_internet,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
