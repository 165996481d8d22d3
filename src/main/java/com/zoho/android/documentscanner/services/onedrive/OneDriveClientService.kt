package com.zoho.android.documentscanner.services.onedrive

import A2.o_2
import A9.r_2
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import c9.f_2
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.widgets.ProgressDialog
import app.bridge.t_2
import app.interop.H_2
import java.util.concurrent.atomic.AtomicReference
import ub.g_2
import ub.k_2
import ub.n_2
import xb.c_2

/**
 * Every context lookup tries activity first, then context!!, which throws if both are null.
 */
class OneDriveClientService(
    private var activity: Activity?,
    internal val callback: OneDriveServiceCallback?,
    showProgress: Boolean
) {
    private var context: Context? = null
    private var isWorkFlow: Boolean = false
    /**
     * Lazy, so the id is read from R.string.LOGIN_KEY on first login rather than at construction.
     */
    private val clientId: Lazy<String?> = lazy {
        (activity ?: context)?.getString(R.string.LOGIN_KEY)
    }

    private val mClient = AtomicReference<g_2>()
    private var mPath: String = "root"

    private val THUMBNAILS_LIMITED = "children,thumbnails"
    private val CHILDREN_AND_THUMBNAILS = "children(expand=thumbnails),thumbnails"

    /**
     * Built on first use and null when showProgress is false, hence the ?. on every dialog call.
     * It is not cancelable, so the user cannot dismiss it mid-operation.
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

    private val prefs: Lazy<LocalPrefs> = lazy {
        LocalPrefs(activity ?: context!!)
    }


    fun getOneDriveFileItems(parent: String) {
        if (InternetStateReceiver.isInternetAvailable(activity ?: context!!)) {
            val dialog = getProgressBar()
            dialog?.show()
            // The request cannot be built here, so this always ends in a NullPointerException.
            (getClient() as n_2).a!!
            throw NullPointerException()
        } else {
            Toast.makeText(
                activity ?: context,
                R.string.no_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    fun signOut() {
        // With no client stored yet, this runs oneDriveLoginOrLogout(true) instead.
        if (mClient.get() == null) {
            oneDriveLoginOrLogout(true)
        } else {
            val dialog = getProgressBar()
            dialog?.show()
            (mClient.get() as n_2).a.h(object : sb.a_2 {
                // Dismisses the dialog shown just above.
                override fun a(ex: tb.a_2) {
                    getProgressBar()?.dismiss()
                }
            })
        }
    }

    /**
     * Synchronized on this instance, as uploadFile is.
     */
    @Synchronized
    fun getClient(): g_2 {
        return mClient.get()
    }

    fun setWorkFlow() {
        this.isWorkFlow = true
    }

    @Synchronized
    fun uploadFile(fileDetail: FileDetail, folderId: String?) {
        if (InternetStateReceiver.isInternetAvailable(activity ?: context!!)) {
            var folderId = folderId
            // A null or empty folder id uploads to the OneDrive root.
            if (folderId == null || folderId.isEmpty()) {
                folderId = "root"
            }

            val dialog = getProgressBar()
            dialog?.show()
            val uploadOneDriveFileTask =
                UploadOneDriveFileTask(getClient(), object : sb.a_2 {
                    override fun a(ex: tb.a_2) {
                        callback?.onOperationFailed()
                        getProgressBar()?.dismiss()
                    }
                })
            uploadOneDriveFileTask.upload(fileDetail, folderId)
        } else {
            // In a workflow the failure goes to the callback instead of a toast.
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
        val loginCallback = object : sb.a_2 {
            override fun a(error: tb.a_2) {
                getProgressBar()?.dismiss()
                callback?.logFailed()
            }
        }

        val builder = t_2(16)
        val msaAuthenticator = object : rb.b_2() {
            override fun c(): String {
                // getString never returns null, so this !! fails only when neither activity nor
                // context is set.
                return getClientID()!!
            }
        }

        // Configuration: the MSA authenticator with debug logging
        val config = r_2()
        // Set before the client copies config.a below.
        config.a = msaAuthenticator
        (config.f() as f_2).B("Using provided authenticator")
        val logger = config.f() as f_2
        val level = c_2.Debug
        Log.i(f_2.x(), "Setting logging level to $level")
        logger.b = level

        // Fill the client from the configuration, creating executors, HTTP provider and serializer when missing
        val client = builder.b as n_2
        client.a = config.a as rb.b_2
        // Executors are created here first, so the config.b check inside the provider branch never
        // creates a second set on this path.
        if (config.b == null) {
            config.b = H_2(config.f())
            (config.d as f_2).B("Created DefaultExecutors")
        }
        client.b = config.b as H_2
        // The HTTP provider needs the serializer, auth provider and executors, so any that are
        // absent are created first.
        if (config.c == null) {
            if (config.e == null) {
                config.e = com.onedrive.sdk.serializer.a_2(config.f())
                (config.d as f_2).B("Created DefaultSerializer")
            }
            val serializer = config.e as com.onedrive.sdk.serializer.a_2
            if (config.f == null) {
                config.f = ff.b_2(config.a as rb.b_2, config.f())
            }
            val authProvider = config.f as ff.b_2
            if (config.b == null) {
                config.b = H_2(config.f())
                (config.d as f_2).B("Created DefaultExecutors")
            }
            val configExecutors = config.b as H_2
            config.c = f8.c_2(serializer, authProvider, configExecutors, config.f())
            (config.d as f_2).B("Created DefaultHttpProvider")
        }
        client.c = config.c as f8.c_2
        client.d = config.f()
        // Skipped when the provider branch above already created the serializer.
        if (config.e == null) {
            config.e = com.onedrive.sdk.serializer.a_2(config.f())
            (config.d as f_2).B("Created DefaultSerializer")
        }
        client.e = config.e as com.onedrive.sdk.serializer.a_2

        // Log in on a background executor
        val activity = this.activity
        client.a()
        val executors = client.b
        (executors as H_2).z(o_2(builder, activity, loginCallback, 13))
    }

    fun createFolder(s: String?, folderName: String) {
        if (InternetStateReceiver.isInternetAvailable(activity ?: context!!)) {
            val dialog = getProgressBar()
            dialog?.show()
            // The request cannot be built here, so this always ends in a NullPointerException.
            (getClient() as n_2).a!!
            throw NullPointerException()
        } else {
            Toast.makeText(
                activity ?: context,
                R.string.no_internet_connection,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * The first call creates the dialog; later calls return the same instance or null.
     */
    fun getProgressBar(): ProgressDialog? {
        return progressBar.value
    }

    private fun getClientID(): String? {
        return clientId.value
    }


    interface OneDriveServiceCallback {
        fun logFailed()
        fun onOperationFailed()
        fun onFileItemsLoaded(childItems: List<out k_2?>?, fromBack: Boolean)
    }
}
