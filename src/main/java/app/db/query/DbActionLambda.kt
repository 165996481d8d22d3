/*
 * Bundles five unrelated single-argument jobs behind one Function1, picked by caseIndex: pruning
 * stale entries from a snapshot observer's dependency set, updating a Page row, loading one Sync
 * row, and two delegations to DAO query helpers. Each constructor stores an int and two captured
 * context objects. invoke casts its argument and the contexts to the types the chosen case needs,
 * so a mismatched pairing fails with ClassCastException at call time. The database cases take a
 * SqliteConnection as the argument, prepare a statement, bind parameters in order and close the
 * statement in a finally block.
 */
package app.db.query

import api.responsemeta.ScopeMapUtil
import api.responsemeta.getColumnIndexOrThrow
import app.billing.PurchaseRecord
import app.collection.IntSet
import app.sqldriver.SqliteConnection
import com.zoho.android.documentscanner.database.dao.WorkFlowServiceItemDao_Impl
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.inAppLibrary.localdb.PurchaseDao_Impl

/**
 * Single-argument action whose behaviour is selected by [caseIndex].
 */
class DbActionLambda : Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 prunes stale dependencies, 1 updates a page, 2 loads a sync
     * entry, 3 runs the workflow item query, and every other value runs the purchase query.
     */
    val caseIndex: Int
    /**
     * Its meaning depends on the case: the token compared in case 0, the new orderIndex in case 1,
     * the syncType in case 2, and a plain argument passed on in the other cases.
     */
    val argInt: Int
    /**
     * Holds the first captured object, cast inside invoke; for instance the observer in case 0 or
     * the page name in case 1.
     */
    val contextA: Any?
    val contextB: Any?

    constructor(argInt: Int, contextA: String, contextB: String) {
        // This constructor always targets the page update, so contextA is the page name and
        // contextB the unique name.
        this.caseIndex = 1
        this.argInt = argInt
        this.contextA = contextA
        this.contextB = contextB
    }

    /**
     * Sets the same fields as the next constructor; only the position of argInt in the parameter
     * list differs.
     */
    constructor(contextA: Any?, argInt: Int, contextB: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.contextA = contextA
        this.argInt = argInt
        this.contextB = contextB
    }

    constructor(contextA: Any?, contextB: Any?, argInt: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.contextA = contextA
        this.contextB = contextB
        this.argInt = argInt
    }

    override fun invoke(p1: Any?): Any? {
        val capture1 = contextA
        val capture2 = contextB

        return when (caseIndex) {
            // Drops tracked instances whose recorded token differs from the current scope id.
            0 -> {
                val composition = p1 as CompositionBase
                val observer = capture1 as SnapshotObserver
                // Nothing is pruned unless the observer still carries the given token, the set
                // passed in is equal to the observer's own dependency set, and the composition is
                // an ApplierScope; otherwise the case just returns Unit.
                if (observer.scopeId == argInt) {
                    val tracked = observer.dependencies
                    val set = capture2 as IntSet
                    if (set == tracked && composition is ApplierScope) {
                        val metadata = set.metadata
                        // Each metadata long packs eight one-byte slots, and slot j of word i maps
                        // to keys and values at index i*8+j. Scanning runs over words 0 through
                        // size-2, so a metadata array shorter than 2 skips the scan.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            while (true) {
                                var slot = metadata[i]
                                // Words for which this whole-word test equals the mask are skipped
                                // without looking at their bytes.
                                if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                                    // Gives 8 for every word before the last scanned one and 7 for
                                    // the last: with lastIndex 1, i = 0 yields 8 - ((-1).inv()
                                    // ushr 31) = 8 - 0 = 8, and i = 1 yields 8 - ((0).inv() ushr
                                    // 31) = 8 - 1 = 7.
                                    val bitLimit = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until bitLimit) {
                                        // A low byte below 128 marks a slot that holds an entry.
                                        if ((slot and 0xffL) < 128L) {
                                            val index = (i shl 3) + j
                                            val value = set.keys[index]
                                            // An entry whose recorded value differs from argInt
                                            // was not seen under the current token, so it is
                                            // treated as stale.
                                            val stale = set.values[index] != argInt
                                            if (stale) {
                                                // The observer is unlinked from the value in the
                                                // composition's observation map before the entry
                                                // leaves the set.
                                                ScopeMapUtil.remove(composition.observations, value, observer)
                                                if (value is DerivedValue) {
                                                    if (!composition.observations.contains(value)) {
                                                        // A derived value that nothing observes any more is
                                                        // removed from derivedStates.
                                                        ScopeMapUtil.removeScope(composition.derivedStates, value)
                                                    }
                                                    // The derived value is removed from the observer's
                                                    // value map whether or not others still observe it.
                                                    observer.composition?.remove(value)
                                                }
                                            }
                                            if (stale) {
                                                // The stale entry is dropped from the set only after
                                                // both maps were updated with its key.
                                                set.removeValueAt(index)
                                            }
                                        }
                                        // Shifts the next byte down so the low-byte test looks at
                                        // slot j+1.
                                        slot = slot shr 8
                                    }

                                    // A 7-slot pass happens only on the last word, so this ends
                                    // the scan there.
                                    if (bitLimit != 8) break
                                }
                                // Ends the scan when the last word was skipped by the whole-word
                                // test.
                                if (i == lastIndex) break
                                i++
                            }
                        }
                    }
                }
                Unit
            }

            // Updates order index and name of a page.
            1 -> {
                val pageName = capture1 as String
                val uniqueName = capture2 as String
                val connection = p1 as SqliteConnection

                // Parameters are bound by 1-based position in the order they appear: orderIndex,
                // page_name, unique_name.
                val statement = connection.prepare(
                    "UPDATE Page SET orderIndex = ? ," +
                            " page_name =? " +
                            "WHERE unique_name = ? ")
                try {
                    statement.bindLong(1, argInt.toLong())
                    statement.bindText(2, pageName)
                    statement.bindText(3, uniqueName)
                    // When no page has that unique_name the update matches no row and the table is
                    // left as it was.
                    statement.step()
                } finally {
                    // Closing in finally releases the statement even when a bind or the step
                    // throws.
                    statement.close()
                }
                Unit
            }

            // Loads the highest-priority sync entry for a model, id and type.
            2 -> {
                val syncModel = capture1 as String
                val connection = p1 as SqliteConnection

                // Ties on priority are broken by the smallest _id, and LIMIT 1 keeps only the
                // first row of that order.
                val statement = connection.prepare(
                    "SELECT * FROM Sync " +
                            "where syncModel = ? " +
                            "AND modelId = ? " +
                            "AND syncType = ? " +
                            "ORDER BY priority DESC , _id  ASC LIMIT 1")
                try {
                    statement.bindText(1, syncModel)
                    val modelId = capture2 as Long
                    statement.bindLong(2, modelId)
                    statement.bindLong(3, argInt.toLong())
                    // Column positions are looked up by name once, before stepping, and reused by
                    // each getter below.
                    val __id = statement.getColumnIndexOrThrow("_id")
                    val __syncModel = statement.getColumnIndexOrThrow("syncModel")
                    val __modelId = statement.getColumnIndexOrThrow("modelId")
                    val __syncType = statement.getColumnIndexOrThrow("syncType")
                    val __status = statement.getColumnIndexOrThrow("status")
                    val __imageType = statement.getColumnIndexOrThrow("imageType")
                    val __parentId = statement.getColumnIndexOrThrow("parentId")
                    val __priority = statement.getColumnIndexOrThrow("priority")
                    val __remoteId = statement.getColumnIndexOrThrow("remoteId")
                    val __waitForParent = statement.getColumnIndexOrThrow("waitForParent")
                    val __needToGetChild = statement.getColumnIndexOrThrow("needToGetChild")
                    val __parentRemoteId = statement.getColumnIndexOrThrow("parentRemoteId")
                    val __lastExecutedTime = statement.getColumnIndexOrThrow("lastExecutedTime")

                    // No matching row yields null instead of a Sync.
                    if (statement.step()) {
                        Sync().apply {
                            this._id = statement.getLong(__id)
                            this.syncModel = statement.getText(__syncModel)
                            this.modelId = statement.getLong(__modelId)
                            this.syncType = statement.getLong(__syncType).toInt()
                            this.status = statement.getLong(__status).toInt()
                            this.imageType = statement.getText(__imageType)
                            this.parentId = statement.getLong(__parentId)
                            this.priority = statement.getLong(__priority).toInt()
                            this.remoteId = statement.getText(__remoteId)
                            // Integer columns are read as booleans: any non-zero value gives true
                            // and 0 gives false.
                            this.waitForParent = statement.getLong(__waitForParent).toInt() != 0
                            this.needToGetChild = statement.getLong(__needToGetChild).toInt() != 0
                            this.parentRemoteId = statement.getText(__parentRemoteId)
                            this.lastExecutedTime = statement.getLong(__lastExecutedTime)
                        }
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val connection = p1 as SqliteConnection
                // Delegates with the captured string, argInt, the DAO instance and the connection,
                // returning the helper's result unchanged.
                WorkFlowServiceItemDao_Impl.executeQuery(
                    capture1 as String,
                    argInt,
                    capture2 as WorkFlowServiceItemDao_Impl,
                    connection
                )
            }

            else -> {
                // Every caseIndex other than 0 to 3 lands here, so an unexpected index runs the
                // purchase query instead of failing.
                val connection = p1 as SqliteConnection
                val purchase = capture2 as PurchaseRecord
                PurchaseDao_Impl.executeQuery(capture1 as PurchaseDao_Impl, purchase, argInt, connection)
            }
        }
    }
}
