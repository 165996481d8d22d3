package com.zoho.android.documentscanner.services.dropbox

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.widget.Toast
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.android.Auth
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.oauth.DbxCredential
import com.dropbox.core.v2.DbxClientV2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.ProgressDialog
import java.io.IOException
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This class represents as a Dropbox service class.
 */
class DropBoxClientService(
    private val mContext: Context,
    private val callback: DropBoxServiceCallback?,
    isProgressNeeded: Boolean = false
) {

    /**
     * Created on first use. It is null when isProgressNeeded is false, so every show and dismiss
     * call does nothing.
     */
    val progressBar by lazy {
        createProgressDialog(isProgressNeeded)
    }
    private var isWorkFlow = false

    /**
     * Retrieves Dropbox authentication values from the local preferences.
     */
    val prefs: LocalPrefs by lazy {
        createPrefs()
    }

    private var mPath = ""
    private val requestConfig: DbxRequestConfig = DbxRequestConfig(mContext.packageName)

    /**
     * This is one-way; nothing in this class resets the flag to false.
     */
    fun setWorkFlow() {
        this.isWorkFlow = true
    }

    companion object {

        /**
         * Held in the companion, so one client is shared by every instance; a client built by one
         * instance serves later ones, and revokeToken clears it for all of them.
         */
        private var sDbxClient: DbxClientV2? = null
        /**
         * Also shared across instances, because the instance that starts authorization may not be
         * the one that gets login(false) on return. It is reset after one pending request is
         * handled.
         */
        var REQUEST_LOGIN_CALL_BACK: Boolean = false

        private fun DropBoxClientService.createProgressDialog(isProgressNeeded: Boolean): ProgressDialog? {
            if (isProgressNeeded) {
                val pD = ProgressDialog(mContext)
                pD.setCancelable(false)
                return pD;
            } else {
                return null;
            }
        }

        private fun DropBoxClientService.createPrefs(): LocalPrefs {
            return LocalPrefs(mContext)
        }

    }

    /**
     * Upload a file to a Drop box Account.
     *
     * @param files info regarding the file that has to be uploaded.
     */
    fun uploadFile(files: FileDetail, fileName: String?) {
        if (InternetStateReceiver.isConnected(mContext)) {
            progressBar?.show()
            // A null fileName becomes an empty string.
            val name = fileName ?: ""
            UploadFileTask(name, getClient(), object : UploadFileTask.Callback {
                override fun onSuccess(result: com.dropbox.core.v2.files.FileMetadata) {
                    progressBar?.dismiss()
                    callback?.onItemCreated(result)
                    DateFormat.getDateTimeInstance().format(result.serverModified)
                }

                override fun onError(e: Exception) {
                    progressBar?.dismiss()
                    Log.logErrorWithThrowable("FileTask", "Failed to upload file.", e)
                    callback?.onOperationFailed()
                }
            }).execute(files)

        } else {
            // In workflow mode the caller gets onOperationFailed so it can continue; otherwise
            // only a toast is shown.
            if (isWorkFlow)
                callback?.onOperationFailed()
            else
                Toast.makeText(mContext, R.string.common_message_no_internet, Toast.LENGTH_SHORT)
                    .show()
        }

    }

    /**
     * Creates a folder in a Drop box.
     *
     * @param parent      path of the parent.
     * @param folderName  name of the folder that has to be created.
     */
    fun createFolder(parent: String, folderName: String) {
        if (InternetStateReceiver.isConnected(mContext)) {
            progressBar?.show()
            CreateFolderTask(parent, getClient(), object : CreateFolderTask.Callback {
                override fun onSuccess(result: com.dropbox.core.v2.files.FolderMetadata) {
                    progressBar?.dismiss()
                    callback?.onItemCreated(result)
                }

                override fun onError(e: Exception) {
                    progressBar?.dismiss()
                    Log.logErrorWithThrowable("FileTask", "Failed to upload file.", e)
                    callback?.onOperationFailed()
                }
            }, folderName).execute()
        } else {
            Toast.makeText(mContext, R.string.common_message_no_internet, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Performs list folder task.
     *
     * @param parent Path of the dropbox folder.
     */
    fun listFiles(parent: String, fromBack: Boolean) {
        if (InternetStateReceiver.isConnected(mContext)) {
            progressBar?.show()
            ListFolderTask(getClient(), object : ListFolderTask.Callback {
                override fun onSuccess(result: com.dropbox.core.v2.files.ListFolderResult) {
                    progressBar?.dismiss()
                    // The current path changes only after a successful listing, so a failure keeps
                    // the previous path.
                    this@DropBoxClientService.mPath = parent
                    callback?.onFolderListed(result, fromBack)
                }

                override fun onError(e: Exception) {
                    progressBar?.dismiss()
                    Log.logErrorWithThrowable("FileTask", "Failed to list folder.", e)
                    // A failure is reported as a null listing with the same fromBack flag.
                    callback?.onFolderListed(null, fromBack)
                }
            }).execute(parent)
        } else {
            Toast.makeText(mContext, R.string.common_message_no_internet, Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun logout() {

        // The dialog is shown and dismissed on the main thread, while revocation and preference
        // writes run on IO.
        CoroutineScope(Dispatchers.Main).launch {
            progressBar?.show()
            // Switch to IO thread and execute db operation in background.
            withContext(Dispatchers.IO) {
                // Cleared first so a later login(false) cannot read tokens from an earlier
                // authorization result.
                AuthActivity.result = null

                // Revocation runs before the stored values are cleared; a revocation that fails
                // (no network) still logs the account out here.
                revokeToken()
                prefs.clearDropBoxAccessToken()
                prefs.setDropBoxUser(null)
                prefs.setDropBoxCreds(null)
            }
            progressBar?.dismiss()
            callback?.onLogoutDone()
        }
    }

    /**
     * Starts the Dropbox login when [callbackURL] is true, otherwise completes a pending
     * login from the result of the authorization activity.
     */
    fun login(callbackURL: Boolean) {
        if (callbackURL) {
            progressBar?.show()
            val credentials: DbxCredential? = loadCredentials()
            // No credentials stored, start the PKCE authorization flow.
            if (credentials == null) {
                // Set before the authorization activity starts, so the return path knows a request
                // is pending.
                REQUEST_LOGIN_CALL_BACK = true
                val context: Context = mContext
                val requestConfig: DbxRequestConfig =
                    this.requestConfig ?: throw IllegalArgumentException(
                        "Invalid Dbx requestConfig for PKCE flow."
                    )
                val scopes: List<String> = emptyList()
                val callbackUri: String = "db-YOUR_APP_KEY" + "://1/connect"
                // The redirect URI scheme has to be handled by exactly one activity of this app.
                val testIntent = Intent(Intent.ACTION_VIEW)
                testIntent.data = Uri.parse(callbackUri)
                val activities: List<ResolveInfo> =
                    context.packageManager.queryIntentActivities(testIntent, 0)
                if (activities.isEmpty()) {
                    throw IllegalStateException(
                        "URI scheme in your app's manifest is not set up correctly. You should have a " +
                            AuthActivity::class.java.name + " with the scheme: db-YOUR_APP_KEY"
                    )
                }
                // When more than one activity handles the redirect scheme, only the alert is shown
                // and no authorization starts.
                if (activities.size > 1) {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Security alert")
                    builder.setMessage("Another app on your phone may be trying to pose as the app you are currently using. The malicious app can't access your account, but linking to Dropbox has been disabled as a precaution. Please contact support@dropbox.com.")
                    builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
                    builder.show()
                    progressBar?.dismiss()
                    REQUEST_LOGIN_CALL_BACK = false
                    return
                }
                val info: ResolveInfo? = activities[0]
                val activityInfo = info?.activityInfo
                // The single resolving activity must belong to this app's own package.
                if (activityInfo == null || context.packageName != activityInfo.packageName) {
                    throw IllegalStateException(
                        "There must be a " + AuthActivity::class.java.name +
                            " within your app's package registered for your URI scheme (db-YOUR_APP_KEY). However, it appears that an activity in a different package is registered for that scheme instead. If you have multiple apps that all want to use the same accesstoken pair, designate one of them to do authentication and have the other apps launch it and then retrieve the token pair from it."
                    )
                }
                // Starts AuthActivity with the offline-access PKCE parameters.
                Auth.startOAuth2PKCE(context, "YOUR_APP_KEY", requestConfig, scopes)
            } else {
                // An existing client is reused, so the freshly loaded credentials are used only
                // when no client exists yet.
                if (sDbxClient == null) {
                    // Client not yet initialized.
                    sDbxClient = DbxClientV2(requestConfig, credentials)
                }
                // Switch to IO thread and execute db operation in background.
                CoroutineScope(Dispatchers.IO).launch {
                    // The account lookup is a network call, so it runs on the IO dispatcher. The
                    // user and credentials are stored only after it succeeds, so a failed lookup
                    // leaves the preferences unchanged and is reported as a failed login.
                    val account = try { getClient().users().currentAccount } catch (e: Exception) { null }
                    account?.let { prefs.setDropBoxUser(it.email); prefs.setDropBoxCreds(credentials) }
                    withContext(Dispatchers.Main) {
                        progressBar?.dismiss()
                        if (account != null) callback?.loginSuccess() else callback?.logFailed()
                    }
                }
            }
        } else {
            // A return with no pending request is reported as a failed login.
            if (REQUEST_LOGIN_CALL_BACK) {
                val credentials = loadCredentials()
                // If credentials are already stored, this return path reports logFailed instead of
                // building new ones.
                if (credentials == null) {
                    val intent: Intent? = AuthActivity.result
                    val accessToken = intent?.getStringExtra("ACCESS_TOKEN")
                    val accessTokenSecret = intent?.getStringExtra("ACCESS_SECRET")
                    val uid = intent?.getStringExtra("UID")
                    var creds: DbxCredential? = null
                    var accessTokenNullOrEmpty = accessToken.isNullOrEmpty()

                    // The token, secret and uid must all be non-empty. Otherwise creds stays null
                    // and logFailed is reported.
                    if (intent != null && (accessToken != null) && !accessTokenNullOrEmpty && (accessTokenSecret != null) && !accessTokenSecret.isNullOrEmpty() && (uid != null) && !uid.isNullOrEmpty()
                    ) {
                        creds = DbxCredential(
                            accessTokenSecret,
                            intent.getLongExtra("EXPIRES_AT", -1L).takeIf { it >= 0 },
                            intent.getStringExtra("REFRESH_TOKEN"),
                            intent.getStringExtra("CONSUMER_KEY"),
                            null
                        )
                    }

                    if (creds != null) {
                        if (sDbxClient == null) {
                            // Client not yet initialized.
                            sDbxClient = DbxClientV2(requestConfig, creds)
                        }
                        // Switch to IO thread and execute db operation in background.
                        CoroutineScope(Dispatchers.IO).launch {
                            val account = try { getClient().users().currentAccount } catch (e: Exception) { null }
                            account?.let { prefs.setDropBoxUser(it.email); prefs.setDropBoxCreds(creds) }
                            withContext(Dispatchers.Main) {
                                progressBar?.dismiss()
                                if (account != null) callback?.loginSuccess() else callback?.logFailed()
                            }
                        }
                    } else {
                        progressBar?.dismiss()
                        callback?.logFailed()
                    }
                } else {
                    progressBar?.dismiss()
                    callback?.logFailed()
                }
                // Runs after every outcome of a pending request, so a second return without a new
                // start fails.
                REQUEST_LOGIN_CALL_BACK = false
            } else {
                progressBar?.dismiss()
                callback?.logFailed()
            }
        }
    }

    /**
     * Returns the Dropbox client, built from the stored credentials when none is built yet (after a
     * restart), or reports a failed login and throws when no account is connected.
     */
    fun getClient(): DbxClientV2 {
        val client = sDbxClient ?: loadCredentials()?.let { DbxClientV2(requestConfig, it) }?.also { sDbxClient = it }
        // Failure is reported and the dialog dismissed before throwing, so the UI is not left
        // waiting.
        if (client == null) {
            progressBar?.dismiss()
            callback?.logFailed()
            throw IllegalStateException("Client not initialized.")
        }
        return client
    }

    private fun revokeToken() {
        // After a restart no client is built yet: the stored credentials make one.
        val client = sDbxClient ?: loadCredentials()?.let { DbxClientV2(requestConfig, it) }
        try {
            client?.auth()?.tokenRevoke()
        } catch (e: Exception) {
            Log.logErrorWithThrowable("FileTask", "Failed to revoke the token.", e)
        }
        sDbxClient = null
    }

    /**
     * Reads the stored Dropbox credentials, or null when none are stored.
     */
    fun loadCredentials(): DbxCredential? {
        val serializedCreds: String? = prefs.getDropBoxCreds()
        // When nothing is stored, null is returned without parsing. Malformed stored data throws
        // rather than being treated as no credentials.
        return if (serializedCreds == null) null else DbxCredential.Reader.readFully(serializedCreds)
    }

    interface DropBoxServiceCallback {

        fun loginSuccess()

        fun logFailed()

        fun onLogoutDone()

        fun onFolderListed(entry: com.dropbox.core.v2.files.ListFolderResult?, fromBack: Boolean)

        fun onItemCreated(item: com.dropbox.core.v2.files.Metadata)

        fun onOperationFailed()

    }

}
