/*
 * Runs one of several fixed database operations, or one callback step, picked by queryIndex and
 * given the single Long argId. For index 0, p1 must be an AnimationFrameListener. For every other
 * index p1 must be a SQLiteConnection, and the branch prepares a statement, binds argId, steps it
 * and closes it in a finally block, so the statement is released even when reading a column
 * throws. Single-row reads return the mapped entity or null, and multi-row reads return an
 * ArrayList that may be empty. Writes return Unit, except index 12, which returns its changed-row
 * count.
 */
package app.db.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.zoho.android.documentscanner.database.dao.ContactDao_Impl
import com.zoho.android.documentscanner.database.dao.DocumentDao_Impl
import com.zoho.android.documentscanner.database.dao.DocumentTagJoinDao_Impl
import com.zoho.android.documentscanner.database.dao.NotificationDao_Impl
import com.zoho.android.documentscanner.database.dao.PageDao_Impl
import com.zoho.android.documentscanner.database.dao.PaidPlanDetailsDao_Impl
import com.zoho.android.documentscanner.database.dao.ReminderDao_Impl
import com.zoho.android.documentscanner.database.dao.SyncDao_Impl
import com.zoho.android.documentscanner.database.dao.TempPageDao_Impl
import com.zoho.android.documentscanner.database.model.Contact
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Notification
import com.zoho.android.documentscanner.database.model.PaidPlanDetails
import com.zoho.android.documentscanner.database.model.Sync

/**
 * Both values are fixed at construction. argId is bound into each database branch's SQL, where it
 * serves as a row id, a foreign key or a time threshold depending on the statement, and queryIndex
 * selects the branch. Because the class implements Function1<Any?, Any?>, callers get back Any?
 * and must cast the result to the type the chosen branch produces, such as Contact? for index 1 or
 * a list of Sync for index 14.
 */
class DaoQuery(
    val argId: Long,
    val queryIndex: Int
) : Function1<Any?, Any?> {
    /**
     * The when is an expression, so the last value of each branch is the result. A null p1, or a
     * p1 of the wrong type for the selected branch, makes the cast throw before any statement is
     * prepared.
     */
    override fun invoke(p1: Any?): Any? {
        return when (queryIndex) {
            // Callback branch: argId is passed as the block's argument instead of being bound into
            // SQL.
            0 -> {
                val listener = p1 as AnimationFrameListener
                val function = listener.block
                // The block and the continuation must both be present. If either is null, the
                // branch does nothing and the continuation is not resumed here.
                if (function != null) {
                    val continuation = listener.continuation
                    if (continuation != null) {
                        // runCatching turns a thrown exception into a failed Result. The
                        // continuation is therefore resumed either with the block's return value
                        // or with that exception, and is not left waiting because the block threw.
                        runCatching { function.invoke(argId) }
                            .let(continuation::resumeWith)
                    }
                }
                // The branch yields Unit whether or not the block ran; the block's own result
                // reaches only the continuation.
                Unit
            }

            // Looks up the contact linked to document argId. LIMIT 1 means at most one row is
            // read, even if several contacts share that documentId.
            1 -> {
                val connection = p1 as SQLiteConnection
                ContactDao_Impl
                val statement =
                    connection.prepare(sql = "SELECT * FROM Contact WHERE documentId = ? LIMIT 1")
                try {
                    statement.bindLong(1, argId)
                    // Column indexes are resolved by name before stepping, so the column order of
                    // SELECT * does not matter. A missing column throws here, and the finally
                    // block still closes the statement.
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                    val columnIndexOfDocumentId = getColumnIndexOrThrow(statement, "documentId")
                    val columnIndexOfProfileImagePath = getColumnIndexOrThrow(statement, "profileImagePath")
                    val columnIndexOfContactDetailsJson = getColumnIndexOrThrow(statement, "contactDetailsJson")
                    val columnIndexOfCrmOrgId = getColumnIndexOrThrow(statement, "crmOrgId")
                    val columnIndexOfCrmModuleName = getColumnIndexOrThrow(statement, "crmModuleName")
                    val columnIndexOfLastSavedOrUpdatedTime =
                        getColumnIndexOrThrow(statement, "lastSavedOrUpdatedTime")
                    val columnIndexOfCrmIntegrationId = getColumnIndexOrThrow(statement, "crmIntegrationId")
                    val columnIndexOfIsFromQrMode = getColumnIndexOrThrow(statement, "isFromQrMode")
                    val returnValue: Contact?
                    if (statement.step()) {
                        // id is read without a null check. The nullable columns below each test
                        // isNull first, so a SQL NULL becomes Kotlin null rather than being read
                        // as a number or as text.
                        val id = statement.getLong(columnIndexOfId)
                        val documentId: Long? =
                            if (statement.isNull(columnIndexOfDocumentId)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfDocumentId)
                            }
                        val isProfileImagePathNull =
                            statement.isNull(columnIndexOfProfileImagePath)
                        // isFromQrMode is stored as an integer and narrowed with toInt, which
                        // keeps only the low 32 bits. After that, stored values such as 1 or -1
                        // read as true and 0 reads as false.
                        returnValue = Contact(
                            id = id,
                            documentId = documentId,
                            profileImagePath = if (isProfileImagePathNull) {
                                null
                            } else {
                                statement.getText(columnIndexOfProfileImagePath)
                            },
                            contactDetailsJson =
                            if (statement.isNull(columnIndexOfContactDetailsJson)) null else statement.getText(
                                columnIndexOfContactDetailsJson
                            ),
                            crmOrgId = if (statement.isNull(columnIndexOfCrmOrgId)) null else statement.getText(
                                columnIndexOfCrmOrgId
                            ),
                            crmModuleName = if (statement.isNull(columnIndexOfCrmModuleName)) null else statement.getText(
                                columnIndexOfCrmModuleName
                            ),
                            lastSavedOrUpdatedTime = if (statement.isNull(columnIndexOfLastSavedOrUpdatedTime)) null else statement.getLong(
                                columnIndexOfLastSavedOrUpdatedTime
                            ),
                            crmIntegrationId = if (statement.isNull(columnIndexOfCrmIntegrationId)) null else statement.getText(
                                columnIndexOfCrmIntegrationId
                            ),
                            isFromQrMode = statement.getLong(columnIndexOfIsFromQrMode)
                                .toInt() != 0
                        )
                    } else {
                        // When no row matches, the caller gets null, not an exception.
                        returnValue = null
                    }
                    returnValue
                } finally {
                    // Closing in finally releases the prepared statement on both the normal and
                    // the throwing path; the value computed in try is still returned.
                    statement.close()
                }
            }

            // Deletes the Document whose _id equals argId; zero matches is not an error.
            2 -> {
                val connection = p1 as SQLiteConnection
                DocumentDao_Impl
                val statement =
                    connection.prepare(sql = "DELETE FROM Document WHERE _id = ?")
                try {
                    statement.bindLong(1, argId)
                    // A write needs a single step call. Its result is ignored, so this branch does
                    // not report how many rows were removed.
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val connection = p1 as SQLiteConnection
                DocumentDao_Impl
                // Decrements count on the Document whose _id is argId inside SQL, so the read and
                // the write happen in one statement. The SQL sets no lower bound: a count of 0
                // becomes -1, and a NULL count stays NULL because NULL-1 is NULL.
                val statement =
                    connection.prepare(sql = "UPDATE Document SET count = count-1 where _id=?")
                try {
                    statement.bindLong(1, argId)
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }

            // Removes every tag link of document argId in one statement; documents with no links
            // are unaffected.
            4 -> {
                val connection = p1 as SQLiteConnection
                DocumentTagJoinDao_Impl
                val statement =
                    connection.prepare(sql = "DELETE FROM DocumentTagJoin WHERE DocumentTagJoin.documentId=?")
                try {
                    statement.bindLong(1, argId)
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }

            // Returns every tag link of document argId, one DocumentTagJoin per row. The SQL has
            // no ORDER BY, so the rows come back in whatever order SQLite yields them.
            5 -> {
                val connection = p1 as SQLiteConnection
                DocumentTagJoinDao_Impl
                val statement =
                    connection.prepare(sql = "SELECT * FROM DocumentTagJoin WHERE DocumentTagJoin.documentId=?")
                try {
                    statement.bindLong(1, argId)
                    val columnIndexOfName = getColumnIndexOrThrow(statement, "name")
                    val columnIndexOfDocumentId = getColumnIndexOrThrow(statement, "documentId")
                    val columnIndexOfTagId = getColumnIndexOrThrow(statement, "tagId")
                    // Rows are appended as step advances. When no row matches, the loop never runs
                    // and an empty list, not null, is returned.
                    val list = ArrayList<DocumentTagJoin>()
                    while (statement.step()) {
                        // A fresh instance is filled through apply for each row, so the list
                        // entries never share state.
                        list.add(DocumentTagJoin().apply {
                            name = statement.getText(columnIndexOfName)
                            documentId = statement.getLong(columnIndexOfDocumentId)
                            tagId = statement.getLong(columnIndexOfTagId)
                        })
                    }
                    list
                } finally {
                    statement.close()
                }
            }

            // IS compares like = but also treats two NULLs as equal. Here argId is bound as a
            // Long, so this matches the row whose _id equals argId.
            6 -> {
                val connection = p1 as SQLiteConnection
                NotificationDao_Impl
                val statement =
                    connection.prepare(sql = "SELECT * FROM Notification WHERE _id IS ?")
                try {
                    statement.bindLong(1, argId)
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfModelType = getColumnIndexOrThrow(statement, "modelType")
                    val columnIndexOfModelId = getColumnIndexOrThrow(statement, "modelId")
                    val columnIndexOfRead = getColumnIndexOrThrow(statement, "read")
                    val columnIndexOfMsg = getColumnIndexOrThrow(statement, "msg")
                    val columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
                    val columnIndexOfRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
                    val returnValue: Notification?
                    if (statement.step()) {
                        returnValue = Notification().apply {
                            _id = statement.getLong(columnIndexOfId)
                            // modelType and status are narrowed from Long with toInt, which keeps
                            // only the low 32 bits, so a value in the Int range, such as 3, passes
                            // through unchanged.
                            modelType =
                                statement.getLong(columnIndexOfModelType).toInt()
                            modelId = statement.getLong(columnIndexOfModelId)
                            // read is stored as an integer; 0 maps to false and 1 maps to true.
                            read = statement.getLong(columnIndexOfRead).toInt() != 0
                            msg = statement.getText(columnIndexOfMsg)
                            title = statement.getText(columnIndexOfTitle)
                            remoteId = statement.getText(columnIndexOfRemoteId)
                            status = statement.getLong(columnIndexOfStatus).toInt()
                        }
                    } else {
                        // When no notification has this _id, the result is null.
                        returnValue = null
                    }
                    returnValue
                } finally {
                    statement.close()
                }
            }

            // Sets signedPageImgPath, on every Page of document argId, to the text bound first.
            // Bind indexes follow the order of the ? placeholders, so the fixed text is index 1
            // and argId is index 2.
            7 -> {
                val connection = p1 as SQLiteConnection
                PageDao_Impl
                val statement =
                    connection.prepare(sql = "UPDATE Page SET signedPageImgPath = ? WHERE documentId = ?")
                try {
                    statement.bindText(1, "")
                    statement.bindLong(2, argId)
                    // One step applies the update to all matching pages at once; if no page
                    // matches, the table is left unchanged.
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }

            // Finds the most recently purchased plan still valid after time argId. Only rows with
            // expiry_time greater than argId qualify, and a NULL expiry_time never qualifies
            // because NULL > argId is not true. Example: with argId 1000 and plans (purchase 10,
            // expiry 900), (purchase 20, expiry 1500) and (purchase 30, expiry 2000), the first
            // plan is excluded and the row with purchase_time 30 is returned.
            8 -> {
                val connection = p1 as SQLiteConnection
                PaidPlanDetailsDao_Impl
                val statement =
                    connection.prepare(sql = "Select * from PaidPlanDetails where expiry_time > ? ORDER BY purchase_time DESC")
                try {
                    statement.bindLong(1, argId)
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfZohoStorePlanId = getColumnIndexOrThrow(statement, "zoho_store_plan_id")
                    val columnIndexOfScannerPlanId = getColumnIndexOrThrow(statement, "scanner_plan_id")
                    val columnIndexOfPaymentFrequency = getColumnIndexOrThrow(statement, "payment_frequency")
                    val columnIndexOfPurchaseTime = getColumnIndexOrThrow(statement, "purchase_time")
                    val columnIndexOfExpiryTime = getColumnIndexOrThrow(statement, "expiry_time")
                    val columnIndexOfPlatform = getColumnIndexOrThrow(statement, "platform")
                    val columnIndexOfPurchaseSource = getColumnIndexOrThrow(statement, "purchase_source")
                    val columnIndexOfPlanStatus = getColumnIndexOrThrow(statement, "plan_status")
                    val columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
                    val columnIndexOfPlanName = getColumnIndexOrThrow(statement, "plan_name")
                    val returnValue: PaidPlanDetails?
                    if (statement.step()) {
                        val id = statement.getLong(columnIndexOfId)
                        // Each nullable column is tested with isNull before it is read, so a NULL
                        // integer column becomes Kotlin null rather than a number. The Int columns
                        // are narrowed from Long by toInt; for example, 12 stays 12.
                        val zohoStorePlanId: Int? =
                            if (statement.isNull(columnIndexOfZohoStorePlanId)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfZohoStorePlanId).toInt()
                            }
                        val scannerPlanId: String? =
                            if (statement.isNull(columnIndexOfScannerPlanId)) {
                                null
                            } else {
                                statement.getText(columnIndexOfScannerPlanId)
                            }
                        val paymentFrequency: Int? =
                            if (statement.isNull(columnIndexOfPaymentFrequency)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPaymentFrequency).toInt()
                            }
                        val purchaseTime: Long? =
                            if (statement.isNull(columnIndexOfPurchaseTime)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPurchaseTime)
                            }
                        val expiryTime: Long? =
                            if (statement.isNull(columnIndexOfExpiryTime)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfExpiryTime)
                            }
                        val platform: String? =
                            if (statement.isNull(columnIndexOfPlatform)) {
                                null
                            } else {
                                statement.getText(columnIndexOfPlatform)
                            }
                        val purchaseSource: String? =
                            if (statement.isNull(columnIndexOfPurchaseSource)) {
                                null
                            } else {
                                statement.getText(columnIndexOfPurchaseSource)
                            }
                        val planStatus: Int? =
                            if (statement.isNull(columnIndexOfPlanStatus)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPlanStatus).toInt()
                            }
                        val source: String? =
                            if (statement.isNull(columnIndexOfSource)) {
                                null
                            } else {
                                statement.getText(columnIndexOfSource)
                            }
                        // The null test for plan_name is made before the constructor call, and its
                        // text is read inside the argument list; the outcome is the same as for
                        // the other nullable columns.
                        val isPlanNameNull = statement.isNull(columnIndexOfPlanName)
                        returnValue = PaidPlanDetails(
                            _id = id,
                            zoho_store_plan_id = zohoStorePlanId,
                            scanner_plan_id = scannerPlanId,
                            payment_frequency = paymentFrequency,
                            purchase_time = purchaseTime,
                            expiry_time = expiryTime,
                            platform = platform,
                            purchase_source = purchaseSource,
                            plan_status = planStatus,
                            source = source,
                            plan_name = if (isPlanNameNull) {
                                null
                            } else {
                                statement.getText(columnIndexOfPlanName)
                            }
                        )
                    } else {
                        // When no plan expires after argId, the result is null.
                        returnValue = null
                    }
                    returnValue
                } finally {
                    statement.close()
                }
            }

            // Uses the same SQL, bindings and mapping as index 8, so for the same argId both
            // indexes return the same PaidPlanDetails or null.
            9 -> {
                val connection = p1 as SQLiteConnection
                PaidPlanDetailsDao_Impl
                val statement =
                    connection.prepare(sql = "Select * from PaidPlanDetails where expiry_time > ? ORDER BY purchase_time DESC")
                try {
                    // argId is the time threshold compared against expiry_time. Because the test
                    // is strictly greater, a plan expiring exactly at argId is excluded.
                    statement.bindLong(1, argId)
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfZohoStorePlanId = getColumnIndexOrThrow(statement, "zoho_store_plan_id")
                    val columnIndexOfScannerPlanId = getColumnIndexOrThrow(statement, "scanner_plan_id")
                    val columnIndexOfPaymentFrequency = getColumnIndexOrThrow(statement, "payment_frequency")
                    val columnIndexOfPurchaseTime = getColumnIndexOrThrow(statement, "purchase_time")
                    val columnIndexOfExpiryTime = getColumnIndexOrThrow(statement, "expiry_time")
                    val columnIndexOfPlatform = getColumnIndexOrThrow(statement, "platform")
                    val columnIndexOfPurchaseSource = getColumnIndexOrThrow(statement, "purchase_source")
                    val columnIndexOfPlanStatus = getColumnIndexOrThrow(statement, "plan_status")
                    val columnIndexOfSource = getColumnIndexOrThrow(statement, "source")
                    val columnIndexOfPlanName = getColumnIndexOrThrow(statement, "plan_name")
                    val returnValue: PaidPlanDetails?
                    if (statement.step()) {
                        val id = statement.getLong(columnIndexOfId)
                        val zohoStorePlanId: Int? =
                            if (statement.isNull(columnIndexOfZohoStorePlanId)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfZohoStorePlanId).toInt()
                            }
                        val scannerPlanId: String? =
                            if (statement.isNull(columnIndexOfScannerPlanId)) {
                                null
                            } else {
                                statement.getText(columnIndexOfScannerPlanId)
                            }
                        val paymentFrequency: Int? =
                            if (statement.isNull(columnIndexOfPaymentFrequency)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPaymentFrequency).toInt()
                            }
                        val purchaseTime: Long? =
                            if (statement.isNull(columnIndexOfPurchaseTime)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPurchaseTime)
                            }
                        val expiryTime: Long? =
                            if (statement.isNull(columnIndexOfExpiryTime)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfExpiryTime)
                            }
                        val platform: String? =
                            if (statement.isNull(columnIndexOfPlatform)) {
                                null
                            } else {
                                statement.getText(columnIndexOfPlatform)
                            }
                        val purchaseSource: String? =
                            if (statement.isNull(columnIndexOfPurchaseSource)) {
                                null
                            } else {
                                statement.getText(columnIndexOfPurchaseSource)
                            }
                        val planStatus: Int? =
                            if (statement.isNull(columnIndexOfPlanStatus)) {
                                null
                            } else {
                                statement.getLong(columnIndexOfPlanStatus).toInt()
                            }
                        val source: String? =
                            if (statement.isNull(columnIndexOfSource)) {
                                null
                            } else {
                                statement.getText(columnIndexOfSource)
                            }
                        val isPlanNameNull = statement.isNull(columnIndexOfPlanName)
                        returnValue = PaidPlanDetails(
                            _id = id,
                            zoho_store_plan_id = zohoStorePlanId,
                            scanner_plan_id = scannerPlanId,
                            payment_frequency = paymentFrequency,
                            purchase_time = purchaseTime,
                            expiry_time = expiryTime,
                            platform = platform,
                            purchase_source = purchaseSource,
                            plan_status = planStatus,
                            source = source,
                            plan_name = if (isPlanNameNull) {
                                null
                            } else {
                                statement.getText(columnIndexOfPlanName)
                            }
                        )
                    } else {
                        // When no unexpired plan exists, the result is null.
                        returnValue = null
                    }
                    returnValue
                } finally {
                    statement.close()
                }
            }

            // Deletes the Reminder rows whose modelId is argId and whose removed value is 0. Rows
            // with any other removed value, including NULL, are kept, because NULL = 0 is not
            // true.
            10 -> {
                val connection = p1 as SQLiteConnection
                ReminderDao_Impl
                val statement =
                    connection.prepare(sql = "DELETE FROM Reminder WHERE modelId=? And removed = 0")
                try {
                    statement.bindLong(1, argId)
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }

            // Picks the next Sync row due before time argId. Only rows with lastExecutedTime below
            // argId qualify; among them the highest priority wins, and _id ASC breaks ties.
            // Example: with argId 500 and rows (_id 3, priority 2, time 100), (_id 1, priority 2,
            // time 400) and (_id 5, priority 5, time 600), row 5 is excluded by its time. Row 1 is
            // then returned, because it ties with row 3 on priority and has the smaller _id.
            11 -> {
                val connection = p1 as SQLiteConnection
                SyncDao_Impl
                val statement =
                    connection.prepare(sql = "SELECT * FROM Sync where lastExecutedTime < ? ORDER BY priority DESC , _id ASC LIMIT 1")
                try {
                    statement.bindLong(1, argId)
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfSyncModel = getColumnIndexOrThrow(statement, "syncModel")
                    val columnIndexOfModelId = getColumnIndexOrThrow(statement, "modelId")
                    val columnIndexOfSyncType = getColumnIndexOrThrow(statement, "syncType")
                    val columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
                    val columnIndexOfImageType = getColumnIndexOrThrow(statement, "imageType")
                    val columnIndexOfParentId = getColumnIndexOrThrow(statement, "parentId")
                    val columnIndexOfPriority = getColumnIndexOrThrow(statement, "priority")
                    val columnIndexOfRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val columnIndexOfWaitForParent = getColumnIndexOrThrow(statement, "waitForParent")
                    val columnIndexOfNeedToGetChild = getColumnIndexOrThrow(statement, "needToGetChild")
                    val columnIndexOfParentRemoteId = getColumnIndexOrThrow(statement, "parentRemoteId")
                    val columnIndexOfLastExecutedTime = getColumnIndexOrThrow(statement, "lastExecutedTime")
                    val returnValue: Sync?
                    if (statement.step()) {
                        // Sync is built with a no-argument constructor and filled through apply.
                        // No column here is checked with isNull, so a NULL is not turned into
                        // Kotlin null by this mapping.
                        returnValue = Sync().apply {
                            _id = statement.getLong(columnIndexOfId)
                            syncModel = statement.getText(columnIndexOfSyncModel)
                            modelId = statement.getLong(columnIndexOfModelId)
                            syncType =
                                statement.getLong(columnIndexOfSyncType).toInt()
                            status = statement.getLong(columnIndexOfStatus).toInt()
                            imageType = statement.getText(columnIndexOfImageType)
                            parentId = statement.getLong(columnIndexOfParentId)
                            priority = statement.getLong(columnIndexOfPriority)
                                .toInt()
                            remoteId = statement.getText(columnIndexOfRemoteId)
                            // waitForParent and needToGetChild are stored as integers; 0 reads as
                            // false and 1 reads as true.
                            waitForParent =
                                statement.getLong(columnIndexOfWaitForParent)
                                    .toInt() != 0
                            needToGetChild =
                                statement.getLong(columnIndexOfNeedToGetChild)
                                    .toInt() != 0
                            parentRemoteId = statement.getText(columnIndexOfParentRemoteId)
                            lastExecutedTime =
                                statement.getLong(columnIndexOfLastExecutedTime)
                        }
                    } else {
                        // When no row is due before argId, the result is null.
                        returnValue = null
                    }
                    returnValue
                } finally {
                    statement.close()
                }
            }

            // Moves Sync rows from status -2 to -1 when their lastExecutedTime is zero or less, or
            // below argId. For argId > 0 the first test is already implied by the second; it
            // matters only when argId is 0 or negative, where rows with a time of 0 or less are
            // still reset. Example: with argId 1000 and three rows at status -2 with times 0, 500
            // and 2000, the first two become -1.
            12 -> {
                val connection = p1 as SQLiteConnection
                SyncDao_Impl
                val statement =
                    connection.prepare(sql = "UPDATE Sync SET status = -1 WHERE status = -2 AND (lastExecutedTime <= 0 OR lastExecutedTime < ?)")
                try {
                    statement.bindLong(1, argId)
                    statement.step()
                    // getTotalChangedRows reads the change count of the most recent statement on
                    // this connection, so it has to run right after step and before any other
                    // write. In the example above it returns 2, and the branch returns that count
                    // instead of Unit.
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }

            // Deletes the Sync row whose _id is argId; an id that does not exist changes nothing.
            13 -> {
                val connection = p1 as SQLiteConnection
                SyncDao_Impl
                val statement =
                    connection.prepare(sql = "DELETE FROM Sync where _id = ?")
                try {
                    statement.bindLong(1, argId)
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }

            // Lists the Sync entries whose parentId is argId and whose syncModel equals the
            // literal bound at index 2. Sync rows of other models under the same parent are left
            // out.
            14 -> {
                val connection = p1 as SQLiteConnection
                SyncDao_Impl
                val statement =
                    connection.prepare(sql = "SELECT * FROM Sync where parentId = ? and syncModel = ?")
                try {
                    statement.bindLong(1, argId)
                    statement.bindText(2, "PAGE")
                    val columnIndexOfId = getColumnIndexOrThrow(statement, "_id")
                    val columnIndexOfSyncModel = getColumnIndexOrThrow(statement, "syncModel")
                    val columnIndexOfModelId = getColumnIndexOrThrow(statement, "modelId")
                    val columnIndexOfSyncType = getColumnIndexOrThrow(statement, "syncType")
                    val columnIndexOfStatus = getColumnIndexOrThrow(statement, "status")
                    val columnIndexOfImageType = getColumnIndexOrThrow(statement, "imageType")
                    val columnIndexOfParentId = getColumnIndexOrThrow(statement, "parentId")
                    val columnIndexOfPriority = getColumnIndexOrThrow(statement, "priority")
                    val columnIndexOfRemoteId = getColumnIndexOrThrow(statement, "remoteId")
                    val columnIndexOfWaitForParent = getColumnIndexOrThrow(statement, "waitForParent")
                    val columnIndexOfNeedToGetChild = getColumnIndexOrThrow(statement, "needToGetChild")
                    val columnIndexOfParentRemoteId = getColumnIndexOrThrow(statement, "parentRemoteId")
                    val columnIndexOfLastExecutedTime = getColumnIndexOrThrow(statement, "lastExecutedTime")
                    // All matching rows are collected, in no set order because the SQL has no
                    // ORDER BY. If nothing matches, the result is an empty list.
                    val list = ArrayList<Sync>()
                    while (statement.step()) {
                        // A fresh Sync is created for each row, using the same column mapping as
                        // index 11.
                        list.add(Sync().apply {
                            _id = statement.getLong(columnIndexOfId)
                            syncModel = statement.getText(columnIndexOfSyncModel)
                            modelId = statement.getLong(columnIndexOfModelId)
                            syncType =
                                statement.getLong(columnIndexOfSyncType).toInt()
                            status = statement.getLong(columnIndexOfStatus).toInt()
                            imageType = statement.getText(columnIndexOfImageType)
                            parentId = statement.getLong(columnIndexOfParentId)
                            priority = statement.getLong(columnIndexOfPriority)
                                .toInt()
                            remoteId = statement.getText(columnIndexOfRemoteId)
                            waitForParent =
                                statement.getLong(columnIndexOfWaitForParent)
                                    .toInt() != 0
                            needToGetChild =
                                statement.getLong(columnIndexOfNeedToGetChild)
                                    .toInt() != 0
                            parentRemoteId = statement.getText(columnIndexOfParentRemoteId)
                            lastExecutedTime =
                                statement.getLong(columnIndexOfLastExecutedTime)
                        })
                    }
                    // The list is returned even when empty, so callers never receive null from
                    // this branch.
                    list
                } finally {
                    statement.close()
                }
            }

            else -> {
                // Fallback for every queryIndex not matched above, including 15 and negative
                // values: deletes the TempPage rows whose tempId is argId.
                val connection = p1 as SQLiteConnection
                TempPageDao_Impl
                val statement =
                    connection.prepare(sql = "DELETE FROM TempPage WHERE tempId = ?")
                try {
                    statement.bindLong(1, argId)
                    // A single step removes all matching rows, and the count of removed rows is
                    // not returned.
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
        }
    }
}
