package com.zoho.workdrive.webservice.database

import C3.a_2

import L3.b_2
import L3.d_2

import M3.c_2

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper

import com.zoho.workdrive.webservice.database.dao.FileDao
import com.zoho.workdrive.webservice.database.dao.FileDao_Impl
import com.zoho.workdrive.webservice.database.dao.LabelDao
import com.zoho.workdrive.webservice.database.dao.LabelDao_Impl
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao_Impl

import F3.l
import F3.o_2

import L7.E_2

import api.responsemeta.u_2

import java.util.Arrays
import java.util.Collections

/**
 * The schema appears in four places that must agree: the CREATE statements in createAllTables, the
 * expected column maps in onValidateSchema, the DROP statements in dropAllTables, and the table
 * names in createInvalidationTracker. A table added, renamed or removed in one of them has to
 * change in all four. A column added or changed has to change in both the CREATE text and its map.
 * The three tables are file keyed by resourceId, remote_keys keyed by id, and label keyed by id.
 */
class WorkDriveDatabase_Impl : WorkDriveDatabase() {
    /**
     * Kotlin's lazy uses synchronized initialisation by default. Concurrent first calls to
     * fileDao() therefore get one shared FileDao_Impl per database object, built with this
     * database.
     */
    private val _fileDao by lazy { FileDao_Impl(this) }
    /**
     * Same lazy, synchronized creation as the file DAO; the first call to labelDao() builds it.
     */
    private val _labelDao by lazy { LabelDao_Impl(this) }
    /**
     * Same lazy, synchronized creation; the first call to remoteKeysDao() builds it.
     */
    private val _remoteKeysDao by lazy { RemoteKeysDao_Impl(this) }
    /**
     * Builds a RoomOpenHelper around the delegate below, which holds the create, drop, open,
     * pre-migrate and validate hooks. It then asks the configuration's factory for the actual
     * helper, so that factory, not this class, decides how the database file is opened. The two
     * strings after the delegate are passed through unchanged; the first must equal the hash
     * inserted into room_master_table.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): d_2 {
        val openCallback = RoomOpenHelper(
            config,
            object : RoomOpenHelper.Delegate(6) {
                override fun createAllTables(db: c_2) {
                    // IF NOT EXISTS leaves an existing file table untouched, so a changed column
                    // list here never reshapes a database that already holds the table. The
                    // difference only shows up in onValidateSchema. Every identifier is
                    // backtick-quoted, and that matters for `offset`, which is an SQLite keyword
                    // and would break the statement unquoted. resourceId is the only NOT NULL
                    // column and the primary key, so each resourceId has at most one row; every
                    // other column may hold NULL.
                    db.m("CREATE TABLE IF NOT EXISTS `file` (`resourceId` TEXT NOT NULL, `type` TEXT, `filteredLabelId` TEXT, `offset` INTEGER, `isLabeled` INTEGER, `modifiedByZuid` TEXT, `isLocked` INTEGER, `convEngineType` INTEGER, `isPublished` INTEGER, `file_type` TEXT, `createdTimeI18` TEXT, `collaboratorId` TEXT, `modifiedTimeInMillisecond` INTEGER, `userAccessTimeInMillisecond` INTEGER, `openedTime` TEXT, `statusChangeTime` TEXT, `downloadUrl` TEXT, `commentBadgeCount` INTEGER, `createdTime` TEXT, `lockStatus` INTEGER, `isFolder` INTEGER, `resourceType` INTEGER, `isEmailInUpload` INTEGER, `displayAttrName` TEXT, `createdBy` TEXT, `displayHtmlName` TEXT, `fileLabel` TEXT, `orgId` TEXT, `parentId` TEXT, `name` TEXT, `statusChangeTimeInMillisecond` INTEGER, `permalink` TEXT, `favorite` INTEGER, `newBadgeCount` INTEGER, `status` INTEGER, `modifiedTimeI18` TEXT, `openedTimeI18` TEXT, `extn` TEXT, `statusChangeTimeI18` TEXT, `description` TEXT, `uploadedTimeInMillisecond` INTEGER, `thumbnailUrl` TEXT, `title` TEXT, `modifiedTime` TEXT, `libraryId` TEXT, `iconClass` TEXT, `createdTimeInMillisecond` INTEGER, `owner` TEXT, `creator` TEXT, `uploadedTimeI18` TEXT, `isExternalUpload` INTEGER, `openedTimeInMillisecond` INTEGER, `editBadgeCount` INTEGER, `uploadedTime` TEXT, `hasFolders` INTEGER, `serviceType` TEXT, `displayUrlName` TEXT, `isUnread` INTEGER, `modifiedBy` TEXT, `recentAction` TEXT, `isFillableResource` INTEGER, `isAppAssociated` INTEGER, `destinationId` TEXT, `shortcut_link` TEXT, `isUploadFile` INTEGER, `size` TEXT, `storageUsed` TEXT, `filesCount` INTEGER, `foldersCount` INTEGER, `sizeInBytes` INTEGER, `storageUsedInBytes` INTEGER, `sourceFileType` INTEGER, `canRead` INTEGER, `canShare` INTEGER, `canRemoveShare` INTEGER, `canCreateFiles` INTEGER, `canCreateComment` INTEGER, `canReadComment` INTEGER, `canDownload` INTEGER, `canEmailAttach` INTEGER, `canPublish` INTEGER, `canCreateShortcut` INTEGER, `canCreateTask` INTEGER, `canShareSupport` INTEGER, `canLabel` INTEGER, `canCheckout` INTEGER, `canCancelCheckout` INTEGER, `canDiscardCheckout` INTEGER, `canCheckIn` INTEGER, `canMove` INTEGER, `canZip` INTEGER, `canCopy` INTEGER, `canDelete` INTEGER, `canEdit` INTEGER, `canUploadFiles` INTEGER, `canTrash` INTEGER, `canTrashFiles` INTEGER, `canRename` INTEGER, `canRestore` INTEGER, `canAddMember` INTEGER, `canCreateWorkspace` INTEGER, `canCreatePublicWorkspace` INTEGER, `canCreateGroup` INTEGER, `canListTeamFolders` INTEGER, `canCreateTeamFolders` INTEGER, `canBrowseTeamFolders` INTEGER, `canInviteUserToTeam` INTEGER, `canUseDesktopSync` INTEGER, `canShareWithPasswordProtected` INTEGER, `canShareLinkExternally` INTEGER, `canViewFileActivity` INTEGER, `canViewUnreadNotifications` INTEGER, `canViewAdminDashboard` INTEGER, `canViewAdminConsole` INTEGER, `canDoCustomBranding` INTEGER, `canViewFileAccessStats` INTEGER, `canViewTeamFolderActivity` INTEGER, `canEnableZohoDirectory` INTEGER, `canDoAdminGovernance` INTEGER, `canViewAuditReports` INTEGER, `canViewZipPreview` INTEGER, `canExtractZip` INTEGER, `canLockFile` INTEGER, `canDoSaml` INTEGER, `canViewGroups` INTEGER, `canShowPendingInvitationStats` INTEGER, `canShowAdminChangeTfTypeSettings` INTEGER, `canShowAdminDiscoverableTeam` INTEGER, `canShowAdminTeamFolderTab` INTEGER, `canCreateZip` INTEGER, `canShowCustomFields` INTEGER, `canShowWorkFlow` INTEGER, `allowedStorage` INTEGER, `maxFileSizeForUpload` INTEGER, `maxFileSizeForUploadInBytes` INTEGER, `displayMaxFileSizeForUpload` TEXT, `watch` INTEGER, `notifyemail` INTEGER, `notifybell` INTEGER, `files_view_prefsortBy` TEXT, `files_view_prefsortOrder` TEXT, `files_view_preffilteredBy` TEXT, `files_view_preflayout` TEXT, `view_prefsortBy` TEXT, `view_prefsortOrder` TEXT, `view_preffilteredBy` TEXT, `view_preflayout` TEXT, `upload_datacompletedRatio` INTEGER, `upload_datafilePath` TEXT, `upload_datauploadStatus` INTEGER, `privatespace_self` TEXT, `privatespace_related` TEXT, `teams_self` TEXT, `teams_related` TEXT, `devices_self` TEXT, `devices_related` TEXT, `records_self` TEXT, `records_related` TEXT, `enterprise_self` TEXT, `enterprise_related` TEXT, `libraries_self` TEXT, `libraries_related` TEXT, `favoritedfiles_self` TEXT, `favoritedfiles_related` TEXT, `groups_self` TEXT, `groups_related` TEXT, `recentfiles_self` TEXT, `recentfiles_related` TEXT, `license_self` TEXT, `license_related` TEXT, `recordsuggestions_self` TEXT, `recordsuggestions_related` TEXT, `organization_self` TEXT, `organization_related` TEXT, `collaborators_self` TEXT, `collaborators_related` TEXT, `unreadfiles_self` TEXT, `unreadfiles_related` TEXT, `notifications_self` TEXT, `notifications_related` TEXT, `contacts_self` TEXT, `contacts_related` TEXT, `apps_self` TEXT, `apps_related` TEXT, `folders_self` TEXT, `folders_related` TEXT, `workspaces_self` TEXT, `workspaces_related` TEXT, `users_self` TEXT, `users_related` TEXT, `events_self` TEXT, `events_related` TEXT, `currentuser_self` TEXT, `currentuser_related` TEXT, `settings_self` TEXT, `settings_related` TEXT, `deletedfiles_self` TEXT, `deletedfiles_related` TEXT, `incomingfiles_self` TEXT, `incomingfiles_related` TEXT, `files_self` TEXT, `files_related` TEXT, `links_self` TEXT, `links_related` TEXT, `trashedfiles_self` TEXT, `trashedfiles_related` TEXT, `incomingfolders_self` TEXT, `incomingfolders_related` TEXT, `copy_self` TEXT, `copy_related` TEXT, `outgoingfiles_self` TEXT, `outgoingfiles_related` TEXT, `unzip_self` TEXT, `unzip_related` TEXT, `accesschartdata_self` TEXT, `accesschartdata_related` TEXT, `resourceproperty_self` TEXT, `resourceproperty_related` TEXT, `shortcut_self` TEXT, `shortcut_related` TEXT, `importfile_self` TEXT, `importfile_related` TEXT, `previewzip_self` TEXT, `previewzip_related` TEXT, `tasks_self` TEXT, `tasks_related` TEXT, `custommetadata_self` TEXT, `custommetadata_related` TEXT, `comments_self` TEXT, `comments_related` TEXT, `previewinfo_self` TEXT, `previewinfo_related` TEXT, `publiclink_self` TEXT, `publiclink_related` TEXT, `parentfolders_self` TEXT, `parentfolders_related` TEXT, `versions_self` TEXT, `versions_related` TEXT, `supportshare_self` TEXT, `supportshare_related` TEXT, `timeline_self` TEXT, `timeline_related` TEXT, `accessdata_self` TEXT, `accessdata_related` TEXT, `breadcrumbs_self` TEXT, `breadcrumbs_related` TEXT, `entity_self` TEXT, `entity_related` TEXT, `statistics_self` TEXT, `statistics_related` TEXT, `appdata_self` TEXT, `appdata_related` TEXT, `permissions_self` TEXT, `permissions_related` TEXT, `saveastemplate_self` TEXT, `saveastemplate_related` TEXT, `submissions_self` TEXT, `submissions_related` TEXT, `self` TEXT, `related` TEXT, `isOffline` INTEGER, `offlineStatus` INTEGER, `isOfflineParentFolder` INTEGER, `downloadPath` TEXT, `downloadPercentage` INTEGER, `offlineTime` INTEGER, `rootParentID` TEXT, `folderDownloadStatus` TEXT, `sharedBy` TEXT, `sharedTime` TEXT, `sharedTimeI18` TEXT, `sharedTimeInMillis` INTEGER, `sharedTo` TEXT, `sharedById` TEXT, PRIMARY KEY(`resourceId`))")
                    // All three columns are NOT NULL, so SQLite rejects an insert that leaves
                    // lastLoadedCount or nextIndex empty instead of storing NULL. id is TEXT and
                    // the primary key, so there is one row per id.
                    db.m("CREATE TABLE IF NOT EXISTS `remote_keys` (`id` TEXT NOT NULL, `lastLoadedCount` INTEGER NOT NULL, `nextIndex` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                    // label repeats the same 54 _self/_related pairs plus self and related that
                    // file has, after its own eight leading columns. The two lists are written out
                    // separately, so a pair added to one CREATE statement is not added to the
                    // other. As in file, id is the only NOT NULL column and the primary key, and
                    // every identifier is backtick-quoted.
                    db.m("CREATE TABLE IF NOT EXISTS `label` (`id` TEXT NOT NULL, `type` TEXT, `labelAttributeslabelId` TEXT, `labelAttributesname` TEXT, `labelAttributesteamId` TEXT, `labelAttributesindex` INTEGER, `labelAttributescolor` TEXT, `labelAttributestype` INTEGER, `privatespace_self` TEXT, `privatespace_related` TEXT, `teams_self` TEXT, `teams_related` TEXT, `devices_self` TEXT, `devices_related` TEXT, `records_self` TEXT, `records_related` TEXT, `enterprise_self` TEXT, `enterprise_related` TEXT, `libraries_self` TEXT, `libraries_related` TEXT, `favoritedfiles_self` TEXT, `favoritedfiles_related` TEXT, `groups_self` TEXT, `groups_related` TEXT, `recentfiles_self` TEXT, `recentfiles_related` TEXT, `license_self` TEXT, `license_related` TEXT, `recordsuggestions_self` TEXT, `recordsuggestions_related` TEXT, `organization_self` TEXT, `organization_related` TEXT, `collaborators_self` TEXT, `collaborators_related` TEXT, `unreadfiles_self` TEXT, `unreadfiles_related` TEXT, `notifications_self` TEXT, `notifications_related` TEXT, `contacts_self` TEXT, `contacts_related` TEXT, `apps_self` TEXT, `apps_related` TEXT, `folders_self` TEXT, `folders_related` TEXT, `workspaces_self` TEXT, `workspaces_related` TEXT, `users_self` TEXT, `users_related` TEXT, `events_self` TEXT, `events_related` TEXT, `currentuser_self` TEXT, `currentuser_related` TEXT, `settings_self` TEXT, `settings_related` TEXT, `deletedfiles_self` TEXT, `deletedfiles_related` TEXT, `incomingfiles_self` TEXT, `incomingfiles_related` TEXT, `files_self` TEXT, `files_related` TEXT, `links_self` TEXT, `links_related` TEXT, `trashedfiles_self` TEXT, `trashedfiles_related` TEXT, `incomingfolders_self` TEXT, `incomingfolders_related` TEXT, `copy_self` TEXT, `copy_related` TEXT, `outgoingfiles_self` TEXT, `outgoingfiles_related` TEXT, `unzip_self` TEXT, `unzip_related` TEXT, `accesschartdata_self` TEXT, `accesschartdata_related` TEXT, `resourceproperty_self` TEXT, `resourceproperty_related` TEXT, `shortcut_self` TEXT, `shortcut_related` TEXT, `importfile_self` TEXT, `importfile_related` TEXT, `previewzip_self` TEXT, `previewzip_related` TEXT, `tasks_self` TEXT, `tasks_related` TEXT, `custommetadata_self` TEXT, `custommetadata_related` TEXT, `comments_self` TEXT, `comments_related` TEXT, `previewinfo_self` TEXT, `previewinfo_related` TEXT, `publiclink_self` TEXT, `publiclink_related` TEXT, `parentfolders_self` TEXT, `parentfolders_related` TEXT, `versions_self` TEXT, `versions_related` TEXT, `supportshare_self` TEXT, `supportshare_related` TEXT, `timeline_self` TEXT, `timeline_related` TEXT, `accessdata_self` TEXT, `accessdata_related` TEXT, `breadcrumbs_self` TEXT, `breadcrumbs_related` TEXT, `entity_self` TEXT, `entity_related` TEXT, `statistics_self` TEXT, `statistics_related` TEXT, `appdata_self` TEXT, `appdata_related` TEXT, `permissions_self` TEXT, `permissions_related` TEXT, `saveastemplate_self` TEXT, `saveastemplate_related` TEXT, `submissions_self` TEXT, `submissions_related` TEXT, `self` TEXT, `related` TEXT, PRIMARY KEY(`id`))")
                    // room_master_table is created here but is not dropped in dropAllTables. It
                    // outlives a drop of the other tables, and its row is overwritten by the
                    // INSERT OR REPLACE that follows.
                    db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                    // The hash written into this row must stay identical to the first string
                    // passed to RoomOpenHelper after the delegate. Room reads this row back when
                    // it opens an existing database and compares it with that argument, so
                    // changing one literal without the other makes every later open reject the
                    // schema. INSERT OR REPLACE keyed on id 42 keeps a single row in
                    // room_master_table, however many times this statement runs.
                    db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a644e4a1ec73124df52ed85a256631d3')")
                }

                // Drops only the three data tables; room_master_table and its row stay in place.
                override fun dropAllTables(db: c_2) {
                    // None of the three tables declares a foreign key; all three foreign-key sets
                    // in onValidateSchema are empty. The order of these drops therefore does not
                    // matter, and IF EXISTS keeps a drop from failing when a table is absent.
                    db.m("DROP TABLE IF EXISTS `file`")
                    db.m("DROP TABLE IF EXISTS `remote_keys`")
                    db.m("DROP TABLE IF EXISTS `label`")
                    // mCallbacks can be null when no callbacks were registered, and the null check
                    // keeps indices from being read on null.
                    if (mCallbacks != null) {
                        for (index in mCallbacks.indices) {
                            // Registered callbacks are only required to be non-null here.
                            mCallbacks[index].javaClass
                        }
                    }
                }

                // Runs after the tables of a new database are created. Apart from the non-null
                // check on each registered callback, it does no table work.
                override fun onCreate(db: c_2) {
                    if (mCallbacks != null) {
                        for (index in mCallbacks.indices) {
                            // Registered callbacks are only required to be non-null here.
                            mCallbacks[index].javaClass
                        }
                    }
                }

                override fun onOpen(db: c_2) {
                    // mDatabase is assigned first so that internalInitInvalidationTracker and
                    // every callback that runs afterwards see this open connection rather than an
                    // earlier value or null. Moving the callback loop above this assignment would
                    // hand callbacks a database object whose mDatabase does not yet point at the
                    // connection they were given.
                    mDatabase = db
                    // The invalidation tracker is set up on this connection before any callback
                    // runs, so it is in place by the time callback code starts issuing statements.
                    internalInitInvalidationTracker(db)
                    if (mCallbacks != null) {
                        for (index in mCallbacks.indices) {
                            // Callbacks are called in array order, each with the same connection
                            // that was just stored in mDatabase.
                            mCallbacks[index].onOpen(db)
                        }
                    }
                }

                override fun onPreMigrate(db: c_2) {
                    // Runs before the migration steps, on the connection that still has the old
                    // schema, so whatever u_2.b does here sees tables as they were before
                    // migrating.
                    u_2.b(db)
                }

                // Checks the tables in a fixed order: file, then remote_keys, then label. It
                // returns at the first mismatch, so a problem in file hides any problem in the two
                // later tables until file is put right. E_2(true, null) is returned only when all
                // three comparisons succeed; every other path returns E_2 with false and a message
                // naming the table.
                override fun onValidateSchema(db: c_2): E_2 {
                    val _columnsFile =
                        HashMap<String, l>(274)
                    // resourceId is the only entry in this map whose second argument is 1 and
                    // whose fifth is true. The same pair is used for the id keys of remote_keys
                    // and label, and it lines up with PRIMARY KEY and NOT NULL in the CREATE
                    // statement.
                    _columnsFile.put(
                        "resourceId",
                        l("resourceId", 1, 1, "TEXT", true, null)
                    )
                    // Every other entry in this map uses 0 as its second argument and false as its
                    // fifth, matching the nullable, non-key columns of the CREATE statement. The
                    // type string of each entry has to equal the type in the CREATE text: "TEXT"
                    // for type, "INTEGER" for offset, and so on.
                    _columnsFile.put("type", l("type", 0, 1, "TEXT", false, null))
                    _columnsFile.put(
                        "filteredLabelId",
                        l("filteredLabelId", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put("offset", l("offset", 0, 1, "INTEGER", false, null))
                    _columnsFile.put(
                        "isLabeled",
                        l("isLabeled", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "modifiedByZuid",
                        l("modifiedByZuid", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "isLocked",
                        l("isLocked", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "convEngineType",
                        l("convEngineType", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "isPublished",
                        l("isPublished", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "file_type",
                        l("file_type", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "createdTimeI18",
                        l("createdTimeI18", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "collaboratorId",
                        l("collaboratorId", 0, 1, "TEXT", false, null)
                    )
                    // The *InMillisecond columns are INTEGER, while the matching *Time and
                    // *TimeI18 columns are TEXT. Each variant is its own column with its own
                    // entry.
                    _columnsFile.put(
                        "modifiedTimeInMillisecond",
                        l(
                            "modifiedTimeInMillisecond",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "userAccessTimeInMillisecond",
                        l(
                            "userAccessTimeInMillisecond",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "openedTime",
                        l("openedTime", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "statusChangeTime",
                        l("statusChangeTime", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "downloadUrl",
                        l("downloadUrl", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "commentBadgeCount",
                        l("commentBadgeCount", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "createdTime",
                        l("createdTime", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "lockStatus",
                        l("lockStatus", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "isFolder",
                        l("isFolder", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "resourceType",
                        l("resourceType", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "isEmailInUpload",
                        l("isEmailInUpload", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "displayAttrName",
                        l("displayAttrName", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "createdBy",
                        l("createdBy", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "displayHtmlName",
                        l("displayHtmlName", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "fileLabel",
                        l("fileLabel", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put("orgId", l("orgId", 0, 1, "TEXT", false, null))
                    _columnsFile.put(
                        "parentId",
                        l("parentId", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put("name", l("name", 0, 1, "TEXT", false, null))
                    _columnsFile.put(
                        "statusChangeTimeInMillisecond",
                        l(
                            "statusChangeTimeInMillisecond",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "permalink",
                        l("permalink", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "favorite",
                        l("favorite", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "newBadgeCount",
                        l("newBadgeCount", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "status",
                        l("status", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "modifiedTimeI18",
                        l("modifiedTimeI18", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "openedTimeI18",
                        l("openedTimeI18", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put("extn", l("extn", 0, 1, "TEXT", false, null))
                    _columnsFile.put(
                        "statusChangeTimeI18",
                        l("statusChangeTimeI18", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "description",
                        l("description", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "uploadedTimeInMillisecond",
                        l(
                            "uploadedTimeInMillisecond",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "thumbnailUrl",
                        l("thumbnailUrl", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put("title", l("title", 0, 1, "TEXT", false, null))
                    _columnsFile.put(
                        "modifiedTime",
                        l("modifiedTime", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "libraryId",
                        l("libraryId", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "iconClass",
                        l("iconClass", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "createdTimeInMillisecond",
                        l(
                            "createdTimeInMillisecond",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put("owner", l("owner", 0, 1, "TEXT", false, null))
                    _columnsFile.put(
                        "creator",
                        l("creator", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "uploadedTimeI18",
                        l("uploadedTimeI18", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "isExternalUpload",
                        l("isExternalUpload", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "openedTimeInMillisecond",
                        l(
                            "openedTimeInMillisecond",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "editBadgeCount",
                        l("editBadgeCount", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "uploadedTime",
                        l("uploadedTime", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "hasFolders",
                        l("hasFolders", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "serviceType",
                        l("serviceType", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "displayUrlName",
                        l("displayUrlName", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "isUnread",
                        l("isUnread", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "modifiedBy",
                        l("modifiedBy", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "recentAction",
                        l("recentAction", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "isFillableResource",
                        l("isFillableResource", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "isAppAssociated",
                        l("isAppAssociated", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "destinationId",
                        l("destinationId", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "shortcut_link",
                        l("shortcut_link", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "isUploadFile",
                        l("isUploadFile", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put("size", l("size", 0, 1, "TEXT", false, null))
                    _columnsFile.put(
                        "storageUsed",
                        l("storageUsed", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "filesCount",
                        l("filesCount", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "foldersCount",
                        l("foldersCount", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "sizeInBytes",
                        l("sizeInBytes", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "storageUsedInBytes",
                        l("storageUsedInBytes", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "sourceFileType",
                        l("sourceFileType", 0, 1, "INTEGER", false, null)
                    )
                    // From canRead through canShowWorkFlow every entry is INTEGER, nullable and
                    // not part of the key, mirroring the same run of columns in the CREATE
                    // statement. A name or type changed here and not there, or the other way
                    // round, makes the file comparison return false.
                    _columnsFile.put(
                        "canRead",
                        l("canRead", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canShare",
                        l("canShare", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canRemoveShare",
                        l("canRemoveShare", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCreateFiles",
                        l("canCreateFiles", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCreateComment",
                        l("canCreateComment", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canReadComment",
                        l("canReadComment", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canDownload",
                        l("canDownload", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canEmailAttach",
                        l("canEmailAttach", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canPublish",
                        l("canPublish", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCreateShortcut",
                        l("canCreateShortcut", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCreateTask",
                        l("canCreateTask", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canShareSupport",
                        l("canShareSupport", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canLabel",
                        l("canLabel", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCheckout",
                        l("canCheckout", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCancelCheckout",
                        l("canCancelCheckout", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canDiscardCheckout",
                        l("canDiscardCheckout", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCheckIn",
                        l("canCheckIn", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canMove",
                        l("canMove", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canZip",
                        l("canZip", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCopy",
                        l("canCopy", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canDelete",
                        l("canDelete", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canEdit",
                        l("canEdit", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canUploadFiles",
                        l("canUploadFiles", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canTrash",
                        l("canTrash", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canTrashFiles",
                        l("canTrashFiles", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canRename",
                        l("canRename", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canRestore",
                        l("canRestore", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canAddMember",
                        l("canAddMember", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCreateWorkspace",
                        l("canCreateWorkspace", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCreatePublicWorkspace",
                        l(
                            "canCreatePublicWorkspace",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canCreateGroup",
                        l("canCreateGroup", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canListTeamFolders",
                        l("canListTeamFolders", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canCreateTeamFolders",
                        l("canCreateTeamFolders", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canBrowseTeamFolders",
                        l("canBrowseTeamFolders", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canInviteUserToTeam",
                        l("canInviteUserToTeam", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canUseDesktopSync",
                        l("canUseDesktopSync", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canShareWithPasswordProtected",
                        l(
                            "canShareWithPasswordProtected",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canShareLinkExternally",
                        l(
                            "canShareLinkExternally",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canViewFileActivity",
                        l("canViewFileActivity", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canViewUnreadNotifications",
                        l(
                            "canViewUnreadNotifications",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canViewAdminDashboard",
                        l(
                            "canViewAdminDashboard",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canViewAdminConsole",
                        l(
                            "canViewAdminConsole",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canDoCustomBranding",
                        l(
                            "canDoCustomBranding",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canViewFileAccessStats",
                        l(
                            "canViewFileAccessStats",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canViewTeamFolderActivity",
                        l(
                            "canViewTeamFolderActivity",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canEnableZohoDirectory",
                        l(
                            "canEnableZohoDirectory",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canDoAdminGovernance",
                        l(
                            "canDoAdminGovernance",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canViewAuditReports",
                        l(
                            "canViewAuditReports",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canViewZipPreview",
                        l("canViewZipPreview", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canExtractZip",
                        l("canExtractZip", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canLockFile",
                        l("canLockFile", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canDoSaml",
                        l("canDoSaml", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canViewGroups",
                        l("canViewGroups", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canShowPendingInvitationStats",
                        l(
                            "canShowPendingInvitationStats",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canShowAdminChangeTfTypeSettings",
                        l(
                            "canShowAdminChangeTfTypeSettings",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canShowAdminDiscoverableTeam",
                        l(
                            "canShowAdminDiscoverableTeam",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canShowAdminTeamFolderTab",
                        l(
                            "canShowAdminTeamFolderTab",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "canCreateZip",
                        l("canCreateZip", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canShowCustomFields",
                        l("canShowCustomFields", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "canShowWorkFlow",
                        l("canShowWorkFlow", 0, 1, "INTEGER", false, null)
                    )
                    // allowedStorage, maxFileSizeForUpload and maxFileSizeForUploadInBytes are
                    // INTEGER, while displayMaxFileSizeForUpload just below is TEXT. The type of
                    // each entry must follow the CREATE text rather than the pattern of its
                    // neighbours.
                    _columnsFile.put(
                        "allowedStorage",
                        l("allowedStorage", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "maxFileSizeForUpload",
                        l("maxFileSizeForUpload", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "maxFileSizeForUploadInBytes",
                        l(
                            "maxFileSizeForUploadInBytes",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "displayMaxFileSizeForUpload",
                        l(
                            "displayMaxFileSizeForUpload",
                            0,
                            1,
                            "TEXT",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "watch",
                        l("watch", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "notifyemail",
                        l("notifyemail", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "notifybell",
                        l("notifybell", 0, 1, "INTEGER", false, null)
                    )
                    // files_view_pref* and view_pref* are two separate groups of four TEXT columns
                    // with the same suffixes, and each group has its own entries. Removing one
                    // group does not remove the other.
                    _columnsFile.put(
                        "files_view_prefsortBy",
                        l("files_view_prefsortBy", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "files_view_prefsortOrder",
                        l("files_view_prefsortOrder", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "files_view_preffilteredBy",
                        l("files_view_preffilteredBy", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "files_view_preflayout",
                        l("files_view_preflayout", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "view_prefsortBy",
                        l("view_prefsortBy", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "view_prefsortOrder",
                        l("view_prefsortOrder", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "view_preffilteredBy",
                        l("view_preffilteredBy", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "view_preflayout",
                        l("view_preflayout", 0, 1, "TEXT", false, null)
                    )
                    // upload_datacompletedRatio and upload_datauploadStatus are INTEGER and
                    // upload_datafilePath is TEXT, exactly as declared in the CREATE statement.
                    _columnsFile.put(
                        "upload_datacompletedRatio",
                        l(
                            "upload_datacompletedRatio",
                            0,
                            1,
                            "INTEGER",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "upload_datafilePath",
                        l("upload_datafilePath", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "upload_datauploadStatus",
                        l("upload_datauploadStatus", 0, 1, "INTEGER", false, null)
                    )
                    // From privatespace_self through submissions_related there are 54 pairs, every
                    // one TEXT and nullable. The same pairs appear in the same order in the label
                    // map below, and both copies must be kept in step with their own CREATE
                    // statements.
                    _columnsFile.put(
                        "privatespace_self",
                        l("privatespace_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "privatespace_related",
                        l("privatespace_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "teams_self",
                        l("teams_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "teams_related",
                        l("teams_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "devices_self",
                        l("devices_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "devices_related",
                        l("devices_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "records_self",
                        l("records_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "records_related",
                        l("records_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "enterprise_self",
                        l("enterprise_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "enterprise_related",
                        l("enterprise_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "libraries_self",
                        l("libraries_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "libraries_related",
                        l("libraries_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "favoritedfiles_self",
                        l("favoritedfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "favoritedfiles_related",
                        l("favoritedfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "groups_self",
                        l("groups_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "groups_related",
                        l("groups_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "recentfiles_self",
                        l("recentfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "recentfiles_related",
                        l("recentfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "license_self",
                        l("license_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "license_related",
                        l("license_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "recordsuggestions_self",
                        l("recordsuggestions_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "recordsuggestions_related",
                        l(
                            "recordsuggestions_related",
                            0,
                            1,
                            "TEXT",
                            false,
                            null
                        )
                    )
                    _columnsFile.put(
                        "organization_self",
                        l("organization_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "organization_related",
                        l("organization_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "collaborators_self",
                        l("collaborators_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "collaborators_related",
                        l("collaborators_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "unreadfiles_self",
                        l("unreadfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "unreadfiles_related",
                        l("unreadfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "notifications_self",
                        l("notifications_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "notifications_related",
                        l("notifications_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "contacts_self",
                        l("contacts_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "contacts_related",
                        l("contacts_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "apps_self",
                        l("apps_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "apps_related",
                        l("apps_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "folders_self",
                        l("folders_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "folders_related",
                        l("folders_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "workspaces_self",
                        l("workspaces_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "workspaces_related",
                        l("workspaces_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "users_self",
                        l("users_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "users_related",
                        l("users_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "events_self",
                        l("events_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "events_related",
                        l("events_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "currentuser_self",
                        l("currentuser_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "currentuser_related",
                        l("currentuser_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "settings_self",
                        l("settings_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "settings_related",
                        l("settings_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "deletedfiles_self",
                        l("deletedfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "deletedfiles_related",
                        l("deletedfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "incomingfiles_self",
                        l("incomingfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "incomingfiles_related",
                        l("incomingfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "files_self",
                        l("files_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "files_related",
                        l("files_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "links_self",
                        l("links_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "links_related",
                        l("links_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "trashedfiles_self",
                        l("trashedfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "trashedfiles_related",
                        l("trashedfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "incomingfolders_self",
                        l("incomingfolders_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "incomingfolders_related",
                        l("incomingfolders_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "copy_self",
                        l("copy_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "copy_related",
                        l("copy_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "outgoingfiles_self",
                        l("outgoingfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "outgoingfiles_related",
                        l("outgoingfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "unzip_self",
                        l("unzip_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "unzip_related",
                        l("unzip_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "accesschartdata_self",
                        l("accesschartdata_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "accesschartdata_related",
                        l("accesschartdata_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "resourceproperty_self",
                        l("resourceproperty_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "resourceproperty_related",
                        l("resourceproperty_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "shortcut_self",
                        l("shortcut_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "shortcut_related",
                        l("shortcut_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "importfile_self",
                        l("importfile_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "importfile_related",
                        l("importfile_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "previewzip_self",
                        l("previewzip_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "previewzip_related",
                        l("previewzip_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "tasks_self",
                        l("tasks_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "tasks_related",
                        l("tasks_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "custommetadata_self",
                        l("custommetadata_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "custommetadata_related",
                        l("custommetadata_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "comments_self",
                        l("comments_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "comments_related",
                        l("comments_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "previewinfo_self",
                        l("previewinfo_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "previewinfo_related",
                        l("previewinfo_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "publiclink_self",
                        l("publiclink_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "publiclink_related",
                        l("publiclink_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "parentfolders_self",
                        l("parentfolders_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "parentfolders_related",
                        l("parentfolders_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "versions_self",
                        l("versions_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "versions_related",
                        l("versions_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "supportshare_self",
                        l("supportshare_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "supportshare_related",
                        l("supportshare_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "timeline_self",
                        l("timeline_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "timeline_related",
                        l("timeline_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "accessdata_self",
                        l("accessdata_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "accessdata_related",
                        l("accessdata_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "breadcrumbs_self",
                        l("breadcrumbs_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "breadcrumbs_related",
                        l("breadcrumbs_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "entity_self",
                        l("entity_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "entity_related",
                        l("entity_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "statistics_self",
                        l("statistics_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "statistics_related",
                        l("statistics_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "appdata_self",
                        l("appdata_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "appdata_related",
                        l("appdata_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "permissions_self",
                        l("permissions_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "permissions_related",
                        l("permissions_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "saveastemplate_self",
                        l("saveastemplate_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "saveastemplate_related",
                        l("saveastemplate_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "submissions_self",
                        l("submissions_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "submissions_related",
                        l("submissions_related", 0, 1, "TEXT", false, null)
                    )
                    // self and related have no prefix, unlike the pairs just above. They are
                    // distinct columns and are listed separately in the CREATE statement too.
                    _columnsFile.put("self", l("self", 0, 1, "TEXT", false, null))
                    _columnsFile.put(
                        "related",
                        l("related", 0, 1, "TEXT", false, null)
                    )
                    // The offline and shared columns come last in the CREATE statement as well.
                    // HashMap ignores insertion order, so the order here only helps when reading
                    // the map against the statement.
                    _columnsFile.put(
                        "isOffline",
                        l("isOffline", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "offlineStatus",
                        l("offlineStatus", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "isOfflineParentFolder",
                        l("isOfflineParentFolder", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "downloadPath",
                        l("downloadPath", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "downloadPercentage",
                        l("downloadPercentage", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "offlineTime",
                        l("offlineTime", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "rootParentID",
                        l("rootParentID", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "folderDownloadStatus",
                        l("folderDownloadStatus", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "sharedBy",
                        l("sharedBy", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "sharedTime",
                        l("sharedTime", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "sharedTimeI18",
                        l("sharedTimeI18", 0, 1, "TEXT", false, null)
                    )
                    // The name is sharedTimeInMillis, not the *InMillisecond form used by the
                    // other time columns; it must match the CREATE text exactly.
                    _columnsFile.put(
                        "sharedTimeInMillis",
                        l("sharedTimeInMillis", 0, 1, "INTEGER", false, null)
                    )
                    _columnsFile.put(
                        "sharedTo",
                        l("sharedTo", 0, 1, "TEXT", false, null)
                    )
                    _columnsFile.put(
                        "sharedById",
                        l("sharedById", 0, 1, "TEXT", false, null)
                    )
                    // Both sets are empty because the file CREATE statement declares no foreign
                    // keys and no indices. Adding either to the CREATE statement means adding a
                    // matching element here.
                    val _foreignKeysFile =
                        HashSet<Nothing>(0)
                    // No index is expected on file; the CREATE statement defines only the primary
                    // key.
                    val _indicesFile = HashSet<Nothing>(0)
                    // The expected value for "file" is assembled from the column map and the two
                    // empty sets. The table name string must be the same one used in the CREATE
                    // statement and in the o_2.a call below.
                    val _infoFile = o_2(
                        "file",
                        _columnsFile,
                        _foreignKeysFile,
                        _indicesFile
                    )
                    // Read for the same table name as the expected value, so the comparison is
                    // always of like with like.
                    val _existingFile =
                        o_2.a(db, "file")
                    // Any difference the comparison reports stops validation here, before
                    // remote_keys or label are looked at.
                    if (!_infoFile.equals(_existingFile)) {
                        // The message names the table and the entity class it belongs to, then
                        // prints the expected value before the found one. That makes a column
                        // added in one place and forgotten in the other easy to spot in the
                        // output.
                        return E_2(
                            false,
                            "file(com.zoho.workdrive.webservice.data.model.FileInfo).\n" +
                                    " Expected:\n" + _infoFile + "\n" +
                                    " Found:\n" + _existingFile
                        )
                    }
                    // Three entries for the three columns of remote_keys; here the capacity of 3
                    // equals the number of puts.
                    val _columnsRemoteKeys =
                        HashMap<String, l>(3)
                    // id has 1 and true like the other keys, matching PRIMARY KEY and NOT NULL in
                    // the remote_keys CREATE statement.
                    _columnsRemoteKeys.put(
                        "id",
                        l("id", 1, 1, "TEXT", true, null)
                    )
                    // lastLoadedCount and nextIndex take true as the fifth argument, matching
                    // their NOT NULL in the CREATE statement. Their second argument is 0, because
                    // id alone is the key. This table is the only one whose non-key columns are
                    // declared NOT NULL.
                    _columnsRemoteKeys.put(
                        "lastLoadedCount",
                        l("lastLoadedCount", 0, 1, "INTEGER", true, null)
                    )
                    _columnsRemoteKeys.put(
                        "nextIndex",
                        l("nextIndex", 0, 1, "INTEGER", true, null)
                    )
                    // Empty, since remote_keys declares no foreign keys or indices.
                    val _foreignKeysRemoteKeys =
                        HashSet<Nothing>(0)
                    val _indicesRemoteKeys = HashSet<Nothing>(0)
                    // Built from the three-entry map and the two empty sets for the table
                    // "remote_keys".
                    val _infoRemoteKeys = o_2(
                        "remote_keys",
                        _columnsRemoteKeys,
                        _foreignKeysRemoteKeys,
                        _indicesRemoteKeys
                    )
                    // Read for "remote_keys", the same name the expected value and the CREATE
                    // statement use.
                    val _existingRemoteKeys =
                        o_2.a(db, "remote_keys")
                    // Reached only if the file table matched; a mismatch here returns before label
                    // is checked.
                    if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
                        return E_2(
                            false,
                            "remote_keys(com.zoho.workdrive.webservice.data.RemoteKeys).\n" +
                                    " Expected:\n" + _infoRemoteKeys + "\n" +
                                    " Found:\n" + _existingRemoteKeys
                        )
                    }
                    // 118 = 8 leading columns (id, type and six labelAttributes* columns) + 54
                    // link pairs × 2 + self and related. It matches the number of puts below and
                    // the column count of the label CREATE statement.
                    val _columnsLabel =
                        HashMap<String, l>(118)
                    // id is label's only key and only NOT NULL column, hence 1 and true, the same
                    // as resourceId in the file map.
                    _columnsLabel.put("id", l("id", 1, 1, "TEXT", true, null))
                    _columnsLabel.put("type", l("type", 0, 1, "TEXT", false, null))
                    // The labelAttributes* columns carry no separator between prefix and field
                    // name. Each name has to be copied exactly as it appears in the CREATE
                    // statement, with labelAttributesindex and labelAttributestype as INTEGER and
                    // the rest as TEXT.
                    _columnsLabel.put(
                        "labelAttributeslabelId",
                        l("labelAttributeslabelId", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "labelAttributesname",
                        l("labelAttributesname", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "labelAttributesteamId",
                        l("labelAttributesteamId", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "labelAttributesindex",
                        l("labelAttributesindex", 0, 1, "INTEGER", false, null)
                    )
                    _columnsLabel.put(
                        "labelAttributescolor",
                        l("labelAttributescolor", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "labelAttributestype",
                        l("labelAttributestype", 0, 1, "INTEGER", false, null)
                    )
                    _columnsLabel.put(
                        "privatespace_self",
                        l("privatespace_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "privatespace_related",
                        l("privatespace_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "teams_self",
                        l("teams_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "teams_related",
                        l("teams_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "devices_self",
                        l("devices_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "devices_related",
                        l("devices_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "records_self",
                        l("records_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "records_related",
                        l("records_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "enterprise_self",
                        l("enterprise_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "enterprise_related",
                        l("enterprise_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "libraries_self",
                        l("libraries_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "libraries_related",
                        l("libraries_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "favoritedfiles_self",
                        l("favoritedfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "favoritedfiles_related",
                        l("favoritedfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "groups_self",
                        l("groups_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "groups_related",
                        l("groups_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "recentfiles_self",
                        l("recentfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "recentfiles_related",
                        l("recentfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "license_self",
                        l("license_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "license_related",
                        l("license_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "recordsuggestions_self",
                        l("recordsuggestions_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "recordsuggestions_related",
                        l(
                            "recordsuggestions_related",
                            0,
                            1,
                            "TEXT",
                            false,
                            null
                        )
                    )
                    _columnsLabel.put(
                        "organization_self",
                        l("organization_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "organization_related",
                        l("organization_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "collaborators_self",
                        l("collaborators_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "collaborators_related",
                        l("collaborators_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "unreadfiles_self",
                        l("unreadfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "unreadfiles_related",
                        l("unreadfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "notifications_self",
                        l("notifications_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "notifications_related",
                        l("notifications_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "contacts_self",
                        l("contacts_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "contacts_related",
                        l("contacts_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "apps_self",
                        l("apps_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "apps_related",
                        l("apps_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "folders_self",
                        l("folders_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "folders_related",
                        l("folders_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "workspaces_self",
                        l("workspaces_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "workspaces_related",
                        l("workspaces_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "users_self",
                        l("users_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "users_related",
                        l("users_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "events_self",
                        l("events_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "events_related",
                        l("events_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "currentuser_self",
                        l("currentuser_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "currentuser_related",
                        l("currentuser_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "settings_self",
                        l("settings_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "settings_related",
                        l("settings_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "deletedfiles_self",
                        l("deletedfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "deletedfiles_related",
                        l("deletedfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "incomingfiles_self",
                        l("incomingfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "incomingfiles_related",
                        l("incomingfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "files_self",
                        l("files_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "files_related",
                        l("files_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "links_self",
                        l("links_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "links_related",
                        l("links_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "trashedfiles_self",
                        l("trashedfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "trashedfiles_related",
                        l("trashedfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "incomingfolders_self",
                        l("incomingfolders_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "incomingfolders_related",
                        l("incomingfolders_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "copy_self",
                        l("copy_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "copy_related",
                        l("copy_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "outgoingfiles_self",
                        l("outgoingfiles_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "outgoingfiles_related",
                        l("outgoingfiles_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "unzip_self",
                        l("unzip_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "unzip_related",
                        l("unzip_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "accesschartdata_self",
                        l("accesschartdata_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "accesschartdata_related",
                        l("accesschartdata_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "resourceproperty_self",
                        l("resourceproperty_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "resourceproperty_related",
                        l("resourceproperty_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "shortcut_self",
                        l("shortcut_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "shortcut_related",
                        l("shortcut_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "importfile_self",
                        l("importfile_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "importfile_related",
                        l("importfile_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "previewzip_self",
                        l("previewzip_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "previewzip_related",
                        l("previewzip_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "tasks_self",
                        l("tasks_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "tasks_related",
                        l("tasks_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "custommetadata_self",
                        l("custommetadata_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "custommetadata_related",
                        l("custommetadata_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "comments_self",
                        l("comments_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "comments_related",
                        l("comments_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "previewinfo_self",
                        l("previewinfo_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "previewinfo_related",
                        l("previewinfo_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "publiclink_self",
                        l("publiclink_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "publiclink_related",
                        l("publiclink_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "parentfolders_self",
                        l("parentfolders_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "parentfolders_related",
                        l("parentfolders_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "versions_self",
                        l("versions_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "versions_related",
                        l("versions_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "supportshare_self",
                        l("supportshare_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "supportshare_related",
                        l("supportshare_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "timeline_self",
                        l("timeline_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "timeline_related",
                        l("timeline_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "accessdata_self",
                        l("accessdata_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "accessdata_related",
                        l("accessdata_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "breadcrumbs_self",
                        l("breadcrumbs_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "breadcrumbs_related",
                        l("breadcrumbs_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "entity_self",
                        l("entity_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "entity_related",
                        l("entity_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "statistics_self",
                        l("statistics_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "statistics_related",
                        l("statistics_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "appdata_self",
                        l("appdata_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "appdata_related",
                        l("appdata_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "permissions_self",
                        l("permissions_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "permissions_related",
                        l("permissions_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "saveastemplate_self",
                        l("saveastemplate_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "saveastemplate_related",
                        l("saveastemplate_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "submissions_self",
                        l("submissions_self", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put(
                        "submissions_related",
                        l("submissions_related", 0, 1, "TEXT", false, null)
                    )
                    _columnsLabel.put("self", l("self", 0, 1, "TEXT", false, null))
                    _columnsLabel.put(
                        "related",
                        l("related", 0, 1, "TEXT", false, null)
                    )
                    // Empty, matching the label CREATE statement, which declares neither foreign
                    // keys nor indices.
                    val _foreignKeysLabel =
                        HashSet<Nothing>(0)
                    val _indicesLabel = HashSet<Nothing>(0)
                    // Built the same way as the file and remote_keys expected values, with the
                    // table name "label".
                    val _infoLabel = o_2(
                        "label",
                        _columnsLabel,
                        _foreignKeysLabel,
                        _indicesLabel
                    )
                    val _existingLabel =
                        o_2.a(db, "label")
                    // label is checked last. If it matches, control falls through to the success
                    // result.
                    if (!_infoLabel.equals(_existingLabel)) {
                        return E_2(
                            false,
                            "label(com.zoho.workdrive.webservice.data.model.Label).\n" +
                                    " Expected:\n" + _infoLabel + "\n" +
                                    " Found:\n" + _existingLabel
                        )
                    }
                    // Reached only when file, remote_keys and label all compared equal.
                    return E_2(true, null)
                }
            },
            "a644e4a1ec73124df52ed85a256631d3",
            "0fbcd329e989b076ad7436e102332953"
        )
        // The context and name come straight from the configuration passed in, so the same
        // configuration always opens the same file. openCallback is the RoomOpenHelper built
        // above; the factory call on the next line is the only place it is handed on.
        val _sqliteConfig = b_2(config.context, config.name, openCallback, false, false)
        // Whatever the configuration's factory returns is the helper this database uses for its
        // whole life; nothing here wraps or checks it.
        return config.sqliteOpenHelperFactory.a(_sqliteConfig)
    }

    /**
     * The table names given here must match the CREATE statements exactly, including case. A table
     * left out of this list is not tracked, so observers of queries on it would not be told when
     * its rows change. All three tables created in createAllTables are listed.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow tables and no views are declared in this database, so both maps are empty and
        // sized zero.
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
     * The list is empty, so no version step is covered by an auto migration from this class. The
     * parameter does not influence the result.
     */
    override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<Class<*>, Any>): List<a_2> {
        val _autoMigrations: List<a_2> =
            Arrays.asList()
        return _autoMigrations
    }

    /**
     * Each DAO maps to an empty list, meaning none of them needs a type converter. That fits the
     * tables, which hold only TEXT and INTEGER columns. A DAO added to this database needs its own
     * entry here.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(FileDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(RemoteKeysDao::class.java, Collections.emptyList())
        _typeConvertersMap.put(LabelDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * An empty set, in step with the empty auto migration list above.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<*>> {
        val _autoMigrationSpecsSet = HashSet<Class<*>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns the same lazily created instance on every call for this database object.
     */
    public override fun fileDao(): FileDao = _fileDao

    /**
     * The same instance every time, created on the first call.
     */
    public override fun labelDao(): LabelDao = _labelDao

    /**
     * The same instance every time, created on the first call.
     */
    public override fun remoteKeysDao(): RemoteKeysDao = _remoteKeysDao
}
