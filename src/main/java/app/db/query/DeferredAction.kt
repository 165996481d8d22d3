/*
 * Packs thirteen unrelated no-argument jobs behind one Function0, chosen by caseIndex and fed from
 * the captured owner, contextA and contextB. The jobs range from re-running a composer with a
 * swapped change list and reader, building a group tree from a table writer and atomically
 * adjusting a state counter, to opening a database connection, UI actions for menus, gallery
 * access, account management and e-mail input, a file write, a camera result, storing work
 * progress and two certificate-pinning delegations. invoke casts the captured objects to what the
 * case needs, so a wrong pairing fails with ClassCastException, and returns Unit, a GroupTree, a
 * connection, null or a delegate's result.
 */
package app.db.query

import android.content.Context
import android.os.Build
import android.util.Patterns
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkDatabase_Impl
import api.responsemeta.SqlUtil
import app.changes.ChangeList
import app.changes.RecordedChanges
import app.compat.PermissionCheck
import app.concurrency.StateCallback
import app.concurrency.StateCounter
import app.database.queries.SwitchLambda2
import app.grouptree.GroupEntries
import app.grouptree.GroupEntry
import app.grouptree.GroupTree
import app.slots.Lease
import app.slots.TableReader
import app.slots.TableWriter
import app.sqldriver.SqliteDriver
import app.support.ResultLauncher
import app.work.WorkData
import app.work.WorkLogger
import app.work.WorkState
import app.workmodel.DriverHolder
import app.workmodel.InsertAdapter
import app.workmodel.ProgressEntry
import app.workutils.ProgressUpdater
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.compose.views.GalleryOrCameraLauncher
import com.zoho.android.documentscanner.compose.views.settings.ManageAccountCallback
import com.zoho.android.documentscanner.database.dao.DaoActionDispatcher
import com.zoho.android.documentscanner.scanengine.PageFiles
import com.zoho.android.documentscanner.services.receiver.InternetStateReceiver
import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.viewmodels.SettingsViewModel
import com.zoho.scanner.engine.camera.android.ScanCamera
import com.zoho.scanner.engine.camera.capture.PageDiagnostics
import com.zoho.scanner.engine.camera.capture.StillCapture
import com.zoho.scanner.engine.core.render.Filter
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan

/**
 * Deferred action whose behaviour is selected by [caseIndex].
 */
class DeferredAction : Function0<Any?> {
    /**
     * Picks the branch in invoke; every index above 11 falls through to the handshake pin check.
     */
    val caseIndex: Int
    /**
     * The object the chosen case acts on, such as the composer, a callback or the certificate
     * pinner; its type depends on caseIndex.
     */
    val owner: Any?
    val contextA: Any?
    val contextB: Any?

    constructor(owner: SlotComposer, contextA: ChangeList, contextB: TableReader, reference: CompositionRef?) {
        // This constructor always selects the composer re-run; its reference argument is not
        // stored.
        this.caseIndex = 0
        this.owner = owner
        this.contextA = contextA
        this.contextB = contextB
    }

    constructor(owner: Any?, contextA: Any?, contextB: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.owner = owner
        this.contextA = contextA
        this.contextB = contextB
    }

    override operator fun invoke(): Any? {
        val local1 = owner

        val result: Any? = when (caseIndex) {
            // Runs the composer with a temporary change list and reader, restoring both afterwards.
            0 -> {
                val changeList = contextA as ChangeList
                val reader = contextB as TableReader
                val composer = local1 as SlotComposer
                val writer = composer.changeListWriter
                // Each piece of composer state replaced below is saved first and put back in a
                // finally block, in reverse order, so it is restored even if recompose throws.
                val previousChangeList = writer.changeList

                try {
                    writer.changeList = changeList
                    val previousReader = composer.reader
                    val previousNodeCounts = composer.nodeCounts
                    val previousNodeCountMap = composer.nodeCountMap
                    // Node counts are cleared so the recompose pass starts without the counts of
                    // the outer pass.
                    composer.nodeCounts = null
                    composer.nodeCountMap = null
                    try {
                        composer.reader = reader
                        val previousDeferStart = writer.deferStart
                        try {
                            // Start deferral is turned off only for this pass and restored to its
                            // earlier setting afterwards.
                            writer.deferStart = false
                            composer.recompose(null, null)
                        } finally {
                            writer.deferStart = previousDeferStart
                        }
                    } finally {
                        composer.reader = previousReader
                        composer.nodeCounts = previousNodeCounts
                        composer.nodeCountMap = previousNodeCountMap
                    }
                } finally {
                    writer.changeList = previousChangeList
                }
                Unit
            }

            // Collects the group entries before and after the writer's current group.
            1 -> {
                val writer = contextA as TableWriter
                val anchor = local1 as Lease?
                if (anchor != null) {
                    // Moves the writer by the signed distance from its current group to the
                    // anchor's group, so collection below starts at the anchor.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }

                val headerEntries = GroupEntries.collect(writer, null, writer.currentGroup, null)
                // Null when no header entries were collected, which also leaves the body entries
                // unchanged.
                val contentKey = (headerEntries.lastOrNull() as GroupEntry?)?.parentIndex

                val content = contextB as RecordedChanges
                var bodyEntries: List<Any?> = content.entriesFor(contentKey)

                // Re-parent the first body entry under the last header entry
                if (contentKey != null && bodyEntries.isNotEmpty()) {
                    val first = bodyEntries.first() as GroupEntry
                    val rest = bodyEntries.drop(1)
                    // For example, if the last header entry has parentIndex 5 and the body is [a,
                    // b], the result is [a with parent 5, b], so the two lists join into one tree.
                    bodyEntries = listOf(GroupEntry(first.id, first.range, contentKey)) + rest
                }

                GroupTree(headerEntries + bodyEntries, content.summary())
            }

            // Notifies the callback, then decrements the counter if its bits 27-30 match the expected value.
            2 -> {
                (local1 as StateCallback).onChanged()
                // Bits 27 to 30 are read with ushr 27 and mask 0xf. With expected 2 and a stored
                // value of (2 shl 27) + 3, the new value is (2 shl 27) + 2; if those bits hold
                // anything else, the same value is written back and nothing changes.
                val counter = (contextA as StateCounter).state
                val expected = (contextB as Ref.IntRef).element
                var oldValue: Int

                // The loop repeats only when another thread changed the counter between get and
                // compareAndSet.
                do {
                    oldValue = counter.get()
                } while (
                    !counter.compareAndSet(
                        oldValue,
                        if ((oldValue ushr 27 and 0xf) == expected) oldValue - 1 else oldValue
                    )
                )
                Unit
            }

            // Opens a connection and configures it on first use.
            3 -> {
                val manager = local1 as androidx.room.O_2

                // Prevent recursive database creation
                if (manager.b) {
                    throw IllegalStateException(
                        "Recursive database initialization detected. " +
                                "Did you try to use the database instance during " +
                                "initialization? Maybe in one of the callbacks?"
                    )
                }

                val connection = ((contextA as DriverHolder).driver as SqliteDriver).open(contextB as String)

                if (!manager.a) {
                    try {
                        manager.b = true
                        androidx.room.O_2.a(manager, connection)
                    } finally {
                        manager.b = false
                    }
                } else {
                    // Write-ahead logging mode gets synchronous NORMAL; any other journal mode
                    // gets FULL.
                    if (manager.c.g == androidx.room.T_2.WRITE_AHEAD_LOGGING) {
                        SqlUtil.execSQL(connection, "PRAGMA synchronous = NORMAL")
                    } else {
                        SqlUtil.execSQL(connection, "PRAGMA synchronous = FULL")
                    }
                    androidx.room.O_2.b(connection)
                    manager.d.g(connection)
                }
                // The opened connection is the action's result in both paths.
                connection
            }

            4 -> {
                val showMenu = contextB as MutableValue<Boolean>
                val label = contextA as String
                // The menu flag is cleared before the callback runs, so the callback sees the menu
                // already hidden.
                showMenu.value = false
                (local1 as (String) -> Unit).invoke(label)
                Unit
            }

            // Opens the gallery when storage access is available, otherwise requests the permission.
            5 -> {
                val onPermissionGranted = GalleryOrCameraLauncher(contextA as ResultLauncher, 0)
                val launchPermissionRequest = SwitchLambda2(contextB as ResultLauncher, 19)
                val ctx = local1 as Context

                // From API 33 on, the gallery opens without checking READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    onPermissionGranted.invoke()
                } else {
                    val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                    // A check result of 0 is treated as granted; any other value launches the
                    // request with the single permission.
                    if (PermissionCheck.check(ctx, permissions[0]) == 0) {
                        onPermissionGranted.invoke()
                    } else {
                        launchPermissionRequest.invoke(permissions)
                    }
                }
                Unit
            }

            // Opens account management when online, otherwise shows a toast.
            6 -> {
                val model = local1 as SettingsViewModel
                val isOnline = InternetStateReceiver.Companion.isConnected(DocScanApplication.Companion.context)
                val activity = contextA as FragmentActivity

                if (isOnline) {
                    val sdk = IAMOAuth2SDK.Companion
                    val user = sdk.a(activity).g()
                    // When no signed-in user is returned, nothing happens and no toast is shown.
                    if (user != null) {
                        sdk.a(activity)
                            .d(
                                activity,
                                user,
                                ManageAccountCallback(contextB as MutableValue<Boolean>, activity, model)
                            )
                    }
                } else {
                    Toast
                        .makeText(
                            activity,
                            activity.getString(R.string.no_internet_connection),
                            Toast.LENGTH_SHORT
                        )
                        .show()
                }
                Unit
            }

            // Saves a valid e-mail address and clears the inputs.
            7 -> {
                val emailInput = contextA as MutableValue<String>

                if (emailInput.value.length > 0 &&
                    Patterns.EMAIL_ADDRESS
                        .matcher(emailInput.value.trim())
                        .matches()
                ) {
                    val normalized = emailInput.value.trim()
                    (local1 as (String) -> Unit).invoke(normalized)
                    // Both inputs are cleared only after the callback has received the address;
                    // invalid input leaves them as typed.
                    emailInput.value = ""
                    (contextB as MutableValue<String>).value = ""
                    Log.Companion.e("EmailWFActionView", "Email saved from Done button")
                }
                Unit
            }

            8 -> {
                val action = DaoActionDispatcher(17, contextA as Map<*, *>, contextB as Filter)
                PageFiles.writeAtomically(local1 as File, action)
                Unit
            }

            9 -> {
                val diagnostics = contextB as PageDiagnostics
                // The case's result is whatever ScanCamera.R0 returns for the successful capture
                // and its diagnostics.
                ScanCamera.R0(local1 as ScanCamera, contextA as StillCapture.Result.Success, diagnostics)
            }

            // Stores progress for a running work spec.
            10 -> {
                val updater = local1 as ProgressUpdater
                val id = contextA as UUID
                val workSpecId = id.toString()
                val logger = WorkLogger.get()
                val data = contextB as WorkData
                val tag = ProgressUpdater.TAG
                logger.debug(tag, "Updating progress for $id ($data)")

                val database = updater.workDatabase
                // The e() call here pairs with J() on the success path and l() in the finally
                // block, so l() runs whether the update succeeds, is skipped or throws.
                database.e()
                try {
                    val workSpec = database.Q().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only while the spec is RUNNING; in any other state a
                    // warning is logged and J() is still reached.
                    if (workSpec.state == WorkState.RUNNING) {
                        val progress = ProgressEntry(workSpecId, data)
                        val progressDao = database.P()
                        val roomDatabase = progressDao.database as WorkDatabase_Impl
                        // The progress DAO's own database follows the same pattern: d() and e()
                        // before the insert, J() after it succeeds, l() always.
                        roomDatabase.d()
                        roomDatabase.e()
                        try {
                            (progressDao.insertAdapter as InsertAdapter).insert(progress)
                            roomDatabase.J()
                        } finally {
                            roomDatabase.l()
                        }
                    } else {
                        WorkLogger.get()
                            .warning(
                                tag,
                                "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId
                                        + ") is not in a RUNNING state."
                            )
                    }
                    database.J()
                } catch (e: Throwable) {
                    WorkLogger.get().error(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.l()
                }
                // This case always yields null, unlike the Unit of most other cases.
                null
            }

            // Returns the pinner's result for the captured list and string.
            11 -> CertificatePinner.a(local1 as CertificatePinner, contextA as List<*>, contextB as String)

            else -> {
                val handshake = contextA as Handshake
                val address = contextB as Address
                // Reached for caseIndex 12 and every larger value.
                ConnectPlan.a(local1 as CertificatePinner, handshake, address)
            }
        }

        return result
    }
}
