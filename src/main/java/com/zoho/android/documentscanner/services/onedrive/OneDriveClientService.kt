/*
 * Wraps a OneDrive client for an Activity: it logs in, lists a folder's children, creates folders,
 * uploads files and signs out, and reports results through OneDriveServiceCallback.
 * oneDriveLoginOrLogout must succeed first, because it stores the built client in mClient and
 * getClient returns that client as it is. After a login, GetOneDriveUserNameCallback passes the
 * owner's name to onUserNameLoaded, which saves it and lists mPath. Listing, folder creation and
 * upload first check connectivity, and they share one lazily created progress dialog that their
 * callbacks dismiss.
 */
package com.zoho.android.documentscanner.services.onedrive

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.widgets.ProgressDialog
import com.onedrive.sdk.authentication.MSAAuthenticator
import com.onedrive.sdk.concurrency.ICallback
import com.onedrive.sdk.core.ClientException
import com.onedrive.sdk.core.DefaultClientConfig
import com.onedrive.sdk.extensions.IOneDriveClient
import com.onedrive.sdk.extensions.Item
import com.onedrive.sdk.extensions.OneDriveClient
import java.util.concurrent.atomic.AtomicReference

class OneDriveClientService(
    private var activity: Activity?,
    internal val callback: OneDriveServiceCallback?,
    showProgress: Boolean
) {
    /**
     * Used only as a fallback when activity is null; every "activity ?: context!!" expression
     * needs one of the two to be non-null.
     */
    private var context: Context? = null
    /**
     * Set by setWorkFlow. When it is true, uploadFile while offline reports onOperationFailed
     * instead of showing a toast.
     */
    private var isWorkFlow: Boolean = false
    /**
     * Read from the LOGIN_KEY string on the first getClientID call; later calls reuse that value.
     */
    private val clientId: Lazy<String?> = lazy {
        (activity ?: context)?.getString(R.string.LOGIN_KEY)
    }

    /**
     * Null until a login succeeds, so any call that goes through getClient needs a successful
     * login first.
     */
    private val mClient = AtomicReference<IOneDriveClient>()
    /**
     * Id of the last folder that listed successfully. createFolder uses it when given null, and
     * onUserNameLoaded lists it.
     */
    private var mPath: String = "root"

    private val THUMBNAILS_LIMITED = "children,thumbnails"
    /**
     * Expand value that returns the item's children with their thumbnails, plus the item's own
     * thumbnails, in one request.
     */
    private val CHILDREN_AND_THUMBNAILS = "children(expand=thumbnails),thumbnails"

    /**
     * Created on the first getProgressBar call. It is null when showProgress was false, which is
     * why every show and dismiss uses ?.; it is not cancelable, so the user cannot dismiss it
     * while a request runs.
     */
    private val progressBar: Lazy<ProgressDialog?> = lazy {
        if (showProgress) {
            val progressDialog =
                ProgressDialog(activity ?: context!!)
            progressDialog.setCancelable(false)
            progressDialog
        } else {
            null
        }
    }

    /**
     * Created on first use; holds the OneDrive user name, which is saved after login and cleared
     * by signOut.
     */
    private val prefs: Lazy<LocalPrefs> = lazy {
        LocalPrefs(activity ?: context!!)
    }


    fun getOneDriveFileItems(parent: String) {
        // Offline, the user sees only a toast and no onFileItemsLoaded call is made.
        if (InternetStateReceiver.isInternetAvailable(activity ?: context!!)) {
            val dialog = getProgressBar()
            dialog?.show()
            getClient().getDrive().getItems(parent).buildRequest().expand(CHILDREN_AND_THUMBNAILS)
                .get(object : ICallback<Item> {
                    override fun success(result: Item) {
                        getProgressBar()?.dismiss()
                        // mPath moves only on success, so a failed listing keeps the previous
                        // folder as the current one.
                        mPath = parent
                        // Only the current page of children is passed, and no further pages are
                        // fetched. It is null when the response has no children, and fromBack is
                        // always false on this path.
                        callback?.onFileItemsLoaded(result.children?.getCurrentPage(), false)
                    }

                    override fun failure(ex: ClientException) {
                        getProgressBar()?.dismiss()
                        callback?.onFileItemsLoaded(null, false)
                    }
                })
        } else {
            Toast.makeText(
                activity ?: context,
                R.string.no_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    fun signOut() {
        // With no client yet, this logs in first; the login success path calls signOut again, and
        // by then a client exists.
        if (mClient.get() == null) {
            oneDriveLoginOrLogout(true)
        } else {
            val dialog = getProgressBar()
            dialog?.show()
            // Either outcome only dismisses the dialog; no callback reports the logout result.
            mClient.get().logout(object : ICallback<Void?> {
                override fun success(result: Void?) {
                    getProgressBar()?.dismiss()
                }

                override fun failure(ex: ClientException) {
                    getProgressBar()?.dismiss()
                }
            })
        }
        // Clears the saved name at once, without waiting for the logout to finish or succeed.
        prefs.value.setOneDriveUser(null)
    }

    /** Keeps the signed-in account's name, which the settings row shows, then lists the folder. */
    internal fun onUserNameLoaded(name: String?) {
        prefs.value.setOneDriveUser(name)
        // Right after construction mPath is root, so the first listing after login shows the drive
        // root.
        getOneDriveFileItems(mPath)
    }

    @Synchronized
    fun getClient(): IOneDriveClient {
        return mClient.get()
    }

    fun setWorkFlow() {
        this.isWorkFlow = true
    }

    @Synchronized
    fun uploadFile(fileDetail: FileDetail, folderId: String?) {
        if (InternetStateReceiver.isInternetAvailable(activity ?: context!!)) {
            var folderId = folderId
            // A null or empty folder id means the drive root.
            if (folderId == null || folderId.isEmpty()) {
                folderId = "root"
            }

            val dialog = getProgressBar()
            dialog?.show()
            val uploadOneDriveFileTask =
                UploadOneDriveFileTask(getClient(), object : ICallback<Item> {
                    override fun success(result: Item) {
                        getProgressBar()?.dismiss()
                    }

                    override fun failure(ex: ClientException) {
                        callback?.onOperationFailed()
                        getProgressBar()?.dismiss()
                    }
                })
            // A successful upload only dismisses the dialog; no callback reports success.
            uploadOneDriveFileTask.upload(fileDetail, folderId)
        } else {
            // Offline in workflow mode, the failure goes to the callback; otherwise the user sees
            // only a toast.
            if (isWorkFlow) {
                callback?.onOperationFailed()
            } else {
                Toast.makeText(
                    activity ?: context,
                    R.string.no_internet_connection,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    fun oneDriveLoginOrLogout(logOut: Boolean) {
        val dialog = getProgressBar()
        dialog?.show()
        val loginCallback = object : ICallback<IOneDriveClient> {
            override fun success(result: IOneDriveClient) {
                mClient.set(result)
                getProgressBar()?.dismiss()
                // logOut is true only when signOut found no client, so the new client is logged
                // out at once. Otherwise the drive is requested so that
                // GetOneDriveUserNameCallback can save the owner name and then list mPath.
                if (logOut) signOut() else getClient().getDrive().buildRequest().get(GetOneDriveUserNameCallback(this@OneDriveClientService))
            }

            override fun failure(ex: ClientException) {
                getProgressBar()?.dismiss()
                callback?.logFailed()
            }
        }

        val msaAuthenticator = object : MSAAuthenticator() {
            override fun getClientId(): String {
                // The !! throws if no id was read, which happens when both activity and context
                // are null.
                return getClientID()!!
            }
        }

        // Configuration: the MSA authenticator; the client logs in on a background executor.
        val config = DefaultClientConfig.createWithAuthenticator(msaAuthenticator)
        OneDriveClient.Builder().fromConfig(config).loginAndBuildClient(activity, loginCallback)
    }

    fun createFolder(s: String?, folderName: String) {
        if (InternetStateReceiver.isInternetAvailable(activity ?: context!!)) {
            val dialog = getProgressBar()
            dialog?.show()
            val newFolder = Item()
            newFolder.name = folderName
            newFolder.folder = com.onedrive.sdk.extensions.Folder()
            // A null s means the current folder mPath. The new Item with an empty Folder facet is
            // created as a child folder there.
            getClient().getDrive().getItems(s ?: mPath).getChildren().buildRequest()
                .create(newFolder, object : ICallback<Item> {
                    override fun success(result: Item) {
                        getProgressBar()?.dismiss()
                        // Lists the same parent again so the new folder appears; a successful
                        // listing also sets mPath to that parent.
                        getOneDriveFileItems(s ?: mPath)
                    }

                    override fun failure(ex: ClientException) {
                        getProgressBar()?.dismiss()
                        callback?.onOperationFailed()
                    }
                })
        } else {
            Toast.makeText(
                activity ?: context,
                R.string.no_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun getProgressBar(): ProgressDialog? {
        // The first call builds the dialog from activity, or from context when activity is null.
        return progressBar.value
    }

    private fun getClientID(): String? {
        return clientId.value
    }


    /**
     * logFailed reports a login failure. onOperationFailed reports failed folder creation, failed
     * uploads and offline workflow uploads. onFileItemsLoaded receives a null list when a listing
     * fails.
     */
    interface OneDriveServiceCallback {
        fun logFailed()
        fun onOperationFailed()
        fun onFileItemsLoaded(childItems: List<out Item?>?, fromBack: Boolean)
    }
}
