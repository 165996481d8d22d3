/*
 * Builds a plain-text snapshot of sync state and writes it to the app's internal storage.
 * buildReport reads three record lists from the sync DAO and reports login, sync-enabled and
 * network state. It then prints queue counts, the worker's current activity when a handler exists,
 * and capped record listings, with appendSyncSummary rendering each record on one line.
 * exportDiagnostics wraps buildReport and writes a single file under filesDir/logs, logging any
 * error instead of throwing it.
 */
package com.zoho.android.documentscanner.sync

import android.content.Context
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import com.zoho.android.documentscanner.sync.utils.SyncType
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SyncDiagnosticsExporter {

    /**
     * A single shared formatter with US locale, so the timestamp format does not depend on the
     * device language.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private const val DIAGNOSTICS_FILE_NAME = "sync_diagnostics.txt"

    fun buildReport(): String {
        val syncHelper = SyncHelper
        // Each DAO call falls back to an empty list when the database instance or DAO is null, so
        // the report still builds with zero counts.
        val allWaiting = DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getAllWaiting()?: emptyList()
        val failed = DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getAllNeedingChild()?: emptyList()
        // These are the records returned by getByPriority(50), listed under the waitForParent
        // heading.
        val waitForParentRecords =DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getByPriority(50)?: emptyList()
        val workerState = DocScanApplication.syncHandler
        // Counts come only from the waiting list: status -1 is reported as notStarted and -2 as
        // inProgress, and any other status appears only in totalRecords.
        val pendingCount = allWaiting.count { it.status == -1 }
        val inProgressCount = allWaiting.count { it.status == -2 }
        // This is the full size of the getAllNeedingChild list, even though the listing below
        // shows at most 30.
        val failedCount = failed.size
        val waitForParentCount = waitForParentRecords.size
        return buildString {
            appendLine("=== Acme Docs Sync Diagnostics ===")
            appendLine("Generated: ${timeFormat.format(Date())}")

            appendLine()
            appendLine("--- Environment ---")
            appendLine("loggedIn=${ZLoginHelper.isSignedIn(DocScanApplication.context)}")
            appendLine("syncEnabled=${AppPreferences(DocScanApplication.context).isSyncEnabled()}")
            appendLine("networkOnline=${InternetStateReceiver.isOnline(DocScanApplication.context)}")

            appendLine()
            appendLine("--- Queue summary ---")
            appendLine("totalRecords=${allWaiting.size}")
            appendLine("notStarted=$pendingCount")
            appendLine("inProgress=$inProgressCount")
            appendLine("failed=$failedCount")
            appendLine("waitForParent=$waitForParentCount")
            // The worker lines are left out entirely when DocScanApplication.syncHandler is null.
            workerState?.let{
                appendLine("isRecordBeingProcessed=${it.isRecordBeingProcessed}")
                appendLine("currentRecord=${it.currentProcessingRecordSummary ?: "none"}")
                appendLine("idleSinceLastActivityMs=${it.getTimeSinceLastSyncActivity()}")
            }
            appendLine()
            appendLine("--- Failed records (status != -1) ---")
            if (failed.isEmpty()) {
                appendLine("none")
            } else {
                // With 45 records, this prints 30 summary lines followed by "... and 15 more".
                failed.take(30).forEach { appendSyncSummary(it) }
                if (failed.size > 30) appendLine("... and ${failed.size - 30} more")
            }

            appendLine()
            appendLine("--- waitForParent records (up to 30) ---")
            if (waitForParentRecords.isEmpty()) {
                appendLine("none")
            } else {
                // The list is capped at 30 with no remainder line, unlike the failed section.
                waitForParentRecords.take(30).forEach { appendSyncSummary(it) }
            }
            appendLine()
            appendLine("--- Next pending records (up to 20) ---")
            // Keeps status -1 records that are not waiting on a parent, sorted highest priority
            // first with ties broken by ascending _id, and takes 20. For example, (priority 5, id
            // 9), (5, 3) and (1, 2) come out in id order 3, 9, 2.
            val pendingRecords = allWaiting
                .filter { it.status == -1 && !it.waitForParent }
                .sortedWith(compareByDescending<Sync> { it.priority }.thenBy { it._id })
                .take(20)
            if (pendingRecords.isEmpty()) {
                appendLine("none")
            } else {
                pendingRecords.forEach { appendSyncSummary(it) }
            }

        }
    }

    fun exportDiagnostics(context: Context) {
        try {
            val exportDir = File(context.filesDir, "logs")
            exportDir.mkdirs()
            val outputFile = File(exportDir, DIAGNOSTICS_FILE_NAME)
            // writeText replaces any earlier report at the same path, so only the latest snapshot
            // is kept.
            outputFile.writeText(buildReport())
            Log.logDebug("DocScanSync", "SYNC_DIAGNOSTICS exported to ${outputFile.absolutePath}")
        } catch (e: Exception) {
            Log.logException(e)
        }
    }

    /**
     * This is declared as a StringBuilder extension so the listing sections can call it inside
     * buildString, and SyncType.toName turns the numeric type into a name.
     */
    private fun StringBuilder.appendSyncSummary(sync: Sync) {
        appendLine(
            "id=${sync._id} model=${sync.syncModel} type=${SyncType.toName(sync.syncType)} status=${sync.status} " +
                "modelId=${sync.modelId} remoteId=${sync.remoteId} waitForParent=${sync.waitForParent} " +
                "priority=${sync.priority} lastExecuted=${sync.lastExecutedTime}"
        )
    }
}
