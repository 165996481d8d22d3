/*
 * Backs the WorkDriveDatabase Room database with three tables, file, remote_keys and label, and
 * exposes one lazily built DAO for each. createOpenHelper gives RoomOpenHelper a delegate whose
 * hooks run as the database file is created, opened, upgraded or checked: createAllTables issues
 * the DDL, dropAllTables serves destructive migration, and onValidateSchema compares the expected
 * shape of each table with what SQLite reports. The CREATE TABLE text and the column maps in
 * onValidateSchema state the same schema twice, so a column change must be made in both, together
 * with the delegate's version number. clearAllTables and the invalidation tracker name the same
 * three tables.
 */
package com.zoho.workdrive.webservice.database




import androidx.room.DatabaseConfiguration
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import com.zoho.workdrive.webservice.database.dao.FileDao
import com.zoho.workdrive.webservice.database.dao.FileDao_Impl
import com.zoho.workdrive.webservice.database.dao.LabelDao
import com.zoho.workdrive.webservice.database.dao.LabelDao_Impl
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao_Impl




import java.util.Arrays
import java.util.Collections

/**
 * Turns off Kotlin's DEPRECATION_ERROR diagnostic for the whole class body. Any RoomDatabase
 * member that is deprecated at error level and is overridden or touched below still compiles;
 * removing the annotation can turn such uses into build failures.
 */
@Suppress("DEPRECATION_ERROR")
class WorkDriveDatabase_Impl : WorkDriveDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialization by default. The first caller builds the
     * single FileDao_Impl, and concurrent first callers on other threads wait and then receive the
     * same object. The DAO is given this database instance, and none is built until fileDao is
     * first read.
     */
    private val _fileDao by lazy { FileDao_Impl(this) }
    /**
     * The label DAO is built once in the same way, so a database that never reads labelDao never
     * allocates a LabelDao_Impl.
     */
    private val _labelDao by lazy { LabelDao_Impl(this) }
    /**
     * The remote-keys DAO follows the same rule. Because lazy caches its value, every read of
     * remoteKeysDao for the life of this object returns one instance.
     */
    private val _remoteKeysDao by lazy { RemoteKeysDao_Impl(this) }
    /**
     * Builds the SupportSQLiteOpenHelper that the base class uses for its connections. Nothing
     * here opens the file: the delegate hooks below run only when the returned helper's readable
     * or writable database is first requested.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper takes the configuration, the delegate and two identity strings. On open
        // it compares the string stored in room_master_table with the first string, and falls back
        // to the second one. It throws IllegalStateException when neither matches, which is what
        // happens when the tables changed but the version number did not.
        val openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(6) {
                // Runs on a fresh file, and during destructive migration straight after
                // dropAllTables. Each statement uses IF NOT EXISTS, so a table that is already
                // present is skipped without an error. This also means an existing table with an
                // older layout is not altered here; only onValidateSchema would notice the
                // difference.
                override fun createAllTables(db: SupportSQLiteDatabase) {
                    // SQLite lets a non-INTEGER primary key hold NULL unless NOT NULL is stated,
                    // which is why resourceId carries it. It is the only NOT NULL column, so every
                    // other column may hold NULL, and a second row with the same resourceId
                    // conflicts with the key. Backtick quoting lets names such as offset, a
                    // keyword in SQLite's LIMIT syntax, be used unchanged. Every column here must
                    // appear with the same name, type and nullability in the file map in
                    // onValidateSchema.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`resourceId` TEXT NOT NULL, `type` TEXT, `filteredLabelId` TEXT, `offset` INTEGER, `isLabeled` INTEGER, `modifiedByZuid` TEXT, `isLocked` INTEGER, `convEngineType` INTEGER, `isPublished` INTEGER, `file_type` TEXT, `createdTimeI18` TEXT, `collaboratorId` TEXT, `modifiedTimeInMillisecond` INTEGER, `userAccessTimeInMillisecond` INTEGER, `openedTime` TEXT, `statusChangeTime` TEXT, `downloadUrl` TEXT, `commentBadgeCount` INTEGER, `createdTime` TEXT, `lockStatus` INTEGER, `isFolder` INTEGER, `resourceType` INTEGER, `isEmailInUpload` INTEGER, `displayAttrName` TEXT, `createdBy` TEXT, `displayHtmlName` TEXT, `fileLabel` TEXT, `orgId` TEXT, `parentId` TEXT, `name` TEXT, `statusChangeTimeInMillisecond` INTEGER, `permalink` TEXT, `favorite` INTEGER, `newBadgeCount` INTEGER, `status` INTEGER, `modifiedTimeI18` TEXT, `openedTimeI18` TEXT, `extn` TEXT, `statusChangeTimeI18` TEXT, `description` TEXT, `uploadedTimeInMillisecond` INTEGER, `thumbnailUrl` TEXT, `title` TEXT, `modifiedTime` TEXT, `libraryId` TEXT, `iconClass` TEXT, `createdTimeInMillisecond` INTEGER, `owner` TEXT, `creator` TEXT, `uploadedTimeI18` TEXT, `isExternalUpload` INTEGER, `openedTimeInMillisecond` INTEGER, `editBadgeCount` INTEGER, `uploadedTime` TEXT, `hasFolders` INTEGER, `serviceType` TEXT, `displayUrlName` TEXT, `isUnread` INTEGER, `modifiedBy` TEXT, `recentAction` TEXT, `isFillableResource` INTEGER, `isAppAssociated` INTEGER, `destinationId` TEXT, `shortcut_link` TEXT, `isUploadFile` INTEGER, `size` TEXT, `storageUsed` TEXT, `filesCount` INTEGER, `foldersCount` INTEGER, `sizeInBytes` INTEGER, `storageUsedInBytes` INTEGER, `sourceFileType` INTEGER, `canRead` INTEGER, `canShare` INTEGER, `canRemoveShare` INTEGER, `canCreateFiles` INTEGER, `canCreateComment` INTEGER, `canReadComment` INTEGER, `canDownload` INTEGER, `canEmailAttach` INTEGER, `canPublish` INTEGER, `canCreateShortcut` INTEGER, `canCreateTask` INTEGER, `canShareSupport` INTEGER, `canLabel` INTEGER, `canCheckout` INTEGER, `canCancelCheckout` INTEGER, `canDiscardCheckout` INTEGER, `canCheckIn` INTEGER, `canMove` INTEGER, `canZip` INTEGER, `canCopy` INTEGER, `canDelete` INTEGER, `canEdit` INTEGER, `canUploadFiles` INTEGER, `canTrash` INTEGER, `canTrashFiles` INTEGER, `canRename` INTEGER, `canRestore` INTEGER, `canAddMember` INTEGER, `canCreateWorkspace` INTEGER, `canCreatePublicWorkspace` INTEGER, `canCreateGroup` INTEGER, `canListTeamFolders` INTEGER, `canCreateTeamFolders` INTEGER, `canBrowseTeamFolders` INTEGER, `canInviteUserToTeam` INTEGER, `canUseDesktopSync` INTEGER, `canShareWithPasswordProtected` INTEGER, `canShareLinkExternally` INTEGER, `canViewFileActivity` INTEGER, `canViewUnreadNotifications` INTEGER, `canViewAdminDashboard` INTEGER, `canViewAdminConsole` INTEGER, `canDoCustomBranding` INTEGER, `canViewFileAccessStats` INTEGER, `canViewTeamFolderActivity` INTEGER, `canEnableZohoDirectory` INTEGER, `canDoAdminGovernance` INTEGER, `canViewAuditReports` INTEGER, `canViewZipPreview` INTEGER, `canExtractZip` INTEGER, `canLockFile` INTEGER, `canDoSaml` INTEGER, `canViewGroups` INTEGER, `canShowPendingInvitationStats` INTEGER, `canShowAdminChangeTfTypeSettings` INTEGER, `canShowAdminDiscoverableTeam` INTEGER, `canShowAdminTeamFolderTab` INTEGER, `canCreateZip` INTEGER, `canShowCustomFields` INTEGER, `canShowWorkFlow` INTEGER, `allowedStorage` INTEGER, `maxFileSizeForUpload` INTEGER, `maxFileSizeForUploadInBytes` INTEGER, `displayMaxFileSizeForUpload` TEXT, `watch` INTEGER, `notifyemail` INTEGER, `notifybell` INTEGER, `files_view_prefsortBy` TEXT, `files_view_prefsortOrder` TEXT, `files_view_preffilteredBy` TEXT, `files_view_preflayout` TEXT, `view_prefsortBy` TEXT, `view_prefsortOrder` TEXT, `view_preffilteredBy` TEXT, `view_preflayout` TEXT, `upload_datacompletedRatio` INTEGER, `upload_datafilePath` TEXT, `upload_datauploadStatus` INTEGER, `privatespace_self` TEXT, `privatespace_related` TEXT, `teams_self` TEXT, `teams_related` TEXT, `devices_self` TEXT, `devices_related` TEXT, `records_self` TEXT, `records_related` TEXT, `enterprise_self` TEXT, `enterprise_related` TEXT, `libraries_self` TEXT, `libraries_related` TEXT, `favoritedfiles_self` TEXT, `favoritedfiles_related` TEXT, `groups_self` TEXT, `groups_related` TEXT, `recentfiles_self` TEXT, `recentfiles_related` TEXT, `license_self` TEXT, `license_related` TEXT, `recordsuggestions_self` TEXT, `recordsuggestions_related` TEXT, `organization_self` TEXT, `organization_related` TEXT, `collaborators_self` TEXT, `collaborators_related` TEXT, `unreadfiles_self` TEXT, `unreadfiles_related` TEXT, `notifications_self` TEXT, `notifications_related` TEXT, `contacts_self` TEXT, `contacts_related` TEXT, `apps_self` TEXT, `apps_related` TEXT, `folders_self` TEXT, `folders_related` TEXT, `workspaces_self` TEXT, `workspaces_related` TEXT, `users_self` TEXT, `users_related` TEXT, `events_self` TEXT, `events_related` TEXT, `currentuser_self` TEXT, `currentuser_related` TEXT, `settings_self` TEXT, `settings_related` TEXT, `deletedfiles_self` TEXT, `deletedfiles_related` TEXT, `incomingfiles_self` TEXT, `incomingfiles_related` TEXT, `files_self` TEXT, `files_related` TEXT, `links_self` TEXT, `links_related` TEXT, `trashedfiles_self` TEXT, `trashedfiles_related` TEXT, `incomingfolders_self` TEXT, `incomingfolders_related` TEXT, `copy_self` TEXT, `copy_related` TEXT, `outgoingfiles_self` TEXT, `outgoingfiles_related` TEXT, `unzip_self` TEXT, `unzip_related` TEXT, `accesschartdata_self` TEXT, `accesschartdata_related` TEXT, `resourceproperty_self` TEXT, `resourceproperty_related` TEXT, `shortcut_self` TEXT, `shortcut_related` TEXT, `importfile_self` TEXT, `importfile_related` TEXT, `previewzip_self` TEXT, `previewzip_related` TEXT, `tasks_self` TEXT, `tasks_related` TEXT, `custommetadata_self` TEXT, `custommetadata_related` TEXT, `comments_self` TEXT, `comments_related` TEXT, `previewinfo_self` TEXT, `previewinfo_related` TEXT, `publiclink_self` TEXT, `publiclink_related` TEXT, `parentfolders_self` TEXT, `parentfolders_related` TEXT, `versions_self` TEXT, `versions_related` TEXT, `supportshare_self` TEXT, `supportshare_related` TEXT, `timeline_self` TEXT, `timeline_related` TEXT, `accessdata_self` TEXT, `accessdata_related` TEXT, `breadcrumbs_self` TEXT, `breadcrumbs_related` TEXT, `entity_self` TEXT, `entity_related` TEXT, `statistics_self` TEXT, `statistics_related` TEXT, `appdata_self` TEXT, `appdata_related` TEXT, `permissions_self` TEXT, `permissions_related` TEXT, `saveastemplate_self` TEXT, `saveastemplate_related` TEXT, `submissions_self` TEXT, `submissions_related` TEXT, `self` TEXT, `related` TEXT, `isOffline` INTEGER, `offlineStatus` INTEGER, `isOfflineParentFolder` INTEGER, `downloadPath` TEXT, `downloadPercentage` INTEGER, `offlineTime` INTEGER, `rootParentID` TEXT, `folderDownloadStatus` TEXT, `sharedBy` TEXT, `sharedTime` TEXT, `sharedTimeI18` TEXT, `sharedTimeInMillis` INTEGER, `sharedTo` TEXT, `sharedById` TEXT, PRIMARY KEY(`resourceId`))")
                    // Both counters are NOT NULL and have no DEFAULT, so an insert that omits
                    // either one fails with a constraint error instead of storing 0. The text id
                    // is the key, so writing a row whose id already exists conflicts with the
                    // stored row. The remote_keys map in onValidateSchema marks all three columns
                    // notNull true to match.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`id` TEXT NOT NULL, `lastLoadedCount` INTEGER NOT NULL, `nextIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // label has a NOT NULL text id key, a block of labelAttributes-prefixed
                    // columns, and then the same _self/_related text pairs and bare self and
                    // related columns that file carries. Nothing links a label row to a file row
                    // at the SQL level: there is no foreign key, and file's fileLabel and
                    // filteredLabelId are plain TEXT.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` TEXT NOT NULL, `type` TEXT, `labelAttributeslabelId` TEXT, `labelAttributesname` TEXT, `labelAttributesteamId` TEXT, `labelAttributesindex` INTEGER, `labelAttributescolor` TEXT, `labelAttributestype` INTEGER, `privatespace_self` TEXT, `privatespace_related` TEXT, `teams_self` TEXT, `teams_related` TEXT, `devices_self` TEXT, `devices_related` TEXT, `records_self` TEXT, `records_related` TEXT, `enterprise_self` TEXT, `enterprise_related` TEXT, `libraries_self` TEXT, `libraries_related` TEXT, `favoritedfiles_self` TEXT, `favoritedfiles_related` TEXT, `groups_self` TEXT, `groups_related` TEXT, `recentfiles_self` TEXT, `recentfiles_related` TEXT, `license_self` TEXT, `license_related` TEXT, `recordsuggestions_self` TEXT, `recordsuggestions_related` TEXT, `organization_self` TEXT, `organization_related` TEXT, `collaborators_self` TEXT, `collaborators_related` TEXT, `unreadfiles_self` TEXT, `unreadfiles_related` TEXT, `notifications_self` TEXT, `notifications_related` TEXT, `contacts_self` TEXT, `contacts_related` TEXT, `apps_self` TEXT, `apps_related` TEXT, `folders_self` TEXT, `folders_related` TEXT, `workspaces_self` TEXT, `workspaces_related` TEXT, `users_self` TEXT, `users_related` TEXT, `events_self` TEXT, `events_related` TEXT, `currentuser_self` TEXT, `currentuser_related` TEXT, `settings_self` TEXT, `settings_related` TEXT, `deletedfiles_self` TEXT, `deletedfiles_related` TEXT, `incomingfiles_self` TEXT, `incomingfiles_related` TEXT, `files_self` TEXT, `files_related` TEXT, `links_self` TEXT, `links_related` TEXT, `trashedfiles_self` TEXT, `trashedfiles_related` TEXT, `incomingfolders_self` TEXT, `incomingfolders_related` TEXT, `copy_self` TEXT, `copy_related` TEXT, `outgoingfiles_self` TEXT, `outgoingfiles_related` TEXT, `unzip_self` TEXT, `unzip_related` TEXT, `accesschartdata_self` TEXT, `accesschartdata_related` TEXT, `resourceproperty_self` TEXT, `resourceproperty_related` TEXT, `shortcut_self` TEXT, `shortcut_related` TEXT, `importfile_self` TEXT, `importfile_related` TEXT, `previewzip_self` TEXT, `previewzip_related` TEXT, `tasks_self` TEXT, `tasks_related` TEXT, `custommetadata_self` TEXT, `custommetadata_related` TEXT, `comments_self` TEXT, `comments_related` TEXT, `previewinfo_self` TEXT, `previewinfo_related` TEXT, `publiclink_self` TEXT, `publiclink_related` TEXT, `parentfolders_self` TEXT, `parentfolders_related` TEXT, `versions_self` TEXT, `versions_related` TEXT, `supportshare_self` TEXT, `supportshare_related` TEXT, `timeline_self` TEXT, `timeline_related` TEXT, `accessdata_self` TEXT, `accessdata_related` TEXT, `breadcrumbs_self` TEXT, `breadcrumbs_related` TEXT, `entity_self` TEXT, `entity_related` TEXT, `statistics_self` TEXT, `statistics_related` TEXT, `appdata_self` TEXT, `appdata_related` TEXT, `permissions_self` TEXT, `permissions_related` TEXT, `saveastemplate_self` TEXT, `saveastemplate_related` TEXT, `submissions_self` TEXT, `submissions_related` TEXT, `self` TEXT, `related` TEXT, PRIMARY KEY(`id`))")
                    // This table holds the identity row that RoomOpenHelper reads back on every
                    // later open. It is created here so that the next statement has a table to
                    // write into.
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so running
                    // the statement again overwrites that row instead of adding a second. The
                    // stored string is the same literal that is passed to RoomOpenHelper as its
                    // identity at the end of createOpenHelper. If the two ever differ, the next
                    // open of this file fails the identity check.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a644e4a1ec73124df52ed85a256631d3')")
                }

                // RoomOpenHelper calls this for destructive migration, and createAllTables follows
                // it. Only the three entity tables are removed; room_master_table stays in place,
                // and createAllTables overwrites its row.
                override fun dropAllTables(db: SupportSQLiteDatabase) {
                    // DROP TABLE IF EXISTS tolerates a table that is already gone. The order file,
                    // remote_keys, label carries no dependency, because none of the tables
                    // declares a foreign key.
                    db.execSQL("DROP TABLE IF EXISTS `file`")
                    db.execSQL("DROP TABLE IF EXISTS `remote_keys`")
                    db.execSQL("DROP TABLE IF EXISTS `label`")
                    // mCallbacks is nullable; when it is null the let block is skipped and no
                    // callback runs. The indexed loop visits the callbacks in list order. A
                    // callback that throws stops the callbacks after it and the step that called
                    // this hook.
                    mCallbacks?.let { mCallbacks ->
                        for (index in mCallbacks.indices) {
                            // Each callback runs after all three tables are dropped and before
                            // createAllTables rebuilds them, so it sees a database with no entity
                            // tables.
                            mCallbacks[index].onDestructiveMigration(db)
                        }
                    }
                }

                // Runs after the tables of a new database are created and tells each registered
                // callback; it does no table work.
                override fun onCreate(db: SupportSQLiteDatabase) {
                    // This uses the same null guard as dropAllTables. By the time these callbacks
                    // run, createAllTables has already written the identity row into
                    // room_master_table.
                    mCallbacks?.let { mCallbacks ->
                        for (index in mCallbacks.indices) {
                            mCallbacks[index].onCreate(db)
                        }
                    }
                }

                // Runs on every open, including right after creation or migration. The order
                // matters: the connection is recorded, then the invalidation tracker is prepared,
                // and only then do the registered callbacks run. A callback that reads or writes
                // through the database therefore finds the tracker already in place.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // Stores the live connection for the base class. It is reassigned on each
                    // open, so after a reopen the base class refers to the newest connection.
                    mDatabase = db
                    // Prepares the invalidation tracker on this connection, so that writes to
                    // file, remote_keys and label can be reported to observers. Without this step,
                    // observable queries would not learn about changes.
                    internalInitInvalidationTracker(db)
                    mCallbacks?.let { mCallbacks ->
                        for (index in mCallbacks.indices) {
                            mCallbacks[index].onOpen(db)
                        }
                    }
                }

                // Runs on an existing file before any migration statement is applied.
                override fun onPreMigrate(db: SupportSQLiteDatabase) {
                    // Removes the sync triggers that Room places on FTS tables, so migration
                    // statements do not fire them. The three tables created by this class are
                    // ordinary tables, so this matters only when FTS tables exist in the file.
                    dropFtsSyncTriggers(db)
                }

                // Checks the tables in a fixed order: file, then remote_keys, then label. It
                // returns at the first mismatch, so a problem in file hides any problem in the two
                // later tables until file is put right. RoomOpenHelper.ValidationResult(true, null) is returned only when all
                // three comparisons succeed; every other path returns RoomOpenHelper.ValidationResult with false and a message
                // naming the table.
                override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                    // This map holds the expected shape of file, keyed by column name. Each
                    // TableInfo.Column gives the name, the declared type, whether the column is
                    // NOT NULL, its position in the primary key (0 when it is not part of the
                    // key), the expected default (null here, so no particular default is required)
                    // and an origin marker. The capacity argument only pre-sizes the map; the
                    // comparison uses whatever the put calls below add.
                    val _columnsFile =
                        HashMap<String, TableInfo.Column>(274)
                    // resourceId is the only file column with notNull true and primary-key
                    // position 1, matching NOT NULL and PRIMARY KEY(`resourceId`) in the DDL. If
                    // the file on disk lacked NOT NULL on this column, TableInfo.read would report
                    // notNull false and validation would fail at the file table.
                    _columnsFile.put(
                        "resourceId",
                        TableInfo.Column("resourceId", "TEXT", true, 1, null, 1)
                    )
                    // From type onward, every file column is expected with notNull false and key
                    // position 0, matching the bare TEXT or INTEGER declarations in
                    // createAllTables. If a column were declared TEXT NOT NULL on disk, it would
                    // be read back with notNull true and the file comparison would return false.
                    _columnsFile.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
                    _columnsFile.put(
                        "filteredLabelId",
                        TableInfo.Column("filteredLabelId", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put("offset", TableInfo.Column("offset", "INTEGER", false, 0, null, 1))
                    // Types are compared by SQLite affinity, not by spelling. If isLabeled were
                    // declared INT or BIGINT on disk, it would still match INTEGER. A declaration
                    // of BOOLEAN gets NUMERIC affinity and would make the file check fail, so flag
                    // columns must keep a type that contains INT.
                    _columnsFile.put(
                        "isLabeled",
                        TableInfo.Column("isLabeled", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "modifiedByZuid",
                        TableInfo.Column("modifiedByZuid", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isLocked",
                        TableInfo.Column("isLocked", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "convEngineType",
                        TableInfo.Column("convEngineType", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isPublished",
                        TableInfo.Column("isPublished", "INTEGER", false, 0, null, 1)
                    )
                    // The map keys must match the names exactly. file_type, with its underscore,
                    // sits beside type, which has none; renaming either column in only the DDL or
                    // only this map makes the expected and found maps differ.
                    _columnsFile.put(
                        "file_type",
                        TableInfo.Column("file_type", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "createdTimeI18",
                        TableInfo.Column("createdTimeI18", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "collaboratorId",
                        TableInfo.Column("collaboratorId", "TEXT", false, 0, null, 1)
                    )
                    // Several events are stored in three forms: a raw TEXT value, an I18-suffixed
                    // TEXT value and an INTEGER millisecond value such as this one. SQLite INTEGER
                    // holds up to 8 bytes, so a 13-digit millisecond count fits easily. Declaring
                    // the column TEXT would change its affinity and fail this check.
                    _columnsFile.put(
                        "modifiedTimeInMillisecond",
                        TableInfo.Column("modifiedTimeInMillisecond", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "userAccessTimeInMillisecond",
                        TableInfo.Column("userAccessTimeInMillisecond", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "openedTime",
                        TableInfo.Column("openedTime", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "statusChangeTime",
                        TableInfo.Column("statusChangeTime", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "downloadUrl",
                        TableInfo.Column("downloadUrl", "TEXT", false, 0, null, 1)
                    )
                    // Counts such as commentBadgeCount are nullable and have no DEFAULT. A row
                    // written without a count therefore holds NULL, which SQL reads back
                    // differently from 0; for example, commentBadgeCount > 0 is neither true nor
                    // false for that row.
                    _columnsFile.put(
                        "commentBadgeCount",
                        TableInfo.Column("commentBadgeCount", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "createdTime",
                        TableInfo.Column("createdTime", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "lockStatus",
                        TableInfo.Column("lockStatus", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isFolder",
                        TableInfo.Column("isFolder", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "resourceType",
                        TableInfo.Column("resourceType", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isEmailInUpload",
                        TableInfo.Column("isEmailInUpload", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "displayAttrName",
                        TableInfo.Column("displayAttrName", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "createdBy",
                        TableInfo.Column("createdBy", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "displayHtmlName",
                        TableInfo.Column("displayHtmlName", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "fileLabel",
                        TableInfo.Column("fileLabel", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put("orgId", TableInfo.Column("orgId", "TEXT", false, 0, null, 1))
                    // parentId is TEXT and the expected index set is empty, so a query that
                    // filters on it reads every row of file. Adding an index requires adding it to
                    // the DDL, to the index set below, and to the migration that creates it.
                    _columnsFile.put(
                        "parentId",
                        TableInfo.Column("parentId", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put("name", TableInfo.Column("name", "TEXT", false, 0, null, 1))
                    _columnsFile.put(
                        "statusChangeTimeInMillisecond",
                        TableInfo.Column("statusChangeTimeInMillisecond", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "permalink",
                        TableInfo.Column("permalink", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "favorite",
                        TableInfo.Column("favorite", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "newBadgeCount",
                        TableInfo.Column("newBadgeCount", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "status",
                        TableInfo.Column("status", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "modifiedTimeI18",
                        TableInfo.Column("modifiedTimeI18", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "openedTimeI18",
                        TableInfo.Column("openedTimeI18", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put("extn", TableInfo.Column("extn", "TEXT", false, 0, null, 1))
                    _columnsFile.put(
                        "statusChangeTimeI18",
                        TableInfo.Column("statusChangeTimeI18", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "description",
                        TableInfo.Column("description", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "uploadedTimeInMillisecond",
                        TableInfo.Column("uploadedTimeInMillisecond", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "thumbnailUrl",
                        TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
                    _columnsFile.put(
                        "modifiedTime",
                        TableInfo.Column("modifiedTime", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "libraryId",
                        TableInfo.Column("libraryId", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "iconClass",
                        TableInfo.Column("iconClass", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "createdTimeInMillisecond",
                        TableInfo.Column("createdTimeInMillisecond", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put("owner", TableInfo.Column("owner", "TEXT", false, 0, null, 1))
                    _columnsFile.put(
                        "creator",
                        TableInfo.Column("creator", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "uploadedTimeI18",
                        TableInfo.Column("uploadedTimeI18", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isExternalUpload",
                        TableInfo.Column("isExternalUpload", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "openedTimeInMillisecond",
                        TableInfo.Column("openedTimeInMillisecond", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "editBadgeCount",
                        TableInfo.Column("editBadgeCount", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "uploadedTime",
                        TableInfo.Column("uploadedTime", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "hasFolders",
                        TableInfo.Column("hasFolders", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "serviceType",
                        TableInfo.Column("serviceType", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "displayUrlName",
                        TableInfo.Column("displayUrlName", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isUnread",
                        TableInfo.Column("isUnread", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "modifiedBy",
                        TableInfo.Column("modifiedBy", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "recentAction",
                        TableInfo.Column("recentAction", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isFillableResource",
                        TableInfo.Column("isFillableResource", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isAppAssociated",
                        TableInfo.Column("isAppAssociated", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "destinationId",
                        TableInfo.Column("destinationId", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "shortcut_link",
                        TableInfo.Column("shortcut_link", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isUploadFile",
                        TableInfo.Column("isUploadFile", "INTEGER", false, 0, null, 1)
                    )
                    // size is kept as TEXT, while sizeInBytes further down is INTEGER. They are
                    // separate columns with no constraint tying one to the other, and each is
                    // checked only for its own name, affinity and nullability.
                    _columnsFile.put("size", TableInfo.Column("size", "TEXT", false, 0, null, 1))
                    _columnsFile.put(
                        "storageUsed",
                        TableInfo.Column("storageUsed", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "filesCount",
                        TableInfo.Column("filesCount", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "foldersCount",
                        TableInfo.Column("foldersCount", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "sizeInBytes",
                        TableInfo.Column("sizeInBytes", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "storageUsedInBytes",
                        TableInfo.Column("storageUsedInBytes", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "sourceFileType",
                        TableInfo.Column("sourceFileType", "INTEGER", false, 0, null, 1)
                    )
                    // canRead starts a long run of permission flags that ends at canShowWorkFlow,
                    // and all of them are nullable INTEGER columns. A NULL flag is stored and read
                    // back separately from 0. Since no DEFAULT is declared, a row inserted without
                    // a flag holds NULL there.
                    _columnsFile.put(
                        "canRead",
                        TableInfo.Column("canRead", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShare",
                        TableInfo.Column("canShare", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canRemoveShare",
                        TableInfo.Column("canRemoveShare", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreateFiles",
                        TableInfo.Column("canCreateFiles", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreateComment",
                        TableInfo.Column("canCreateComment", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canReadComment",
                        TableInfo.Column("canReadComment", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canDownload",
                        TableInfo.Column("canDownload", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canEmailAttach",
                        TableInfo.Column("canEmailAttach", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canPublish",
                        TableInfo.Column("canPublish", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreateShortcut",
                        TableInfo.Column("canCreateShortcut", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreateTask",
                        TableInfo.Column("canCreateTask", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShareSupport",
                        TableInfo.Column("canShareSupport", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canLabel",
                        TableInfo.Column("canLabel", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCheckout",
                        TableInfo.Column("canCheckout", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCancelCheckout",
                        TableInfo.Column("canCancelCheckout", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canDiscardCheckout",
                        TableInfo.Column("canDiscardCheckout", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCheckIn",
                        TableInfo.Column("canCheckIn", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canMove",
                        TableInfo.Column("canMove", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canZip",
                        TableInfo.Column("canZip", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCopy",
                        TableInfo.Column("canCopy", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canDelete",
                        TableInfo.Column("canDelete", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canEdit",
                        TableInfo.Column("canEdit", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canUploadFiles",
                        TableInfo.Column("canUploadFiles", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canTrash",
                        TableInfo.Column("canTrash", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canTrashFiles",
                        TableInfo.Column("canTrashFiles", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canRename",
                        TableInfo.Column("canRename", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canRestore",
                        TableInfo.Column("canRestore", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canAddMember",
                        TableInfo.Column("canAddMember", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreateWorkspace",
                        TableInfo.Column("canCreateWorkspace", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreatePublicWorkspace",
                        TableInfo.Column("canCreatePublicWorkspace", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreateGroup",
                        TableInfo.Column("canCreateGroup", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canListTeamFolders",
                        TableInfo.Column("canListTeamFolders", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreateTeamFolders",
                        TableInfo.Column("canCreateTeamFolders", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canBrowseTeamFolders",
                        TableInfo.Column("canBrowseTeamFolders", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canInviteUserToTeam",
                        TableInfo.Column("canInviteUserToTeam", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canUseDesktopSync",
                        TableInfo.Column("canUseDesktopSync", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShareWithPasswordProtected",
                        TableInfo.Column("canShareWithPasswordProtected", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShareLinkExternally",
                        TableInfo.Column("canShareLinkExternally", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewFileActivity",
                        TableInfo.Column("canViewFileActivity", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewUnreadNotifications",
                        TableInfo.Column("canViewUnreadNotifications", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewAdminDashboard",
                        TableInfo.Column("canViewAdminDashboard", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewAdminConsole",
                        TableInfo.Column("canViewAdminConsole", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canDoCustomBranding",
                        TableInfo.Column("canDoCustomBranding", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewFileAccessStats",
                        TableInfo.Column("canViewFileAccessStats", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewTeamFolderActivity",
                        TableInfo.Column("canViewTeamFolderActivity", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canEnableZohoDirectory",
                        TableInfo.Column("canEnableZohoDirectory", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canDoAdminGovernance",
                        TableInfo.Column("canDoAdminGovernance", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewAuditReports",
                        TableInfo.Column("canViewAuditReports", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewZipPreview",
                        TableInfo.Column("canViewZipPreview", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canExtractZip",
                        TableInfo.Column("canExtractZip", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canLockFile",
                        TableInfo.Column("canLockFile", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canDoSaml",
                        TableInfo.Column("canDoSaml", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canViewGroups",
                        TableInfo.Column("canViewGroups", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShowPendingInvitationStats",
                        TableInfo.Column("canShowPendingInvitationStats", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShowAdminChangeTfTypeSettings",
                        TableInfo.Column("canShowAdminChangeTfTypeSettings", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShowAdminDiscoverableTeam",
                        TableInfo.Column("canShowAdminDiscoverableTeam", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShowAdminTeamFolderTab",
                        TableInfo.Column("canShowAdminTeamFolderTab", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canCreateZip",
                        TableInfo.Column("canCreateZip", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShowCustomFields",
                        TableInfo.Column("canShowCustomFields", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "canShowWorkFlow",
                        TableInfo.Column("canShowWorkFlow", "INTEGER", false, 0, null, 1)
                    )
                    // allowedStorage and the two upload-size limits are INTEGER, while
                    // displayMaxFileSizeForUpload is TEXT. The numeric limits therefore compare
                    // numerically in SQL, and the display value compares as text.
                    _columnsFile.put(
                        "allowedStorage",
                        TableInfo.Column("allowedStorage", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "maxFileSizeForUpload",
                        TableInfo.Column("maxFileSizeForUpload", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "maxFileSizeForUploadInBytes",
                        TableInfo.Column("maxFileSizeForUploadInBytes", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "displayMaxFileSizeForUpload",
                        TableInfo.Column("displayMaxFileSizeForUpload", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "watch",
                        TableInfo.Column("watch", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "notifyemail",
                        TableInfo.Column("notifyemail", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "notifybell",
                        TableInfo.Column("notifybell", "INTEGER", false, 0, null, 1)
                    )
                    // From here, each column name is a prefix joined to a field name with no
                    // separator, as in files_view_prefsortBy. The same four field names, sortBy,
                    // sortOrder, filteredBy and layout, appear again under the view_pref prefix,
                    // so the prefix is the only thing that tells the two groups of columns apart.
                    _columnsFile.put(
                        "files_view_prefsortBy",
                        TableInfo.Column("files_view_prefsortBy", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "files_view_prefsortOrder",
                        TableInfo.Column("files_view_prefsortOrder", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "files_view_preffilteredBy",
                        TableInfo.Column("files_view_preffilteredBy", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "files_view_preflayout",
                        TableInfo.Column("files_view_preflayout", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "view_prefsortBy",
                        TableInfo.Column("view_prefsortBy", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "view_prefsortOrder",
                        TableInfo.Column("view_prefsortOrder", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "view_preffilteredBy",
                        TableInfo.Column("view_preffilteredBy", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "view_preflayout",
                        TableInfo.Column("view_preflayout", "TEXT", false, 0, null, 1)
                    )
                    // The upload_data columns use the same joined-prefix naming.
                    // upload_datacompletedRatio and upload_datauploadStatus are INTEGER,
                    // upload_datafilePath is TEXT, and all three may be NULL at once.
                    _columnsFile.put(
                        "upload_datacompletedRatio",
                        TableInfo.Column("upload_datacompletedRatio", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "upload_datafilePath",
                        TableInfo.Column("upload_datafilePath", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "upload_datauploadStatus",
                        TableInfo.Column("upload_datauploadStatus", "INTEGER", false, 0, null, 1)
                    )
                    // privatespace_self starts the pairs of _self and _related TEXT columns that
                    // run through submissions_related, followed by bare self and related. label
                    // repeats exactly the same pairs. Changing one pair name therefore means
                    // editing four places: both CREATE statements and both maps.
                    _columnsFile.put(
                        "privatespace_self",
                        TableInfo.Column("privatespace_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "privatespace_related",
                        TableInfo.Column("privatespace_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "teams_self",
                        TableInfo.Column("teams_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "teams_related",
                        TableInfo.Column("teams_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "devices_self",
                        TableInfo.Column("devices_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "devices_related",
                        TableInfo.Column("devices_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "records_self",
                        TableInfo.Column("records_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "records_related",
                        TableInfo.Column("records_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "enterprise_self",
                        TableInfo.Column("enterprise_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "enterprise_related",
                        TableInfo.Column("enterprise_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "libraries_self",
                        TableInfo.Column("libraries_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "libraries_related",
                        TableInfo.Column("libraries_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "favoritedfiles_self",
                        TableInfo.Column("favoritedfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "favoritedfiles_related",
                        TableInfo.Column("favoritedfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "groups_self",
                        TableInfo.Column("groups_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "groups_related",
                        TableInfo.Column("groups_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "recentfiles_self",
                        TableInfo.Column("recentfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "recentfiles_related",
                        TableInfo.Column("recentfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "license_self",
                        TableInfo.Column("license_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "license_related",
                        TableInfo.Column("license_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "recordsuggestions_self",
                        TableInfo.Column("recordsuggestions_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "recordsuggestions_related",
                        TableInfo.Column("recordsuggestions_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "organization_self",
                        TableInfo.Column("organization_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "organization_related",
                        TableInfo.Column("organization_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "collaborators_self",
                        TableInfo.Column("collaborators_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "collaborators_related",
                        TableInfo.Column("collaborators_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "unreadfiles_self",
                        TableInfo.Column("unreadfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "unreadfiles_related",
                        TableInfo.Column("unreadfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "notifications_self",
                        TableInfo.Column("notifications_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "notifications_related",
                        TableInfo.Column("notifications_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "contacts_self",
                        TableInfo.Column("contacts_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "contacts_related",
                        TableInfo.Column("contacts_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "apps_self",
                        TableInfo.Column("apps_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "apps_related",
                        TableInfo.Column("apps_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "folders_self",
                        TableInfo.Column("folders_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "folders_related",
                        TableInfo.Column("folders_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "workspaces_self",
                        TableInfo.Column("workspaces_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "workspaces_related",
                        TableInfo.Column("workspaces_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "users_self",
                        TableInfo.Column("users_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "users_related",
                        TableInfo.Column("users_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "events_self",
                        TableInfo.Column("events_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "events_related",
                        TableInfo.Column("events_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "currentuser_self",
                        TableInfo.Column("currentuser_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "currentuser_related",
                        TableInfo.Column("currentuser_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "settings_self",
                        TableInfo.Column("settings_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "settings_related",
                        TableInfo.Column("settings_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "deletedfiles_self",
                        TableInfo.Column("deletedfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "deletedfiles_related",
                        TableInfo.Column("deletedfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "incomingfiles_self",
                        TableInfo.Column("incomingfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "incomingfiles_related",
                        TableInfo.Column("incomingfiles_related", "TEXT", false, 0, null, 1)
                    )
                    // files_self and files_related share the files prefix with the files_view_pref
                    // columns above, but they are separate keys. A rename meant for one group must
                    // not be applied to the other.
                    _columnsFile.put(
                        "files_self",
                        TableInfo.Column("files_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "files_related",
                        TableInfo.Column("files_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "links_self",
                        TableInfo.Column("links_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "links_related",
                        TableInfo.Column("links_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "trashedfiles_self",
                        TableInfo.Column("trashedfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "trashedfiles_related",
                        TableInfo.Column("trashedfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "incomingfolders_self",
                        TableInfo.Column("incomingfolders_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "incomingfolders_related",
                        TableInfo.Column("incomingfolders_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "copy_self",
                        TableInfo.Column("copy_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "copy_related",
                        TableInfo.Column("copy_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "outgoingfiles_self",
                        TableInfo.Column("outgoingfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "outgoingfiles_related",
                        TableInfo.Column("outgoingfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "unzip_self",
                        TableInfo.Column("unzip_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "unzip_related",
                        TableInfo.Column("unzip_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "accesschartdata_self",
                        TableInfo.Column("accesschartdata_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "accesschartdata_related",
                        TableInfo.Column("accesschartdata_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "resourceproperty_self",
                        TableInfo.Column("resourceproperty_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "resourceproperty_related",
                        TableInfo.Column("resourceproperty_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "shortcut_self",
                        TableInfo.Column("shortcut_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "shortcut_related",
                        TableInfo.Column("shortcut_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "importfile_self",
                        TableInfo.Column("importfile_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "importfile_related",
                        TableInfo.Column("importfile_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "previewzip_self",
                        TableInfo.Column("previewzip_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "previewzip_related",
                        TableInfo.Column("previewzip_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "tasks_self",
                        TableInfo.Column("tasks_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "tasks_related",
                        TableInfo.Column("tasks_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "custommetadata_self",
                        TableInfo.Column("custommetadata_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "custommetadata_related",
                        TableInfo.Column("custommetadata_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "comments_self",
                        TableInfo.Column("comments_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "comments_related",
                        TableInfo.Column("comments_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "previewinfo_self",
                        TableInfo.Column("previewinfo_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "previewinfo_related",
                        TableInfo.Column("previewinfo_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "publiclink_self",
                        TableInfo.Column("publiclink_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "publiclink_related",
                        TableInfo.Column("publiclink_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "parentfolders_self",
                        TableInfo.Column("parentfolders_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "parentfolders_related",
                        TableInfo.Column("parentfolders_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "versions_self",
                        TableInfo.Column("versions_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "versions_related",
                        TableInfo.Column("versions_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "supportshare_self",
                        TableInfo.Column("supportshare_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "supportshare_related",
                        TableInfo.Column("supportshare_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "timeline_self",
                        TableInfo.Column("timeline_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "timeline_related",
                        TableInfo.Column("timeline_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "accessdata_self",
                        TableInfo.Column("accessdata_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "accessdata_related",
                        TableInfo.Column("accessdata_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "breadcrumbs_self",
                        TableInfo.Column("breadcrumbs_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "breadcrumbs_related",
                        TableInfo.Column("breadcrumbs_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "entity_self",
                        TableInfo.Column("entity_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "entity_related",
                        TableInfo.Column("entity_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "statistics_self",
                        TableInfo.Column("statistics_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "statistics_related",
                        TableInfo.Column("statistics_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "appdata_self",
                        TableInfo.Column("appdata_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "appdata_related",
                        TableInfo.Column("appdata_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "permissions_self",
                        TableInfo.Column("permissions_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "permissions_related",
                        TableInfo.Column("permissions_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "saveastemplate_self",
                        TableInfo.Column("saveastemplate_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "saveastemplate_related",
                        TableInfo.Column("saveastemplate_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "submissions_self",
                        TableInfo.Column("submissions_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "submissions_related",
                        TableInfo.Column("submissions_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put("self", TableInfo.Column("self", "TEXT", false, 0, null, 1))
                    _columnsFile.put(
                        "related",
                        TableInfo.Column("related", "TEXT", false, 0, null, 1)
                    )
                    // isOffline, offlineStatus, isOfflineParentFolder, downloadPercentage and
                    // offlineTime are INTEGER; downloadPath, rootParentID and folderDownloadStatus
                    // are TEXT. Because folderDownloadStatus has TEXT affinity, a numeric value
                    // written there is stored as text, and ORDER BY places '10' before '9'.
                    _columnsFile.put(
                        "isOffline",
                        TableInfo.Column("isOffline", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "offlineStatus",
                        TableInfo.Column("offlineStatus", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "isOfflineParentFolder",
                        TableInfo.Column("isOfflineParentFolder", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "downloadPath",
                        TableInfo.Column("downloadPath", "TEXT", false, 0, null, 1)
                    )
                    // downloadPercentage has no CHECK clause, so the schema does not keep its
                    // values within 0 to 100; a value such as 150 or -1 is stored as given.
                    _columnsFile.put(
                        "downloadPercentage",
                        TableInfo.Column("downloadPercentage", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "offlineTime",
                        TableInfo.Column("offlineTime", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "rootParentID",
                        TableInfo.Column("rootParentID", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "folderDownloadStatus",
                        TableInfo.Column("folderDownloadStatus", "TEXT", false, 0, null, 1)
                    )
                    // The shared columns close the file map. Note the suffix InMillis on
                    // sharedTimeInMillis, not the InMillisecond used by the other time columns:
                    // copying a name from the earlier columns would produce a key that does not
                    // exist on disk.
                    _columnsFile.put(
                        "sharedBy",
                        TableInfo.Column("sharedBy", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "sharedTime",
                        TableInfo.Column("sharedTime", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "sharedTimeI18",
                        TableInfo.Column("sharedTimeI18", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "sharedTimeInMillis",
                        TableInfo.Column("sharedTimeInMillis", "INTEGER", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "sharedTo",
                        TableInfo.Column("sharedTo", "TEXT", false, 0, null, 1)
                    )
                    _columnsFile.put(
                        "sharedById",
                        TableInfo.Column("sharedById", "TEXT", false, 0, null, 1)
                    )
                    // file expects no foreign keys. TableInfo.equals compares the foreign-key
                    // sets, so adding a FOREIGN KEY clause to the file DDL without listing it here
                    // would make validation fail.
                    val _foreignKeysFile =
                        HashSet<Nothing>(0)
                    // file expects no indices. TableInfo.read collects the indices made with
                    // CREATE INDEX on file, so such an index, whether from a migration or a raw
                    // statement, would appear in the found set and fail this check unless it is
                    // listed here too.
                    val _indicesFile = HashSet<Nothing>(0)
                    // Bundles the name, columns, foreign keys and indices into the expected
                    // description; its string form is what follows "Expected:" in the failure
                    // message.
                    val _infoFile = TableInfo(
                        "file",
                        _columnsFile,
                        _foreignKeysFile,
                        _indicesFile
                    )
                    val _existingFile =
                        TableInfo.read(db, "file")
                    if (!_infoFile.equals(_existingFile)) {
                        // The message names the table, the entity class it serves and both
                        // descriptions. RoomOpenHelper turns a false result into an
                        // IllegalStateException that carries this text, so comparing the Expected
                        // and Found dumps shows which column differs.
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "file(com.zoho.workdrive.webservice.data.model.FileInfo).\n" +
                                    " Expected:\n" + _infoFile + "\n" +
                                    " Found:\n" + _existingFile
                        )
                    }
                    // remote_keys is the only table whose non-key columns are expected NOT NULL:
                    // all three entries use notNull true, and only id has key position 1.
                    val _columnsRemoteKeys =
                        HashMap<String, TableInfo.Column>(3)
                    // id is TEXT, NOT NULL and at key position 1, matching PRIMARY KEY(`id`) in
                    // the remote_keys DDL.
                    _columnsRemoteKeys.put(
                        "id",
                        TableInfo.Column("id", "TEXT", true, 1, null, 1)
                    )
                    // lastLoadedCount has notNull true and key position 0. If a migration
                    // re-created remote_keys without NOT NULL on this column, the found notNull
                    // false would not match, and the check would fail here even though file had
                    // already passed.
                    _columnsRemoteKeys.put(
                        "lastLoadedCount",
                        TableInfo.Column("lastLoadedCount", "INTEGER", true, 0, null, 1)
                    )
                    _columnsRemoteKeys.put(
                        "nextIndex",
                        TableInfo.Column("nextIndex", "INTEGER", true, 0, null, 1)
                    )
                    val _foreignKeysRemoteKeys =
                        HashSet<Nothing>(0)
                    val _indicesRemoteKeys = HashSet<Nothing>(0)
                    val _infoRemoteKeys = TableInfo(
                        "remote_keys",
                        _columnsRemoteKeys,
                        _foreignKeysRemoteKeys,
                        _indicesRemoteKeys
                    )
                    val _existingRemoteKeys =
                        TableInfo.read(db, "remote_keys")
                    if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
                        // Uses the same report format, naming the remote_keys entity class, so a
                        // failure here is easy to tell apart from a file failure.
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "remote_keys(com.zoho.workdrive.webservice.data.RemoteKeys).\n" +
                                    " Expected:\n" + _infoRemoteKeys + "\n" +
                                    " Found:\n" + _existingRemoteKeys
                        )
                    }
                    // This map holds the expected shape of label: id as the key, the
                    // labelAttributes columns, and the link pairs shared with file.
                    val _columnsLabel =
                        HashMap<String, TableInfo.Column>(118)
                    // id has notNull true and key position 1, matching `id` TEXT NOT NULL and
                    // PRIMARY KEY(`id`) in the label DDL.
                    _columnsLabel.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
                    _columnsLabel.put("type", TableInfo.Column("type", "TEXT", false, 0, null, 1))
                    // The labelAttributes prefix is joined to each field name, giving
                    // labelAttributeslabelId, labelAttributesname and so on. labelAttributesindex
                    // and labelAttributestype are INTEGER and the other four are TEXT, matching
                    // the DDL.
                    _columnsLabel.put(
                        "labelAttributeslabelId",
                        TableInfo.Column("labelAttributeslabelId", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "labelAttributesname",
                        TableInfo.Column("labelAttributesname", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "labelAttributesteamId",
                        TableInfo.Column("labelAttributesteamId", "TEXT", false, 0, null, 1)
                    )
                    // labelAttributesindex has integer affinity, so ordering labels by it in SQL
                    // sorts numerically: 2 comes before 10, which would not be true for a TEXT
                    // column.
                    _columnsLabel.put(
                        "labelAttributesindex",
                        TableInfo.Column("labelAttributesindex", "INTEGER", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "labelAttributescolor",
                        TableInfo.Column("labelAttributescolor", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "labelAttributestype",
                        TableInfo.Column("labelAttributestype", "INTEGER", false, 0, null, 1)
                    )
                    // The link pairs from privatespace through submissions have the same names and
                    // types as in the file map, but the two maps are separate. A pair added to the
                    // file map alone leaves label's expected shape unchanged, and the reverse is
                    // also true.
                    _columnsLabel.put(
                        "privatespace_self",
                        TableInfo.Column("privatespace_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "privatespace_related",
                        TableInfo.Column("privatespace_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "teams_self",
                        TableInfo.Column("teams_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "teams_related",
                        TableInfo.Column("teams_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "devices_self",
                        TableInfo.Column("devices_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "devices_related",
                        TableInfo.Column("devices_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "records_self",
                        TableInfo.Column("records_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "records_related",
                        TableInfo.Column("records_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "enterprise_self",
                        TableInfo.Column("enterprise_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "enterprise_related",
                        TableInfo.Column("enterprise_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "libraries_self",
                        TableInfo.Column("libraries_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "libraries_related",
                        TableInfo.Column("libraries_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "favoritedfiles_self",
                        TableInfo.Column("favoritedfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "favoritedfiles_related",
                        TableInfo.Column("favoritedfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "groups_self",
                        TableInfo.Column("groups_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "groups_related",
                        TableInfo.Column("groups_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "recentfiles_self",
                        TableInfo.Column("recentfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "recentfiles_related",
                        TableInfo.Column("recentfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "license_self",
                        TableInfo.Column("license_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "license_related",
                        TableInfo.Column("license_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "recordsuggestions_self",
                        TableInfo.Column("recordsuggestions_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "recordsuggestions_related",
                        TableInfo.Column("recordsuggestions_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "organization_self",
                        TableInfo.Column("organization_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "organization_related",
                        TableInfo.Column("organization_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "collaborators_self",
                        TableInfo.Column("collaborators_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "collaborators_related",
                        TableInfo.Column("collaborators_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "unreadfiles_self",
                        TableInfo.Column("unreadfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "unreadfiles_related",
                        TableInfo.Column("unreadfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "notifications_self",
                        TableInfo.Column("notifications_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "notifications_related",
                        TableInfo.Column("notifications_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "contacts_self",
                        TableInfo.Column("contacts_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "contacts_related",
                        TableInfo.Column("contacts_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "apps_self",
                        TableInfo.Column("apps_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "apps_related",
                        TableInfo.Column("apps_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "folders_self",
                        TableInfo.Column("folders_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "folders_related",
                        TableInfo.Column("folders_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "workspaces_self",
                        TableInfo.Column("workspaces_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "workspaces_related",
                        TableInfo.Column("workspaces_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "users_self",
                        TableInfo.Column("users_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "users_related",
                        TableInfo.Column("users_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "events_self",
                        TableInfo.Column("events_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "events_related",
                        TableInfo.Column("events_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "currentuser_self",
                        TableInfo.Column("currentuser_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "currentuser_related",
                        TableInfo.Column("currentuser_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "settings_self",
                        TableInfo.Column("settings_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "settings_related",
                        TableInfo.Column("settings_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "deletedfiles_self",
                        TableInfo.Column("deletedfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "deletedfiles_related",
                        TableInfo.Column("deletedfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "incomingfiles_self",
                        TableInfo.Column("incomingfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "incomingfiles_related",
                        TableInfo.Column("incomingfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "files_self",
                        TableInfo.Column("files_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "files_related",
                        TableInfo.Column("files_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "links_self",
                        TableInfo.Column("links_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "links_related",
                        TableInfo.Column("links_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "trashedfiles_self",
                        TableInfo.Column("trashedfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "trashedfiles_related",
                        TableInfo.Column("trashedfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "incomingfolders_self",
                        TableInfo.Column("incomingfolders_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "incomingfolders_related",
                        TableInfo.Column("incomingfolders_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "copy_self",
                        TableInfo.Column("copy_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "copy_related",
                        TableInfo.Column("copy_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "outgoingfiles_self",
                        TableInfo.Column("outgoingfiles_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "outgoingfiles_related",
                        TableInfo.Column("outgoingfiles_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "unzip_self",
                        TableInfo.Column("unzip_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "unzip_related",
                        TableInfo.Column("unzip_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "accesschartdata_self",
                        TableInfo.Column("accesschartdata_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "accesschartdata_related",
                        TableInfo.Column("accesschartdata_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "resourceproperty_self",
                        TableInfo.Column("resourceproperty_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "resourceproperty_related",
                        TableInfo.Column("resourceproperty_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "shortcut_self",
                        TableInfo.Column("shortcut_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "shortcut_related",
                        TableInfo.Column("shortcut_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "importfile_self",
                        TableInfo.Column("importfile_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "importfile_related",
                        TableInfo.Column("importfile_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "previewzip_self",
                        TableInfo.Column("previewzip_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "previewzip_related",
                        TableInfo.Column("previewzip_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "tasks_self",
                        TableInfo.Column("tasks_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "tasks_related",
                        TableInfo.Column("tasks_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "custommetadata_self",
                        TableInfo.Column("custommetadata_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "custommetadata_related",
                        TableInfo.Column("custommetadata_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "comments_self",
                        TableInfo.Column("comments_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "comments_related",
                        TableInfo.Column("comments_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "previewinfo_self",
                        TableInfo.Column("previewinfo_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "previewinfo_related",
                        TableInfo.Column("previewinfo_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "publiclink_self",
                        TableInfo.Column("publiclink_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "publiclink_related",
                        TableInfo.Column("publiclink_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "parentfolders_self",
                        TableInfo.Column("parentfolders_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "parentfolders_related",
                        TableInfo.Column("parentfolders_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "versions_self",
                        TableInfo.Column("versions_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "versions_related",
                        TableInfo.Column("versions_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "supportshare_self",
                        TableInfo.Column("supportshare_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "supportshare_related",
                        TableInfo.Column("supportshare_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "timeline_self",
                        TableInfo.Column("timeline_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "timeline_related",
                        TableInfo.Column("timeline_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "accessdata_self",
                        TableInfo.Column("accessdata_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "accessdata_related",
                        TableInfo.Column("accessdata_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "breadcrumbs_self",
                        TableInfo.Column("breadcrumbs_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "breadcrumbs_related",
                        TableInfo.Column("breadcrumbs_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "entity_self",
                        TableInfo.Column("entity_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "entity_related",
                        TableInfo.Column("entity_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "statistics_self",
                        TableInfo.Column("statistics_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "statistics_related",
                        TableInfo.Column("statistics_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "appdata_self",
                        TableInfo.Column("appdata_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "appdata_related",
                        TableInfo.Column("appdata_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "permissions_self",
                        TableInfo.Column("permissions_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "permissions_related",
                        TableInfo.Column("permissions_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "saveastemplate_self",
                        TableInfo.Column("saveastemplate_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "saveastemplate_related",
                        TableInfo.Column("saveastemplate_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "submissions_self",
                        TableInfo.Column("submissions_self", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put(
                        "submissions_related",
                        TableInfo.Column("submissions_related", "TEXT", false, 0, null, 1)
                    )
                    _columnsLabel.put("self", TableInfo.Column("self", "TEXT", false, 0, null, 1))
                    _columnsLabel.put(
                        "related",
                        TableInfo.Column("related", "TEXT", false, 0, null, 1)
                    )
                    // Like file, label expects no foreign keys, and the next line expects no
                    // indices. Either one added to the label DDL must be listed here as well.
                    val _foreignKeysLabel =
                        HashSet<Nothing>(0)
                    val _indicesLabel = HashSet<Nothing>(0)
                    val _infoLabel = TableInfo(
                        "label",
                        _columnsLabel,
                        _foreignKeysLabel,
                        _indicesLabel
                    )
                    val _existingLabel =
                        TableInfo.read(db, "label")
                    if (!_infoLabel.equals(_existingLabel)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "label(com.zoho.workdrive.webservice.data.model.Label).\n" +
                                    " Expected:\n" + _infoLabel + "\n" +
                                    " Found:\n" + _existingLabel
                        )
                    }
                    return RoomOpenHelper.ValidationResult(true, null)
                }
            },
            "a644e4a1ec73124df52ed85a256631d3",
            "0fbcd329e989b076ad7436e102332953"
        )
        // Ties the open helper to the app context and to the database name from the configuration,
        // and installs openCallback so that SQLite open events reach the delegate above. A null
        // config.name gives an in-memory database, which starts empty and is built by
        // createAllTables.
        val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(openCallback).build()
        // The !! throws NullPointerException if the configuration has no open-helper factory.
        // Otherwise, the factory decides which SQLite implementation backs the helper.
        return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
    }

    /**
     * Empties all three tables in one transaction and then compacts the file; the tables
     * themselves and room_master_table stay in place.
     */
    override fun clearAllTables() {
        // Throws when called on the main thread, unless the database was configured to allow
        // main-thread queries. The deletes and the VACUUM below can take a long time.
        super.assertNotMainThread()
        // Gets the writable connection through the base open helper and opens the file if needed,
        // so this call can trigger onCreate, migrations or onOpen first.
        val _db = super.openHelper.writableDatabase
        try {
            // The transaction is started through the base class rather than directly on _db. That
            // way Room's transaction handling, including the invalidation tracker, treats the
            // three deletes as one change.
            super.beginTransaction()
            // A DELETE without a WHERE clause removes every row. With no foreign keys between the
            // tables, the three statements could run in any order.
            _db.execSQL("DELETE FROM `file`")
            _db.execSQL("DELETE FROM `remote_keys`")
            _db.execSQL("DELETE FROM `label`")
            // Marks the transaction for commit. If any DELETE threw before this point,
            // endTransaction in the finally block rolls all three back, so the tables are never
            // left half cleared.
            super.setTransactionSuccessful()
        } finally {
            // Ends the transaction by committing it, or by rolling it back if it was not marked
            // successful. The checkpoint and VACUUM below run in either case, since they are in
            // the finally block.
            super.endTransaction()
            // When the file uses write-ahead logging, this FULL checkpoint moves the logged
            // changes into the main file before it is compacted. The returned cursor is closed at
            // once because its rows are not needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction
            // is still open on this connection, for example when clearAllTables is called from
            // inside another transaction. In that case the deletes belong to the outer transaction
            // and the file is not shrunk.
            if (!_db.inTransaction()) {
                // Rebuilds the database file without the pages that the deletes freed, so its size
                // on disk drops.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Lists the tables whose writes observers can watch. The shadow-table map is empty because no
     * FTS tables exist, and the view map is empty because no views exist. The three names must
     * match the SQL table names, since observers are matched to tables by name.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "file",
            "remote_keys",
            "label"
        )
    }

    /**
     * Returns an empty list whatever specs are passed in, so this database adds no automatic
     * migration steps to an upgrade.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: List<Migration> =
            Arrays.asList()
        return _autoMigrations
    }

    /**
     * Every DAO maps to an empty list, so none of the three needs a type converter supplied when
     * the database is built.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FileDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(RemoteKeysDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(LabelDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, so no auto-migration spec has to be registered; this matches the empty
     * auto-migration list above.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * This getter and the two below each return their cached DAO; the first read of each builds it
     * through the matching lazy holder.
     */
    public override val fileDao: FileDao get() = _fileDao

    public override val labelDao: LabelDao get() = _labelDao

    public override val remoteKeysDao: RemoteKeysDao get() = _remoteKeysDao
}
