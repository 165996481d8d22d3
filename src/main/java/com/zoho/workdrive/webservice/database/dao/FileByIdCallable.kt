/*
 * Reads one file record from a Room query and rebuilds it as a nested FileInfo object graph
 * instead of a flat row. The call method first resolves every column name to an index. If the
 * cursor has a row, it then assembles nested objects from groups of columns: FileAttributes with
 * its StorageInfo, ShortcutInfo, Capabilities, WatchPreference, two ViewPreference objects and
 * UploadData, then Relationships built from Link and Links pairs, a top-level Links, Offline and
 * ShareData. Each nested object is created only when at least one of its columns holds a non-NULL
 * value; otherwise its slot stays null. A finally block closes the cursor and releases the
 * statement whatever the outcome.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.google.gson.Gson
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import com.zoho.workdrive.webservice.data.Capabilities
import com.zoho.workdrive.webservice.data.Link
import com.zoho.workdrive.webservice.data.Links
import com.zoho.workdrive.webservice.data.Offline
import com.zoho.workdrive.webservice.data.Relationships
import com.zoho.workdrive.webservice.data.ShareData
import com.zoho.workdrive.webservice.data.ShortcutInfo
import com.zoho.workdrive.webservice.data.StorageInfo
import com.zoho.workdrive.webservice.data.UploadData
import com.zoho.workdrive.webservice.data.ViewPreference
import com.zoho.workdrive.webservice.data.WatchPreference
import com.zoho.workdrive.webservice.data.attributes.FileAttributes
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.database.converters.FileLabelListType
import java.util.concurrent.Callable

/**
 * A Callable that runs one prepared RoomSQLiteQuery against the database held by the given
 * FileDao_Impl and maps the first row to a FileInfo. The dao is used only for its database handle.
 * The statement is owned by this object once call() runs, because call() releases it in its
 * finally block. Each instance should therefore have call() run a single time; a second call would
 * execute a statement that has already been handed back.
 */
class FileByIdCallable(
    private val dao: FileDao_Impl,
    private val statement: RoomSQLiteQuery,
) : Callable<FileInfo?> {
    /**
     * Produces the result in two phases. First it looks up all column indexes, so a missing column
     * fails before any object is built. Then it reads at most one row, building child objects
     * before the parents that hold them. The method returns null when the query yields no rows. It
     * returns a FileInfo, possibly with many null sub-objects, when it yields at least one row.
     */
    override fun call(): FileInfo? {
        // The cursor opened here must be closed on every path. The try/finally that follows
        // guarantees this, including when a later lookup or JSON decode throws.
        val cursor: Cursor = query(dao.__db, statement, false)
        // The whole read sits inside try so that the finally block runs even if
        // getColumnIndexOrThrow or Gson throws. In that case the exception propagates to the
        // caller of call() with no FileInfo returned.
        return try {
            // Each lookup maps a column name to its position in this cursor. getColumnIndexOrThrow
            // throws IllegalArgumentException when the name is absent. Renaming a column in the
            // query or entity without updating the matching string here therefore fails at runtime
            // on the first call, not at compile time. resourceId is read later without an isNull
            // check, unlike most other columns.
            val cursorIndexOfResourceId = getColumnIndexOrThrow(cursor, "resourceId")
            // The column named "type" fills FileInfo.type on the top-level object. It is not the
            // same as the file_type column, which fills FileAttributes.type further down.
            val cursorIndexOfType = getColumnIndexOrThrow(cursor, "type")
            // filteredLabelId, offset and isLabeled, like resourceId and type, belong to FileInfo
            // itself and are not part of any nested object's all-NULL test.
            val cursorIndexOfFilteredLabelId = getColumnIndexOrThrow(cursor, "filteredLabelId")
            val cursorIndexOfOffset = getColumnIndexOrThrow(cursor, "offset")
            val cursorIndexOfIsLabeled = getColumnIndexOrThrow(cursor, "isLabeled")
            // From modifiedByZuid onward, every column up to upload_datauploadStatus takes part in
            // the single all-NULL test that decides whether a FileAttributes object is created at
            // all. A column added to FileAttributes must be added to that test too, or a row where
            // only the new column holds data would produce a null FileAttributes.
            val cursorIndexOfModifiedByZuid = getColumnIndexOrThrow(cursor, "modifiedByZuid")
            val cursorIndexOfIsLocked = getColumnIndexOrThrow(cursor, "isLocked")
            val cursorIndexOfConvEngineType = getColumnIndexOrThrow(cursor, "convEngineType")
            val cursorIndexOfIsPublished = getColumnIndexOrThrow(cursor, "isPublished")
            // The SQL column is file_type but it fills FileAttributes.type. Keep the two names
            // paired if either side is renamed.
            val cursorIndexOfFileType = getColumnIndexOrThrow(cursor, "file_type")
            val cursorIndexOfCreatedTimeI18 = getColumnIndexOrThrow(cursor, "createdTimeI18")
            val cursorIndexOfCollaboratorId = getColumnIndexOrThrow(cursor, "collaboratorId")
            // The three *InMillisecond columns looked up around here are read with getLong, while
            // their *I18 and plain-time siblings are read as strings. One row can therefore carry
            // the same moment in several text and numeric forms.
            val cursorIndexOfModifiedTimeInMillisecond = getColumnIndexOrThrow(cursor, "modifiedTimeInMillisecond")
            val cursorIndexOfUserAccessTimeInMillisecond = getColumnIndexOrThrow(cursor, "userAccessTimeInMillisecond")
            val cursorIndexOfOpenedTime = getColumnIndexOrThrow(cursor, "openedTime")
            val cursorIndexOfStatusChangeTime = getColumnIndexOrThrow(cursor, "statusChangeTime")
            val cursorIndexOfDownloadUrl = getColumnIndexOrThrow(cursor, "downloadUrl")
            // Badge counts such as commentBadgeCount are read as Int and stay null when the column
            // is NULL. A stored 0 therefore gives 0, not null.
            val cursorIndexOfCommentBadgeCount = getColumnIndexOrThrow(cursor, "commentBadgeCount")
            val cursorIndexOfCreatedTime = getColumnIndexOrThrow(cursor, "createdTime")
            val cursorIndexOfLockStatus = getColumnIndexOrThrow(cursor, "lockStatus")
            val cursorIndexOfIsFolder = getColumnIndexOrThrow(cursor, "isFolder")
            val cursorIndexOfResourceType = getColumnIndexOrThrow(cursor, "resourceType")
            // The isEmailInUpload column fills FileAttributes.isEmailInUpload, a different property
            // from isExternalUpload, which reads its own column.
            val cursorIndexOfIsEmailInUpload = getColumnIndexOrThrow(cursor, "isEmailInUpload")
            val cursorIndexOfDisplayAttrName = getColumnIndexOrThrow(cursor, "displayAttrName")
            val cursorIndexOfCreatedBy = getColumnIndexOrThrow(cursor, "createdBy")
            val cursorIndexOfDisplayHtmlName = getColumnIndexOrThrow(cursor, "displayHtmlName")
            // fileLabel holds JSON text, not a scalar. It is decoded with Gson further down
            // instead of being assigned directly.
            val cursorIndexOfFileLabel = getColumnIndexOrThrow(cursor, "fileLabel")
            val cursorIndexOfOrgId = getColumnIndexOrThrow(cursor, "orgId")
            val cursorIndexOfParentId = getColumnIndexOrThrow(cursor, "parentId")
            val cursorIndexOfName = getColumnIndexOrThrow(cursor, "name")
            val cursorIndexOfStatusChangeTimeInMillisecond = getColumnIndexOrThrow(cursor, "statusChangeTimeInMillisecond")
            val cursorIndexOfPermalink = getColumnIndexOrThrow(cursor, "permalink")
            // favorite is an integer column mapped to a Boolean? property, using the same
            // zero/non-zero rule as the other flags.
            val cursorIndexOfFavorite = getColumnIndexOrThrow(cursor, "favorite")
            val cursorIndexOfNewBadgeCount = getColumnIndexOrThrow(cursor, "newBadgeCount")
            val cursorIndexOfStatus = getColumnIndexOrThrow(cursor, "status")
            val cursorIndexOfModifiedTimeI18 = getColumnIndexOrThrow(cursor, "modifiedTimeI18")
            val cursorIndexOfOpenedTimeI18 = getColumnIndexOrThrow(cursor, "openedTimeI18")
            val cursorIndexOfExtn = getColumnIndexOrThrow(cursor, "extn")
            val cursorIndexOfStatusChangeTimeI18 = getColumnIndexOrThrow(cursor, "statusChangeTimeI18")
            val cursorIndexOfDescription = getColumnIndexOrThrow(cursor, "description")
            val cursorIndexOfUploadedTimeInMillisecond = getColumnIndexOrThrow(cursor, "uploadedTimeInMillisecond")
            val cursorIndexOfThumbnailUrl = getColumnIndexOrThrow(cursor, "thumbnailUrl")
            val cursorIndexOfTitle = getColumnIndexOrThrow(cursor, "title")
            val cursorIndexOfModifiedTime = getColumnIndexOrThrow(cursor, "modifiedTime")
            val cursorIndexOfLibraryId = getColumnIndexOrThrow(cursor, "libraryId")
            val cursorIndexOfIconClass = getColumnIndexOrThrow(cursor, "iconClass")
            val cursorIndexOfCreatedTimeInMillisecond = getColumnIndexOrThrow(cursor, "createdTimeInMillisecond")
            val cursorIndexOfOwner = getColumnIndexOrThrow(cursor, "owner")
            val cursorIndexOfCreator = getColumnIndexOrThrow(cursor, "creator")
            val cursorIndexOfUploadedTimeI18 = getColumnIndexOrThrow(cursor, "uploadedTimeI18")
            val cursorIndexOfIsExternalUpload = getColumnIndexOrThrow(cursor, "isExternalUpload")
            val cursorIndexOfOpenedTimeInMillisecond = getColumnIndexOrThrow(cursor, "openedTimeInMillisecond")
            val cursorIndexOfEditBadgeCount = getColumnIndexOrThrow(cursor, "editBadgeCount")
            val cursorIndexOfUploadedTime = getColumnIndexOrThrow(cursor, "uploadedTime")
            val cursorIndexOfHasFolders = getColumnIndexOrThrow(cursor, "hasFolders")
            val cursorIndexOfServiceType = getColumnIndexOrThrow(cursor, "serviceType")
            val cursorIndexOfDisplayUrlName = getColumnIndexOrThrow(cursor, "displayUrlName")
            val cursorIndexOfIsUnread = getColumnIndexOrThrow(cursor, "isUnread")
            val cursorIndexOfModifiedBy = getColumnIndexOrThrow(cursor, "modifiedBy")
            val cursorIndexOfRecentAction = getColumnIndexOrThrow(cursor, "recentAction")
            val cursorIndexOfIsFillableResource = getColumnIndexOrThrow(cursor, "isFillableResource")
            val cursorIndexOfIsAppAssociated = getColumnIndexOrThrow(cursor, "isAppAssociated")
            val cursorIndexOfDestinationId = getColumnIndexOrThrow(cursor, "destinationId")
            // shortcut_link is a plain string on FileAttributes. It is unrelated to the
            // shortcut_self and shortcut_related pair that builds Relationships.shortcut.
            val cursorIndexOfShortcutLink = getColumnIndexOrThrow(cursor, "shortcut_link")
            val cursorIndexOfIsUploadFile = getColumnIndexOrThrow(cursor, "isUploadFile")
            // size through storageUsedInBytes are the six columns that make up StorageInfo. They
            // are also part of the FileAttributes all-NULL test, so storage data alone is enough
            // to create a FileAttributes.
            val cursorIndexOfSize = getColumnIndexOrThrow(cursor, "size")
            val cursorIndexOfStorageUsed = getColumnIndexOrThrow(cursor, "storageUsed")
            val cursorIndexOfFilesCount = getColumnIndexOrThrow(cursor, "filesCount")
            val cursorIndexOfFoldersCount = getColumnIndexOrThrow(cursor, "foldersCount")
            val cursorIndexOfSizeInBytes = getColumnIndexOrThrow(cursor, "sizeInBytes")
            val cursorIndexOfStorageUsedInBytes = getColumnIndexOrThrow(cursor, "storageUsedInBytes")
            // sourceFileType is the only column behind ShortcutInfo. Whether a ShortcutInfo exists
            // depends on this one column alone.
            val cursorIndexOfSourceFileType = getColumnIndexOrThrow(cursor, "sourceFileType")
            // The can* columns looked up from here are integers in SQL. Each becomes a nullable
            // Boolean on Capabilities, so NULL, false and true remain three distinct states.
            val cursorIndexOfCanRead = getColumnIndexOrThrow(cursor, "canRead")
            val cursorIndexOfCanShare = getColumnIndexOrThrow(cursor, "canShare")
            val cursorIndexOfCanRemoveShare = getColumnIndexOrThrow(cursor, "canRemoveShare")
            val cursorIndexOfCanCreateFiles = getColumnIndexOrThrow(cursor, "canCreateFiles")
            val cursorIndexOfCanCreateComment = getColumnIndexOrThrow(cursor, "canCreateComment")
            val cursorIndexOfCanReadComment = getColumnIndexOrThrow(cursor, "canReadComment")
            val cursorIndexOfCanDownload = getColumnIndexOrThrow(cursor, "canDownload")
            val cursorIndexOfCanEmailAttach = getColumnIndexOrThrow(cursor, "canEmailAttach")
            val cursorIndexOfCanPublish = getColumnIndexOrThrow(cursor, "canPublish")
            val cursorIndexOfCanCreateShortcut = getColumnIndexOrThrow(cursor, "canCreateShortcut")
            val cursorIndexOfCanCreateTask = getColumnIndexOrThrow(cursor, "canCreateTask")
            val cursorIndexOfCanShareSupport = getColumnIndexOrThrow(cursor, "canShareSupport")
            val cursorIndexOfCanLabel = getColumnIndexOrThrow(cursor, "canLabel")
            val cursorIndexOfCanCheckout = getColumnIndexOrThrow(cursor, "canCheckout")
            val cursorIndexOfCanCancelCheckout = getColumnIndexOrThrow(cursor, "canCancelCheckout")
            val cursorIndexOfCanDiscardCheckout = getColumnIndexOrThrow(cursor, "canDiscardCheckout")
            val cursorIndexOfCanCheckIn = getColumnIndexOrThrow(cursor, "canCheckIn")
            val cursorIndexOfCanMove = getColumnIndexOrThrow(cursor, "canMove")
            val cursorIndexOfCanZip = getColumnIndexOrThrow(cursor, "canZip")
            val cursorIndexOfCanCopy = getColumnIndexOrThrow(cursor, "canCopy")
            val cursorIndexOfCanDelete = getColumnIndexOrThrow(cursor, "canDelete")
            val cursorIndexOfCanEdit = getColumnIndexOrThrow(cursor, "canEdit")
            val cursorIndexOfCanUploadFiles = getColumnIndexOrThrow(cursor, "canUploadFiles")
            val cursorIndexOfCanTrash = getColumnIndexOrThrow(cursor, "canTrash")
            val cursorIndexOfCanTrashFiles = getColumnIndexOrThrow(cursor, "canTrashFiles")
            val cursorIndexOfCanRename = getColumnIndexOrThrow(cursor, "canRename")
            val cursorIndexOfCanRestore = getColumnIndexOrThrow(cursor, "canRestore")
            val cursorIndexOfCanAddMember = getColumnIndexOrThrow(cursor, "canAddMember")
            val cursorIndexOfCanCreateWorkspace = getColumnIndexOrThrow(cursor, "canCreateWorkspace")
            val cursorIndexOfCanCreatePublicWorkspace = getColumnIndexOrThrow(cursor, "canCreatePublicWorkspace")
            val cursorIndexOfCanCreateGroup = getColumnIndexOrThrow(cursor, "canCreateGroup")
            val cursorIndexOfCanListTeamFolders = getColumnIndexOrThrow(cursor, "canListTeamFolders")
            val cursorIndexOfCanCreateTeamFolders = getColumnIndexOrThrow(cursor, "canCreateTeamFolders")
            val cursorIndexOfCanBrowseTeamFolders = getColumnIndexOrThrow(cursor, "canBrowseTeamFolders")
            val cursorIndexOfCanInviteUserToTeam = getColumnIndexOrThrow(cursor, "canInviteUserToTeam")
            val cursorIndexOfCanUseDesktopSync = getColumnIndexOrThrow(cursor, "canUseDesktopSync")
            val cursorIndexOfCanShareWithPasswordProtected = getColumnIndexOrThrow(cursor, "canShareWithPasswordProtected")
            val cursorIndexOfCanShareLinkExternally = getColumnIndexOrThrow(cursor, "canShareLinkExternally")
            val cursorIndexOfCanViewFileActivity = getColumnIndexOrThrow(cursor, "canViewFileActivity")
            val cursorIndexOfCanViewUnreadNotifications = getColumnIndexOrThrow(cursor, "canViewUnreadNotifications")
            val cursorIndexOfCanViewAdminDashboard = getColumnIndexOrThrow(cursor, "canViewAdminDashboard")
            val cursorIndexOfCanViewAdminConsole = getColumnIndexOrThrow(cursor, "canViewAdminConsole")
            val cursorIndexOfCanDoCustomBranding = getColumnIndexOrThrow(cursor, "canDoCustomBranding")
            val cursorIndexOfCanViewFileAccessStats = getColumnIndexOrThrow(cursor, "canViewFileAccessStats")
            val cursorIndexOfCanViewTeamFolderActivity = getColumnIndexOrThrow(cursor, "canViewTeamFolderActivity")
            val cursorIndexOfCanEnableZohoDirectory = getColumnIndexOrThrow(cursor, "canEnableZohoDirectory")
            val cursorIndexOfCanDoAdminGovernance = getColumnIndexOrThrow(cursor, "canDoAdminGovernance")
            val cursorIndexOfCanViewAuditReports = getColumnIndexOrThrow(cursor, "canViewAuditReports")
            val cursorIndexOfCanViewZipPreview = getColumnIndexOrThrow(cursor, "canViewZipPreview")
            val cursorIndexOfCanExtractZip = getColumnIndexOrThrow(cursor, "canExtractZip")
            val cursorIndexOfCanLockFile = getColumnIndexOrThrow(cursor, "canLockFile")
            val cursorIndexOfCanDoSaml = getColumnIndexOrThrow(cursor, "canDoSaml")
            val cursorIndexOfCanViewGroups = getColumnIndexOrThrow(cursor, "canViewGroups")
            val cursorIndexOfCanShowPendingInvitationStats = getColumnIndexOrThrow(cursor, "canShowPendingInvitationStats")
            val cursorIndexOfCanShowAdminChangeTfTypeSettings = getColumnIndexOrThrow(cursor, "canShowAdminChangeTfTypeSettings")
            val cursorIndexOfCanShowAdminDiscoverableTeam = getColumnIndexOrThrow(cursor, "canShowAdminDiscoverableTeam")
            val cursorIndexOfCanShowAdminTeamFolderTab = getColumnIndexOrThrow(cursor, "canShowAdminTeamFolderTab")
            val cursorIndexOfCanCreateZip = getColumnIndexOrThrow(cursor, "canCreateZip")
            val cursorIndexOfCanShowCustomFields = getColumnIndexOrThrow(cursor, "canShowCustomFields")
            val cursorIndexOfCanShowWorkFlow = getColumnIndexOrThrow(cursor, "canShowWorkFlow")
            // allowedStorage and the three max-file-size columns are grouped into Capabilities but
            // are not flags. They keep their Int or String types and are not converted to Boolean.
            val cursorIndexOfAllowedStorage = getColumnIndexOrThrow(cursor, "allowedStorage")
            val cursorIndexOfMaxFileSizeForUpload = getColumnIndexOrThrow(cursor, "maxFileSizeForUpload")
            val cursorIndexOfMaxFileSizeForUploadInBytes = getColumnIndexOrThrow(cursor, "maxFileSizeForUploadInBytes")
            val cursorIndexOfDisplayMaxFileSizeForUpload = getColumnIndexOrThrow(cursor, "displayMaxFileSizeForUpload")
            // watch, notifyemail and notifybell are the three integer columns behind
            // WatchPreference.
            val cursorIndexOfWatch = getColumnIndexOrThrow(cursor, "watch")
            val cursorIndexOfNotifyemail = getColumnIndexOrThrow(cursor, "notifyemail")
            val cursorIndexOfNotifybell = getColumnIndexOrThrow(cursor, "notifybell")
            // The files_view_pref prefix marks the columns of one ViewPreference, stored on
            // FileAttributes.filesViewPref. The unprefixed sortBy names would clash with the
            // view_pref group, so each group carries its own prefix.
            val cursorIndexOfFilesViewPrefSortBy = getColumnIndexOrThrow(cursor, "files_view_prefsortBy")
            val cursorIndexOfFilesViewPrefSortOrder = getColumnIndexOrThrow(cursor, "files_view_prefsortOrder")
            val cursorIndexOfFilesViewPrefFilteredBy = getColumnIndexOrThrow(cursor, "files_view_preffilteredBy")
            val cursorIndexOfFilesViewPrefLayout = getColumnIndexOrThrow(cursor, "files_view_preflayout")
            // The view_pref prefix marks a second, independent ViewPreference for
            // FileAttributes.viewPref. A row can have one, both or neither of the two preference
            // objects.
            val cursorIndexOfViewPrefSortBy = getColumnIndexOrThrow(cursor, "view_prefsortBy")
            val cursorIndexOfViewPrefSortOrder = getColumnIndexOrThrow(cursor, "view_prefsortOrder")
            val cursorIndexOfViewPrefFilteredBy = getColumnIndexOrThrow(cursor, "view_preffilteredBy")
            val cursorIndexOfViewPrefLayout = getColumnIndexOrThrow(cursor, "view_preflayout")
            // The upload_data prefix marks the three columns behind UploadData: completedRatio,
            // filePath and uploadStatus.
            val cursorIndexOfUploadDataCompletedRatio = getColumnIndexOrThrow(cursor, "upload_datacompletedRatio")
            val cursorIndexOfUploadDataFilePath = getColumnIndexOrThrow(cursor, "upload_datafilePath")
            val cursorIndexOfUploadDataUploadStatus = getColumnIndexOrThrow(cursor, "upload_datauploadStatus")
            // From here, each relationship has a pair of columns named <name>_self and
            // <name>_related. Each pair becomes one Link whose Links holds the two strings. Adding
            // a relationship needs its two lookups, a clause in the Relationships all-NULL test,
            // its own build block and an assignment on the Relationships object.
            val cursorIndexOfPrivatespaceSelf = getColumnIndexOrThrow(cursor, "privatespace_self")
            val cursorIndexOfPrivatespaceRelated = getColumnIndexOrThrow(cursor, "privatespace_related")
            val cursorIndexOfTeamsSelf = getColumnIndexOrThrow(cursor, "teams_self")
            val cursorIndexOfTeamsRelated = getColumnIndexOrThrow(cursor, "teams_related")
            val cursorIndexOfDevicesSelf = getColumnIndexOrThrow(cursor, "devices_self")
            val cursorIndexOfDevicesRelated = getColumnIndexOrThrow(cursor, "devices_related")
            val cursorIndexOfRecordsSelf = getColumnIndexOrThrow(cursor, "records_self")
            val cursorIndexOfRecordsRelated = getColumnIndexOrThrow(cursor, "records_related")
            val cursorIndexOfEnterpriseSelf = getColumnIndexOrThrow(cursor, "enterprise_self")
            val cursorIndexOfEnterpriseRelated = getColumnIndexOrThrow(cursor, "enterprise_related")
            val cursorIndexOfLibrariesSelf = getColumnIndexOrThrow(cursor, "libraries_self")
            val cursorIndexOfLibrariesRelated = getColumnIndexOrThrow(cursor, "libraries_related")
            val cursorIndexOfFavoritedfilesSelf = getColumnIndexOrThrow(cursor, "favoritedfiles_self")
            val cursorIndexOfFavoritedfilesRelated = getColumnIndexOrThrow(cursor, "favoritedfiles_related")
            val cursorIndexOfGroupsSelf = getColumnIndexOrThrow(cursor, "groups_self")
            val cursorIndexOfGroupsRelated = getColumnIndexOrThrow(cursor, "groups_related")
            val cursorIndexOfRecentfilesSelf = getColumnIndexOrThrow(cursor, "recentfiles_self")
            val cursorIndexOfRecentfilesRelated = getColumnIndexOrThrow(cursor, "recentfiles_related")
            val cursorIndexOfLicenseSelf = getColumnIndexOrThrow(cursor, "license_self")
            val cursorIndexOfLicenseRelated = getColumnIndexOrThrow(cursor, "license_related")
            val cursorIndexOfRecordsuggestionsSelf = getColumnIndexOrThrow(cursor, "recordsuggestions_self")
            val cursorIndexOfRecordsuggestionsRelated = getColumnIndexOrThrow(cursor, "recordsuggestions_related")
            val cursorIndexOfOrganizationSelf = getColumnIndexOrThrow(cursor, "organization_self")
            val cursorIndexOfOrganizationRelated = getColumnIndexOrThrow(cursor, "organization_related")
            val cursorIndexOfCollaboratorsSelf = getColumnIndexOrThrow(cursor, "collaborators_self")
            val cursorIndexOfCollaboratorsRelated = getColumnIndexOrThrow(cursor, "collaborators_related")
            val cursorIndexOfUnreadfilesSelf = getColumnIndexOrThrow(cursor, "unreadfiles_self")
            val cursorIndexOfUnreadfilesRelated = getColumnIndexOrThrow(cursor, "unreadfiles_related")
            val cursorIndexOfNotificationsSelf = getColumnIndexOrThrow(cursor, "notifications_self")
            val cursorIndexOfNotificationsRelated = getColumnIndexOrThrow(cursor, "notifications_related")
            val cursorIndexOfContactsSelf = getColumnIndexOrThrow(cursor, "contacts_self")
            val cursorIndexOfContactsRelated = getColumnIndexOrThrow(cursor, "contacts_related")
            val cursorIndexOfAppsSelf = getColumnIndexOrThrow(cursor, "apps_self")
            val cursorIndexOfAppsRelated = getColumnIndexOrThrow(cursor, "apps_related")
            val cursorIndexOfFoldersSelf = getColumnIndexOrThrow(cursor, "folders_self")
            val cursorIndexOfFoldersRelated = getColumnIndexOrThrow(cursor, "folders_related")
            val cursorIndexOfWorkspacesSelf = getColumnIndexOrThrow(cursor, "workspaces_self")
            val cursorIndexOfWorkspacesRelated = getColumnIndexOrThrow(cursor, "workspaces_related")
            val cursorIndexOfUsersSelf = getColumnIndexOrThrow(cursor, "users_self")
            val cursorIndexOfUsersRelated = getColumnIndexOrThrow(cursor, "users_related")
            val cursorIndexOfEventsSelf = getColumnIndexOrThrow(cursor, "events_self")
            val cursorIndexOfEventsRelated = getColumnIndexOrThrow(cursor, "events_related")
            val cursorIndexOfCurrentuserSelf = getColumnIndexOrThrow(cursor, "currentuser_self")
            val cursorIndexOfCurrentuserRelated = getColumnIndexOrThrow(cursor, "currentuser_related")
            val cursorIndexOfSettingsSelf = getColumnIndexOrThrow(cursor, "settings_self")
            val cursorIndexOfSettingsRelated = getColumnIndexOrThrow(cursor, "settings_related")
            val cursorIndexOfDeletedfilesSelf = getColumnIndexOrThrow(cursor, "deletedfiles_self")
            val cursorIndexOfDeletedfilesRelated = getColumnIndexOrThrow(cursor, "deletedfiles_related")
            val cursorIndexOfIncomingfilesSelf = getColumnIndexOrThrow(cursor, "incomingfiles_self")
            val cursorIndexOfIncomingfilesRelated = getColumnIndexOrThrow(cursor, "incomingfiles_related")
            val cursorIndexOfFilesSelf = getColumnIndexOrThrow(cursor, "files_self")
            val cursorIndexOfFilesRelated = getColumnIndexOrThrow(cursor, "files_related")
            val cursorIndexOfLinksSelf = getColumnIndexOrThrow(cursor, "links_self")
            val cursorIndexOfLinksRelated = getColumnIndexOrThrow(cursor, "links_related")
            val cursorIndexOfTrashedfilesSelf = getColumnIndexOrThrow(cursor, "trashedfiles_self")
            val cursorIndexOfTrashedfilesRelated = getColumnIndexOrThrow(cursor, "trashedfiles_related")
            val cursorIndexOfIncomingfoldersSelf = getColumnIndexOrThrow(cursor, "incomingfolders_self")
            val cursorIndexOfIncomingfoldersRelated = getColumnIndexOrThrow(cursor, "incomingfolders_related")
            val cursorIndexOfCopySelf = getColumnIndexOrThrow(cursor, "copy_self")
            val cursorIndexOfCopyRelated = getColumnIndexOrThrow(cursor, "copy_related")
            val cursorIndexOfOutgoingfilesSelf = getColumnIndexOrThrow(cursor, "outgoingfiles_self")
            val cursorIndexOfOutgoingfilesRelated = getColumnIndexOrThrow(cursor, "outgoingfiles_related")
            val cursorIndexOfUnzipSelf = getColumnIndexOrThrow(cursor, "unzip_self")
            val cursorIndexOfUnzipRelated = getColumnIndexOrThrow(cursor, "unzip_related")
            val cursorIndexOfAccesschartdataSelf = getColumnIndexOrThrow(cursor, "accesschartdata_self")
            val cursorIndexOfAccesschartdataRelated = getColumnIndexOrThrow(cursor, "accesschartdata_related")
            val cursorIndexOfResourcepropertySelf = getColumnIndexOrThrow(cursor, "resourceproperty_self")
            val cursorIndexOfResourcepropertyRelated = getColumnIndexOrThrow(cursor, "resourceproperty_related")
            // shortcut_self and shortcut_related feed Relationships.shortcut. They should not be
            // confused with the shortcut_link column read into FileAttributes.
            val cursorIndexOfShortcutSelf = getColumnIndexOrThrow(cursor, "shortcut_self")
            val cursorIndexOfShortcutRelated = getColumnIndexOrThrow(cursor, "shortcut_related")
            val cursorIndexOfImportfileSelf = getColumnIndexOrThrow(cursor, "importfile_self")
            val cursorIndexOfImportfileRelated = getColumnIndexOrThrow(cursor, "importfile_related")
            val cursorIndexOfPreviewzipSelf = getColumnIndexOrThrow(cursor, "previewzip_self")
            val cursorIndexOfPreviewzipRelated = getColumnIndexOrThrow(cursor, "previewzip_related")
            val cursorIndexOfTasksSelf = getColumnIndexOrThrow(cursor, "tasks_self")
            val cursorIndexOfTasksRelated = getColumnIndexOrThrow(cursor, "tasks_related")
            val cursorIndexOfCustommetadataSelf = getColumnIndexOrThrow(cursor, "custommetadata_self")
            val cursorIndexOfCustommetadataRelated = getColumnIndexOrThrow(cursor, "custommetadata_related")
            val cursorIndexOfCommentsSelf = getColumnIndexOrThrow(cursor, "comments_self")
            val cursorIndexOfCommentsRelated = getColumnIndexOrThrow(cursor, "comments_related")
            val cursorIndexOfPreviewinfoSelf = getColumnIndexOrThrow(cursor, "previewinfo_self")
            val cursorIndexOfPreviewinfoRelated = getColumnIndexOrThrow(cursor, "previewinfo_related")
            val cursorIndexOfPubliclinkSelf = getColumnIndexOrThrow(cursor, "publiclink_self")
            val cursorIndexOfPubliclinkRelated = getColumnIndexOrThrow(cursor, "publiclink_related")
            val cursorIndexOfParentfoldersSelf = getColumnIndexOrThrow(cursor, "parentfolders_self")
            val cursorIndexOfParentfoldersRelated = getColumnIndexOrThrow(cursor, "parentfolders_related")
            val cursorIndexOfVersionsSelf = getColumnIndexOrThrow(cursor, "versions_self")
            val cursorIndexOfVersionsRelated = getColumnIndexOrThrow(cursor, "versions_related")
            val cursorIndexOfSupportshareSelf = getColumnIndexOrThrow(cursor, "supportshare_self")
            val cursorIndexOfSupportshareRelated = getColumnIndexOrThrow(cursor, "supportshare_related")
            val cursorIndexOfTimelineSelf = getColumnIndexOrThrow(cursor, "timeline_self")
            val cursorIndexOfTimelineRelated = getColumnIndexOrThrow(cursor, "timeline_related")
            val cursorIndexOfAccessdataSelf = getColumnIndexOrThrow(cursor, "accessdata_self")
            val cursorIndexOfAccessdataRelated = getColumnIndexOrThrow(cursor, "accessdata_related")
            val cursorIndexOfBreadcrumbsSelf = getColumnIndexOrThrow(cursor, "breadcrumbs_self")
            val cursorIndexOfBreadcrumbsRelated = getColumnIndexOrThrow(cursor, "breadcrumbs_related")
            val cursorIndexOfEntitySelf = getColumnIndexOrThrow(cursor, "entity_self")
            val cursorIndexOfEntityRelated = getColumnIndexOrThrow(cursor, "entity_related")
            val cursorIndexOfStatisticsSelf = getColumnIndexOrThrow(cursor, "statistics_self")
            val cursorIndexOfStatisticsRelated = getColumnIndexOrThrow(cursor, "statistics_related")
            val cursorIndexOfAppdataSelf = getColumnIndexOrThrow(cursor, "appdata_self")
            val cursorIndexOfAppdataRelated = getColumnIndexOrThrow(cursor, "appdata_related")
            val cursorIndexOfPermissionsSelf = getColumnIndexOrThrow(cursor, "permissions_self")
            val cursorIndexOfPermissionsRelated = getColumnIndexOrThrow(cursor, "permissions_related")
            val cursorIndexOfSaveastemplateSelf = getColumnIndexOrThrow(cursor, "saveastemplate_self")
            val cursorIndexOfSaveastemplateRelated = getColumnIndexOrThrow(cursor, "saveastemplate_related")
            val cursorIndexOfSubmissionsSelf = getColumnIndexOrThrow(cursor, "submissions_self")
            val cursorIndexOfSubmissionsRelated = getColumnIndexOrThrow(cursor, "submissions_related")
            // The unprefixed self and related columns belong to the top-level FileInfo.links. They
            // are not a relationship and play no part in the Relationships test.
            val cursorIndexOfSelf = getColumnIndexOrThrow(cursor, "self")
            val cursorIndexOfRelated = getColumnIndexOrThrow(cursor, "related")
            // isOffline through folderDownloadStatus are the eight columns that decide whether an
            // Offline object is built.
            val cursorIndexOfIsOffline = getColumnIndexOrThrow(cursor, "isOffline")
            val cursorIndexOfOfflineStatus = getColumnIndexOrThrow(cursor, "offlineStatus")
            val cursorIndexOfIsOfflineParentFolder = getColumnIndexOrThrow(cursor, "isOfflineParentFolder")
            val cursorIndexOfDownloadPath = getColumnIndexOrThrow(cursor, "downloadPath")
            val cursorIndexOfDownloadPercentage = getColumnIndexOrThrow(cursor, "downloadPercentage")
            val cursorIndexOfOfflineTime = getColumnIndexOrThrow(cursor, "offlineTime")
            val cursorIndexOfRootParentID = getColumnIndexOrThrow(cursor, "rootParentID")
            val cursorIndexOfFolderDownloadStatus = getColumnIndexOrThrow(cursor, "folderDownloadStatus")
            // sharedBy through sharedById are the six columns behind ShareData.
            val cursorIndexOfSharedBy = getColumnIndexOrThrow(cursor, "sharedBy")
            val cursorIndexOfSharedTime = getColumnIndexOrThrow(cursor, "sharedTime")
            val cursorIndexOfSharedTimeI18 = getColumnIndexOrThrow(cursor, "sharedTimeI18")
            val cursorIndexOfSharedTimeInMillis = getColumnIndexOrThrow(cursor, "sharedTimeInMillis")
            val cursorIndexOfSharedTo = getColumnIndexOrThrow(cursor, "sharedTo")
            val cursorIndexOfSharedById = getColumnIndexOrThrow(cursor, "sharedById")
            // Stays null unless the cursor has a first row, so an unmatched query makes call()
            // return null rather than throw.
            var result: FileInfo? = null
            // Only the first row is mapped. If the query matched several rows, the others are
            // ignored, and which one comes first depends on the query's ordering.
            if (cursor.moveToFirst()) {
                // Left null when every FileAttributes-related column is NULL. Callers then see
                // fileAttributes == null even though resourceId and the other top-level fields may
                // be set.
                var _fileattributes: FileAttributes? = null

                //Build FileAttributes
                if (!(cursor.isNull(cursorIndexOfModifiedByZuid)
                            && cursor.isNull(cursorIndexOfIsLocked)
                            && cursor.isNull(cursorIndexOfConvEngineType)
                            && cursor.isNull(cursorIndexOfIsPublished)
                            && cursor.isNull(cursorIndexOfFileType)
                            && cursor.isNull(cursorIndexOfCreatedTimeI18)
                            && cursor.isNull(cursorIndexOfCollaboratorId)
                            && cursor.isNull(cursorIndexOfModifiedTimeInMillisecond)
                            && cursor.isNull(cursorIndexOfUserAccessTimeInMillisecond)
                            && cursor.isNull(cursorIndexOfOpenedTime)
                            && cursor.isNull(cursorIndexOfStatusChangeTime)
                            && cursor.isNull(cursorIndexOfDownloadUrl)
                            && cursor.isNull(cursorIndexOfCommentBadgeCount)
                            && cursor.isNull(cursorIndexOfCreatedTime)
                            && cursor.isNull(cursorIndexOfLockStatus)
                            && cursor.isNull(cursorIndexOfIsFolder)
                            && cursor.isNull(cursorIndexOfResourceType)
                            && cursor.isNull(cursorIndexOfIsEmailInUpload)
                            && cursor.isNull(cursorIndexOfDisplayAttrName)
                            && cursor.isNull(cursorIndexOfCreatedBy)
                            && cursor.isNull(cursorIndexOfDisplayHtmlName)
                            && cursor.isNull(cursorIndexOfFileLabel)
                            && cursor.isNull(cursorIndexOfOrgId)
                            && cursor.isNull(cursorIndexOfParentId)
                            && cursor.isNull(cursorIndexOfName)
                            && cursor.isNull(cursorIndexOfStatusChangeTimeInMillisecond)
                            && cursor.isNull(cursorIndexOfPermalink)
                            && cursor.isNull(cursorIndexOfFavorite)
                            && cursor.isNull(cursorIndexOfNewBadgeCount)
                            && cursor.isNull(cursorIndexOfStatus)
                            && cursor.isNull(cursorIndexOfModifiedTimeI18)
                            && cursor.isNull(cursorIndexOfOpenedTimeI18)
                            && cursor.isNull(cursorIndexOfExtn)
                            && cursor.isNull(cursorIndexOfStatusChangeTimeI18)
                            && cursor.isNull(cursorIndexOfDescription)
                            && cursor.isNull(cursorIndexOfUploadedTimeInMillisecond)
                            && cursor.isNull(cursorIndexOfThumbnailUrl)
                            && cursor.isNull(cursorIndexOfTitle)
                            && cursor.isNull(cursorIndexOfModifiedTime)
                            && cursor.isNull(cursorIndexOfLibraryId)
                            && cursor.isNull(cursorIndexOfIconClass)
                            && cursor.isNull(cursorIndexOfCreatedTimeInMillisecond)
                            && cursor.isNull(cursorIndexOfOwner)
                            && cursor.isNull(cursorIndexOfCreator)
                            && cursor.isNull(cursorIndexOfUploadedTimeI18)
                            && cursor.isNull(cursorIndexOfIsExternalUpload)
                            && cursor.isNull(cursorIndexOfOpenedTimeInMillisecond)
                            && cursor.isNull(cursorIndexOfEditBadgeCount)
                            && cursor.isNull(cursorIndexOfUploadedTime)
                            && cursor.isNull(cursorIndexOfHasFolders)
                            && cursor.isNull(cursorIndexOfServiceType)
                            && cursor.isNull(cursorIndexOfDisplayUrlName)
                            && cursor.isNull(cursorIndexOfIsUnread)
                            && cursor.isNull(cursorIndexOfModifiedBy)
                            && cursor.isNull(cursorIndexOfRecentAction)
                            && cursor.isNull(cursorIndexOfIsFillableResource)
                            && cursor.isNull(cursorIndexOfIsAppAssociated)
                            && cursor.isNull(cursorIndexOfDestinationId)
                            && cursor.isNull(cursorIndexOfShortcutLink)
                            && cursor.isNull(cursorIndexOfIsUploadFile)
                            && cursor.isNull(cursorIndexOfSize)
                            && cursor.isNull(cursorIndexOfStorageUsed)
                            && cursor.isNull(cursorIndexOfFilesCount)
                            && cursor.isNull(cursorIndexOfFoldersCount)
                            && cursor.isNull(cursorIndexOfSizeInBytes)
                            && cursor.isNull(cursorIndexOfStorageUsedInBytes)
                            && cursor.isNull(cursorIndexOfSourceFileType)
                            && cursor.isNull(cursorIndexOfCanRead)
                            && cursor.isNull(cursorIndexOfCanShare)
                            && cursor.isNull(cursorIndexOfCanRemoveShare)
                            && cursor.isNull(cursorIndexOfCanCreateFiles)
                            && cursor.isNull(cursorIndexOfCanCreateComment)
                            && cursor.isNull(cursorIndexOfCanReadComment)
                            && cursor.isNull(cursorIndexOfCanDownload)
                            && cursor.isNull(cursorIndexOfCanEmailAttach)
                            && cursor.isNull(cursorIndexOfCanPublish)
                            && cursor.isNull(cursorIndexOfCanCreateShortcut)
                            && cursor.isNull(cursorIndexOfCanCreateTask)
                            && cursor.isNull(cursorIndexOfCanShareSupport)
                            && cursor.isNull(cursorIndexOfCanLabel)
                            && cursor.isNull(cursorIndexOfCanCheckout)
                            && cursor.isNull(cursorIndexOfCanCancelCheckout)
                            && cursor.isNull(cursorIndexOfCanDiscardCheckout)
                            && cursor.isNull(cursorIndexOfCanCheckIn)
                            && cursor.isNull(cursorIndexOfCanMove)
                            && cursor.isNull(cursorIndexOfCanZip)
                            && cursor.isNull(cursorIndexOfCanCopy)
                            && cursor.isNull(cursorIndexOfCanDelete)
                            && cursor.isNull(cursorIndexOfCanEdit)
                            && cursor.isNull(cursorIndexOfCanUploadFiles)
                            && cursor.isNull(cursorIndexOfCanTrash)
                            && cursor.isNull(cursorIndexOfCanTrashFiles)
                            && cursor.isNull(cursorIndexOfCanRename)
                            && cursor.isNull(cursorIndexOfCanRestore)
                            && cursor.isNull(cursorIndexOfCanAddMember)
                            && cursor.isNull(cursorIndexOfCanCreateWorkspace)
                            && cursor.isNull(cursorIndexOfCanCreatePublicWorkspace)
                            && cursor.isNull(cursorIndexOfCanCreateGroup)
                            && cursor.isNull(cursorIndexOfCanListTeamFolders)
                            && cursor.isNull(cursorIndexOfCanCreateTeamFolders)
                            && cursor.isNull(cursorIndexOfCanBrowseTeamFolders)
                            && cursor.isNull(cursorIndexOfCanInviteUserToTeam)
                            && cursor.isNull(cursorIndexOfCanUseDesktopSync)
                            && cursor.isNull(cursorIndexOfCanShareWithPasswordProtected)
                            && cursor.isNull(cursorIndexOfCanShareLinkExternally)
                            && cursor.isNull(cursorIndexOfCanViewFileActivity)
                            && cursor.isNull(cursorIndexOfCanViewUnreadNotifications)
                            && cursor.isNull(cursorIndexOfCanViewAdminDashboard)
                            && cursor.isNull(cursorIndexOfCanViewAdminConsole)
                            && cursor.isNull(cursorIndexOfCanDoCustomBranding)
                            && cursor.isNull(cursorIndexOfCanViewFileAccessStats)
                            && cursor.isNull(cursorIndexOfCanViewTeamFolderActivity)
                            && cursor.isNull(cursorIndexOfCanEnableZohoDirectory)
                            && cursor.isNull(cursorIndexOfCanDoAdminGovernance)
                            && cursor.isNull(cursorIndexOfCanViewAuditReports)
                            && cursor.isNull(cursorIndexOfCanViewZipPreview)
                            && cursor.isNull(cursorIndexOfCanExtractZip)
                            && cursor.isNull(cursorIndexOfCanLockFile)
                            && cursor.isNull(cursorIndexOfCanDoSaml)
                            && cursor.isNull(cursorIndexOfCanViewGroups)
                            && cursor.isNull(cursorIndexOfCanShowPendingInvitationStats)
                            && cursor.isNull(cursorIndexOfCanShowAdminChangeTfTypeSettings)
                            && cursor.isNull(cursorIndexOfCanShowAdminDiscoverableTeam)
                            && cursor.isNull(cursorIndexOfCanShowAdminTeamFolderTab)
                            && cursor.isNull(cursorIndexOfCanCreateZip)
                            && cursor.isNull(cursorIndexOfCanShowCustomFields)
                            && cursor.isNull(cursorIndexOfCanShowWorkFlow)
                            && cursor.isNull(cursorIndexOfAllowedStorage)
                            && cursor.isNull(cursorIndexOfMaxFileSizeForUpload)
                            && cursor.isNull(cursorIndexOfMaxFileSizeForUploadInBytes)
                            && cursor.isNull(cursorIndexOfDisplayMaxFileSizeForUpload)
                            && cursor.isNull(cursorIndexOfWatch)
                            && cursor.isNull(cursorIndexOfNotifyemail)
                            && cursor.isNull(cursorIndexOfNotifybell)
                            && cursor.isNull(cursorIndexOfFilesViewPrefSortBy)
                            && cursor.isNull(cursorIndexOfFilesViewPrefSortOrder)
                            && cursor.isNull(cursorIndexOfFilesViewPrefFilteredBy)
                            && cursor.isNull(cursorIndexOfFilesViewPrefLayout)
                            && cursor.isNull(cursorIndexOfViewPrefSortBy)
                            && cursor.isNull(cursorIndexOfViewPrefSortOrder)
                            && cursor.isNull(cursorIndexOfViewPrefFilteredBy)
                            && cursor.isNull(cursorIndexOfViewPrefLayout)
                            && cursor.isNull(cursorIndexOfUploadDataCompletedRatio)
                            && cursor.isNull(cursorIndexOfUploadDataFilePath)
                            && cursor.isNull(cursorIndexOfUploadDataUploadStatus))
                ) {
                    // Build StorageInfo
                    val _tmpStorageInfo: StorageInfo?
                    if (cursor.isNull(cursorIndexOfSize) && cursor.isNull(cursorIndexOfStorageUsed)
                        && cursor.isNull(cursorIndexOfFilesCount) && cursor.isNull(cursorIndexOfFoldersCount)
                        && cursor.isNull(cursorIndexOfSizeInBytes) && cursor.isNull(cursorIndexOfStorageUsedInBytes)
                    ) {
                        // When all six storage columns are NULL, storageInfo becomes null instead
                        // of an empty StorageInfo. Callers can then tell "no storage data" apart
                        // from "storage data with some fields missing".
                        _tmpStorageInfo = null
                    } else {
                        // Created as soon as any one storage column has a value. For example,
                        // filesCount 3 with the other five NULL yields a StorageInfo with
                        // filesCount 3 and every other field null.
                        _tmpStorageInfo = StorageInfo()
                        // size and storageUsed are kept as strings, while sizeInBytes and
                        // storageUsedInBytes below are the Long forms. The two are read
                        // independently, and nothing here keeps them consistent.
                        _tmpStorageInfo.size =
                            if (cursor.isNull(cursorIndexOfSize)) null else cursor.getString(cursorIndexOfSize)
                        _tmpStorageInfo.storageUsed =
                            if (cursor.isNull(cursorIndexOfStorageUsed)) null else cursor.getString(cursorIndexOfStorageUsed)
                        // Counts are read with getInt, so filesCount and foldersCount are Int? and
                        // not Long?.
                        _tmpStorageInfo.filesCount =
                            if (cursor.isNull(cursorIndexOfFilesCount)) null else cursor.getInt(cursorIndexOfFilesCount)
                        _tmpStorageInfo.foldersCount =
                            if (cursor.isNull(cursorIndexOfFoldersCount)) null else cursor.getInt(cursorIndexOfFoldersCount)
                        // Byte sizes use getLong, so values beyond the Int range survive. For
                        // example, 5000000000 stays 5000000000.
                        _tmpStorageInfo.sizeInBytes =
                            if (cursor.isNull(cursorIndexOfSizeInBytes)) null else cursor.getLong(cursorIndexOfSizeInBytes)
                        _tmpStorageInfo.storageUsedInBytes =
                            if (cursor.isNull(cursorIndexOfStorageUsedInBytes)) null else cursor.getLong(cursorIndexOfStorageUsedInBytes)
                    }

                    // Build ShortcutInfo
                    val _tmpShortcutInfo: ShortcutInfo?
                    if (!cursor.isNull(cursorIndexOfSourceFileType)) {
                        // A ShortcutInfo is created only when sourceFileType is non-NULL. A stored
                        // 5, for example, gives a ShortcutInfo whose sourceFileType is 5.
                        _tmpShortcutInfo = ShortcutInfo()
                        _tmpShortcutInfo.sourceFileType =
                            if (cursor.isNull(cursorIndexOfSourceFileType)) null else cursor.getInt(cursorIndexOfSourceFileType)
                    } else {
                        // No source type means no shortcut object, so shortcutInfo is null for
                        // ordinary files, whose sourceFileType column is NULL.
                        _tmpShortcutInfo = null
                    }

                    // Build Capabilities
                    val _tmpCapabilities: Capabilities?
                    if (cursor.isNull(cursorIndexOfCanRead)
                        && cursor.isNull(cursorIndexOfCanShare)
                        && cursor.isNull(cursorIndexOfCanRemoveShare)
                        && cursor.isNull(cursorIndexOfCanCreateFiles)
                        && cursor.isNull(cursorIndexOfCanCreateComment)
                        && cursor.isNull(cursorIndexOfCanReadComment)
                        && cursor.isNull(cursorIndexOfCanDownload)
                        && cursor.isNull(cursorIndexOfCanEmailAttach)
                        && cursor.isNull(cursorIndexOfCanPublish)
                        && cursor.isNull(cursorIndexOfCanCreateShortcut)
                        && cursor.isNull(cursorIndexOfCanCreateTask)
                        && cursor.isNull(cursorIndexOfCanShareSupport)
                        && cursor.isNull(cursorIndexOfCanLabel)
                        && cursor.isNull(cursorIndexOfCanCheckout)
                        && cursor.isNull(cursorIndexOfCanCancelCheckout)
                        && cursor.isNull(cursorIndexOfCanDiscardCheckout)
                        && cursor.isNull(cursorIndexOfCanCheckIn)
                        && cursor.isNull(cursorIndexOfCanMove)
                        && cursor.isNull(cursorIndexOfCanZip)
                        && cursor.isNull(cursorIndexOfCanCopy)
                        && cursor.isNull(cursorIndexOfCanDelete)
                        && cursor.isNull(cursorIndexOfCanEdit)
                        && cursor.isNull(cursorIndexOfCanUploadFiles)
                        && cursor.isNull(cursorIndexOfCanTrash)
                        && cursor.isNull(cursorIndexOfCanTrashFiles)
                        && cursor.isNull(cursorIndexOfCanRename)
                        && cursor.isNull(cursorIndexOfCanRestore)
                        && cursor.isNull(cursorIndexOfCanAddMember)
                        && cursor.isNull(cursorIndexOfCanCreateWorkspace)
                        && cursor.isNull(cursorIndexOfCanCreatePublicWorkspace)
                        && cursor.isNull(cursorIndexOfCanCreateGroup)
                        && cursor.isNull(cursorIndexOfCanListTeamFolders)
                        && cursor.isNull(cursorIndexOfCanCreateTeamFolders)
                        && cursor.isNull(cursorIndexOfCanBrowseTeamFolders)
                        && cursor.isNull(cursorIndexOfCanInviteUserToTeam)
                        && cursor.isNull(cursorIndexOfCanUseDesktopSync)
                        && cursor.isNull(cursorIndexOfCanShareWithPasswordProtected)
                        && cursor.isNull(cursorIndexOfCanShareLinkExternally)
                        && cursor.isNull(cursorIndexOfCanViewFileActivity)
                        && cursor.isNull(cursorIndexOfCanViewUnreadNotifications)
                        && cursor.isNull(cursorIndexOfCanViewAdminDashboard)
                        && cursor.isNull(cursorIndexOfCanViewAdminConsole)
                        && cursor.isNull(cursorIndexOfCanDoCustomBranding)
                        && cursor.isNull(cursorIndexOfCanViewFileAccessStats)
                        && cursor.isNull(cursorIndexOfCanViewTeamFolderActivity)
                        && cursor.isNull(cursorIndexOfCanEnableZohoDirectory)
                        && cursor.isNull(cursorIndexOfCanDoAdminGovernance)
                        && cursor.isNull(cursorIndexOfCanViewAuditReports)
                        && cursor.isNull(cursorIndexOfCanViewZipPreview)
                        && cursor.isNull(cursorIndexOfCanExtractZip)
                        && cursor.isNull(cursorIndexOfCanLockFile)
                        && cursor.isNull(cursorIndexOfCanDoSaml)
                        && cursor.isNull(cursorIndexOfCanViewGroups)
                        && cursor.isNull(cursorIndexOfCanShowPendingInvitationStats)
                        && cursor.isNull(cursorIndexOfCanShowAdminChangeTfTypeSettings)
                        && cursor.isNull(cursorIndexOfCanShowAdminDiscoverableTeam)
                        && cursor.isNull(cursorIndexOfCanShowAdminTeamFolderTab)
                        && cursor.isNull(cursorIndexOfCanCreateZip)
                        && cursor.isNull(cursorIndexOfCanShowCustomFields)
                        && cursor.isNull(cursorIndexOfCanShowWorkFlow)
                        && cursor.isNull(cursorIndexOfAllowedStorage)
                        && cursor.isNull(cursorIndexOfMaxFileSizeForUpload)
                        && cursor.isNull(cursorIndexOfMaxFileSizeForUploadInBytes)
                        && cursor.isNull(cursorIndexOfDisplayMaxFileSizeForUpload)
                    ) {
                        // Capabilities is null only when every can* column and all four size and
                        // storage columns are NULL. A single non-NULL value, even canRead = 0,
                        // creates the object.
                        _tmpCapabilities = null
                    } else {
                        // Once created, every Capabilities field is assigned. Fields whose columns
                        // are NULL receive null explicitly rather than keeping a default.
                        _tmpCapabilities = Capabilities()
                        // Reading into Int? first keeps NULL distinct from 0. That difference is
                        // lost if getInt is called on a NULL column without the isNull test.
                        val _tmpCanRead: Int? =
                            if (cursor.isNull(cursorIndexOfCanRead)) null else cursor.getInt(cursorIndexOfCanRead)
                        // Any non-zero integer becomes true. Stored 1 gives true, 0 gives false, 2
                        // also gives true, and NULL gives null.
                        _tmpCapabilities.canRead = if (_tmpCanRead == null) null else _tmpCanRead != 0
                        val _tmpCanShare: Int? =
                            if (cursor.isNull(cursorIndexOfCanShare)) null else cursor.getInt(cursorIndexOfCanShare)
                        // canShare and canRemoveShare come from separate columns and are set
                        // independently. A row may allow one without the other.
                        _tmpCapabilities.canShare = if (_tmpCanShare == null) null else _tmpCanShare != 0
                        val _tmpCanRemoveShare: Int? =
                            if (cursor.isNull(cursorIndexOfCanRemoveShare)) null else cursor.getInt(cursorIndexOfCanRemoveShare)
                        _tmpCapabilities.canRemoveShare = if (_tmpCanRemoveShare == null) null else _tmpCanRemoveShare != 0
                        val _tmpCanCreateFiles: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreateFiles)) null else cursor.getInt(cursorIndexOfCanCreateFiles)
                        _tmpCapabilities.canCreateFiles = if (_tmpCanCreateFiles == null) null else _tmpCanCreateFiles != 0
                        val _tmpCanCreateComment: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreateComment)) null else cursor.getInt(cursorIndexOfCanCreateComment)
                        _tmpCapabilities.canCreateComment = if (_tmpCanCreateComment == null) null else _tmpCanCreateComment != 0
                        val _tmpCanReadComment: Int? =
                            if (cursor.isNull(cursorIndexOfCanReadComment)) null else cursor.getInt(cursorIndexOfCanReadComment)
                        _tmpCapabilities.canReadComment = if (_tmpCanReadComment == null) null else _tmpCanReadComment != 0
                        val _tmpCanDownload: Int? =
                            if (cursor.isNull(cursorIndexOfCanDownload)) null else cursor.getInt(cursorIndexOfCanDownload)
                        // canDownload is decoded on its own like every other flag. Nothing here
                        // derives it from canRead or the other capabilities.
                        _tmpCapabilities.canDownload = if (_tmpCanDownload == null) null else _tmpCanDownload != 0
                        val _tmpCanEmailAttach: Int? =
                            if (cursor.isNull(cursorIndexOfCanEmailAttach)) null else cursor.getInt(cursorIndexOfCanEmailAttach)
                        _tmpCapabilities.canEmailAttach = if (_tmpCanEmailAttach == null) null else _tmpCanEmailAttach != 0
                        val _tmpCanPublish: Int? =
                            if (cursor.isNull(cursorIndexOfCanPublish)) null else cursor.getInt(cursorIndexOfCanPublish)
                        _tmpCapabilities.canPublish = if (_tmpCanPublish == null) null else _tmpCanPublish != 0
                        val _tmpCanCreateShortcut: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreateShortcut)) null else cursor.getInt(cursorIndexOfCanCreateShortcut)
                        _tmpCapabilities.canCreateShortcut = if (_tmpCanCreateShortcut == null) null else _tmpCanCreateShortcut != 0
                        val _tmpCanCreateTask: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreateTask)) null else cursor.getInt(cursorIndexOfCanCreateTask)
                        _tmpCapabilities.canCreateTask = if (_tmpCanCreateTask == null) null else _tmpCanCreateTask != 0
                        val _tmpCanShareSupport: Int? =
                            if (cursor.isNull(cursorIndexOfCanShareSupport)) null else cursor.getInt(cursorIndexOfCanShareSupport)
                        _tmpCapabilities.canShareSupport = if (_tmpCanShareSupport == null) null else _tmpCanShareSupport != 0
                        val _tmpCanLabel: Int? =
                            if (cursor.isNull(cursorIndexOfCanLabel)) null else cursor.getInt(cursorIndexOfCanLabel)
                        _tmpCapabilities.canLabel = if (_tmpCanLabel == null) null else _tmpCanLabel != 0
                        val _tmpCanCheckout: Int? =
                            if (cursor.isNull(cursorIndexOfCanCheckout)) null else cursor.getInt(cursorIndexOfCanCheckout)
                        // canCheckout, canCancelCheckout, canDiscardCheckout and canCheckIn are
                        // four separate columns mapped one-to-one onto four properties. None is
                        // computed from another.
                        _tmpCapabilities.canCheckout = if (_tmpCanCheckout == null) null else _tmpCanCheckout != 0
                        val _tmpCanCancelCheckout: Int? =
                            if (cursor.isNull(cursorIndexOfCanCancelCheckout)) null else cursor.getInt(cursorIndexOfCanCancelCheckout)
                        _tmpCapabilities.canCancelCheckout = if (_tmpCanCancelCheckout == null) null else _tmpCanCancelCheckout != 0
                        val _tmpCanDiscardCheckout: Int? =
                            if (cursor.isNull(cursorIndexOfCanDiscardCheckout)) null else cursor.getInt(cursorIndexOfCanDiscardCheckout)
                        _tmpCapabilities.canDiscardCheckout = if (_tmpCanDiscardCheckout == null) null else _tmpCanDiscardCheckout != 0
                        val _tmpCanCheckIn: Int? =
                            if (cursor.isNull(cursorIndexOfCanCheckIn)) null else cursor.getInt(cursorIndexOfCanCheckIn)
                        _tmpCapabilities.canCheckIn = if (_tmpCanCheckIn == null) null else _tmpCanCheckIn != 0
                        val _tmpCanMove: Int? =
                            if (cursor.isNull(cursorIndexOfCanMove)) null else cursor.getInt(cursorIndexOfCanMove)
                        _tmpCapabilities.canMove = if (_tmpCanMove == null) null else _tmpCanMove != 0
                        val _tmpCanZip: Int? =
                            if (cursor.isNull(cursorIndexOfCanZip)) null else cursor.getInt(cursorIndexOfCanZip)
                        _tmpCapabilities.canZip = if (_tmpCanZip == null) null else _tmpCanZip != 0
                        val _tmpCanCopy: Int? =
                            if (cursor.isNull(cursorIndexOfCanCopy)) null else cursor.getInt(cursorIndexOfCanCopy)
                        _tmpCapabilities.canCopy = if (_tmpCanCopy == null) null else _tmpCanCopy != 0
                        val _tmpCanDelete: Int? =
                            if (cursor.isNull(cursorIndexOfCanDelete)) null else cursor.getInt(cursorIndexOfCanDelete)
                        _tmpCapabilities.canDelete = if (_tmpCanDelete == null) null else _tmpCanDelete != 0
                        val _tmpCanEdit: Int? =
                            if (cursor.isNull(cursorIndexOfCanEdit)) null else cursor.getInt(cursorIndexOfCanEdit)
                        // canEdit follows the same rule: a NULL column yields null, so callers
                        // that treat null as false must do so themselves.
                        _tmpCapabilities.canEdit = if (_tmpCanEdit == null) null else _tmpCanEdit != 0
                        val _tmpCanUploadFiles: Int? =
                            if (cursor.isNull(cursorIndexOfCanUploadFiles)) null else cursor.getInt(cursorIndexOfCanUploadFiles)
                        _tmpCapabilities.canUploadFiles = if (_tmpCanUploadFiles == null) null else _tmpCanUploadFiles != 0
                        val _tmpCanTrash: Int? =
                            if (cursor.isNull(cursorIndexOfCanTrash)) null else cursor.getInt(cursorIndexOfCanTrash)
                        // canTrash and canTrashFiles are distinct columns and distinct properties,
                        // and each is decoded separately.
                        _tmpCapabilities.canTrash = if (_tmpCanTrash == null) null else _tmpCanTrash != 0
                        val _tmpCanTrashFiles: Int? =
                            if (cursor.isNull(cursorIndexOfCanTrashFiles)) null else cursor.getInt(cursorIndexOfCanTrashFiles)
                        _tmpCapabilities.canTrashFiles = if (_tmpCanTrashFiles == null) null else _tmpCanTrashFiles != 0
                        val _tmpCanRename: Int? =
                            if (cursor.isNull(cursorIndexOfCanRename)) null else cursor.getInt(cursorIndexOfCanRename)
                        _tmpCapabilities.canRename = if (_tmpCanRename == null) null else _tmpCanRename != 0
                        val _tmpCanRestore: Int? =
                            if (cursor.isNull(cursorIndexOfCanRestore)) null else cursor.getInt(cursorIndexOfCanRestore)
                        _tmpCapabilities.canRestore = if (_tmpCanRestore == null) null else _tmpCanRestore != 0
                        val _tmpCanAddMember: Int? =
                            if (cursor.isNull(cursorIndexOfCanAddMember)) null else cursor.getInt(cursorIndexOfCanAddMember)
                        _tmpCapabilities.canAddMember = if (_tmpCanAddMember == null) null else _tmpCanAddMember != 0
                        val _tmpCanCreateWorkspace: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreateWorkspace)) null else cursor.getInt(cursorIndexOfCanCreateWorkspace)
                        _tmpCapabilities.canCreateWorkspace = if (_tmpCanCreateWorkspace == null) null else _tmpCanCreateWorkspace != 0
                        val _tmpCanCreatePublicWorkspace: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreatePublicWorkspace)) null else cursor.getInt(cursorIndexOfCanCreatePublicWorkspace)
                        // Split over two lines only for length. The rule is still null for NULL
                        // and true for any non-zero value.
                        _tmpCapabilities.canCreatePublicWorkspace =
                            if (_tmpCanCreatePublicWorkspace == null) null else _tmpCanCreatePublicWorkspace != 0
                        val _tmpCanCreateGroup: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreateGroup)) null else cursor.getInt(cursorIndexOfCanCreateGroup)
                        _tmpCapabilities.canCreateGroup = if (_tmpCanCreateGroup == null) null else _tmpCanCreateGroup != 0
                        val _tmpCanListTeamFolders: Int? =
                            if (cursor.isNull(cursorIndexOfCanListTeamFolders)) null else cursor.getInt(cursorIndexOfCanListTeamFolders)
                        _tmpCapabilities.canListTeamFolders = if (_tmpCanListTeamFolders == null) null else _tmpCanListTeamFolders != 0
                        val _tmpCanCreateTeamFolders: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreateTeamFolders)) null else cursor.getInt(cursorIndexOfCanCreateTeamFolders)
                        _tmpCapabilities.canCreateTeamFolders =
                            if (_tmpCanCreateTeamFolders == null) null else _tmpCanCreateTeamFolders != 0
                        val _tmpCanBrowseTeamFolders: Int? =
                            if (cursor.isNull(cursorIndexOfCanBrowseTeamFolders)) null else cursor.getInt(cursorIndexOfCanBrowseTeamFolders)
                        _tmpCapabilities.canBrowseTeamFolders =
                            if (_tmpCanBrowseTeamFolders == null) null else _tmpCanBrowseTeamFolders != 0
                        val _tmpCanInviteUserToTeam: Int? =
                            if (cursor.isNull(cursorIndexOfCanInviteUserToTeam)) null else cursor.getInt(cursorIndexOfCanInviteUserToTeam)
                        _tmpCapabilities.canInviteUserToTeam =
                            if (_tmpCanInviteUserToTeam == null) null else _tmpCanInviteUserToTeam != 0
                        val _tmpCanUseDesktopSync: Int? =
                            if (cursor.isNull(cursorIndexOfCanUseDesktopSync)) null else cursor.getInt(cursorIndexOfCanUseDesktopSync)
                        _tmpCapabilities.canUseDesktopSync = if (_tmpCanUseDesktopSync == null) null else _tmpCanUseDesktopSync != 0
                        val _tmpCanShareWithPasswordProtected: Int? =
                            if (cursor.isNull(cursorIndexOfCanShareWithPasswordProtected)) null
                            else cursor.getInt(cursorIndexOfCanShareWithPasswordProtected)
                        // A stored 0 gives false, which is a recorded "not allowed", while NULL
                        // gives null, meaning no value recorded.
                        _tmpCapabilities.canShareWithPasswordProtected =
                            if (_tmpCanShareWithPasswordProtected == null) null else _tmpCanShareWithPasswordProtected != 0
                        val _tmpCanShareLinkExternally: Int? =
                            if (cursor.isNull(cursorIndexOfCanShareLinkExternally)) null else cursor.getInt(cursorIndexOfCanShareLinkExternally)
                        _tmpCapabilities.canShareLinkExternally =
                            if (_tmpCanShareLinkExternally == null) null else _tmpCanShareLinkExternally != 0
                        val _tmpCanViewFileActivity: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewFileActivity)) null else cursor.getInt(cursorIndexOfCanViewFileActivity)
                        _tmpCapabilities.canViewFileActivity =
                            if (_tmpCanViewFileActivity == null) null else _tmpCanViewFileActivity != 0
                        val _tmpCanViewUnreadNotifications: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewUnreadNotifications)) null
                            else cursor.getInt(cursorIndexOfCanViewUnreadNotifications)
                        _tmpCapabilities.canViewUnreadNotifications =
                            if (_tmpCanViewUnreadNotifications == null) null else _tmpCanViewUnreadNotifications != 0
                        val _tmpCanViewAdminDashboard: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewAdminDashboard)) null else cursor.getInt(cursorIndexOfCanViewAdminDashboard)
                        _tmpCapabilities.canViewAdminDashboard =
                            if (_tmpCanViewAdminDashboard == null) null else _tmpCanViewAdminDashboard != 0
                        val _tmpCanViewAdminConsole: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewAdminConsole)) null else cursor.getInt(cursorIndexOfCanViewAdminConsole)
                        _tmpCapabilities.canViewAdminConsole =
                            if (_tmpCanViewAdminConsole == null) null else _tmpCanViewAdminConsole != 0
                        val _tmpCanDoCustomBranding: Int? =
                            if (cursor.isNull(cursorIndexOfCanDoCustomBranding)) null else cursor.getInt(cursorIndexOfCanDoCustomBranding)
                        _tmpCapabilities.canDoCustomBranding =
                            if (_tmpCanDoCustomBranding == null) null else _tmpCanDoCustomBranding != 0
                        val _tmpCanViewFileAccessStats: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewFileAccessStats)) null else cursor.getInt(cursorIndexOfCanViewFileAccessStats)
                        _tmpCapabilities.canViewFileAccessStats =
                            if (_tmpCanViewFileAccessStats == null) null else _tmpCanViewFileAccessStats != 0
                        val _tmpCanViewTeamFolderActivity: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewTeamFolderActivity)) null
                            else cursor.getInt(cursorIndexOfCanViewTeamFolderActivity)
                        _tmpCapabilities.canViewTeamFolderActivity =
                            if (_tmpCanViewTeamFolderActivity == null) null else _tmpCanViewTeamFolderActivity != 0
                        val _tmpCanEnableZohoDirectory: Int? =
                            if (cursor.isNull(cursorIndexOfCanEnableZohoDirectory)) null else cursor.getInt(cursorIndexOfCanEnableZohoDirectory)
                        _tmpCapabilities.canEnableZohoDirectory =
                            if (_tmpCanEnableZohoDirectory == null) null else _tmpCanEnableZohoDirectory != 0
                        val _tmpCanDoAdminGovernance: Int? =
                            if (cursor.isNull(cursorIndexOfCanDoAdminGovernance)) null else cursor.getInt(cursorIndexOfCanDoAdminGovernance)
                        _tmpCapabilities.canDoAdminGovernance =
                            if (_tmpCanDoAdminGovernance == null) null else _tmpCanDoAdminGovernance != 0
                        val _tmpCanViewAuditReports: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewAuditReports)) null else cursor.getInt(cursorIndexOfCanViewAuditReports)
                        _tmpCapabilities.canViewAuditReports =
                            if (_tmpCanViewAuditReports == null) null else _tmpCanViewAuditReports != 0
                        val _tmpCanViewZipPreview: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewZipPreview)) null else cursor.getInt(cursorIndexOfCanViewZipPreview)
                        // canViewZipPreview, canExtractZip and canCreateZip (set further down) are
                        // three independent flags, each from its own column.
                        _tmpCapabilities.canViewZipPreview = if (_tmpCanViewZipPreview == null) null else _tmpCanViewZipPreview != 0
                        val _tmpCanExtractZip: Int? =
                            if (cursor.isNull(cursorIndexOfCanExtractZip)) null else cursor.getInt(cursorIndexOfCanExtractZip)
                        _tmpCapabilities.canExtractZip = if (_tmpCanExtractZip == null) null else _tmpCanExtractZip != 0
                        val _tmpCanLockFile: Int? =
                            if (cursor.isNull(cursorIndexOfCanLockFile)) null else cursor.getInt(cursorIndexOfCanLockFile)
                        _tmpCapabilities.canLockFile = if (_tmpCanLockFile == null) null else _tmpCanLockFile != 0
                        val _tmpCanDoSaml: Int? =
                            if (cursor.isNull(cursorIndexOfCanDoSaml)) null else cursor.getInt(cursorIndexOfCanDoSaml)
                        _tmpCapabilities.canDoSaml = if (_tmpCanDoSaml == null) null else _tmpCanDoSaml != 0
                        val _tmpCanViewGroups: Int? =
                            if (cursor.isNull(cursorIndexOfCanViewGroups)) null else cursor.getInt(cursorIndexOfCanViewGroups)
                        _tmpCapabilities.canViewGroups = if (_tmpCanViewGroups == null) null else _tmpCanViewGroups != 0
                        val _tmpCanShowPendingInvitationStats: Int? =
                            if (cursor.isNull(cursorIndexOfCanShowPendingInvitationStats)) null
                            else cursor.getInt(cursorIndexOfCanShowPendingInvitationStats)
                        _tmpCapabilities.canShowPendingInvitationStats =
                            if (_tmpCanShowPendingInvitationStats == null) null else _tmpCanShowPendingInvitationStats != 0
                        val _tmpCanShowAdminChangeTfTypeSettings: Int? =
                            if (cursor.isNull(cursorIndexOfCanShowAdminChangeTfTypeSettings)) null
                            else cursor.getInt(cursorIndexOfCanShowAdminChangeTfTypeSettings)
                        _tmpCapabilities.canShowAdminChangeTfTypeSettings =
                            if (_tmpCanShowAdminChangeTfTypeSettings == null) null else _tmpCanShowAdminChangeTfTypeSettings != 0
                        val _tmpCanShowAdminDiscoverableTeam: Int? =
                            if (cursor.isNull(cursorIndexOfCanShowAdminDiscoverableTeam)) null
                            else cursor.getInt(cursorIndexOfCanShowAdminDiscoverableTeam)
                        _tmpCapabilities.canShowAdminDiscoverableTeam =
                            if (_tmpCanShowAdminDiscoverableTeam == null) null else _tmpCanShowAdminDiscoverableTeam != 0
                        val _tmpCanShowAdminTeamFolderTab: Int? =
                            if (cursor.isNull(cursorIndexOfCanShowAdminTeamFolderTab)) null
                            else cursor.getInt(cursorIndexOfCanShowAdminTeamFolderTab)
                        _tmpCapabilities.canShowAdminTeamFolderTab =
                            if (_tmpCanShowAdminTeamFolderTab == null) null else _tmpCanShowAdminTeamFolderTab != 0
                        val _tmpCanCreateZip: Int? =
                            if (cursor.isNull(cursorIndexOfCanCreateZip)) null else cursor.getInt(cursorIndexOfCanCreateZip)
                        // Same conversion as the other flags: for example, 1 becomes true and 0
                        // becomes false.
                        _tmpCapabilities.canCreateZip = if (_tmpCanCreateZip == null) null else _tmpCanCreateZip != 0
                        val _tmpCanShowCustomFields: Int? =
                            if (cursor.isNull(cursorIndexOfCanShowCustomFields)) null else cursor.getInt(cursorIndexOfCanShowCustomFields)
                        _tmpCapabilities.canShowCustomFields =
                            if (_tmpCanShowCustomFields == null) null else _tmpCanShowCustomFields != 0
                        val _tmpCanShowWorkFlow: Int? =
                            if (cursor.isNull(cursorIndexOfCanShowWorkFlow)) null else cursor.getInt(cursorIndexOfCanShowWorkFlow)
                        _tmpCapabilities.canShowWorkFlow = if (_tmpCanShowWorkFlow == null) null else _tmpCanShowWorkFlow != 0
                        // allowedStorage is kept as an Int and not turned into a Boolean, so a
                        // stored 0 stays 0.
                        _tmpCapabilities.allowedStorage =
                            if (cursor.isNull(cursorIndexOfAllowedStorage)) null else cursor.getInt(cursorIndexOfAllowedStorage)
                        // maxFileSizeForUpload is an Int, while displayMaxFileSizeForUpload below
                        // is its string form. Both are copied as stored, with no conversion
                        // between them.
                        _tmpCapabilities.maxFileSizeForUpload =
                            if (cursor.isNull(cursorIndexOfMaxFileSizeForUpload)) null else cursor.getInt(cursorIndexOfMaxFileSizeForUpload)
                        // The in-bytes limit is read with getInt into an Int property, matching
                        // how the field is declared on Capabilities.
                        _tmpCapabilities.maxFileSizeForUploadInBytes =
                            if (cursor.isNull(cursorIndexOfMaxFileSizeForUploadInBytes)) null
                            else cursor.getInt(cursorIndexOfMaxFileSizeForUploadInBytes)
                        // A string copied as stored, with null when the column is NULL.
                        _tmpCapabilities.displayMaxFileSizeForUpload =
                            if (cursor.isNull(cursorIndexOfDisplayMaxFileSizeForUpload)) null
                            else cursor.getString(cursorIndexOfDisplayMaxFileSizeForUpload)
                    }

                    // Build WatchPreference
                    val _tmpWatchPreference: WatchPreference?
                    if (cursor.isNull(cursorIndexOfWatch) && cursor.isNull(cursorIndexOfNotifyemail)
                        && cursor.isNull(cursorIndexOfNotifybell)
                    ) {
                        // With watch, notifyemail and notifybell all NULL, watchPreference is null
                        // instead of an object with three null flags.
                        _tmpWatchPreference = null
                    } else {
                        // Created when any one of the three columns has a value. For example,
                        // watch = 1 with the others NULL gives watch true and notifyemail and
                        // notifybell null.
                        _tmpWatchPreference = WatchPreference()
                        val _tmpWatch: Int? =
                            if (cursor.isNull(cursorIndexOfWatch)) null else cursor.getInt(cursorIndexOfWatch)
                        // The zero/non-zero rule again: 1 gives true, 0 gives false, NULL gives
                        // null.
                        _tmpWatchPreference.watch = if (_tmpWatch == null) null else _tmpWatch != 0
                        val _tmpNotifyemail: Int? =
                            if (cursor.isNull(cursorIndexOfNotifyemail)) null else cursor.getInt(cursorIndexOfNotifyemail)
                        // notifyemail and notifybell are decoded independently of watch. A row can
                        // record notifybell = 1 while watch is 0.
                        _tmpWatchPreference.notifyemail = if (_tmpNotifyemail == null) null else _tmpNotifyemail != 0
                        val _tmpNotifybell: Int? =
                            if (cursor.isNull(cursorIndexOfNotifybell)) null else cursor.getInt(cursorIndexOfNotifybell)
                        _tmpWatchPreference.notifybell = if (_tmpNotifybell == null) null else _tmpNotifybell != 0
                    }

                    // Build files view preference
                    val _tmpFilesViewPreference: ViewPreference?
                    if (cursor.isNull(cursorIndexOfFilesViewPrefSortBy) && cursor.isNull(cursorIndexOfFilesViewPrefSortOrder)
                        && cursor.isNull(cursorIndexOfFilesViewPrefFilteredBy) && cursor.isNull(cursorIndexOfFilesViewPrefLayout)
                    ) {
                        // filesViewPref is null when all four files_view_pref columns are NULL.
                        _tmpFilesViewPreference = null
                    } else {
                        // One non-NULL column is enough. For example, only files_view_preflayout
                        // set gives a ViewPreference with layout filled and sortBy, sortOrder and
                        // filteredBy null.
                        _tmpFilesViewPreference = ViewPreference()
                        // All four ViewPreference fields are strings read as stored. No ordering
                        // or layout value is checked here.
                        _tmpFilesViewPreference.sortBy =
                            if (cursor.isNull(cursorIndexOfFilesViewPrefSortBy)) null else cursor.getString(cursorIndexOfFilesViewPrefSortBy)
                        _tmpFilesViewPreference.sortOrder =
                            if (cursor.isNull(cursorIndexOfFilesViewPrefSortOrder)) null else cursor.getString(cursorIndexOfFilesViewPrefSortOrder)
                        _tmpFilesViewPreference.filteredBy =
                            if (cursor.isNull(cursorIndexOfFilesViewPrefFilteredBy)) null else cursor.getString(cursorIndexOfFilesViewPrefFilteredBy)
                        _tmpFilesViewPreference.layout =
                            if (cursor.isNull(cursorIndexOfFilesViewPrefLayout)) null else cursor.getString(cursorIndexOfFilesViewPrefLayout)
                    }

                    // Build view preference
                    val _tmpViewPreference: ViewPreference?
                    if (cursor.isNull(cursorIndexOfViewPrefSortBy) && cursor.isNull(cursorIndexOfViewPrefSortOrder)
                        && cursor.isNull(cursorIndexOfViewPrefFilteredBy) && cursor.isNull(cursorIndexOfViewPrefLayout)
                    ) {
                        // viewPref is decided only by the view_pref columns. It can be null while
                        // filesViewPref is present, and the reverse.
                        _tmpViewPreference = null
                    } else {
                        // A separate ViewPreference instance from filesViewPref, so changing one
                        // never affects the other.
                        _tmpViewPreference = ViewPreference()
                        _tmpViewPreference.sortBy =
                            if (cursor.isNull(cursorIndexOfViewPrefSortBy)) null else cursor.getString(cursorIndexOfViewPrefSortBy)
                        _tmpViewPreference.sortOrder =
                            if (cursor.isNull(cursorIndexOfViewPrefSortOrder)) null else cursor.getString(cursorIndexOfViewPrefSortOrder)
                        _tmpViewPreference.filteredBy =
                            if (cursor.isNull(cursorIndexOfViewPrefFilteredBy)) null else cursor.getString(cursorIndexOfViewPrefFilteredBy)
                        _tmpViewPreference.layout =
                            if (cursor.isNull(cursorIndexOfViewPrefLayout)) null else cursor.getString(cursorIndexOfViewPrefLayout)
                    }

                    // Build UploadData
                    val _tmpUploadData: UploadData?
                    if (cursor.isNull(cursorIndexOfUploadDataCompletedRatio) && cursor.isNull(cursorIndexOfUploadDataFilePath)
                        && cursor.isNull(cursorIndexOfUploadDataUploadStatus)
                    ) {
                        // uploadData is null when all three upload_data columns are NULL.
                        _tmpUploadData = null
                    } else {
                        // Created when any of completedRatio, filePath or uploadStatus is
                        // non-NULL.
                        _tmpUploadData = UploadData()
                        _tmpUploadData.completedRatio = cursor.getInt(cursorIndexOfUploadDataCompletedRatio)
                        // filePath keeps NULL as null, like the other string fields.
                        _tmpUploadData.filePath =
                            if (cursor.isNull(cursorIndexOfUploadDataFilePath)) null else cursor.getString(cursorIndexOfUploadDataFilePath)
                        _tmpUploadData.uploadStatus = cursor.getInt(cursorIndexOfUploadDataUploadStatus)
                    }

                    // Built only after all seven child objects, which are attached near the end of
                    // this block. Each child is therefore either a fully populated object or null,
                    // never partly filled.
                    _fileattributes = FileAttributes()
                    // Plain string fields use the inline null check. NULL gives null, and any
                    // stored text, including an empty string, is copied as is.
                    _fileattributes.modifiedByZuid =
                        if (cursor.isNull(cursorIndexOfModifiedByZuid)) null else cursor.getString(cursorIndexOfModifiedByZuid)
                    // Boolean flags on FileAttributes use a two-step pattern: read the Int only
                    // when the column is non-NULL, then compare it with 0.
                    val _tmpLocked: Boolean?
                    val _tmpLockedValue: Int?
                    if (cursor.isNull(cursorIndexOfIsLocked)) {
                        _tmpLocked = null
                    } else {
                        _tmpLockedValue = cursor.getInt(cursorIndexOfIsLocked)
                        // For example, isLocked stored as 1 gives true, stored as 0 gives false,
                        // and NULL (handled above) gives null.
                        _tmpLocked = _tmpLockedValue != 0
                    }
                    _fileattributes.isLocked = _tmpLocked
                    // convEngineType stays an Int? holding the stored number, with no Boolean
                    // conversion.
                    if (cursor.isNull(cursorIndexOfConvEngineType)) {
                        _fileattributes.convEngineType = null
                    } else {
                        _fileattributes.convEngineType = cursor.getInt(cursorIndexOfConvEngineType)
                    }
                    val _tmpPublished: Boolean?
                    val _tmpPublishedValue: Int?
                    if (cursor.isNull(cursorIndexOfIsPublished)) {
                        _tmpPublished = null
                    } else {
                        _tmpPublishedValue = cursor.getInt(cursorIndexOfIsPublished)
                        _tmpPublished = _tmpPublishedValue != 0
                    }
                    _fileattributes.isPublished = _tmpPublished
                    // FileAttributes.type is read from file_type, not from the type column that
                    // fills FileInfo.type.
                    _fileattributes.type =
                        if (cursor.isNull(cursorIndexOfFileType)) null else cursor.getString(cursorIndexOfFileType)
                    _fileattributes.createdTimeI18 =
                        if (cursor.isNull(cursorIndexOfCreatedTimeI18)) null else cursor.getString(cursorIndexOfCreatedTimeI18)
                    _fileattributes.collaboratorId =
                        if (cursor.isNull(cursorIndexOfCollaboratorId)) null else cursor.getString(cursorIndexOfCollaboratorId)
                    // Millisecond timestamps go through getLong so values past the Int range are
                    // kept whole.
                    if (cursor.isNull(cursorIndexOfModifiedTimeInMillisecond)) {
                        _fileattributes.modifiedTimeInMillisecond = null
                    } else {
                        _fileattributes.modifiedTimeInMillisecond =
                            cursor.getLong(cursorIndexOfModifiedTimeInMillisecond)
                    }
                    if (cursor.isNull(cursorIndexOfUserAccessTimeInMillisecond)) {
                        _fileattributes.userAccessTimeInMillisecond = null
                    } else {
                        _fileattributes.userAccessTimeInMillisecond =
                            cursor.getLong(cursorIndexOfUserAccessTimeInMillisecond)
                    }
                    _fileattributes.openedTime =
                        if (cursor.isNull(cursorIndexOfOpenedTime)) null else cursor.getString(cursorIndexOfOpenedTime)
                    _fileattributes.statusChangeTime =
                        if (cursor.isNull(cursorIndexOfStatusChangeTime)) null else cursor.getString(cursorIndexOfStatusChangeTime)
                    _fileattributes.downloadUrl =
                        if (cursor.isNull(cursorIndexOfDownloadUrl)) null else cursor.getString(cursorIndexOfDownloadUrl)
                    // A NULL badge count gives null and a stored 0 gives 0, so callers can tell
                    // "no count recorded" from "zero".
                    if (cursor.isNull(cursorIndexOfCommentBadgeCount)) {
                        _fileattributes.commentBadgeCount = null
                    } else {
                        _fileattributes.commentBadgeCount =
                            cursor.getInt(cursorIndexOfCommentBadgeCount)
                    }
                    _fileattributes.createdTime =
                        if (cursor.isNull(cursorIndexOfCreatedTime)) null else cursor.getString(cursorIndexOfCreatedTime)
                    // lockStatus is a separate Int from the isLocked Boolean above. Both are
                    // copied as stored and never reconciled.
                    if (cursor.isNull(cursorIndexOfLockStatus)) {
                        _fileattributes.lockStatus = null
                    } else {
                        _fileattributes.lockStatus = cursor.getInt(cursorIndexOfLockStatus)
                    }
                    // isFolder follows the same flag rule: any non-zero value gives true.
                    val _tmpFolder: Boolean?
                    val _tmpFolderValue: Int?
                    if (cursor.isNull(cursorIndexOfIsFolder)) {
                        _tmpFolder = null
                    } else {
                        _tmpFolderValue = cursor.getInt(cursorIndexOfIsFolder)
                        _tmpFolder = _tmpFolderValue != 0
                    }
                    _fileattributes.isFolder = _tmpFolder
                    if (cursor.isNull(cursorIndexOfResourceType)) {
                        _fileattributes.resourceType = null
                    } else {
                        _fileattributes.resourceType = cursor.getInt(cursorIndexOfResourceType)
                    }
                    // The flag is decoded with the same two-step pattern as the other
                    // FileAttributes Boolean fields.
                    val _tmpEmailInUpload: Boolean?
                    val _tmpEmailInUploadValue: Int?
                    if (cursor.isNull(cursorIndexOfIsEmailInUpload)) {
                        _tmpEmailInUpload = null
                    } else {
                        _tmpEmailInUploadValue = cursor.getInt(cursorIndexOfIsEmailInUpload)
                        _tmpEmailInUpload = _tmpEmailInUploadValue != 0
                    }
                    _fileattributes.isEmailInUpload = _tmpEmailInUpload
                    _fileattributes.displayAttrName =
                        if (cursor.isNull(cursorIndexOfDisplayAttrName)) null else cursor.getString(cursorIndexOfDisplayAttrName)
                    _fileattributes.createdBy =
                        if (cursor.isNull(cursorIndexOfCreatedBy)) null else cursor.getString(cursorIndexOfCreatedBy)
                    _fileattributes.displayHtmlName =
                        if (cursor.isNull(cursorIndexOfDisplayHtmlName)) null else cursor.getString(cursorIndexOfDisplayHtmlName)
                    // The raw JSON string, or null when the column is NULL, is decoded on the next
                    // line.
                    val tmpFileLabelJson: String? =
                        if (cursor.isNull(cursorIndexOfFileLabel)) null else cursor.getString(cursorIndexOfFileLabel)
                    // Gson returns null for a null input string, so a NULL fileLabel column gives
                    // a null fileLabel. Malformed JSON makes Gson throw; the exception leaves
                    // call() after the finally block has closed the cursor and released the
                    // statement. A new Gson instance is made on each call.
                    _fileattributes.fileLabel = Gson().fromJson(tmpFileLabelJson, FileLabelListType().type)
                    _fileattributes.orgId =
                        if (cursor.isNull(cursorIndexOfOrgId)) null else cursor.getString(cursorIndexOfOrgId)
                    _fileattributes.parentId =
                        if (cursor.isNull(cursorIndexOfParentId)) null else cursor.getString(cursorIndexOfParentId)
                    _fileattributes.name =
                        if (cursor.isNull(cursorIndexOfName)) null else cursor.getString(cursorIndexOfName)
                    // Same Long-or-null pattern as the other millisecond fields.
                    if (cursor.isNull(cursorIndexOfStatusChangeTimeInMillisecond)) {
                        _fileattributes.statusChangeTimeInMillisecond = null
                    } else {
                        _fileattributes.statusChangeTimeInMillisecond =
                            cursor.getLong(cursorIndexOfStatusChangeTimeInMillisecond)
                    }
                    _fileattributes.permalink =
                        if (cursor.isNull(cursorIndexOfPermalink)) null else cursor.getString(cursorIndexOfPermalink)
                    // favorite is decoded with the zero/non-zero rule, so a stored 1 gives true.
                    val _tmpFavorite: Boolean?
                    val _tmpFavoriteValue: Int?
                    if (cursor.isNull(cursorIndexOfFavorite)) {
                        _tmpFavorite = null
                    } else {
                        _tmpFavoriteValue = cursor.getInt(cursorIndexOfFavorite)
                        _tmpFavorite = _tmpFavoriteValue != 0
                    }
                    _fileattributes.favorite = _tmpFavorite
                    if (cursor.isNull(cursorIndexOfNewBadgeCount)) {
                        _fileattributes.newBadgeCount = null
                    } else {
                        _fileattributes.newBadgeCount = cursor.getInt(cursorIndexOfNewBadgeCount)
                    }
                    // status is an Int copied as stored.
                    if (cursor.isNull(cursorIndexOfStatus)) {
                        _fileattributes.status = null
                    } else {
                        _fileattributes.status = cursor.getInt(cursorIndexOfStatus)
                    }
                    _fileattributes.modifiedTimeI18 =
                        if (cursor.isNull(cursorIndexOfModifiedTimeI18)) null else cursor.getString(cursorIndexOfModifiedTimeI18)
                    _fileattributes.openedTimeI18 =
                        if (cursor.isNull(cursorIndexOfOpenedTimeI18)) null else cursor.getString(cursorIndexOfOpenedTimeI18)
                    _fileattributes.extn =
                        if (cursor.isNull(cursorIndexOfExtn)) null else cursor.getString(cursorIndexOfExtn)
                    _fileattributes.statusChangeTimeI18 =
                        if (cursor.isNull(cursorIndexOfStatusChangeTimeI18)) null else cursor.getString(cursorIndexOfStatusChangeTimeI18)
                    _fileattributes.description =
                        if (cursor.isNull(cursorIndexOfDescription)) null else cursor.getString(cursorIndexOfDescription)
                    // uploadedTimeInMillisecond is read with getLong. The string forms
                    // uploadedTime and uploadedTimeI18 are read separately.
                    if (cursor.isNull(cursorIndexOfUploadedTimeInMillisecond)) {
                        _fileattributes.uploadedTimeInMillisecond = null
                    } else {
                        _fileattributes.uploadedTimeInMillisecond =
                            cursor.getLong(cursorIndexOfUploadedTimeInMillisecond)
                    }
                    _fileattributes.thumbnailUrl =
                        if (cursor.isNull(cursorIndexOfThumbnailUrl)) null else cursor.getString(cursorIndexOfThumbnailUrl)
                    _fileattributes.title =
                        if (cursor.isNull(cursorIndexOfTitle)) null else cursor.getString(cursorIndexOfTitle)
                    _fileattributes.modifiedTime =
                        if (cursor.isNull(cursorIndexOfModifiedTime)) null else cursor.getString(cursorIndexOfModifiedTime)
                    _fileattributes.libraryId =
                        if (cursor.isNull(cursorIndexOfLibraryId)) null else cursor.getString(cursorIndexOfLibraryId)
                    _fileattributes.iconClass =
                        if (cursor.isNull(cursorIndexOfIconClass)) null else cursor.getString(cursorIndexOfIconClass)
                    if (cursor.isNull(cursorIndexOfCreatedTimeInMillisecond)) {
                        _fileattributes.createdTimeInMillisecond = null
                    } else {
                        _fileattributes.createdTimeInMillisecond =
                            cursor.getLong(cursorIndexOfCreatedTimeInMillisecond)
                    }
                    _fileattributes.owner =
                        if (cursor.isNull(cursorIndexOfOwner)) null else cursor.getString(cursorIndexOfOwner)
                    _fileattributes.creator =
                        if (cursor.isNull(cursorIndexOfCreator)) null else cursor.getString(cursorIndexOfCreator)
                    _fileattributes.uploadedTimeI18 =
                        if (cursor.isNull(cursorIndexOfUploadedTimeI18)) null else cursor.getString(cursorIndexOfUploadedTimeI18)
                    // isExternalUpload reads its own column, separately from isEmailInUpload.
                    val _tmpExternalUpload: Boolean?
                    val _tmpExternalUploadValue: Int?
                    if (cursor.isNull(cursorIndexOfIsExternalUpload)) {
                        _tmpExternalUpload = null
                    } else {
                        _tmpExternalUploadValue = cursor.getInt(cursorIndexOfIsExternalUpload)
                        _tmpExternalUpload = _tmpExternalUploadValue != 0
                    }
                    _fileattributes.isExternalUpload = _tmpExternalUpload
                    if (cursor.isNull(cursorIndexOfOpenedTimeInMillisecond)) {
                        _fileattributes.openedTimeInMillisecond = null
                    } else {
                        _fileattributes.openedTimeInMillisecond =
                            cursor.getLong(cursorIndexOfOpenedTimeInMillisecond)
                    }
                    if (cursor.isNull(cursorIndexOfEditBadgeCount)) {
                        _fileattributes.editBadgeCount = null
                    } else {
                        _fileattributes.editBadgeCount = cursor.getInt(cursorIndexOfEditBadgeCount)
                    }
                    _fileattributes.uploadedTime =
                        if (cursor.isNull(cursorIndexOfUploadedTime)) null else cursor.getString(cursorIndexOfUploadedTime)
                    // hasFolders follows the same nullable flag rule.
                    val _tmpHasFolders: Boolean?
                    val _tmpHasFoldersValue: Int?
                    if (cursor.isNull(cursorIndexOfHasFolders)) {
                        _tmpHasFolders = null
                    } else {
                        _tmpHasFoldersValue = cursor.getInt(cursorIndexOfHasFolders)
                        _tmpHasFolders = _tmpHasFoldersValue != 0
                    }
                    _fileattributes.hasFolders = _tmpHasFolders
                    _fileattributes.serviceType =
                        if (cursor.isNull(cursorIndexOfServiceType)) null else cursor.getString(cursorIndexOfServiceType)
                    _fileattributes.displayUrlName =
                        if (cursor.isNull(cursorIndexOfDisplayUrlName)) null else cursor.getString(cursorIndexOfDisplayUrlName)
                    // isUnread: a stored 0 gives false and NULL gives null.
                    val _tmpUnread: Boolean?
                    val _tmpUnreadValue: Int?
                    if (cursor.isNull(cursorIndexOfIsUnread)) {
                        _tmpUnread = null
                    } else {
                        _tmpUnreadValue = cursor.getInt(cursorIndexOfIsUnread)
                        _tmpUnread = _tmpUnreadValue != 0
                    }
                    _fileattributes.isUnread = _tmpUnread
                    _fileattributes.modifiedBy =
                        if (cursor.isNull(cursorIndexOfModifiedBy)) null else cursor.getString(cursorIndexOfModifiedBy)
                    _fileattributes.recentAction =
                        if (cursor.isNull(cursorIndexOfRecentAction)) null else cursor.getString(cursorIndexOfRecentAction)
                    val _tmpFillableResource: Boolean?
                    val _tmpFillableResourceValue: Int?
                    if (cursor.isNull(cursorIndexOfIsFillableResource)) {
                        _tmpFillableResource = null
                    } else {
                        _tmpFillableResourceValue = cursor.getInt(cursorIndexOfIsFillableResource)
                        _tmpFillableResource = _tmpFillableResourceValue != 0
                    }
                    _fileattributes.isFillableResource = _tmpFillableResource
                    val _tmpAppAssociated: Boolean?
                    val _tmpAppAssociatedValue: Int?
                    if (cursor.isNull(cursorIndexOfIsAppAssociated)) {
                        _tmpAppAssociated = null
                    } else {
                        _tmpAppAssociatedValue = cursor.getInt(cursorIndexOfIsAppAssociated)
                        _tmpAppAssociated = _tmpAppAssociatedValue != 0
                    }
                    _fileattributes.isAppAssociated = _tmpAppAssociated
                    _fileattributes.destinationId =
                        if (cursor.isNull(cursorIndexOfDestinationId)) null else cursor.getString(cursorIndexOfDestinationId)
                    // shortcut_link is a plain string here, separate from the
                    // Relationships.shortcut Link built from shortcut_self and shortcut_related.
                    _fileattributes.shortcut_link =
                        if (cursor.isNull(cursorIndexOfShortcutLink)) null else cursor.getString(cursorIndexOfShortcutLink)
                    val _tmpUploadFile: Boolean?
                    val _tmpUploadFileValue: Int?
                    if (cursor.isNull(cursorIndexOfIsUploadFile)) {
                        _tmpUploadFile = null
                    } else {
                        _tmpUploadFileValue = cursor.getInt(cursorIndexOfIsUploadFile)
                        _tmpUploadFile = _tmpUploadFileValue != 0
                    }
                    _fileattributes.isUploadFile = _tmpUploadFile
                    // The child objects built above are attached here. Any of them may be null,
                    // according to its own all-NULL test.
                    _fileattributes.storageInfo = _tmpStorageInfo
                    _fileattributes.shortcutInfo = _tmpShortcutInfo
                    _fileattributes.capabilities = _tmpCapabilities
                    _fileattributes.watchPreference = _tmpWatchPreference
                    _fileattributes.filesViewPref = _tmpFilesViewPreference
                    _fileattributes.viewPref = _tmpViewPreference
                    _fileattributes.uploadData = _tmpUploadData
                }

                //Build Relationships
                var _tmpRelationships: Relationships? = null
                // Relationships is built only if at least one _self or _related column among all
                // the pairs is non-NULL. If every pair is NULL, relationships stays null rather
                // than becoming an object full of null links.
                if (!(cursor.isNull(cursorIndexOfPrivatespaceSelf) && cursor.isNull(
                        cursorIndexOfPrivatespaceRelated
                    )
                            && cursor.isNull(cursorIndexOfTeamsSelf) && cursor.isNull(
                        cursorIndexOfTeamsRelated
                    )
                            && cursor.isNull(cursorIndexOfDevicesSelf) && cursor.isNull(
                        cursorIndexOfDevicesRelated
                    )
                            && cursor.isNull(cursorIndexOfRecordsSelf) && cursor.isNull(
                        cursorIndexOfRecordsRelated
                    )
                            && cursor.isNull(cursorIndexOfEnterpriseSelf) && cursor.isNull(
                        cursorIndexOfEnterpriseRelated
                    )
                            && cursor.isNull(cursorIndexOfLibrariesSelf) && cursor.isNull(
                        cursorIndexOfLibrariesRelated
                    )
                            && cursor.isNull(cursorIndexOfFavoritedfilesSelf) && cursor.isNull(
                        cursorIndexOfFavoritedfilesRelated
                    )
                            && cursor.isNull(cursorIndexOfGroupsSelf) && cursor.isNull(
                        cursorIndexOfGroupsRelated
                    )
                            && cursor.isNull(cursorIndexOfRecentfilesSelf) && cursor.isNull(
                        cursorIndexOfRecentfilesRelated
                    )
                            && cursor.isNull(cursorIndexOfLicenseSelf) && cursor.isNull(
                        cursorIndexOfLicenseRelated
                    )
                            && cursor.isNull(cursorIndexOfRecordsuggestionsSelf) && cursor.isNull(
                        cursorIndexOfRecordsuggestionsRelated
                    )
                            && cursor.isNull(cursorIndexOfOrganizationSelf) && cursor.isNull(
                        cursorIndexOfOrganizationRelated
                    )
                            && cursor.isNull(cursorIndexOfCollaboratorsSelf) && cursor.isNull(
                        cursorIndexOfCollaboratorsRelated
                    )
                            && cursor.isNull(cursorIndexOfUnreadfilesSelf) && cursor.isNull(
                        cursorIndexOfUnreadfilesRelated
                    )
                            && cursor.isNull(cursorIndexOfNotificationsSelf) && cursor.isNull(
                        cursorIndexOfNotificationsRelated
                    )
                            && cursor.isNull(cursorIndexOfContactsSelf) && cursor.isNull(
                        cursorIndexOfContactsRelated
                    )
                            && cursor.isNull(cursorIndexOfAppsSelf) && cursor.isNull(
                        cursorIndexOfAppsRelated
                    )
                            && cursor.isNull(cursorIndexOfFoldersSelf) && cursor.isNull(
                        cursorIndexOfFoldersRelated
                    )
                            && cursor.isNull(cursorIndexOfWorkspacesSelf) && cursor.isNull(
                        cursorIndexOfWorkspacesRelated
                    )
                            && cursor.isNull(cursorIndexOfUsersSelf) && cursor.isNull(
                        cursorIndexOfUsersRelated
                    )
                            && cursor.isNull(cursorIndexOfEventsSelf) && cursor.isNull(
                        cursorIndexOfEventsRelated
                    )
                            && cursor.isNull(cursorIndexOfCurrentuserSelf) && cursor.isNull(
                        cursorIndexOfCurrentuserRelated
                    )
                            && cursor.isNull(cursorIndexOfSettingsSelf) && cursor.isNull(
                        cursorIndexOfSettingsRelated
                    )
                            && cursor.isNull(cursorIndexOfDeletedfilesSelf) && cursor.isNull(
                        cursorIndexOfDeletedfilesRelated
                    )
                            && cursor.isNull(cursorIndexOfIncomingfilesSelf) && cursor.isNull(
                        cursorIndexOfIncomingfilesRelated
                    )
                            && cursor.isNull(cursorIndexOfFilesSelf) && cursor.isNull(
                        cursorIndexOfFilesRelated
                    )
                            && cursor.isNull(cursorIndexOfLinksSelf) && cursor.isNull(
                        cursorIndexOfLinksRelated
                    )
                            && cursor.isNull(cursorIndexOfTrashedfilesSelf) && cursor.isNull(
                        cursorIndexOfTrashedfilesRelated
                    )
                            && cursor.isNull(cursorIndexOfIncomingfoldersSelf) && cursor.isNull(
                        cursorIndexOfIncomingfoldersRelated
                    )
                            && cursor.isNull(cursorIndexOfCopySelf) && cursor.isNull(
                        cursorIndexOfCopyRelated
                    )
                            && cursor.isNull(cursorIndexOfOutgoingfilesSelf) && cursor.isNull(
                        cursorIndexOfOutgoingfilesRelated
                    )
                            && cursor.isNull(cursorIndexOfUnzipSelf) && cursor.isNull(
                        cursorIndexOfUnzipRelated
                    )
                            && cursor.isNull(cursorIndexOfAccesschartdataSelf) && cursor.isNull(
                        cursorIndexOfAccesschartdataRelated
                    )
                            && cursor.isNull(cursorIndexOfResourcepropertySelf) && cursor.isNull(
                        cursorIndexOfResourcepropertyRelated
                    )
                            && cursor.isNull(cursorIndexOfShortcutSelf) && cursor.isNull(
                        cursorIndexOfShortcutRelated
                    )
                            && cursor.isNull(cursorIndexOfImportfileSelf) && cursor.isNull(
                        cursorIndexOfImportfileRelated
                    )
                            && cursor.isNull(cursorIndexOfPreviewzipSelf) && cursor.isNull(
                        cursorIndexOfPreviewzipRelated
                    )
                            && cursor.isNull(cursorIndexOfTasksSelf) && cursor.isNull(
                        cursorIndexOfTasksRelated
                    )
                            && cursor.isNull(cursorIndexOfCustommetadataSelf) && cursor.isNull(
                        cursorIndexOfCustommetadataRelated
                    )
                            && cursor.isNull(cursorIndexOfCommentsSelf) && cursor.isNull(
                        cursorIndexOfCommentsRelated
                    )
                            && cursor.isNull(cursorIndexOfPreviewinfoSelf) && cursor.isNull(
                        cursorIndexOfPreviewinfoRelated
                    )
                            && cursor.isNull(cursorIndexOfPubliclinkSelf) && cursor.isNull(
                        cursorIndexOfPubliclinkRelated
                    )
                            && cursor.isNull(cursorIndexOfParentfoldersSelf) && cursor.isNull(
                        cursorIndexOfParentfoldersRelated
                    )
                            && cursor.isNull(cursorIndexOfVersionsSelf) && cursor.isNull(
                        cursorIndexOfVersionsRelated
                    )
                            && cursor.isNull(cursorIndexOfSupportshareSelf) && cursor.isNull(
                        cursorIndexOfSupportshareRelated
                    )
                            && cursor.isNull(cursorIndexOfTimelineSelf) && cursor.isNull(
                        cursorIndexOfTimelineRelated
                    )
                            && cursor.isNull(cursorIndexOfAccessdataSelf) && cursor.isNull(
                        cursorIndexOfAccessdataRelated
                    )
                            && cursor.isNull(cursorIndexOfBreadcrumbsSelf) && cursor.isNull(
                        cursorIndexOfBreadcrumbsRelated
                    )
                            && cursor.isNull(cursorIndexOfEntitySelf) && cursor.isNull(
                        cursorIndexOfEntityRelated
                    )
                            && cursor.isNull(cursorIndexOfStatisticsSelf) && cursor.isNull(
                        cursorIndexOfStatisticsRelated
                    )
                            && cursor.isNull(cursorIndexOfAppdataSelf) && cursor.isNull(
                        cursorIndexOfAppdataRelated
                    )
                            && cursor.isNull(cursorIndexOfPermissionsSelf) && cursor.isNull(
                        cursorIndexOfPermissionsRelated
                    )
                            && cursor.isNull(cursorIndexOfSaveastemplateSelf) && cursor.isNull(
                        cursorIndexOfSaveastemplateRelated
                    )
                            && cursor.isNull(cursorIndexOfSubmissionsSelf) && cursor.isNull(
                        cursorIndexOfSubmissionsRelated
                    ))
                ) {
                    // Each relationship becomes a Link only when its _self or _related column has
                    // a value. For example, privatespace_self set and privatespace_related NULL
                    // gives a Link whose links.self is set and links.related is null.
                    val _tmpPrivatespace: Link?
                    if (cursor.isNull(cursorIndexOfPrivatespaceSelf) && cursor.isNull(cursorIndexOfPrivatespaceRelated)) {
                        _tmpPrivatespace = null
                    } else {
                        // The Links object holds the two raw strings for this relationship.
                        val _tmpPrivatespaceLinks: Links?
                        if (cursor.isNull(cursorIndexOfPrivatespaceSelf) && cursor.isNull(cursorIndexOfPrivatespaceRelated)) {
                            _tmpPrivatespaceLinks = null
                        } else {
                            _tmpPrivatespaceLinks = Links()
                            _tmpPrivatespaceLinks.self =
                                if (cursor.isNull(cursorIndexOfPrivatespaceSelf)) null else cursor.getString(cursorIndexOfPrivatespaceSelf)
                            _tmpPrivatespaceLinks.related =
                                if (cursor.isNull(cursorIndexOfPrivatespaceRelated)) null else cursor.getString(cursorIndexOfPrivatespaceRelated)
                        }
                        // Link wraps the Links object; links is the only Link field this code
                        // sets.
                        _tmpPrivatespace = Link()
                        _tmpPrivatespace.links = _tmpPrivatespaceLinks
                    }
                    // teams uses the teams_self and teams_related pair and is independent of every
                    // other relationship. Its being null says nothing about privatespace.
                    val _tmpTeams: Link?
                    if (cursor.isNull(cursorIndexOfTeamsSelf) && cursor.isNull(cursorIndexOfTeamsRelated)) {
                        _tmpTeams = null
                    } else {
                        val _tmpTeamsLinks: Links?
                        if (cursor.isNull(cursorIndexOfTeamsSelf) && cursor.isNull(cursorIndexOfTeamsRelated)) {
                            _tmpTeamsLinks = null
                        } else {
                            _tmpTeamsLinks = Links()
                            _tmpTeamsLinks.self =
                                if (cursor.isNull(cursorIndexOfTeamsSelf)) null else cursor.getString(cursorIndexOfTeamsSelf)
                            _tmpTeamsLinks.related =
                                if (cursor.isNull(cursorIndexOfTeamsRelated)) null else cursor.getString(cursorIndexOfTeamsRelated)
                        }
                        _tmpTeams = Link()
                        _tmpTeams.links = _tmpTeamsLinks
                    }
                    // devices follows the same rule: null when both devices columns are NULL,
                    // otherwise a Link around a Links holding the two strings.
                    val _tmpDevices: Link?
                    if (cursor.isNull(cursorIndexOfDevicesSelf) && cursor.isNull(cursorIndexOfDevicesRelated)) {
                        _tmpDevices = null
                    } else {
                        val _tmpDevicesLinks: Links?
                        if (cursor.isNull(cursorIndexOfDevicesSelf) && cursor.isNull(cursorIndexOfDevicesRelated)) {
                            _tmpDevicesLinks = null
                        } else {
                            _tmpDevicesLinks = Links()
                            _tmpDevicesLinks.self =
                                if (cursor.isNull(cursorIndexOfDevicesSelf)) null else cursor.getString(cursorIndexOfDevicesSelf)
                            _tmpDevicesLinks.related =
                                if (cursor.isNull(cursorIndexOfDevicesRelated)) null else cursor.getString(cursorIndexOfDevicesRelated)
                        }
                        _tmpDevices = Link()
                        _tmpDevices.links = _tmpDevicesLinks
                    }
                    val _tmpRecords: Link?
                    if (cursor.isNull(cursorIndexOfRecordsSelf) && cursor.isNull(cursorIndexOfRecordsRelated)) {
                        _tmpRecords = null
                    } else {
                        val _tmpRecordsLinks: Links?
                        if (cursor.isNull(cursorIndexOfRecordsSelf) && cursor.isNull(cursorIndexOfRecordsRelated)) {
                            _tmpRecordsLinks = null
                        } else {
                            _tmpRecordsLinks = Links()
                            _tmpRecordsLinks.self =
                                if (cursor.isNull(cursorIndexOfRecordsSelf)) null else cursor.getString(cursorIndexOfRecordsSelf)
                            _tmpRecordsLinks.related =
                                if (cursor.isNull(cursorIndexOfRecordsRelated)) null else cursor.getString(cursorIndexOfRecordsRelated)
                        }
                        _tmpRecords = Link()
                        _tmpRecords.links = _tmpRecordsLinks
                    }
                    val _tmpEnterprise: Link?
                    if (cursor.isNull(cursorIndexOfEnterpriseSelf) && cursor.isNull(cursorIndexOfEnterpriseRelated)) {
                        _tmpEnterprise = null
                    } else {
                        val _tmpEnterpriseLinks: Links?
                        if (cursor.isNull(cursorIndexOfEnterpriseSelf) && cursor.isNull(cursorIndexOfEnterpriseRelated)) {
                            _tmpEnterpriseLinks = null
                        } else {
                            _tmpEnterpriseLinks = Links()
                            _tmpEnterpriseLinks.self =
                                if (cursor.isNull(cursorIndexOfEnterpriseSelf)) null else cursor.getString(cursorIndexOfEnterpriseSelf)
                            _tmpEnterpriseLinks.related =
                                if (cursor.isNull(cursorIndexOfEnterpriseRelated)) null else cursor.getString(cursorIndexOfEnterpriseRelated)
                        }
                        _tmpEnterprise = Link()
                        _tmpEnterprise.links = _tmpEnterpriseLinks
                    }
                    val _tmpLibraries: Link?
                    if (cursor.isNull(cursorIndexOfLibrariesSelf) && cursor.isNull(cursorIndexOfLibrariesRelated)) {
                        _tmpLibraries = null
                    } else {
                        val _tmpLibrariesLinks: Links?
                        if (cursor.isNull(cursorIndexOfLibrariesSelf) && cursor.isNull(cursorIndexOfLibrariesRelated)) {
                            _tmpLibrariesLinks = null
                        } else {
                            _tmpLibrariesLinks = Links()
                            _tmpLibrariesLinks.self =
                                if (cursor.isNull(cursorIndexOfLibrariesSelf)) null else cursor.getString(cursorIndexOfLibrariesSelf)
                            _tmpLibrariesLinks.related =
                                if (cursor.isNull(cursorIndexOfLibrariesRelated)) null else cursor.getString(cursorIndexOfLibrariesRelated)
                        }
                        _tmpLibraries = Link()
                        _tmpLibraries.links = _tmpLibrariesLinks
                    }
                    // The column prefix is favoritedfiles and the Relationships property has the
                    // same lowercase name.
                    val _tmpFavoritedfiles: Link?
                    if (cursor.isNull(cursorIndexOfFavoritedfilesSelf) && cursor.isNull(cursorIndexOfFavoritedfilesRelated)) {
                        _tmpFavoritedfiles = null
                    } else {
                        val _tmpFavoritedfilesLinks: Links?
                        if (cursor.isNull(cursorIndexOfFavoritedfilesSelf) && cursor.isNull(cursorIndexOfFavoritedfilesRelated)) {
                            _tmpFavoritedfilesLinks = null
                        } else {
                            _tmpFavoritedfilesLinks = Links()
                            _tmpFavoritedfilesLinks.self =
                                if (cursor.isNull(cursorIndexOfFavoritedfilesSelf)) null else cursor.getString(cursorIndexOfFavoritedfilesSelf)
                            _tmpFavoritedfilesLinks.related =
                                if (cursor.isNull(cursorIndexOfFavoritedfilesRelated)) null else cursor.getString(cursorIndexOfFavoritedfilesRelated)
                        }
                        _tmpFavoritedfiles = Link()
                        _tmpFavoritedfiles.links = _tmpFavoritedfilesLinks
                    }
                    val _tmpGroups: Link?
                    if (cursor.isNull(cursorIndexOfGroupsSelf) && cursor.isNull(cursorIndexOfGroupsRelated)) {
                        _tmpGroups = null
                    } else {
                        val _tmpGroupsLinks: Links?
                        if (cursor.isNull(cursorIndexOfGroupsSelf) && cursor.isNull(cursorIndexOfGroupsRelated)) {
                            _tmpGroupsLinks = null
                        } else {
                            _tmpGroupsLinks = Links()
                            _tmpGroupsLinks.self =
                                if (cursor.isNull(cursorIndexOfGroupsSelf)) null else cursor.getString(cursorIndexOfGroupsSelf)
                            _tmpGroupsLinks.related =
                                if (cursor.isNull(cursorIndexOfGroupsRelated)) null else cursor.getString(cursorIndexOfGroupsRelated)
                        }
                        _tmpGroups = Link()
                        _tmpGroups.links = _tmpGroupsLinks
                    }
                    val _tmpRecentfiles: Link?
                    if (cursor.isNull(cursorIndexOfRecentfilesSelf) && cursor.isNull(cursorIndexOfRecentfilesRelated)) {
                        _tmpRecentfiles = null
                    } else {
                        val _tmpRecentfilesLinks: Links?
                        if (cursor.isNull(cursorIndexOfRecentfilesSelf) && cursor.isNull(cursorIndexOfRecentfilesRelated)) {
                            _tmpRecentfilesLinks = null
                        } else {
                            _tmpRecentfilesLinks = Links()
                            _tmpRecentfilesLinks.self =
                                if (cursor.isNull(cursorIndexOfRecentfilesSelf)) null else cursor.getString(cursorIndexOfRecentfilesSelf)
                            _tmpRecentfilesLinks.related =
                                if (cursor.isNull(cursorIndexOfRecentfilesRelated)) null else cursor.getString(cursorIndexOfRecentfilesRelated)
                        }
                        _tmpRecentfiles = Link()
                        _tmpRecentfiles.links = _tmpRecentfilesLinks
                    }
                    val _tmpLicense: Link?
                    if (cursor.isNull(cursorIndexOfLicenseSelf) && cursor.isNull(cursorIndexOfLicenseRelated)) {
                        _tmpLicense = null
                    } else {
                        val _tmpLicenseLinks: Links?
                        if (cursor.isNull(cursorIndexOfLicenseSelf) && cursor.isNull(cursorIndexOfLicenseRelated)) {
                            _tmpLicenseLinks = null
                        } else {
                            _tmpLicenseLinks = Links()
                            _tmpLicenseLinks.self =
                                if (cursor.isNull(cursorIndexOfLicenseSelf)) null else cursor.getString(cursorIndexOfLicenseSelf)
                            _tmpLicenseLinks.related =
                                if (cursor.isNull(cursorIndexOfLicenseRelated)) null else cursor.getString(cursorIndexOfLicenseRelated)
                        }
                        _tmpLicense = Link()
                        _tmpLicense.links = _tmpLicenseLinks
                    }
                    // recordsuggestions is read from its own pair and not from the records columns
                    // above. A row may have one Link without the other.
                    val _tmpRecordsuggestions: Link?
                    if (cursor.isNull(cursorIndexOfRecordsuggestionsSelf) && cursor.isNull(cursorIndexOfRecordsuggestionsRelated)) {
                        _tmpRecordsuggestions = null
                    } else {
                        val _tmpRecordsuggestionsLinks: Links?
                        if (cursor.isNull(cursorIndexOfRecordsuggestionsSelf) && cursor.isNull(cursorIndexOfRecordsuggestionsRelated)) {
                            _tmpRecordsuggestionsLinks = null
                        } else {
                            _tmpRecordsuggestionsLinks = Links()
                            _tmpRecordsuggestionsLinks.self =
                                if (cursor.isNull(cursorIndexOfRecordsuggestionsSelf)) null else cursor.getString(cursorIndexOfRecordsuggestionsSelf)
                            _tmpRecordsuggestionsLinks.related =
                                if (cursor.isNull(cursorIndexOfRecordsuggestionsRelated)) null else cursor.getString(cursorIndexOfRecordsuggestionsRelated)
                        }
                        _tmpRecordsuggestions = Link()
                        _tmpRecordsuggestions.links = _tmpRecordsuggestionsLinks
                    }
                    val _tmpOrganization: Link?
                    if (cursor.isNull(cursorIndexOfOrganizationSelf) && cursor.isNull(cursorIndexOfOrganizationRelated)) {
                        _tmpOrganization = null
                    } else {
                        val _tmpOrganizationLinks: Links?
                        if (cursor.isNull(cursorIndexOfOrganizationSelf) && cursor.isNull(cursorIndexOfOrganizationRelated)) {
                            _tmpOrganizationLinks = null
                        } else {
                            _tmpOrganizationLinks = Links()
                            _tmpOrganizationLinks.self =
                                if (cursor.isNull(cursorIndexOfOrganizationSelf)) null else cursor.getString(cursorIndexOfOrganizationSelf)
                            _tmpOrganizationLinks.related =
                                if (cursor.isNull(cursorIndexOfOrganizationRelated)) null else cursor.getString(cursorIndexOfOrganizationRelated)
                        }
                        _tmpOrganization = Link()
                        _tmpOrganization.links = _tmpOrganizationLinks
                    }
                    val _tmpCollaborators: Link?
                    if (cursor.isNull(cursorIndexOfCollaboratorsSelf) && cursor.isNull(cursorIndexOfCollaboratorsRelated)) {
                        _tmpCollaborators = null
                    } else {
                        val _tmpCollaboratorsLinks: Links?
                        if (cursor.isNull(cursorIndexOfCollaboratorsSelf) && cursor.isNull(cursorIndexOfCollaboratorsRelated)) {
                            _tmpCollaboratorsLinks = null
                        } else {
                            _tmpCollaboratorsLinks = Links()
                            _tmpCollaboratorsLinks.self =
                                if (cursor.isNull(cursorIndexOfCollaboratorsSelf)) null else cursor.getString(cursorIndexOfCollaboratorsSelf)
                            _tmpCollaboratorsLinks.related =
                                if (cursor.isNull(cursorIndexOfCollaboratorsRelated)) null else cursor.getString(cursorIndexOfCollaboratorsRelated)
                        }
                        _tmpCollaborators = Link()
                        _tmpCollaborators.links = _tmpCollaboratorsLinks
                    }
                    val _tmpUnreadfiles: Link?
                    if (cursor.isNull(cursorIndexOfUnreadfilesSelf) && cursor.isNull(cursorIndexOfUnreadfilesRelated)) {
                        _tmpUnreadfiles = null
                    } else {
                        val _tmpUnreadfilesLinks: Links?
                        if (cursor.isNull(cursorIndexOfUnreadfilesSelf) && cursor.isNull(cursorIndexOfUnreadfilesRelated)) {
                            _tmpUnreadfilesLinks = null
                        } else {
                            _tmpUnreadfilesLinks = Links()
                            _tmpUnreadfilesLinks.self =
                                if (cursor.isNull(cursorIndexOfUnreadfilesSelf)) null else cursor.getString(cursorIndexOfUnreadfilesSelf)
                            _tmpUnreadfilesLinks.related =
                                if (cursor.isNull(cursorIndexOfUnreadfilesRelated)) null else cursor.getString(cursorIndexOfUnreadfilesRelated)
                        }
                        _tmpUnreadfiles = Link()
                        _tmpUnreadfiles.links = _tmpUnreadfilesLinks
                    }
                    val _tmpNotifications: Link?
                    if (cursor.isNull(cursorIndexOfNotificationsSelf) && cursor.isNull(cursorIndexOfNotificationsRelated)) {
                        _tmpNotifications = null
                    } else {
                        val _tmpNotificationsLinks: Links?
                        if (cursor.isNull(cursorIndexOfNotificationsSelf) && cursor.isNull(cursorIndexOfNotificationsRelated)) {
                            _tmpNotificationsLinks = null
                        } else {
                            _tmpNotificationsLinks = Links()
                            _tmpNotificationsLinks.self =
                                if (cursor.isNull(cursorIndexOfNotificationsSelf)) null else cursor.getString(cursorIndexOfNotificationsSelf)
                            _tmpNotificationsLinks.related =
                                if (cursor.isNull(cursorIndexOfNotificationsRelated)) null else cursor.getString(cursorIndexOfNotificationsRelated)
                        }
                        _tmpNotifications = Link()
                        _tmpNotifications.links = _tmpNotificationsLinks
                    }
                    val _tmpContacts: Link?
                    if (cursor.isNull(cursorIndexOfContactsSelf) && cursor.isNull(cursorIndexOfContactsRelated)) {
                        _tmpContacts = null
                    } else {
                        val _tmpContactsLinks: Links?
                        if (cursor.isNull(cursorIndexOfContactsSelf) && cursor.isNull(cursorIndexOfContactsRelated)) {
                            _tmpContactsLinks = null
                        } else {
                            _tmpContactsLinks = Links()
                            _tmpContactsLinks.self =
                                if (cursor.isNull(cursorIndexOfContactsSelf)) null else cursor.getString(cursorIndexOfContactsSelf)
                            _tmpContactsLinks.related =
                                if (cursor.isNull(cursorIndexOfContactsRelated)) null else cursor.getString(cursorIndexOfContactsRelated)
                        }
                        _tmpContacts = Link()
                        _tmpContacts.links = _tmpContactsLinks
                    }
                    val _tmpApps: Link?
                    if (cursor.isNull(cursorIndexOfAppsSelf) && cursor.isNull(cursorIndexOfAppsRelated)) {
                        _tmpApps = null
                    } else {
                        val _tmpAppsLinks: Links?
                        if (cursor.isNull(cursorIndexOfAppsSelf) && cursor.isNull(cursorIndexOfAppsRelated)) {
                            _tmpAppsLinks = null
                        } else {
                            _tmpAppsLinks = Links()
                            _tmpAppsLinks.self =
                                if (cursor.isNull(cursorIndexOfAppsSelf)) null else cursor.getString(cursorIndexOfAppsSelf)
                            _tmpAppsLinks.related =
                                if (cursor.isNull(cursorIndexOfAppsRelated)) null else cursor.getString(cursorIndexOfAppsRelated)
                        }
                        _tmpApps = Link()
                        _tmpApps.links = _tmpAppsLinks
                    }
                    val _tmpFolders: Link?
                    if (cursor.isNull(cursorIndexOfFoldersSelf) && cursor.isNull(cursorIndexOfFoldersRelated)) {
                        _tmpFolders = null
                    } else {
                        val _tmpFoldersLinks: Links?
                        if (cursor.isNull(cursorIndexOfFoldersSelf) && cursor.isNull(cursorIndexOfFoldersRelated)) {
                            _tmpFoldersLinks = null
                        } else {
                            _tmpFoldersLinks = Links()
                            _tmpFoldersLinks.self =
                                if (cursor.isNull(cursorIndexOfFoldersSelf)) null else cursor.getString(cursorIndexOfFoldersSelf)
                            _tmpFoldersLinks.related =
                                if (cursor.isNull(cursorIndexOfFoldersRelated)) null else cursor.getString(cursorIndexOfFoldersRelated)
                        }
                        _tmpFolders = Link()
                        _tmpFolders.links = _tmpFoldersLinks
                    }
                    val _tmpWorkspaces: Link?
                    if (cursor.isNull(cursorIndexOfWorkspacesSelf) && cursor.isNull(cursorIndexOfWorkspacesRelated)) {
                        _tmpWorkspaces = null
                    } else {
                        val _tmpWorkspacesLinks: Links?
                        if (cursor.isNull(cursorIndexOfWorkspacesSelf) && cursor.isNull(cursorIndexOfWorkspacesRelated)) {
                            _tmpWorkspacesLinks = null
                        } else {
                            _tmpWorkspacesLinks = Links()
                            _tmpWorkspacesLinks.self =
                                if (cursor.isNull(cursorIndexOfWorkspacesSelf)) null else cursor.getString(cursorIndexOfWorkspacesSelf)
                            _tmpWorkspacesLinks.related =
                                if (cursor.isNull(cursorIndexOfWorkspacesRelated)) null else cursor.getString(cursorIndexOfWorkspacesRelated)
                        }
                        _tmpWorkspaces = Link()
                        _tmpWorkspaces.links = _tmpWorkspacesLinks
                    }
                    val _tmpUsers: Link?
                    if (cursor.isNull(cursorIndexOfUsersSelf) && cursor.isNull(cursorIndexOfUsersRelated)) {
                        _tmpUsers = null
                    } else {
                        val _tmpUsersLinks: Links?
                        if (cursor.isNull(cursorIndexOfUsersSelf) && cursor.isNull(cursorIndexOfUsersRelated)) {
                            _tmpUsersLinks = null
                        } else {
                            _tmpUsersLinks = Links()
                            _tmpUsersLinks.self =
                                if (cursor.isNull(cursorIndexOfUsersSelf)) null else cursor.getString(cursorIndexOfUsersSelf)
                            _tmpUsersLinks.related =
                                if (cursor.isNull(cursorIndexOfUsersRelated)) null else cursor.getString(cursorIndexOfUsersRelated)
                        }
                        _tmpUsers = Link()
                        _tmpUsers.links = _tmpUsersLinks
                    }
                    val _tmpEvents: Link?
                    if (cursor.isNull(cursorIndexOfEventsSelf) && cursor.isNull(cursorIndexOfEventsRelated)) {
                        _tmpEvents = null
                    } else {
                        val _tmpEventsLinks: Links?
                        if (cursor.isNull(cursorIndexOfEventsSelf) && cursor.isNull(cursorIndexOfEventsRelated)) {
                            _tmpEventsLinks = null
                        } else {
                            _tmpEventsLinks = Links()
                            _tmpEventsLinks.self =
                                if (cursor.isNull(cursorIndexOfEventsSelf)) null else cursor.getString(cursorIndexOfEventsSelf)
                            _tmpEventsLinks.related =
                                if (cursor.isNull(cursorIndexOfEventsRelated)) null else cursor.getString(cursorIndexOfEventsRelated)
                        }
                        _tmpEvents = Link()
                        _tmpEvents.links = _tmpEventsLinks
                    }
                    // The columns use the lowercase currentuser prefix while the Relationships
                    // property is currentUser. The mapping is set by hand at the assignment below.
                    val _tmpCurrentUser: Link?
                    if (cursor.isNull(cursorIndexOfCurrentuserSelf) && cursor.isNull(cursorIndexOfCurrentuserRelated)) {
                        _tmpCurrentUser = null
                    } else {
                        val _tmpCurrentUserLinks: Links?
                        if (cursor.isNull(cursorIndexOfCurrentuserSelf) && cursor.isNull(cursorIndexOfCurrentuserRelated)) {
                            _tmpCurrentUserLinks = null
                        } else {
                            _tmpCurrentUserLinks = Links()
                            _tmpCurrentUserLinks.self =
                                if (cursor.isNull(cursorIndexOfCurrentuserSelf)) null else cursor.getString(cursorIndexOfCurrentuserSelf)
                            _tmpCurrentUserLinks.related =
                                if (cursor.isNull(cursorIndexOfCurrentuserRelated)) null else cursor.getString(cursorIndexOfCurrentuserRelated)
                        }
                        _tmpCurrentUser = Link()
                        _tmpCurrentUser.links = _tmpCurrentUserLinks
                    }
                    val _tmpSettings: Link?
                    if (cursor.isNull(cursorIndexOfSettingsSelf) && cursor.isNull(cursorIndexOfSettingsRelated)) {
                        _tmpSettings = null
                    } else {
                        val _tmpSettingsLinks: Links?
                        if (cursor.isNull(cursorIndexOfSettingsSelf) && cursor.isNull(cursorIndexOfSettingsRelated)) {
                            _tmpSettingsLinks = null
                        } else {
                            _tmpSettingsLinks = Links()
                            _tmpSettingsLinks.self =
                                if (cursor.isNull(cursorIndexOfSettingsSelf)) null else cursor.getString(cursorIndexOfSettingsSelf)
                            _tmpSettingsLinks.related =
                                if (cursor.isNull(cursorIndexOfSettingsRelated)) null else cursor.getString(cursorIndexOfSettingsRelated)
                        }
                        _tmpSettings = Link()
                        _tmpSettings.links = _tmpSettingsLinks
                    }
                    val _tmpDeletedfiles: Link?
                    if (cursor.isNull(cursorIndexOfDeletedfilesSelf) && cursor.isNull(cursorIndexOfDeletedfilesRelated)) {
                        _tmpDeletedfiles = null
                    } else {
                        val _tmpDeletedfilesLinks: Links?
                        if (cursor.isNull(cursorIndexOfDeletedfilesSelf) && cursor.isNull(cursorIndexOfDeletedfilesRelated)) {
                            _tmpDeletedfilesLinks = null
                        } else {
                            _tmpDeletedfilesLinks = Links()
                            _tmpDeletedfilesLinks.self =
                                if (cursor.isNull(cursorIndexOfDeletedfilesSelf)) null else cursor.getString(cursorIndexOfDeletedfilesSelf)
                            _tmpDeletedfilesLinks.related =
                                if (cursor.isNull(cursorIndexOfDeletedfilesRelated)) null else cursor.getString(cursorIndexOfDeletedfilesRelated)
                        }
                        _tmpDeletedfiles = Link()
                        _tmpDeletedfiles.links = _tmpDeletedfilesLinks
                    }
                    val _tmpIncomingfiles: Link?
                    if (cursor.isNull(cursorIndexOfIncomingfilesSelf) && cursor.isNull(cursorIndexOfIncomingfilesRelated)) {
                        _tmpIncomingfiles = null
                    } else {
                        val _tmpIncomingfilesLinks: Links?
                        if (cursor.isNull(cursorIndexOfIncomingfilesSelf) && cursor.isNull(cursorIndexOfIncomingfilesRelated)) {
                            _tmpIncomingfilesLinks = null
                        } else {
                            _tmpIncomingfilesLinks = Links()
                            _tmpIncomingfilesLinks.self =
                                if (cursor.isNull(cursorIndexOfIncomingfilesSelf)) null else cursor.getString(cursorIndexOfIncomingfilesSelf)
                            _tmpIncomingfilesLinks.related =
                                if (cursor.isNull(cursorIndexOfIncomingfilesRelated)) null else cursor.getString(cursorIndexOfIncomingfilesRelated)
                        }
                        _tmpIncomingfiles = Link()
                        _tmpIncomingfiles.links = _tmpIncomingfilesLinks
                    }
                    val _tmpFiles: Link?
                    if (cursor.isNull(cursorIndexOfFilesSelf) && cursor.isNull(cursorIndexOfFilesRelated)) {
                        _tmpFiles = null
                    } else {
                        val _tmpFilesLinks: Links?
                        if (cursor.isNull(cursorIndexOfFilesSelf) && cursor.isNull(cursorIndexOfFilesRelated)) {
                            _tmpFilesLinks = null
                        } else {
                            _tmpFilesLinks = Links()
                            _tmpFilesLinks.self =
                                if (cursor.isNull(cursorIndexOfFilesSelf)) null else cursor.getString(cursorIndexOfFilesSelf)
                            _tmpFilesLinks.related =
                                if (cursor.isNull(cursorIndexOfFilesRelated)) null else cursor.getString(cursorIndexOfFilesRelated)
                        }
                        _tmpFiles = Link()
                        _tmpFiles.links = _tmpFilesLinks
                    }
                    // This Link fills Relationships.links from links_self and links_related. It is
                    // separate from FileInfo.links, which is built later from the unprefixed self
                    // and related columns.
                    val _tmpLinks: Link?
                    if (cursor.isNull(cursorIndexOfLinksSelf) && cursor.isNull(cursorIndexOfLinksRelated)) {
                        _tmpLinks = null
                    } else {
                        val _tmpLinksLinks: Links?
                        if (cursor.isNull(cursorIndexOfLinksSelf) && cursor.isNull(cursorIndexOfLinksRelated)) {
                            _tmpLinksLinks = null
                        } else {
                            _tmpLinksLinks = Links()
                            _tmpLinksLinks.self =
                                if (cursor.isNull(cursorIndexOfLinksSelf)) null else cursor.getString(cursorIndexOfLinksSelf)
                            _tmpLinksLinks.related =
                                if (cursor.isNull(cursorIndexOfLinksRelated)) null else cursor.getString(cursorIndexOfLinksRelated)
                        }
                        _tmpLinks = Link()
                        _tmpLinks.links = _tmpLinksLinks
                    }
                    val _tmpTrashedfiles: Link?
                    if (cursor.isNull(cursorIndexOfTrashedfilesSelf) && cursor.isNull(cursorIndexOfTrashedfilesRelated)) {
                        _tmpTrashedfiles = null
                    } else {
                        val _tmpTrashedfilesLinks: Links?
                        if (cursor.isNull(cursorIndexOfTrashedfilesSelf) && cursor.isNull(cursorIndexOfTrashedfilesRelated)) {
                            _tmpTrashedfilesLinks = null
                        } else {
                            _tmpTrashedfilesLinks = Links()
                            _tmpTrashedfilesLinks.self =
                                if (cursor.isNull(cursorIndexOfTrashedfilesSelf)) null else cursor.getString(cursorIndexOfTrashedfilesSelf)
                            _tmpTrashedfilesLinks.related =
                                if (cursor.isNull(cursorIndexOfTrashedfilesRelated)) null else cursor.getString(cursorIndexOfTrashedfilesRelated)
                        }
                        _tmpTrashedfiles = Link()
                        _tmpTrashedfiles.links = _tmpTrashedfilesLinks
                    }
                    val _tmpIncomingfolders: Link?
                    if (cursor.isNull(cursorIndexOfIncomingfoldersSelf) && cursor.isNull(cursorIndexOfIncomingfoldersRelated)) {
                        _tmpIncomingfolders = null
                    } else {
                        val _tmpIncomingfoldersLinks: Links?
                        if (cursor.isNull(cursorIndexOfIncomingfoldersSelf) && cursor.isNull(cursorIndexOfIncomingfoldersRelated)) {
                            _tmpIncomingfoldersLinks = null
                        } else {
                            _tmpIncomingfoldersLinks = Links()
                            _tmpIncomingfoldersLinks.self =
                                if (cursor.isNull(cursorIndexOfIncomingfoldersSelf)) null else cursor.getString(cursorIndexOfIncomingfoldersSelf)
                            _tmpIncomingfoldersLinks.related =
                                if (cursor.isNull(cursorIndexOfIncomingfoldersRelated)) null else cursor.getString(cursorIndexOfIncomingfoldersRelated)
                        }
                        _tmpIncomingfolders = Link()
                        _tmpIncomingfolders.links = _tmpIncomingfoldersLinks
                    }
                    // copy is decided by copy_self and copy_related alone.
                    val _tmpCopy: Link?
                    if (cursor.isNull(cursorIndexOfCopySelf) && cursor.isNull(cursorIndexOfCopyRelated)) {
                        _tmpCopy = null
                    } else {
                        val _tmpCopyLinks: Links?
                        if (cursor.isNull(cursorIndexOfCopySelf) && cursor.isNull(cursorIndexOfCopyRelated)) {
                            _tmpCopyLinks = null
                        } else {
                            _tmpCopyLinks = Links()
                            _tmpCopyLinks.self =
                                if (cursor.isNull(cursorIndexOfCopySelf)) null else cursor.getString(cursorIndexOfCopySelf)
                            _tmpCopyLinks.related =
                                if (cursor.isNull(cursorIndexOfCopyRelated)) null else cursor.getString(cursorIndexOfCopyRelated)
                        }
                        _tmpCopy = Link()
                        _tmpCopy.links = _tmpCopyLinks
                    }
                    val _tmpOutgoingfiles: Link?
                    if (cursor.isNull(cursorIndexOfOutgoingfilesSelf) && cursor.isNull(cursorIndexOfOutgoingfilesRelated)) {
                        _tmpOutgoingfiles = null
                    } else {
                        val _tmpOutgoingfilesLinks: Links?
                        if (cursor.isNull(cursorIndexOfOutgoingfilesSelf) && cursor.isNull(cursorIndexOfOutgoingfilesRelated)) {
                            _tmpOutgoingfilesLinks = null
                        } else {
                            _tmpOutgoingfilesLinks = Links()
                            _tmpOutgoingfilesLinks.self =
                                if (cursor.isNull(cursorIndexOfOutgoingfilesSelf)) null else cursor.getString(cursorIndexOfOutgoingfilesSelf)
                            _tmpOutgoingfilesLinks.related =
                                if (cursor.isNull(cursorIndexOfOutgoingfilesRelated)) null else cursor.getString(cursorIndexOfOutgoingfilesRelated)
                        }
                        _tmpOutgoingfiles = Link()
                        _tmpOutgoingfiles.links = _tmpOutgoingfilesLinks
                    }
                    val _tmpUnzip: Link?
                    if (cursor.isNull(cursorIndexOfUnzipSelf) && cursor.isNull(cursorIndexOfUnzipRelated)) {
                        _tmpUnzip = null
                    } else {
                        val _tmpUnzipLinks: Links?
                        if (cursor.isNull(cursorIndexOfUnzipSelf) && cursor.isNull(cursorIndexOfUnzipRelated)) {
                            _tmpUnzipLinks = null
                        } else {
                            _tmpUnzipLinks = Links()
                            _tmpUnzipLinks.self =
                                if (cursor.isNull(cursorIndexOfUnzipSelf)) null else cursor.getString(cursorIndexOfUnzipSelf)
                            _tmpUnzipLinks.related =
                                if (cursor.isNull(cursorIndexOfUnzipRelated)) null else cursor.getString(cursorIndexOfUnzipRelated)
                        }
                        _tmpUnzip = Link()
                        _tmpUnzip.links = _tmpUnzipLinks
                    }
                    // The columns are accesschartdata_self and accesschartdata_related, stored on
                    // the property accesschartdata.
                    val _tmpAccesschartData: Link?
                    if (cursor.isNull(cursorIndexOfAccesschartdataSelf) && cursor.isNull(cursorIndexOfAccesschartdataRelated)) {
                        _tmpAccesschartData = null
                    } else {
                        val _tmpAccesschartDataLinks: Links?
                        if (cursor.isNull(cursorIndexOfAccesschartdataSelf) && cursor.isNull(cursorIndexOfAccesschartdataRelated)) {
                            _tmpAccesschartDataLinks = null
                        } else {
                            _tmpAccesschartDataLinks = Links()
                            _tmpAccesschartDataLinks.self =
                                if (cursor.isNull(cursorIndexOfAccesschartdataSelf)) null else cursor.getString(cursorIndexOfAccesschartdataSelf)
                            _tmpAccesschartDataLinks.related =
                                if (cursor.isNull(cursorIndexOfAccesschartdataRelated)) null else cursor.getString(cursorIndexOfAccesschartdataRelated)
                        }
                        _tmpAccesschartData = Link()
                        _tmpAccesschartData.links = _tmpAccesschartDataLinks
                    }
                    val _tmpResourceProperty: Link?
                    if (cursor.isNull(cursorIndexOfResourcepropertySelf) && cursor.isNull(cursorIndexOfResourcepropertyRelated)) {
                        _tmpResourceProperty = null
                    } else {
                        val _tmpResourcePropertyLinks: Links?
                        if (cursor.isNull(cursorIndexOfResourcepropertySelf) && cursor.isNull(cursorIndexOfResourcepropertyRelated)) {
                            _tmpResourcePropertyLinks = null
                        } else {
                            _tmpResourcePropertyLinks = Links()
                            _tmpResourcePropertyLinks.self =
                                if (cursor.isNull(cursorIndexOfResourcepropertySelf)) null else cursor.getString(cursorIndexOfResourcepropertySelf)
                            _tmpResourcePropertyLinks.related =
                                if (cursor.isNull(cursorIndexOfResourcepropertyRelated)) null else cursor.getString(cursorIndexOfResourcepropertyRelated)
                        }
                        _tmpResourceProperty = Link()
                        _tmpResourceProperty.links = _tmpResourcePropertyLinks
                    }
                    // The shortcut relationship uses only its two _self and _related columns. It
                    // is not influenced by sourceFileType or shortcut_link.
                    val _tmpShortcut: Link?
                    if (cursor.isNull(cursorIndexOfShortcutSelf) && cursor.isNull(cursorIndexOfShortcutRelated)) {
                        _tmpShortcut = null
                    } else {
                        val _tmpShortcutLinks: Links?
                        if (cursor.isNull(cursorIndexOfShortcutSelf) && cursor.isNull(cursorIndexOfShortcutRelated)) {
                            _tmpShortcutLinks = null
                        } else {
                            _tmpShortcutLinks = Links()
                            _tmpShortcutLinks.self =
                                if (cursor.isNull(cursorIndexOfShortcutSelf)) null else cursor.getString(cursorIndexOfShortcutSelf)
                            _tmpShortcutLinks.related =
                                if (cursor.isNull(cursorIndexOfShortcutRelated)) null else cursor.getString(cursorIndexOfShortcutRelated)
                        }
                        _tmpShortcut = Link()
                        _tmpShortcut.links = _tmpShortcutLinks
                    }
                    val _tmpImportfile: Link?
                    if (cursor.isNull(cursorIndexOfImportfileSelf) && cursor.isNull(cursorIndexOfImportfileRelated)) {
                        _tmpImportfile = null
                    } else {
                        val _tmpImportfileLinks: Links?
                        if (cursor.isNull(cursorIndexOfImportfileSelf) && cursor.isNull(cursorIndexOfImportfileRelated)) {
                            _tmpImportfileLinks = null
                        } else {
                            _tmpImportfileLinks = Links()
                            _tmpImportfileLinks.self =
                                if (cursor.isNull(cursorIndexOfImportfileSelf)) null else cursor.getString(cursorIndexOfImportfileSelf)
                            _tmpImportfileLinks.related =
                                if (cursor.isNull(cursorIndexOfImportfileRelated)) null else cursor.getString(cursorIndexOfImportfileRelated)
                        }
                        _tmpImportfile = Link()
                        _tmpImportfile.links = _tmpImportfileLinks
                    }
                    // previewzip is decided by its own pair, independently of the
                    // canViewZipPreview capability flag.
                    val _tmpPreviewZip: Link?
                    if (cursor.isNull(cursorIndexOfPreviewzipSelf) && cursor.isNull(cursorIndexOfPreviewzipRelated)) {
                        _tmpPreviewZip = null
                    } else {
                        val _tmpPreviewZipLinks: Links?
                        if (cursor.isNull(cursorIndexOfPreviewzipSelf) && cursor.isNull(cursorIndexOfPreviewzipRelated)) {
                            _tmpPreviewZipLinks = null
                        } else {
                            _tmpPreviewZipLinks = Links()
                            _tmpPreviewZipLinks.self =
                                if (cursor.isNull(cursorIndexOfPreviewzipSelf)) null else cursor.getString(cursorIndexOfPreviewzipSelf)
                            _tmpPreviewZipLinks.related =
                                if (cursor.isNull(cursorIndexOfPreviewzipRelated)) null else cursor.getString(cursorIndexOfPreviewzipRelated)
                        }
                        _tmpPreviewZip = Link()
                        _tmpPreviewZip.links = _tmpPreviewZipLinks
                    }
                    val _tmpTasks: Link?
                    if (cursor.isNull(cursorIndexOfTasksSelf) && cursor.isNull(cursorIndexOfTasksRelated)) {
                        _tmpTasks = null
                    } else {
                        val _tmpTasksLinks: Links?
                        if (cursor.isNull(cursorIndexOfTasksSelf) && cursor.isNull(cursorIndexOfTasksRelated)) {
                            _tmpTasksLinks = null
                        } else {
                            _tmpTasksLinks = Links()
                            _tmpTasksLinks.self =
                                if (cursor.isNull(cursorIndexOfTasksSelf)) null else cursor.getString(cursorIndexOfTasksSelf)
                            _tmpTasksLinks.related =
                                if (cursor.isNull(cursorIndexOfTasksRelated)) null else cursor.getString(cursorIndexOfTasksRelated)
                        }
                        _tmpTasks = Link()
                        _tmpTasks.links = _tmpTasksLinks
                    }
                    val _tmpCustomMetadata: Link?
                    if (cursor.isNull(cursorIndexOfCustommetadataSelf) && cursor.isNull(cursorIndexOfCustommetadataRelated)) {
                        _tmpCustomMetadata = null
                    } else {
                        val _tmpCustomMetadataLinks: Links?
                        if (cursor.isNull(cursorIndexOfCustommetadataSelf) && cursor.isNull(cursorIndexOfCustommetadataRelated)) {
                            _tmpCustomMetadataLinks = null
                        } else {
                            _tmpCustomMetadataLinks = Links()
                            _tmpCustomMetadataLinks.self =
                                if (cursor.isNull(cursorIndexOfCustommetadataSelf)) null else cursor.getString(cursorIndexOfCustommetadataSelf)
                            _tmpCustomMetadataLinks.related =
                                if (cursor.isNull(cursorIndexOfCustommetadataRelated)) null else cursor.getString(cursorIndexOfCustommetadataRelated)
                        }
                        _tmpCustomMetadata = Link()
                        _tmpCustomMetadata.links = _tmpCustomMetadataLinks
                    }
                    val _tmpComments: Link?
                    if (cursor.isNull(cursorIndexOfCommentsSelf) && cursor.isNull(cursorIndexOfCommentsRelated)) {
                        _tmpComments = null
                    } else {
                        val _tmpCommentsLinks: Links?
                        if (cursor.isNull(cursorIndexOfCommentsSelf) && cursor.isNull(cursorIndexOfCommentsRelated)) {
                            _tmpCommentsLinks = null
                        } else {
                            _tmpCommentsLinks = Links()
                            _tmpCommentsLinks.self =
                                if (cursor.isNull(cursorIndexOfCommentsSelf)) null else cursor.getString(cursorIndexOfCommentsSelf)
                            _tmpCommentsLinks.related =
                                if (cursor.isNull(cursorIndexOfCommentsRelated)) null else cursor.getString(cursorIndexOfCommentsRelated)
                        }
                        _tmpComments = Link()
                        _tmpComments.links = _tmpCommentsLinks
                    }
                    val _tmpPreviewInfo: Link?
                    if (cursor.isNull(cursorIndexOfPreviewinfoSelf) && cursor.isNull(cursorIndexOfPreviewinfoRelated)) {
                        _tmpPreviewInfo = null
                    } else {
                        val _tmpPreviewInfoLinks: Links?
                        if (cursor.isNull(cursorIndexOfPreviewinfoSelf) && cursor.isNull(cursorIndexOfPreviewinfoRelated)) {
                            _tmpPreviewInfoLinks = null
                        } else {
                            _tmpPreviewInfoLinks = Links()
                            _tmpPreviewInfoLinks.self =
                                if (cursor.isNull(cursorIndexOfPreviewinfoSelf)) null else cursor.getString(cursorIndexOfPreviewinfoSelf)
                            _tmpPreviewInfoLinks.related =
                                if (cursor.isNull(cursorIndexOfPreviewinfoRelated)) null else cursor.getString(cursorIndexOfPreviewinfoRelated)
                        }
                        _tmpPreviewInfo = Link()
                        _tmpPreviewInfo.links = _tmpPreviewInfoLinks
                    }
                    val _tmpPublicLink: Link?
                    if (cursor.isNull(cursorIndexOfPubliclinkSelf) && cursor.isNull(cursorIndexOfPubliclinkRelated)) {
                        _tmpPublicLink = null
                    } else {
                        val _tmpPublicLinkLinks: Links?
                        if (cursor.isNull(cursorIndexOfPubliclinkSelf) && cursor.isNull(cursorIndexOfPubliclinkRelated)) {
                            _tmpPublicLinkLinks = null
                        } else {
                            _tmpPublicLinkLinks = Links()
                            _tmpPublicLinkLinks.self =
                                if (cursor.isNull(cursorIndexOfPubliclinkSelf)) null else cursor.getString(cursorIndexOfPubliclinkSelf)
                            _tmpPublicLinkLinks.related =
                                if (cursor.isNull(cursorIndexOfPubliclinkRelated)) null else cursor.getString(cursorIndexOfPubliclinkRelated)
                        }
                        _tmpPublicLink = Link()
                        _tmpPublicLink.links = _tmpPublicLinkLinks
                    }
                    val _tmpParentFolders: Link?
                    if (cursor.isNull(cursorIndexOfParentfoldersSelf) && cursor.isNull(cursorIndexOfParentfoldersRelated)) {
                        _tmpParentFolders = null
                    } else {
                        val _tmpParentFoldersLinks: Links?
                        if (cursor.isNull(cursorIndexOfParentfoldersSelf) && cursor.isNull(cursorIndexOfParentfoldersRelated)) {
                            _tmpParentFoldersLinks = null
                        } else {
                            _tmpParentFoldersLinks = Links()
                            _tmpParentFoldersLinks.self =
                                if (cursor.isNull(cursorIndexOfParentfoldersSelf)) null else cursor.getString(cursorIndexOfParentfoldersSelf)
                            _tmpParentFoldersLinks.related =
                                if (cursor.isNull(cursorIndexOfParentfoldersRelated)) null else cursor.getString(cursorIndexOfParentfoldersRelated)
                        }
                        _tmpParentFolders = Link()
                        _tmpParentFolders.links = _tmpParentFoldersLinks
                    }
                    val _tmpVersions: Link?
                    if (cursor.isNull(cursorIndexOfVersionsSelf) && cursor.isNull(cursorIndexOfVersionsRelated)) {
                        _tmpVersions = null
                    } else {
                        val _tmpVersionsLinks: Links?
                        if (cursor.isNull(cursorIndexOfVersionsSelf) && cursor.isNull(cursorIndexOfVersionsRelated)) {
                            _tmpVersionsLinks = null
                        } else {
                            _tmpVersionsLinks = Links()
                            _tmpVersionsLinks.self =
                                if (cursor.isNull(cursorIndexOfVersionsSelf)) null else cursor.getString(cursorIndexOfVersionsSelf)
                            _tmpVersionsLinks.related =
                                if (cursor.isNull(cursorIndexOfVersionsRelated)) null else cursor.getString(cursorIndexOfVersionsRelated)
                        }
                        _tmpVersions = Link()
                        _tmpVersions.links = _tmpVersionsLinks
                    }
                    val _tmpSupportshare: Link?
                    if (cursor.isNull(cursorIndexOfSupportshareSelf) && cursor.isNull(cursorIndexOfSupportshareRelated)) {
                        _tmpSupportshare = null
                    } else {
                        val _tmpSupportshareLinks: Links?
                        if (cursor.isNull(cursorIndexOfSupportshareSelf) && cursor.isNull(cursorIndexOfSupportshareRelated)) {
                            _tmpSupportshareLinks = null
                        } else {
                            _tmpSupportshareLinks = Links()
                            _tmpSupportshareLinks.self =
                                if (cursor.isNull(cursorIndexOfSupportshareSelf)) null else cursor.getString(cursorIndexOfSupportshareSelf)
                            _tmpSupportshareLinks.related =
                                if (cursor.isNull(cursorIndexOfSupportshareRelated)) null else cursor.getString(cursorIndexOfSupportshareRelated)
                        }
                        _tmpSupportshare = Link()
                        _tmpSupportshare.links = _tmpSupportshareLinks
                    }
                    val _tmpTimeline: Link?
                    if (cursor.isNull(cursorIndexOfTimelineSelf) && cursor.isNull(cursorIndexOfTimelineRelated)) {
                        _tmpTimeline = null
                    } else {
                        val _tmpTimelineLinks: Links?
                        if (cursor.isNull(cursorIndexOfTimelineSelf) && cursor.isNull(cursorIndexOfTimelineRelated)) {
                            _tmpTimelineLinks = null
                        } else {
                            _tmpTimelineLinks = Links()
                            _tmpTimelineLinks.self =
                                if (cursor.isNull(cursorIndexOfTimelineSelf)) null else cursor.getString(cursorIndexOfTimelineSelf)
                            _tmpTimelineLinks.related =
                                if (cursor.isNull(cursorIndexOfTimelineRelated)) null else cursor.getString(cursorIndexOfTimelineRelated)
                        }
                        _tmpTimeline = Link()
                        _tmpTimeline.links = _tmpTimelineLinks
                    }
                    // accessdata is separate from accesschartdata: each has its own pair of
                    // columns and its own property.
                    val _tmpAccessData: Link?
                    if (cursor.isNull(cursorIndexOfAccessdataSelf) && cursor.isNull(cursorIndexOfAccessdataRelated)) {
                        _tmpAccessData = null
                    } else {
                        val _tmpAccessDataLinks: Links?
                        if (cursor.isNull(cursorIndexOfAccessdataSelf) && cursor.isNull(cursorIndexOfAccessdataRelated)) {
                            _tmpAccessDataLinks = null
                        } else {
                            _tmpAccessDataLinks = Links()
                            _tmpAccessDataLinks.self =
                                if (cursor.isNull(cursorIndexOfAccessdataSelf)) null else cursor.getString(cursorIndexOfAccessdataSelf)
                            _tmpAccessDataLinks.related =
                                if (cursor.isNull(cursorIndexOfAccessdataRelated)) null else cursor.getString(cursorIndexOfAccessdataRelated)
                        }
                        _tmpAccessData = Link()
                        _tmpAccessData.links = _tmpAccessDataLinks
                    }
                    val _tmpBreadcrumbs: Link?
                    if (cursor.isNull(cursorIndexOfBreadcrumbsSelf) && cursor.isNull(cursorIndexOfBreadcrumbsRelated)) {
                        _tmpBreadcrumbs = null
                    } else {
                        val _tmpBreadcrumbsLinks: Links?
                        if (cursor.isNull(cursorIndexOfBreadcrumbsSelf) && cursor.isNull(cursorIndexOfBreadcrumbsRelated)) {
                            _tmpBreadcrumbsLinks = null
                        } else {
                            _tmpBreadcrumbsLinks = Links()
                            _tmpBreadcrumbsLinks.self =
                                if (cursor.isNull(cursorIndexOfBreadcrumbsSelf)) null else cursor.getString(cursorIndexOfBreadcrumbsSelf)
                            _tmpBreadcrumbsLinks.related =
                                if (cursor.isNull(cursorIndexOfBreadcrumbsRelated)) null else cursor.getString(cursorIndexOfBreadcrumbsRelated)
                        }
                        _tmpBreadcrumbs = Link()
                        _tmpBreadcrumbs.links = _tmpBreadcrumbsLinks
                    }
                    val _tmpEntity: Link?
                    if (cursor.isNull(cursorIndexOfEntitySelf) && cursor.isNull(cursorIndexOfEntityRelated)) {
                        _tmpEntity = null
                    } else {
                        val _tmpEntityLinks: Links?
                        if (cursor.isNull(cursorIndexOfEntitySelf) && cursor.isNull(cursorIndexOfEntityRelated)) {
                            _tmpEntityLinks = null
                        } else {
                            _tmpEntityLinks = Links()
                            _tmpEntityLinks.self =
                                if (cursor.isNull(cursorIndexOfEntitySelf)) null else cursor.getString(cursorIndexOfEntitySelf)
                            _tmpEntityLinks.related =
                                if (cursor.isNull(cursorIndexOfEntityRelated)) null else cursor.getString(cursorIndexOfEntityRelated)
                        }
                        _tmpEntity = Link()
                        _tmpEntity.links = _tmpEntityLinks
                    }
                    val _tmpStatistics: Link?
                    if (cursor.isNull(cursorIndexOfStatisticsSelf) && cursor.isNull(cursorIndexOfStatisticsRelated)) {
                        _tmpStatistics = null
                    } else {
                        val _tmpStatisticsLinks: Links?
                        if (cursor.isNull(cursorIndexOfStatisticsSelf) && cursor.isNull(cursorIndexOfStatisticsRelated)) {
                            _tmpStatisticsLinks = null
                        } else {
                            _tmpStatisticsLinks = Links()
                            _tmpStatisticsLinks.self =
                                if (cursor.isNull(cursorIndexOfStatisticsSelf)) null else cursor.getString(cursorIndexOfStatisticsSelf)
                            _tmpStatisticsLinks.related =
                                if (cursor.isNull(cursorIndexOfStatisticsRelated)) null else cursor.getString(cursorIndexOfStatisticsRelated)
                        }
                        _tmpStatistics = Link()
                        _tmpStatistics.links = _tmpStatisticsLinks
                    }
                    val _tmpAppData: Link?
                    if (cursor.isNull(cursorIndexOfAppdataSelf) && cursor.isNull(cursorIndexOfAppdataRelated)) {
                        _tmpAppData = null
                    } else {
                        val _tmpAppDataLinks: Links?
                        if (cursor.isNull(cursorIndexOfAppdataSelf) && cursor.isNull(cursorIndexOfAppdataRelated)) {
                            _tmpAppDataLinks = null
                        } else {
                            _tmpAppDataLinks = Links()
                            _tmpAppDataLinks.self =
                                if (cursor.isNull(cursorIndexOfAppdataSelf)) null else cursor.getString(cursorIndexOfAppdataSelf)
                            _tmpAppDataLinks.related =
                                if (cursor.isNull(cursorIndexOfAppdataRelated)) null else cursor.getString(cursorIndexOfAppdataRelated)
                        }
                        _tmpAppData = Link()
                        _tmpAppData.links = _tmpAppDataLinks
                    }
                    // The permissions relationship holds link strings only. The actual capability
                    // flags live in FileAttributes.capabilities.
                    val _tmpPermissions: Link?
                    if (cursor.isNull(cursorIndexOfPermissionsSelf) && cursor.isNull(cursorIndexOfPermissionsRelated)) {
                        _tmpPermissions = null
                    } else {
                        val _tmpPermissionsLinks: Links?
                        if (cursor.isNull(cursorIndexOfPermissionsSelf) && cursor.isNull(cursorIndexOfPermissionsRelated)) {
                            _tmpPermissionsLinks = null
                        } else {
                            _tmpPermissionsLinks = Links()
                            _tmpPermissionsLinks.self =
                                if (cursor.isNull(cursorIndexOfPermissionsSelf)) null else cursor.getString(cursorIndexOfPermissionsSelf)
                            _tmpPermissionsLinks.related =
                                if (cursor.isNull(cursorIndexOfPermissionsRelated)) null else cursor.getString(cursorIndexOfPermissionsRelated)
                        }
                        _tmpPermissions = Link()
                        _tmpPermissions.links = _tmpPermissionsLinks
                    }
                    val _tmpSaveAsTemplate: Link?
                    if (cursor.isNull(cursorIndexOfSaveastemplateSelf) && cursor.isNull(cursorIndexOfSaveastemplateRelated)) {
                        _tmpSaveAsTemplate = null
                    } else {
                        val _tmpSaveAsTemplateLinks: Links?
                        if (cursor.isNull(cursorIndexOfSaveastemplateSelf) && cursor.isNull(cursorIndexOfSaveastemplateRelated)) {
                            _tmpSaveAsTemplateLinks = null
                        } else {
                            _tmpSaveAsTemplateLinks = Links()
                            _tmpSaveAsTemplateLinks.self =
                                if (cursor.isNull(cursorIndexOfSaveastemplateSelf)) null else cursor.getString(cursorIndexOfSaveastemplateSelf)
                            _tmpSaveAsTemplateLinks.related =
                                if (cursor.isNull(cursorIndexOfSaveastemplateRelated)) null else cursor.getString(cursorIndexOfSaveastemplateRelated)
                        }
                        _tmpSaveAsTemplate = Link()
                        _tmpSaveAsTemplate.links = _tmpSaveAsTemplateLinks
                    }
                    val _tmpSubmissions: Link?
                    if (cursor.isNull(cursorIndexOfSubmissionsSelf) && cursor.isNull(cursorIndexOfSubmissionsRelated)) {
                        _tmpSubmissions = null
                    } else {
                        val _tmpSubmissionsLinks: Links?
                        if (cursor.isNull(cursorIndexOfSubmissionsSelf) && cursor.isNull(cursorIndexOfSubmissionsRelated)) {
                            _tmpSubmissionsLinks = null
                        } else {
                            _tmpSubmissionsLinks = Links()
                            _tmpSubmissionsLinks.self =
                                if (cursor.isNull(cursorIndexOfSubmissionsSelf)) null else cursor.getString(cursorIndexOfSubmissionsSelf)
                            _tmpSubmissionsLinks.related =
                                if (cursor.isNull(cursorIndexOfSubmissionsRelated)) null else cursor.getString(cursorIndexOfSubmissionsRelated)
                        }
                        _tmpSubmissions = Link()
                        _tmpSubmissions.links = _tmpSubmissionsLinks
                    }
                    // Created once the outer test has found at least one non-NULL pair. Every
                    // property is then assigned, with null for relationships whose two columns
                    // were both NULL.
                    val __tmpRelationships = Relationships()
                    __tmpRelationships.privatespace = _tmpPrivatespace
                    __tmpRelationships.teams = _tmpTeams
                    __tmpRelationships.devices = _tmpDevices
                    __tmpRelationships.records = _tmpRecords
                    __tmpRelationships.enterprise = _tmpEnterprise
                    __tmpRelationships.libraries = _tmpLibraries
                    __tmpRelationships.favoritedfiles = _tmpFavoritedfiles
                    __tmpRelationships.groups = _tmpGroups
                    __tmpRelationships.recentfiles = _tmpRecentfiles
                    __tmpRelationships.license = _tmpLicense
                    __tmpRelationships.recordsuggestions = _tmpRecordsuggestions
                    __tmpRelationships.organization = _tmpOrganization
                    __tmpRelationships.collaborators = _tmpCollaborators
                    __tmpRelationships.unreadfiles = _tmpUnreadfiles
                    __tmpRelationships.notifications = _tmpNotifications
                    __tmpRelationships.contacts = _tmpContacts
                    __tmpRelationships.apps = _tmpApps
                    __tmpRelationships.folders = _tmpFolders
                    __tmpRelationships.workspaces = _tmpWorkspaces
                    __tmpRelationships.users = _tmpUsers
                    __tmpRelationships.events = _tmpEvents
                    // The lowercase currentuser columns land on the camel-case currentUser
                    // property here.
                    __tmpRelationships.currentUser = _tmpCurrentUser
                    __tmpRelationships.settings = _tmpSettings
                    __tmpRelationships.deletedfiles = _tmpDeletedfiles
                    __tmpRelationships.incomingfiles = _tmpIncomingfiles
                    __tmpRelationships.files = _tmpFiles
                    // Relationships.links receives the Link built from links_self and
                    // links_related.
                    __tmpRelationships.links = _tmpLinks
                    __tmpRelationships.trashedfiles = _tmpTrashedfiles
                    __tmpRelationships.incomingfolders = _tmpIncomingfolders
                    __tmpRelationships.copy = _tmpCopy
                    __tmpRelationships.outgoingfiles = _tmpOutgoingfiles
                    __tmpRelationships.unzip = _tmpUnzip
                    __tmpRelationships.accesschartdata = _tmpAccesschartData
                    __tmpRelationships.resourceproperty = _tmpResourceProperty
                    __tmpRelationships.shortcut = _tmpShortcut
                    __tmpRelationships.importfile = _tmpImportfile
                    __tmpRelationships.previewzip = _tmpPreviewZip
                    __tmpRelationships.tasks = _tmpTasks
                    __tmpRelationships.custommetadata = _tmpCustomMetadata
                    __tmpRelationships.comments = _tmpComments
                    __tmpRelationships.previewinfo = _tmpPreviewInfo
                    __tmpRelationships.publiclink = _tmpPublicLink
                    __tmpRelationships.parentfolders = _tmpParentFolders
                    __tmpRelationships.versions = _tmpVersions
                    __tmpRelationships.supportshare = _tmpSupportshare
                    __tmpRelationships.timeline = _tmpTimeline
                    __tmpRelationships.accessdata = _tmpAccessData
                    __tmpRelationships.breadcrumbs = _tmpBreadcrumbs
                    __tmpRelationships.entity = _tmpEntity
                    __tmpRelationships.statistics = _tmpStatistics
                    __tmpRelationships.appdata = _tmpAppData
                    __tmpRelationships.permissions = _tmpPermissions
                    __tmpRelationships.saveastemplate = _tmpSaveAsTemplate
                    __tmpRelationships.submissions = _tmpSubmissions
                    // Published to the outer variable only after every property is set, so the
                    // outer variable holds either null or a complete object.
                    _tmpRelationships = __tmpRelationships
                }

                //Build Links
                val _link: Links?
                if (cursor.isNull(cursorIndexOfSelf) && cursor.isNull(cursorIndexOfRelated)) {
                    // FileInfo.links is null when both the unprefixed self and related columns are
                    // NULL.
                    _link = null
                } else {
                    // Built when either column has a value. For example, self set and related NULL
                    // gives a Links with only self filled.
                    _link = Links()
                    _link.self = if (cursor.isNull(cursorIndexOfSelf)) null else cursor.getString(cursorIndexOfSelf)
                    _link.related = if (cursor.isNull(cursorIndexOfRelated)) null else cursor.getString(cursorIndexOfRelated)
                }

                //Build Offline
                val _offline: Offline?
                if (cursor.isNull(cursorIndexOfIsOffline) && cursor.isNull(cursorIndexOfOfflineStatus)
                            && cursor.isNull(cursorIndexOfIsOfflineParentFolder) && cursor.isNull(
                        cursorIndexOfDownloadPath
                    )
                            && cursor.isNull(cursorIndexOfDownloadPercentage) && cursor.isNull(
                        cursorIndexOfOfflineTime
                    )
                            && cursor.isNull(cursorIndexOfRootParentID) && cursor.isNull(
                        cursorIndexOfFolderDownloadStatus
                    )
                ) {
                    // offlineData is null when all eight offline columns are NULL.
                    _offline = null
                } else {
                    // Created when any offline column has a value. For example, downloadPercentage
                    // 40 with the rest NULL gives an Offline with downloadPercentage 40 and every
                    // other field null.
                    _offline = Offline()
                    val _tmpIsOffline: Boolean?
                    val _tmpIsOfflineValue: Int?
                    if (cursor.isNull(cursorIndexOfIsOffline)) {
                        _tmpIsOffline = null
                    } else {
                        _tmpIsOfflineValue = cursor.getInt(cursorIndexOfIsOffline)
                        // Any non-zero isOffline value gives true.
                        _tmpIsOffline = _tmpIsOfflineValue != 0
                    }
                    _offline.isOffline = _tmpIsOffline
                    if (cursor.isNull(cursorIndexOfOfflineStatus)) {
                        _offline.offlineStatus = null
                    } else {
                        // offlineStatus is an Int copied as stored.
                        _offline.offlineStatus = cursor.getInt(cursorIndexOfOfflineStatus)
                    }
                    val _tmpIsOfflineParentFolder: Boolean?
                    val _tmpIsOfflineParentFolderValue: Int?
                    if (cursor.isNull(cursorIndexOfIsOfflineParentFolder)) {
                        _tmpIsOfflineParentFolder = null
                    } else {
                        _tmpIsOfflineParentFolderValue = cursor.getInt(cursorIndexOfIsOfflineParentFolder)
                        // isOfflineParentFolder follows the same zero/non-zero rule as isOffline.
                        _tmpIsOfflineParentFolder = _tmpIsOfflineParentFolderValue != 0
                    }
                    _offline.isOfflineParentFolder = _tmpIsOfflineParentFolder
                    _offline.downloadPath =
                        if (cursor.isNull(cursorIndexOfDownloadPath)) null else cursor.getString(cursorIndexOfDownloadPath)
                    if (cursor.isNull(cursorIndexOfDownloadPercentage)) {
                        _offline.downloadPercentage = null
                    } else {
                        // downloadPercentage is an Int taken from the column without range checks,
                        // so any stored number passes through unchanged.
                        _offline.downloadPercentage =
                            cursor.getInt(cursorIndexOfDownloadPercentage)
                    }
                    if (cursor.isNull(cursorIndexOfOfflineTime)) {
                        _offline.offlineTime = null
                    } else {
                        // offlineTime is read with getLong, like the other numeric time fields.
                        _offline.offlineTime = cursor.getLong(cursorIndexOfOfflineTime)
                    }
                    _offline.rootParentID =
                        if (cursor.isNull(cursorIndexOfRootParentID)) null else cursor.getString(cursorIndexOfRootParentID)
                    // folderDownloadStatus is a string, unlike offlineStatus, which is an Int.
                    _offline.folderDownloadStatus =
                        if (cursor.isNull(cursorIndexOfFolderDownloadStatus)) null else cursor.getString(cursorIndexOfFolderDownloadStatus)
                }

                //Build ShareData
                val _sharedata: ShareData?
                if (cursor.isNull(cursorIndexOfSharedBy) && cursor.isNull(cursorIndexOfSharedTime)
                            && cursor.isNull(cursorIndexOfSharedTimeI18) && cursor.isNull(
                        cursorIndexOfSharedTimeInMillis
                    )
                            && cursor.isNull(cursorIndexOfSharedTo) && cursor.isNull(
                        cursorIndexOfSharedById
                    )
                ) {
                    // sharedData is null when all six share columns are NULL.
                    _sharedata = null
                } else {
                    // Created when any share column has a value. Fields whose columns are NULL are
                    // set to null.
                    _sharedata = ShareData()
                    _sharedata.sharedBy =
                        if (cursor.isNull(cursorIndexOfSharedBy)) null else cursor.getString(cursorIndexOfSharedBy)
                    _sharedata.sharedTime =
                        if (cursor.isNull(cursorIndexOfSharedTime)) null else cursor.getString(cursorIndexOfSharedTime)
                    _sharedata.sharedTimeI18 =
                        if (cursor.isNull(cursorIndexOfSharedTimeI18)) null else cursor.getString(cursorIndexOfSharedTimeI18)
                    // sharedTimeInMillis is the Long form, while sharedTime and sharedTimeI18 are
                    // strings. All three are copied as stored.
                    _sharedata.sharedTimeInMillis =
                        if (cursor.isNull(cursorIndexOfSharedTimeInMillis)) null else cursor.getLong(cursorIndexOfSharedTimeInMillis)
                    _sharedata.sharedTo =
                        if (cursor.isNull(cursorIndexOfSharedTo)) null else cursor.getString(cursorIndexOfSharedTo)
                    _sharedata.sharedById =
                        if (cursor.isNull(cursorIndexOfSharedById)) null else cursor.getString(cursorIndexOfSharedById)
                }

                // A FileInfo is always created once a row exists, even if every nested object
                // ended up null.
                val _result: FileInfo = FileInfo()
                // resourceId is read directly with getString, without the isNull guard used for
                // type.
                _result.resourceId = cursor.getString(cursorIndexOfResourceId)
                // FileInfo.type comes from the unprefixed type column, not from file_type.
                _result.type = if (cursor.isNull(cursorIndexOfType)) null else cursor.getString(cursorIndexOfType)
                _result.filteredLabelId =
                    if (cursor.isNull(cursorIndexOfFilteredLabelId)) null else cursor.getString(cursorIndexOfFilteredLabelId)
                // offset keeps NULL as null and otherwise holds the stored Int.
                if (cursor.isNull(cursorIndexOfOffset)) {
                    _result.offset = null
                } else {
                    _result.offset = cursor.getInt(cursorIndexOfOffset)
                }
                val _tmpLabeled: Boolean?
                val _tmpLabeledValue: Int?
                if (cursor.isNull(cursorIndexOfIsLabeled)) {
                    _tmpLabeled = null
                } else {
                    _tmpLabeledValue = cursor.getInt(cursorIndexOfIsLabeled)
                    // isLabeled on FileInfo uses the same rule as the nested flags: 1 gives true,
                    // 0 gives false, NULL gives null.
                    _tmpLabeled = _tmpLabeledValue != 0
                }
                _result.isLabeled = _tmpLabeled
                // Each of the five nested objects is attached here; any of them may be null
                // according to its own all-NULL test.
                _result.fileAttributes = _fileattributes
                _result.relationships = _tmpRelationships
                _result.links = _link
                _result.offlineData = _offline
                _result.sharedData = _sharedata
                // The finished FileInfo becomes the method's result only after all its fields are
                // assigned.
                val relation: FileInfo? = _result
                result = relation
            }
            // The value of the try expression is null when there was no row, otherwise the mapped
            // FileInfo.
            result
        } finally {
            // Closes the cursor whether mapping succeeded or threw, so no cursor stays open after
            // call() returns.
            cursor.close()
            // Releases the statement after the cursor is closed. From here on, this instance's
            // statement must not be used again.
            statement.release()
        }
    }
}
