package com.zoho.android.documentscanner.services.gdrive

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Tasks
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.FileList
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.widgets.ProgressDialog
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executors

class GoogleClientService(private val activity: Activity?, private val callback: GoogleServiceCallback?, private val showProgress: Boolean) {
    private var mContext: Context? = null
    constructor(context: Context, callback: GoogleServiceCallback?) : this(
        null,
        callback,
        false
    ) {
        mContext = context
    }

    /**
     * Uses the activity when one was given, otherwise the context from the secondary constructor.
     * With a null activity and no context, this throws.
     */
    private val context: Context
        get() = activity ?: mContext!!

    private var mDriveService: Drive? = null
    private val gDriveScope = Scope(Scopes.DRIVE_FULL)
    private val gDriveFileScope = Scope(Scopes.DRIVE_FILE)
    private val prefs by lazy {
        LocalPrefs(context)
    }
    /**
     * Built only when showProgress is true, and then it needs a non-null activity. The secondary
     * constructor passes false, so it always gets null here.
     */
    val progressBar by lazy {
        return@lazy when (showProgress) {
            true -> {
                ProgressDialog(activity!!).apply {
                    setCancelable(false)
                }
            }
            else -> null
        }
    }

    private val signInOptions by lazy {
        return@lazy buildSignInOptions()
    }

    private val googleSignInClient by lazy {
        return@lazy createSignInClient()
    }

    /**
     * Drive calls from loadFiles, uploadFile and createFolder all share this one worker thread.
     * They therefore run one at a time, in the order they were submitted.
     */
    private val mExecutor = Executors.newSingleThreadExecutor()


    /**
     * The callbacks when the api call completes
     */
    interface GoogleServiceCallback {
        fun logFailed()
        fun onFileUploaded(file: File?)
        fun loginSuccess()
        fun logoutSuccess()
        fun onUploadComplete()
        fun onFilesLoaded(shouldShowSharedWithMe: Boolean, fileList: ArrayList<File>?)
    }


    /**
     * Build the sign in options for the google sign in process of the application
     * Requests the email and both the drive file and the full drive scope
     */
    private fun buildSignInOptions(): GoogleSignInOptions {
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(gDriveFileScope, gDriveScope)
            .build()
    }

    /**
     * Create sign in client the Google Sign in of the app
     */
    private fun createSignInClient(): GoogleSignInClient {
        return GoogleSignIn.getClient(context, signInOptions)
    }

    /**
     * Handle the result from the Intent fired from the sign in processing
     * @param result - the result of the sign in call
     *  When the task is completed the login success is triggered and updated in the callback for each operation
     */
    fun handleSignInResult(result: Intent) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(result)
        // Add a lister to all the successes and failure which occur from the result of sign in task
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { handleSignInSuccess(it) }.addOnFailureListener { logFailed(it) }
    }


    private fun logFailed(it: Exception) {
        Log.logError(GoogleDriveActivity.TAG, "google log failed: $it")
        callback?.logFailed()
    }

    private fun handleSignInSuccess(it: GoogleSignInAccount?) {
        // The stored email is the flag that signIn and signInIfNeeded check to decide whether to
        // show the account picker. signOut clears it.
        prefs.setGDriveUser(it!!.email)
        initDriveService(it)
        callback?.loginSuccess()
    }

    /**
     * Initialize the drive service using the credentials from the google site google sign in page.
     */
    fun initDriveService(googleAccount: GoogleSignInAccount) {
        // These scopes must match the ones requested in buildSignInOptions, or Drive calls made
        // with this credential can be refused.
        val credential = GoogleAccountCredential.usingOAuth2(
            this.activity ?: this.mContext,
            setOf(gDriveFileScope.scopeUri, gDriveScope.scopeUri)
        ).apply {
            selectedAccount = googleAccount.account
        }

        val googleDriveService = Drive.Builder(
            AndroidHttp.newCompatibleTransport(),
            GsonFactory(),
            credential
        ).setApplicationName((this.activity ?: mContext)?.getString(R.string.app_name)).build()

        // Until this is set, every Drive request below returns null instead of calling the API.
        mDriveService = googleDriveService
    }

    /**
     * Do the sign in process with the user details from the screen.
     *
     */
    fun signIn(googleSignInLauncher: ActivityResultLauncher<Intent>) {

        val mGoogleEmail = prefs.getGDriveUser(false)

        if (mGoogleEmail.isNullOrBlank()) {
            //sign in to google drive

            val signInIntent = googleSignInClient.signInIntent

            // The result of this launch must be handed to handleSignInResult to finish the login.
            googleSignInLauncher.launch(signInIntent, null)


        } else {

            //Get the already signed in account
            val account = GoogleSignIn.getLastSignedInAccount(context)

            // Both scopes must have been granted. If the account is missing or lacks either scope,
            // no callback fires and no sign-in screen is shown.
            if (account != null && account.grantedScopes.containsAll(
                    setOf(
                        gDriveFileScope,
                        gDriveScope
                    )
                )
            ) {

                initDriveService(account)
                callback?.loginSuccess()
            }
        }

    }

    /**
     * Sign in to the google drive app.
     * Uses the scope details for the drive and gets drive related permissions from the user
     *
     * If an on going process for the sign in had completed, then it executed the callbacks
     *
     * If there is no active session, then the sign in activity is started
     */
    fun signInIfNeeded() {
        val mGoogleEmail = prefs.getGDriveUser(false)

        if (mGoogleEmail.isNullOrBlank()) {

            // Nothing happens without an activity. The result comes back with REQUEST_CODE_SIGN_IN
            // and must be passed to handleSignInResult.
            this.activity?.apply {
                val signInIntent = googleSignInClient.signInIntent
                startActivityForResult(
                    signInIntent,
                    GoogleDriveActivity.REQUEST_CODE_SIGN_IN
                )
            }

        } else {

            //Get the already signed in account
            val account = GoogleSignIn.getLastSignedInAccount(context)

            if (account != null && account.grantedScopes.containsAll(
                    setOf(
                        gDriveFileScope,
                        gDriveScope
                    )
                )
            ) {
                initDriveService(account)
                callback?.loginSuccess()
            }


        }
    }


    /**
     * Sign out from the google sign in access
     * User has to go through the sign in process to get back to the gdrive upload page
     */
    fun signOut() {
        // Sign Out from the google sign in client
        googleSignInClient.signOut()
        // Clear the user details in the local stored value
        prefs.setGDriveUser(null)
        // Notify the callback that the sign out process is complete
        callback?.logoutSuccess()
    }


    private fun fetchFileList(
        parentFolderId: String?
    ): FileList? {
        val parentFolderName = if (!parentFolderId.isNullOrEmpty()) {
            parentFolderId
        } else "root"

        // Both branches keep only folders that are not trashed. Without a parent, "root" is used
        // and items shared with the user are added to the list.
        val query = if (!parentFolderId.isNullOrEmpty()) {
            "'" + parentFolderName + "'" + " in parents and trashed = false and mimeType = 'application/vnd.google-apps.folder'"
        } else {
            "(sharedWithMe = true or '" + parentFolderName + "'" + " in parents) and trashed = false and mimeType = 'application/vnd.google-apps.folder'"
        }

        // This is a blocking network call, so it runs only on mExecutor through getFileList. It
        // gives null when the Drive service is not initialized.
        val result: FileList? =
            mDriveService?.files()?.list()?.setQ(query)?.setSpaces("drive")?.execute()

        return result

    }


    /**
     * Load all the parent folder files details using the current drive and add the details to the callback
     */
    fun loadFiles(
        parentFolderId: String?, shouldShowSharedWithMe: Boolean
    ) {
        if (InternetStateReceiver.isNetworkAvailable(context)) {
            progressBar?.show()
            // get the list of folder available is current parent folder
            Tasks.call(mExecutor, getFileList(parentFolderId))
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                    // Both outcomes reach onFilesLoaded on the callback, with null on failure, so
                    // the caller is always told the loading ended.
                    if (it != null) {
                        onFilesLoaded(shouldShowSharedWithMe, it)
                    } else {
                        callback?.onFilesLoaded(shouldShowSharedWithMe, null)
                        progressBar?.dismiss()
                    }
                }
                .addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                    onFilesLoadingFailed(shouldShowSharedWithMe, it)
                }
        } else {
            Toast.makeText(activity ?: mContext, R.string.network_connectivity_disconnected, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun getFileList(parentFolderId: String?) =
        Callable {
            fetchFileList(parentFolderId)
        }

    private fun onFilesLoadingFailed(shouldShowSharedWithMe: Boolean, it: Exception) {
        callback?.onFilesLoaded(shouldShowSharedWithMe, null)
        progressBar?.dismiss()
    }


    private fun onFilesLoaded(shouldShowSharedWithMe: Boolean, it: FileList) {
        callback?.onFilesLoaded(shouldShowSharedWithMe, it.files as ArrayList<File>)
        progressBar?.dismiss()
    }

    /**
     * This flag only changes what happens when uploadFile is called offline.
     */
    private var isWorkFlow = false

    /**
     * Enable workflow mode of the lib
     */
    fun enableWorkFlow(){
        isWorkFlow = true
    }

    /**
     * Upload the scanned document to the user drive
     * Using the current logged in user account and the selected folder id in the app.
     */
    @Synchronized
    fun uploadFile(
        file: FileDetail,
        parentFolderId: String?
    ) {
        if (InternetStateReceiver.isNetworkAvailable(context)) {
            progressBar?.show()
            // @Synchronized guards only the submission. The upload itself is serialized by the
            // single-thread executor.
            Tasks.call(mExecutor, uploadFile(file, parentFolderId, this)).apply {
                addOnSuccessListener(TaskExecutors.MAIN_THREAD) { onUploadSuccess(it) }
                addOnFailureListener { onUploadFailure(it) }
            }
        } else {
            // In workflow mode, being offline ends the step through onUploadComplete instead of a
            // toast, so the surrounding flow does not stall.
            if (isWorkFlow) {
                callback?.onUploadComplete()
            } else {
                Toast.makeText(
                    activity ?: mContext,
                    R.string.network_connectivity_disconnected,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }


        }


    }

    /**
     * A failed upload is reported through onUploadComplete with no file. Only success reaches
     * onFileUploaded.
     */
    private fun onUploadFailure(it: Exception) {
        it.printStackTrace()
        callback?.onUploadComplete()
        progressBar?.dismiss()
    }

    private fun onUploadSuccess(it: File?) {
        callback?.onFileUploaded(it)
        progressBar?.dismiss()
    }

    private fun uploadFile(
        file: FileDetail,
        parentFolderId: String?,
        clientService: GoogleClientService
    ) = Callable {
        clientService.executeUpload(file, parentFolderId)
    }

    /**
     * Execute the upload
     */
    private fun executeUpload(
        file: FileDetail,
        parentFolderId: String?
    ): File? {

        val fileMetadata = File()

        fileMetadata.name = file.fileName

        // Sets the parent folder
        if (!parentFolderId.isNullOrEmpty()) {
            // Without a parent, Drive puts the new file in the root of My Drive.
            fileMetadata.parents = listOf<String?>(parentFolderId)
        }

        // File's content.
        val filePath = java.io.File(file.filepath)
        // Specify media type and file-path for file.
        val mediaContent = FileContent(file.fileType, filePath)
        // Returns null without uploading when the Drive service was never initialized.
        val file2: File? = mDriveService?.files()?.create(fileMetadata, mediaContent)?.execute()

        return file2
    }

    @Synchronized
    fun createFolder(name: String, parentFolderId: String?) {

        if (InternetStateReceiver.isNetworkAvailable(context)) {
            progressBar?.show()
// add to the executor
            Tasks.call(
                mExecutor,
                createFolder(
                    parentFolderId,
                    name,
                    this
                )
            )
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { onFileCreated(it) }
                .addOnFailureListener(TaskExecutors.MAIN_THREAD) { onDriveError(it) }
        } else {
            Toast.makeText(activity ?: mContext, R.string.network_connectivity_disconnected, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Folder creation reuses the upload callbacks. A failure reports onUploadComplete, and success
     * reports onFileUploaded with the new folder.
     */
    private fun onDriveError(it: Exception) {
        it.printStackTrace()
        callback?.onUploadComplete()
        progressBar?.dismiss()
    }

    private fun onFileCreated(it: File?) {
        callback?.onFileUploaded(it)
        progressBar?.dismiss()
    }

    private fun createFolder(
        parentFolderId: String?,
        name: String,
        clientService: GoogleClientService
    ) = Callable {
        clientService.createFolderRequest(name, parentFolderId)
    }

    private fun createFolderRequest(
        name: String,
        parentFolderId: String?
    ): File? {
        var file2: File? = null
        val fileMetadata = File()
        fileMetadata.name = name
        // This MIME type makes Drive create a folder instead of a file. It is the same type
        // fetchFileList filters on, so the new folder appears in later listings.
        fileMetadata.mimeType = "application/vnd.google-apps.folder"


        // Sets the parent folder
        if (!parentFolderId.isNullOrEmpty()) {
            fileMetadata.parents = Collections.singletonList(parentFolderId)
        }

        // The request runs only when the Drive service exists. Otherwise this returns null.
        mDriveService?.files()?.create(fileMetadata)?.let {
            file2 = it.execute()
        }

        return file2
    }
}
