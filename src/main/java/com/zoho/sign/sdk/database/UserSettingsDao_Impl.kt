/*
 * Keeps user settings in one Room table. A reusable insert adapter turns every entity field into
 * an integer or text bind for an INSERT OR REPLACE. Reads and partial updates hand function
 * objects to performBlocking or to the invalidation tracker. Every write runs as a non-read-only
 * transaction on the shared RoomDatabase. Because observeSettings re-runs its query after any
 * write to the UserSettings table, insertSettings and both update methods push fresh values to
 * observers.
 */
package com.zoho.sign.sdk.database

import androidx.room.EntityInsertAdapter
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import com.zoho.payload.encryptor.network.SdkDispatchFunction
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performBlocking

/**
 * Holds only the database handle. Each call gets its connection through performBlocking or the
 * invalidation tracker, so nothing carries over between calls.
 */
class UserSettingsDao_Impl(
    private val __db: RoomDatabase,
) : UserSettingsDao {
    /**
     * Built once and reused for every insert. The query text and the bind order must stay in step,
     * because placeholder n receives whatever bind writes at index n.
     */
    private val __insertAdapterOfDatabaseUserSettings: EntityInsertAdapter<DatabaseUserSettings> = object : EntityInsertAdapter<DatabaseUserSettings>() {
        // With INSERT OR REPLACE, a row that collides on the primary key or a unique column is
        // deleted and the new row is written. Calling insertSettings twice with the same id
        // therefore leaves one row holding the second call's values. The column list and the
        // placeholder list each have 38 entries and must keep matching the bind indices below.
        public override fun createQuery(): String = "INSERT OR REPLACE INTO `UserSettings` (`id`,`timeToCompleteInDays`,`automaticReminderInDays`,`isAutomaticReminderEnabled`,`enforceAuthentication`,`isSmsAuthenticationEnabled`,`isEmailAuthenticationEnabled`,`isOfflineAuthenticationEnabled`,`isWhatsAppAuthenticationEnabled`,`isKBAAuthenticationEnabled`,`documentIdAdditionEnabled`,`documentIdPageConfig`,`documentIdPositionConfig`,`sendCompletedDocumentToConfig`,`sendCompletedDocumentAsConfig`,`sendCompletionCertificateToConfig`,`isAssignToSomeOneElseEnabled`,`isSkipSigningEnabled`,`isDownloadDocumentEnabled`,`isEmailDocumentEnabled`,`recipientAttachmentVisibilityConfig`,`isRedirectionAllowed`,`signingDocumentRedirectionUrl`,`decliningDocumentRedirectionUrl`,`skippingDocumentRedirectionUrl`,`isFreeLicense`,`appendRequestId`,`appendActionId`,`emailSms`,`sms`,`email`,`emailWhatsApp`,`isSequential`,`allowVisibleSignReason`,`visibleSignEnabled`,`allowCustomReason`,`allowPredefinedVisibleSignReason`,`predefinedReasons`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Booleans are stored as 0/1 integer columns.
        public override fun bind(statement: SQLiteStatement, entity: DatabaseUserSettings) {
            // Indices are 1-based and follow the column list exactly. Adding a column in the
            // middle shifts every later index. Int fields widen to Long without any change in
            // range.
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.timeToCompleteInDays.toLong())
            statement.bindLong(3, entity.automaticReminderInDays.toLong())
            // Example: isAutomaticReminderEnabled = true becomes 1 and is bound at index 4; false
            // becomes 0. The same pattern repeats for every Boolean below.
            val _tmp: Int = if (entity.isAutomaticReminderEnabled) 1 else 0
            statement.bindLong(4, _tmp.toLong())
            val _tmp_1: Int = if (entity.enforceAuthentication) 1 else 0
            statement.bindLong(5, _tmp_1.toLong())
            val _tmp_2: Int = if (entity.isSmsAuthenticationEnabled) 1 else 0
            statement.bindLong(6, _tmp_2.toLong())
            val _tmp_3: Int = if (entity.isEmailAuthenticationEnabled) 1 else 0
            statement.bindLong(7, _tmp_3.toLong())
            val _tmp_4: Int = if (entity.isOfflineAuthenticationEnabled) 1 else 0
            statement.bindLong(8, _tmp_4.toLong())
            val _tmp_5: Int = if (entity.isWhatsAppAuthenticationEnabled) 1 else 0
            statement.bindLong(9, _tmp_5.toLong())
            val _tmp_6: Int = if (entity.isKBAAuthenticationEnabled) 1 else 0
            statement.bindLong(10, _tmp_6.toLong())
            val _tmp_7: Int = if (entity.documentIdAdditionEnabled) 1 else 0
            statement.bindLong(11, _tmp_7.toLong())
            // These config fields are stored as their raw Int codes, with no mapping or range
            // check at this point.
            statement.bindLong(12, entity.documentIdPageConfig.toLong())
            statement.bindLong(13, entity.documentIdPositionConfig.toLong())
            statement.bindLong(14, entity.sendCompletedDocumentToConfig.toLong())
            statement.bindLong(15, entity.sendCompletedDocumentAsConfig.toLong())
            statement.bindLong(16, entity.sendCompletionCertificateToConfig.toLong())
            val _tmp_8: Int = if (entity.isAssignToSomeOneElseEnabled) 1 else 0
            statement.bindLong(17, _tmp_8.toLong())
            val _tmp_9: Int = if (entity.isSkipSigningEnabled) 1 else 0
            statement.bindLong(18, _tmp_9.toLong())
            val _tmp_10: Int = if (entity.isDownloadDocumentEnabled) 1 else 0
            statement.bindLong(19, _tmp_10.toLong())
            val _tmp_11: Int = if (entity.isEmailDocumentEnabled) 1 else 0
            statement.bindLong(20, _tmp_11.toLong())
            statement.bindLong(21, entity.recipientAttachmentVisibilityConfig.toLong())
            val _tmp_12: Int = if (entity.isRedirectionAllowed) 1 else 0
            statement.bindLong(22, _tmp_12.toLong())
            // These values go through bindText, which takes a non-null String, so this adapter
            // never writes NULL into these URL columns.
            statement.bindText(23, entity.signingDocumentRedirectionUrl)
            statement.bindText(24, entity.decliningDocumentRedirectionUrl)
            statement.bindText(25, entity.skippingDocumentRedirectionUrl)
            val _tmp_13: Int = if (entity.isFreeLicense) 1 else 0
            statement.bindLong(26, _tmp_13.toLong())
            val _tmp_14: Int = if (entity.appendRequestId) 1 else 0
            statement.bindLong(27, _tmp_14.toLong())
            val _tmp_15: Int = if (entity.appendActionId) 1 else 0
            statement.bindLong(28, _tmp_15.toLong())
            val _tmp_16: Int = if (entity.emailSms) 1 else 0
            statement.bindLong(29, _tmp_16.toLong())
            val _tmp_17: Int = if (entity.sms) 1 else 0
            statement.bindLong(30, _tmp_17.toLong())
            val _tmp_18: Int = if (entity.email) 1 else 0
            statement.bindLong(31, _tmp_18.toLong())
            val _tmp_19: Int = if (entity.emailWhatsApp) 1 else 0
            statement.bindLong(32, _tmp_19.toLong())
            val _tmp_20: Int = if (entity.isSequential) 1 else 0
            statement.bindLong(33, _tmp_20.toLong())
            val _tmp_21: Int = if (entity.allowVisibleSignReason) 1 else 0
            statement.bindLong(34, _tmp_21.toLong())
            val _tmp_22: Int = if (entity.visibleSignEnabled) 1 else 0
            statement.bindLong(35, _tmp_22.toLong())
            val _tmp_23: Int = if (entity.allowCustomReason) 1 else 0
            statement.bindLong(36, _tmp_23.toLong())
            val _tmp_24: Int = if (entity.allowPredefinedVisibleSignReason) 1 else 0
            statement.bindLong(37, _tmp_24.toLong())
            // predefinedReasons is bound as a single text value at the last index, 38, which
            // matches the final placeholder.
            statement.bindText(38, entity.predefinedReasons)
        }
    }

    // Writable transaction that inserts or replaces the settings row.
    public override fun insertSettings(userSettings: DatabaseUserSettings): Unit = performBlocking(__db, false, true,
        { _connection -> __insertAdapterOfDatabaseUserSettings.insert(_connection, userSettings) })

    /**
     * Returns LiveData that runs its query while it is observed and again after writes invalidate
     * the table. The value type is nullable, so observers must handle the case where no settings
     * row is returned.
     */
    public override fun observeSettings(): LiveData<DatabaseUserSettings?> {
        // Only this table is watched, so writes to any other table do not refresh the LiveData.
        var _tablesArray = arrayOf("UserSettings")
        // The false flag means the query runs outside a transaction. The cast is unchecked, so the
        // function object passed here must produce a DatabaseUserSettings or null.
        return __db.invalidationTracker.createLiveData(_tablesArray, false, SdkDispatchFunction(21)) as LiveData<DatabaseUserSettings?>
    }

    /**
     * Runs read-only and outside a transaction, blocking the calling thread until the result is
     * ready. As with observeSettings, the cast to DatabaseUserSettings? is unchecked.
     */
    public override fun getSettings(): DatabaseUserSettings? = performBlocking(__db, true, false, SdkDispatchFunction(20)) as DatabaseUserSettings?

    public override fun updateRecipientExperience(
        isAssignToSomeOneElseEnabled: Boolean,
        isSkipSigningEnabled: Boolean,
        isDownloadDocumentEnabled: Boolean,
        isEmailDocumentEnabled: Boolean,
        recipientAttachmentVisibilityConfig: Int,
        isRedirectionAllowed: Boolean,
        signingDocumentRedirectionUrl: String,
        decliningDocumentRedirectionUrl: String,
        skippingDocumentRedirectionUrl: String,
        appendRequestId: Boolean,
        appendActionId: Boolean,
    ): Unit = performBlocking(__db, false, true,
        UserSettingsUpdateLambda(isAssignToSomeOneElseEnabled,isSkipSigningEnabled,isDownloadDocumentEnabled,isEmailDocumentEnabled,recipientAttachmentVisibilityConfig,isRedirectionAllowed,signingDocumentRedirectionUrl,decliningDocumentRedirectionUrl,skippingDocumentRedirectionUrl,appendRequestId,appendActionId))

    /**
     * Like the recipient experience update, every stored row is written (UserSettingsUpdater).
     */
    public override fun updateSendingOptions(
        timeToCompleteInDays: Int,
        automaticReminderInDays: Int,
        isAutomaticReminderEnabled: Boolean,
        enforceAuthentication: Boolean,
        isSmsAuthenticationEnabled: Boolean,
        isWhatsAppAuthenticationEnabled: Boolean,
        isEmailAuthenticationEnabled: Boolean,
        isOfflineAuthenticationEnabled: Boolean,
        documentIdAdditionEnabled: Boolean,
        documentIdPageConfig: Int,
        documentIdPositionConfig: Int,
        sendCompletedDocumentToConfig: Int,
        sendCompletedDocumentAsConfig: Int,
        sendCompletionCertificateToConfig: Int,
        emailSms: Boolean,
        email: Boolean,
        emailWhatsApp: Boolean,
    ): Unit = performBlocking(__db, false, true,
        UserSettingsUpdater(timeToCompleteInDays,automaticReminderInDays,isAutomaticReminderEnabled,enforceAuthentication,isSmsAuthenticationEnabled,isWhatsAppAuthenticationEnabled,isEmailAuthenticationEnabled,isOfflineAuthenticationEnabled,documentIdAdditionEnabled,documentIdPageConfig,documentIdPositionConfig,sendCompletedDocumentToConfig,sendCompletedDocumentAsConfig,sendCompletionCertificateToConfig,emailSms,email,emailWhatsApp))

    /**
     * Room reads this list when it assembles the database. It is empty because every bind above
     * uses bindLong or bindText directly, so no converter is involved.
     */
    companion object {
        /** The type converter classes this DAO reads and writes with (Room asks at build). */
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
