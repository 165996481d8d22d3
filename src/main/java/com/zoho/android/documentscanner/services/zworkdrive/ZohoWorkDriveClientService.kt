/*
 * Wraps Zoho sign-in, sign-out and WorkDrive requests behind one class that reports every outcome
 * through ZohoWorkDriveServiceCallback. Each network operation follows the same chain: check
 * connectivity, show the optional progress dialog, get an access token from ZLoginHelper, then
 * start a task with that token and the lazily resolved WorkDrive base domain. The task's callback
 * dismisses the dialog and forwards the result, or a null or failure call. Every lookup picks
 * `activity ?: context`, so at least one of them must be non-null, and starting a sign-in needs
 * the Activity. The shared `path` field and the cached private space id in LocalPrefs are written
 * only by success callbacks.
 */
package com.zoho.android.documentscanner.services.zworkdrive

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
import com.zoho.android.documentscanner.services.zworkdrive.model.ZohoWorkDriveItem
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.ZohoBaseDomain
import com.zoho.android.documentscanner.widgets.ProgressDialog

import java.util.ArrayList

/**
 *  Service responsible for Zohoid login and logout process and also to fetch information from Zoho WorkDrive.
 */
class ZohoWorkDriveClientService(
        private val activity: Activity?,
        private val callback: ZohoWorkDriveServiceCallback?,
        showProgress: Boolean
) : ZLoginHelper.LoginListener, ZLoginHelper.LogoutListener {

    /**
     * Set only by the secondary constructor. When the service is built with an Activity this stays
     * null, and every lookup tries the activity first.
     */
    var context: Context? = null
        private set
    /**
     * Set by setWorkFlow and never cleared. Only uploadFile reads it, to report an offline upload
     * through onOperationFailed instead of showing a Toast.
     */
    private var isWorkFlow: Boolean = false
    /**
     * Holds the id passed to the last listing whose task succeeded: a folder, private space, user
     * id or team folder. Failed or offline calls leave the previous value in place.
     */
    private var path: String = ""

    /**
     * Builds a service with no Activity and with showProgress false, so progressBar is null and
     * every show or dismiss does nothing. A signed-out ensureLoggedIn call on this instance
     * reaches `activity!!` and throws.
     */
    constructor(context: Context, callback: ZohoWorkDriveServiceCallback) : this(null, callback, false) {
        this.context = context
    }

    /**
     * Computed on first access and reused for the rest of the service's life. Every task below
     * receives this domain, so a null activity together with a null context throws here on first
     * use.
     */
    val workDriveBaseDomain: String by lazy {
        val appContext = activity ?: context!!
        ZohoBaseDomain(appContext).getWorkDriveBaseDomain
    }

    /**
     * Holds zohoPrivateSpaceId, which ensureLoggedIn reads to decide whether a sign-in is complete
     * and fills once the lookup succeeds.
     */
    val prefs: LocalPrefs by lazy {
        val appContext = activity ?: context!!
        LocalPrefs(appContext)
    }

    /**
     * Created only when showProgress is true. The dialog is not cancelable, so each path that
     * shows it must reach a dismiss on success, failure or offline, or it stays on screen.
     */
    val progressBar: ProgressDialog? by lazy {
        if (showProgress) {
            val context = activity ?: context!!
            ProgressDialog(context).apply {
                setCancelable(false)
            }
        } else null
    }

    override fun onLoginSuccess(token: String, baseDomain: String) {
        /** Callback method hook when loginSuccess happens */

        progressBar?.dismiss()
        // This path does not fetch the private space id. A later ensureLoggedIn call finds the
        // pref still null and runs the lookup then.
        callback?.loginSuccess()
    }

    /**
     * errMsg is dropped here, so the callback learns only that sign-in failed and not why.
     */
    override fun onLoginFailure(errMsg: String) {
        /** Callback method hook when loginFailed happens */

        progressBar?.dismiss()
        callback?.logFailed()
    }

    override fun onLogoutSuccess() {
        /** Callback method hook when logout is success */

        progressBar?.dismiss()
        callback?.onLogoutDone()
    }

    override fun onLogoutFailure() {
        /** Callback method hook when logout failure happens */

        progressBar?.dismiss()
        // Logout failure reuses logFailed, the same method as a failed sign-in, so a receiver
        // cannot tell the two apart by callback alone.
        callback?.logFailed()
    }

    /**
     * There are three outcomes. Signed in with a cached space id reports loginSuccess at once with
     * no dialog. Signed in without one gets a token, looks up the id, stores it and then reports
     * success. Signed out starts the interactive login, which answers through onLoginSuccess or
     * onLoginFailure.
     */
    fun ensureLoggedIn() {
        /** Ensure who poplulated the activity/context and then proceed the login or ask to login */

        val context = activity ?: context!!
        if (ZLoginHelper.isSignedIn(context)) {
            // A null pref means sign-in succeeded but the private space id was never stored, for
            // example right after a fresh login through onLoginSuccess.
            if (this.prefs.zohoPrivateSpaceId == null) {
                progressBar?.show()
                fetchAccessToken(object : AccessTokenFetchListener {
                    override fun onFailure(errMsg: String) {
                        progressBar?.dismiss()
                        callback?.logFailed()
                    }

                    override fun onSuccess(token: String) {
                        val context = activity ?: context!!
                        // Only this task and the one in getPrivateSpaceId are started with an
                        // explicit execute() call in this class.
                        ZohoWorkDrivePrivateSpaceIdTask(context, object : ZohoWorkDrivePrivateSpaceIdTask.Callback {

                            override fun onSuccess(privateSpaceId: String) {
                                progressBar?.dismiss()
                                // Stored before loginSuccess fires, so a receiver that reads prefs
                                // in loginSuccess already sees the id.
                                prefs.zohoPrivateSpaceId = privateSpaceId
                                callback?.loginSuccess()
                            }

                            override fun onError(e: Exception) {
                                progressBar?.dismiss()
                                Log.logDebug("DocScanSync", "Exception on getprivatespaceid : ${e.message}")
                                Log.logException(e)
                                // Uses its own callback method instead of logFailed: the user is
                                // signed in, but the space lookup failed.
                                callback?.onPrivateSpaceIdError()
                            }
                        },
                                token,
                                workDriveBaseDomain
                        ).execute()

                    }
                })
            } else {
                callback?.loginSuccess()
            }
        } else {
            progressBar?.show()
            // Interactive login needs an Activity. A service built with only a Context throws
            // here.
            val activity = activity!!
            ZLoginHelper.login(activity, this)
        }
    }


    /**
     * Every network operation goes through here. The token arrives asynchronously on the listener,
     * and each caller must dismiss its dialog on both onSuccess and onFailure.
     */
    fun fetchAccessToken(listener: AccessTokenFetchListener) {
        /** Fetch the access token using the available activity or context */

        val context = activity ?: context!!
        ZLoginHelper.getAccessToken(listener, context)
    }

    fun logoutUser() {
        /** Log out the user if signed in, or else report the logout as done to the callback */

        val context = activity ?: context!!
        // A user who is not signed in is reported to the callback as logged out at once, without
        // showing the dialog or calling ZLoginHelper.
        if (ZLoginHelper.isSignedIn(context)) {
            progressBar?.show()
            // Passes the application context instead of the activity or context, so the sign-out
            // call does not depend on this screen's lifetime.
            ZLoginHelper.logout(DocScanApplication.context, this)
        } else callback?.onLogoutDone()
    }

    /**
     * When offline, only a Toast is shown and no callback method runs, so a caller waiting on
     * onItemReady or onOperationFailed gets neither.
     */
    fun createWorkDriveFolder(parentID: String, folderName: String) {
        /** Creates WorkDrive folder with folderName on the parentID */

        if (isInternetAvailable()) {
            progressBar?.show()
            fetchAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.onOperationFailed()
                }

                override fun onSuccess(token: String) {
                    val context = activity ?: context!!
                    CreateWorkDriveFolderTask(context, object : CreateWorkDriveFolderTask.Callback{

                        override fun onSuccess(workDriveItem: ZohoWorkDriveItem) {
                            progressBar?.dismiss()
                            // The new folder is delivered through onItemReady, the same method an
                            // upload uses for its result.
                            callback?.onItemReady(workDriveItem)
                        }

                        override fun onError(e: Exception) {
                            e.printStackTrace()
                            progressBar?.dismiss()
                            callback?.onOperationFailed()
                        }

                    },
                            token,
                            parentID,
                            folderName,
                            workDriveBaseDomain
                    )
                }
            })
        } else {
            val context = activity ?: this.context
            Toast.makeText(context, R.string.no_internet_zworkdrive, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shares its success and failure callbacks with createWorkDriveFolder. A failed token fetch
     * and a failed upload both end in onOperationFailed.
     */
    fun uploadFile(files: FileDetail, parentID: String) {
        /** Upload the provided files to the parentID */

        if (isInternetAvailable()) {
            progressBar?.show()
            fetchAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.onOperationFailed()
                }

                override fun onSuccess(token: String) {
                    UploadZohoWorkDriveFileTask(object : UploadZohoWorkDriveFileTask.Callback{

                        override fun onSuccess(workDriveItem: ZohoWorkDriveItem) {
                            progressBar?.dismiss()
                            callback?.onItemReady(workDriveItem)
                        }

                        override fun onError(e: Exception) {
                            e.printStackTrace()
                            progressBar?.dismiss()
                            callback?.onOperationFailed()
                        }
                    },
                            token,
                            files,
                            parentID,
                            workDriveBaseDomain
                    )
                }
            })
        } else {
            // In workflow mode no Toast is shown while offline. The failure goes to the callback
            // so the caller can keep going without a UI prompt.
            if (isWorkFlow) {
                callback?.onOperationFailed()
                return
            }
            val context = activity ?: context
            Toast.makeText(context, R.string.no_internet_zworkdrive, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * fromBack is passed through unchanged to onFolderItemsLoaded. The receiver uses it to tell
     * back navigation from forward loads, because this method does not read it.
     */
    fun getZohoWorkDriveMyFolderItems(parentID: String, fromBack: Boolean) {
        /** Get all the folder items of the parentID from Zoho WorkDrive */

        if (isInternetAvailable()) {
            progressBar?.show()
            fetchAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    // A token failure is reported the same way as a task error, as null results.
                    // Receivers should treat null as failure and an empty list as an empty folder.
                    callback?.onFolderItemsLoaded(fromBack, null)
                }

                override fun onSuccess(token: String) {
                    ZohoWorkDriveListTask(object : ZohoWorkDriveListTask.Callback {

                        override fun onSuccess(result: ArrayList<ZohoWorkDriveItem>) {
                            // path changes only after a successful listing, so a failed load still
                            // records the last folder that did load.
                            path = parentID
                            progressBar?.dismiss()
                            callback?.onFolderItemsLoaded(fromBack, result)
                        }

                        override fun onError(e: Exception) {
                            progressBar?.dismiss()
                            callback?.onFolderItemsLoaded(fromBack, null)
                        }
                    },
                            token,
                            parentID,
                            workDriveBaseDomain
                    )
                }
            })
        } else {
            val context = activity ?: this.context
            Toast.makeText(context, R.string.no_internet_zworkdrive, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Uses the same list task as a normal folder, but with the private space id as the parent and
     * a trailing true flag. Success and failure are handled exactly as in
     * getZohoWorkDriveMyFolderItems.
     */
    fun getZohoWorkDriveRootMyFolderItems(privateSpaceId: String, fromBack: Boolean) {
        /** Get root folder items of workdrive (i.e. by getting all the items in mydrive using privateSpaceId) */

        if (isInternetAvailable()) {
            progressBar?.show()
            fetchAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.onFolderItemsLoaded(fromBack, null)
                }

                override fun onSuccess(token: String) {
                    ZohoWorkDriveListTask(object : ZohoWorkDriveListTask.Callback {

                        override fun onSuccess(result: ArrayList<ZohoWorkDriveItem>) {
                            path = privateSpaceId
                            progressBar?.dismiss()
                            callback?.onFolderItemsLoaded(fromBack, result)
                        }

                        override fun onError(e: Exception) {
                            progressBar?.dismiss()
                            callback?.onFolderItemsLoaded(fromBack, null)
                        }
                    },
                            token,
                            privateSpaceId,
                            workDriveBaseDomain,
                            true
                    )
                }
            })
        } else {
            val context = activity ?: this.context
            Toast.makeText(context, R.string.no_internet_zworkdrive, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Results come back through onTeamListLoaded rather than onFolderItemsLoaded. A null list
     * there means the team-list task failed.
     */
    fun getZohoWorkDriveTeamList(zUId: String, fromBack: Boolean) {
        /** Get the list of teams (Team Folders) associated with ZUId */

        if (isInternetAvailable()) {
            progressBar?.show()
            fetchAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.onFolderItemsLoaded(fromBack, null)
                }

                override fun onSuccess(token: String) {
                    val context = activity ?: context!!
                    ZohoWorkDriveTeamList(context, object : ZohoWorkDriveTeamList.Callback{

                        override fun onSuccess(result: ArrayList<ZohoWorkDriveTeam>) {
                            path = zUId
                            progressBar?.dismiss()
                            callback?.onTeamListLoaded(result)
                        }

                        override fun onError(e: Exception) {
                            progressBar?.dismiss()
                            callback?.onTeamListLoaded(null)
                        }

                    },
                            token,
                            zUId,
                            workDriveBaseDomain
                    )
                }
            })
        } else {
            val context = activity ?: this.context
            Toast.makeText(context, R.string.no_internet_zworkdrive, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same chain as the folder listings, but it uses the team folders task, which also takes a
     * Context. Success records teamFolderId in path.
     */
    fun getZohoWorkDriveTeamFolder(teamFolderId: String, fromBack: Boolean) {
        /** Get the folders associated with the team folder identified by teamFolderId */

        if (isInternetAvailable()) {
            progressBar?.show()
            fetchAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.onFolderItemsLoaded(fromBack, null)
                }

                override fun onSuccess(token: String) {
                    val context = activity ?: context!!
                    ZohoWorkDriveTeamFolders(context, object : ZohoWorkDriveTeamFolders.Callback{

                        override fun onSuccess(result: ArrayList<ZohoWorkDriveItem>) {
                            path = teamFolderId
                            progressBar?.dismiss()
                            callback?.onFolderItemsLoaded(fromBack, result)
                        }

                        override fun onError(e: Exception) {
                            progressBar?.dismiss()
                            callback?.onFolderItemsLoaded(fromBack, null)
                        }
                    },
                            token,
                            teamFolderId,
                            workDriveBaseDomain
                    )
                }
            })
        } else {
            val context = activity ?: this.context
            Toast.makeText(context, R.string.no_internet_zworkdrive, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Unlike getZohoWorkDriveTeamFolder, this builds ZohoWorkDriveTeamFoldersChildList without a
     * Context. Both report through onFolderItemsLoaded.
     */
    fun getZohoWorkDriveTeamFolderChildList(teamFolderId: String, fromBack: Boolean) {
        /** Get the child list of the team folder identified by teamFolderId */

        if (isInternetAvailable()) {
            progressBar?.show()
            fetchAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback?.onFolderItemsLoaded(fromBack, null)
                }

                override fun onSuccess(token: String) {
                    ZohoWorkDriveTeamFoldersChildList(object : ZohoWorkDriveTeamFoldersChildList.Callback{

                        override fun onSuccess(result: ArrayList<ZohoWorkDriveItem>) {
                            path = teamFolderId
                            progressBar?.dismiss()
                            callback?.onFolderItemsLoaded(fromBack, result)
                        }

                        override fun onError(e: Exception) {
                            progressBar?.dismiss()
                            callback?.onFolderItemsLoaded(fromBack, null)
                        }
                    },
                            token,
                            teamFolderId,
                            workDriveBaseDomain
                    )
                }
            })
        } else {
            val context = activity ?: this.context
            Toast.makeText(context, R.string.no_internet_zworkdrive, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Reports to the callback passed in as a parameter, which shadows the service's callback, and
     * does not write the result to prefs. The dialog is shown before the connectivity check, so
     * the offline branch must dismiss it.
     */
    fun getPrivateSpaceId(teamId: String, callback: PrivateSpaceIdServiceCallback) {
        /** Get the private space id for the given teamId */

        progressBar?.show()
        if (isInternetAvailable()) {
            fetchAccessToken(object : AccessTokenFetchListener {
                override fun onFailure(errMsg: String) {
                    progressBar?.dismiss()
                    callback.onError()
                }

                override fun onSuccess(token: String) {
                    val context = activity ?: context!!
                    ZohoWorkDrivePrivateSpaceIdTask(
                            context,
                            object : ZohoWorkDrivePrivateSpaceIdTask.Callback {
                                override fun onSuccess(privateSpaceId: String) {
                                    // The caller is notified before the dialog is dismissed, here
                                    // and in onError.
                                    callback.onSuccess(privateSpaceId!!)
                                    progressBar?.dismiss()
                                }

                                override fun onError(e: Exception) {
                                    callback.onError()
                                    progressBar?.dismiss()

                                }

                            },
                            token,
                            workDriveBaseDomain,
                            teamId
                    ).execute()
                }
            })
        } else {
            // Dismisses the dialog that was shown before the connectivity check. Unlike the token
            // and task failures, this branch does not call callback.onError().
            progressBar?.dismiss()
            val context = activity ?: this.context
            Toast.makeText(context, R.string.no_internet_zworkdrive, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Checked before any token fetch in the WorkDrive operations, but not in ensureLoggedIn or
     * logoutUser. With neither activity nor context set, the `!!` throws.
     */
    fun isInternetAvailable(): Boolean {

        val context = activity ?: this.context!!
        return InternetStateReceiver.Companion.isInternetAvailable(context)
    }

    /**
     * One-way switch with no matching reset. It changes only uploadFile's offline behavior.
     */
    fun setWorkFlow() {
        isWorkFlow = true
    }

    /**
     * Receives every result of the service except getPrivateSpaceId, which answers through its own
     * PrivateSpaceIdServiceCallback. Each method is called after the progress dialog, if any, has
     * been dismissed.
     */
    interface ZohoWorkDriveServiceCallback {

        /**
         * Called by createWorkDriveFolder and uploadFile with the created or uploaded item.
         */
        fun onItemReady(workDriveItem: ZohoWorkDriveItem?)

        fun loginSuccess()

        /**
         * Called when sign-in fails, when sign-out fails, or when ensureLoggedIn cannot get a
         * token.
         */
        fun logFailed()

        fun onLogoutDone()

        /**
         * Called by every folder listing and by a team-list token failure. A null list means the
         * token or the task failed.
         */
        fun onFolderItemsLoaded(fromBack: Boolean, results: ArrayList<ZohoWorkDriveItem>?)

        /**
         * Null means the team-list task reported an error.
         */
        fun onTeamListLoaded(teams: ArrayList<ZohoWorkDriveTeam>?)

        /**
         * Raised only by ensureLoggedIn, when the user is signed in but the space id lookup fails.
         */
        fun onPrivateSpaceIdError()

        /**
         * Called on a token or task failure in create or upload, and on an offline upload once
         * setWorkFlow has been called.
         */
        fun onOperationFailed()
    }

    /*
      PrivateSpaceIdServiceCallback - Receives the private space id
  */
    interface PrivateSpaceIdServiceCallback {
        /**
         * Receives the id that getPrivateSpaceId looked up. The service does not store this value
         * in prefs.
         */
        fun onSuccess(privateSpaceId: String)

        /**
         * Called when the token fetch or the lookup fails.
         */
        fun onError() {}
    }
}
