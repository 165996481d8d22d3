/*
 * Runs two one-time storage migrations, each guarded by its own preference flag and run on an IO
 * coroutine, so the caller returns before the work finishes. On API 30 or later the workflow
 * migration sets each workflow item's fileFormat by its appID and saves it; the other writes the
 * SD card config once external storage is switched on and a card is found.
 */
package com.zoho.android.documentscanner.migrations

import android.content.Context
import android.os.Build
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.StorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StorageMigratorForAPI30(mContext: DocScanApplication) {

    private val mContext: Context = mContext

    // cached objects
    val appPrefs: AppPreferences by lazy { AppPreferences(this.mContext) }
    private val workHelper: WorkFlowHelper by lazy { WorkFlowHelper }
    private val workFlowItemHelper: WorkFlowItemHelper by lazy { WorkFlowItemHelper }
    private val storageUtils: StorageUtils by lazy { StorageUtils(this.mContext) }

    fun checkAndMigrateStorageForWorkflowInAPI30() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !appPrefs.isWorkFlowChangedForApi30()) {
            // The flag is set before the work is queued, so this method starts the migration at
            // most once while that preference holds, even if the coroutine later fails.
            appPrefs.markWorkFlowChangedForApi30()
            Log.logDebug("StorageMigration", "Migration Started for API 30")
            // A fresh scope that nothing cancels; the database reads and writes run off the main
            // thread.
            CoroutineScope(Dispatchers.IO).launch {
                // A null result from getAllWorkFlows is treated as having no workflows.
                val allWorkFlows: List<WorkFlow> = workHelper.getAllWorkFlows() ?: emptyList()
                if (allWorkFlows.isNotEmpty()) {
                    for (workFlow in allWorkFlows) {
                        val workFlowItems = workFlowItemHelper.getWorkFlowItemsByParentId(
                            workFlow.workFlowID ?: ""
                        ) as ArrayList<WorkFlowItems>
                        if (workFlowItems.isNotEmpty()) {
                            for (workFlowItem in workFlowItems) {
                                // appID 1006 maps to "application/pdf" and 1005 to "image/jpg";
                                // any other item keeps its format.
                                if (workFlowItem.appID != null && workFlowItem.appID == 1006) {
                                    Log.logDebug("StorageMigration", "STD is changed")
                                    workFlowItem.fileFormat = "application/pdf"
                                } else if (workFlowItem.appID != null && workFlowItem.appID == 1005) {
                                    Log.logDebug("StorageMigration", "STP is changed")
                                    workFlowItem.fileFormat = "image/jpg"
                                }
                                // Every item is saved, including those whose format was left
                                // unchanged.
                                workFlowItemHelper.updateWorkFlowItem(workFlowItem)
                            }
                        }
                    }
                }
            }
        }
    }

    fun checkFirstTimeForExternalStorageInV223() {
        // Unlike the API 30 migration, the preference checks and the flag update here also run on
        // the IO coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            Log.logDebug("StorageMigration", "Generation of ExternalFile started")
            // All three must hold; if any fails nothing is marked, so a later call checks again.
            if (!appPrefs.isExternalStorageCheckedForV223() && appPrefs.getSwitchExternalStorage() &&
                storageUtils.getSdCardInfo() != null
            ) {
                // Marked before writeSdConfig, so the config write is not retried even if it
                // fails.
                appPrefs.markExternalStorageCheckedForV223()
                storageUtils.writeSdConfig()
            }
        }
    }
}
