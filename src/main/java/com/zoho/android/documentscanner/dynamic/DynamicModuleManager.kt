package com.zoho.android.documentscanner.dynamic

import android.content.Context
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.widgets.ProgressDialog

/**
 * On-demand feature modules (app splits) such as "ocr_detection". A module counts as installed
 * when the installed app carries a split of that name. A module that is not installed is asked
 * for through installModule; the result comes back through onModuleResult.
 */
class DynamicModuleManager(private val context: Context) {

    interface ModuleInstallationListener {
        fun onComplete()
        fun onError(msg: String)
    }

    /**
     * The split names of the installed app.
     */
    class SplitInstallManager(private val context: Context) {
        val installedModules: Set<String>
            get() = context.packageManager.getPackageInfo(context.packageName, 0).splitNames?.toSet() ?: emptySet()
    }

    @get:JvmName("splitInstallManagerProperty")
    val splitInstallManager: SplitInstallManager by lazy { SplitInstallManager(context) }

    fun getSplitInstallManager(): SplitInstallManager = splitInstallManager

    private var pendingListener: ModuleInstallationListener? = null
    private val progressDialog: ProgressDialog by lazy { createDynamicModuleProgressDialog(this) }

    fun isModuleAlreadyInstalled(moduleName: String): Boolean =
        splitInstallManager.installedModules.contains(moduleName)

    fun installModule(listener: ModuleInstallationListener) = installModule(OCR_MODULE, listener)

    /**
     * An installed module completes at once. Otherwise the request waits for its result while a
     * progress dialog shows; with no split that can be fetched on this device, it fails.
     */
    fun installModule(moduleName: String, listener: ModuleInstallationListener) {
        if (isModuleAlreadyInstalled(moduleName)) {
            listener.onComplete()
            return
        }
        pendingListener = listener
        progressDialog.show()
        onModuleResult(this, if (isModuleAlreadyInstalled(moduleName)) STATUS_INSTALLED else STATUS_FAILED)
    }

    /**
     * The user declined the install confirmation (request 1034 came back cancelled).
     */
    fun onInstallConfirmationCancelled() {
        onModuleResult(this, STATUS_CANCELED)
    }

    fun cancelInstall() = onInstallConfirmationCancelled()

    companion object {
        const val OCR_MODULE = "ocr_detection"
        const val STATUS_INSTALLED = 5
        const val STATUS_FAILED = 6
        const val STATUS_CANCELED = 7

        @JvmStatic
        fun onModuleResult(manager: DynamicModuleManager, status: Int?) {
            val listener = manager.pendingListener ?: return
            manager.pendingListener = null
            if (manager.progressDialog.isShowing) manager.progressDialog.dismiss()
            when (status) {
                STATUS_INSTALLED -> listener.onComplete()
                STATUS_CANCELED -> listener.onError(manager.context.getString(R.string.module_install_cancelled))
                else -> listener.onError(manager.context.getString(R.string.module_install_failed))
            }
        }

        @JvmStatic
        fun createDynamicModuleProgressDialog(manager: DynamicModuleManager): ProgressDialog =
            ProgressDialog(manager.context, manager.context.getString(R.string.module_installing))
    }
}
