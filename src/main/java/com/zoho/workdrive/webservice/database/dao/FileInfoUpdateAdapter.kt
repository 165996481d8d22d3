/*
 * Writes a FileInfo back into its existing row of the `file` table, using Room's update-adapter
 * machinery. The superclass acquires a statement built from createQuery and calls bind once per
 * entity. bind hands the 274 SET placeholders to bindFileInfo, then binds the row key into the
 * final WHERE placeholder. bindFileInfo walks the entity in a fixed order so that each value lands
 * on the matching column in the query's list: top-level fields, file attributes with their
 * sub-objects, 54 relationship link pairs, top-level links, offline data, then shared data. The
 * only outside state it reads is the label converter reached through the FileDao_Impl given to the
 * constructor.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement

import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl

/**
 * Callers use the handle and handleMultiple methods of Room's EntityDeletionOrUpdateAdapter, not
 * bind. handle binds one entity, executes the statement and returns how many rows changed.
 * handleMultiple reuses one statement for every entity in the iterable and adds up the counts. The
 * statement runs against the database passed to the constructor, so that instance decides which
 * file table is written.
 */
public class FileInfoUpdateAdapter(
  private val fileDao: FileDao_Impl,
  database: WorkDriveDatabase_Impl,
) : EntityDeletionOrUpdateAdapter<FileInfo>(database) {
  /**
   * The query has 274 SET assignments plus WHERE `resourceId` = ?, so 275 placeholders in all.
   * Their order is the contract that bindFileInfo follows index by index. resourceId is both the
   * first SET column and the WHERE key, and both are bound from the same entity value, so a row's
   * key is rewritten with itself and never moved. An entity whose key matches no row changes zero
   * rows and inserts nothing. OR ABORT makes a constraint failure undo only this statement,
   * leaving earlier statements of an open transaction in place.
   */
  public override fun createQuery(): String =
      "UPDATE OR ABORT `file` SET `resourceId` = ?,`type` = ?,`filteredLabelId` = ?,`offset` = ?,`isLabeled` = ?,`modifiedByZuid` = ?,`isLocked` = ?,`convEngineType` = ?,`isPublished` = ?,`file_type` = ?,`createdTimeI18` = ?,`collaboratorId` = ?,`modifiedTimeInMillisecond` = ?,`userAccessTimeInMillisecond` = ?,`openedTime` = ?,`statusChangeTime` = ?,`downloadUrl` = ?,`commentBadgeCount` = ?,`createdTime` = ?,`lockStatus` = ?,`isFolder` = ?,`resourceType` = ?,`isEmailInUpload` = ?,`displayAttrName` = ?,`createdBy` = ?,`displayHtmlName` = ?,`fileLabel` = ?,`orgId` = ?,`parentId` = ?,`name` = ?,`statusChangeTimeInMillisecond` = ?,`permalink` = ?,`favorite` = ?,`newBadgeCount` = ?,`status` = ?,`modifiedTimeI18` = ?,`openedTimeI18` = ?,`extn` = ?,`statusChangeTimeI18` = ?,`description` = ?,`uploadedTimeInMillisecond` = ?,`thumbnailUrl` = ?,`title` = ?,`modifiedTime` = ?,`libraryId` = ?,`iconClass` = ?,`createdTimeInMillisecond` = ?,`owner` = ?,`creator` = ?,`uploadedTimeI18` = ?,`isExternalUpload` = ?,`openedTimeInMillisecond` = ?,`editBadgeCount` = ?,`uploadedTime` = ?,`hasFolders` = ?,`serviceType` = ?,`displayUrlName` = ?,`isUnread` = ?,`modifiedBy` = ?,`recentAction` = ?,`isFillableResource` = ?,`isAppAssociated` = ?,`destinationId` = ?,`shortcut_link` = ?,`isUploadFile` = ?,`size` = ?,`storageUsed` = ?,`filesCount` = ?,`foldersCount` = ?,`sizeInBytes` = ?,`storageUsedInBytes` = ?,`sourceFileType` = ?,`canRead` = ?,`canShare` = ?,`canRemoveShare` = ?,`canCreateFiles` = ?,`canCreateComment` = ?,`canReadComment` = ?,`canDownload` = ?,`canEmailAttach` = ?,`canPublish` = ?,`canCreateShortcut` = ?,`canCreateTask` = ?,`canShareSupport` = ?,`canLabel` = ?,`canCheckout` = ?,`canCancelCheckout` = ?,`canDiscardCheckout` = ?,`canCheckIn` = ?,`canMove` = ?,`canZip` = ?,`canCopy` = ?,`canDelete` = ?,`canEdit` = ?,`canUploadFiles` = ?,`canTrash` = ?,`canTrashFiles` = ?,`canRename` = ?,`canRestore` = ?,`canAddMember` = ?,`canCreateWorkspace` = ?,`canCreatePublicWorkspace` = ?,`canCreateGroup` = ?,`canListTeamFolders` = ?,`canCreateTeamFolders` = ?,`canBrowseTeamFolders` = ?,`canInviteUserToTeam` = ?,`canUseDesktopSync` = ?,`canShareWithPasswordProtected` = ?,`canShareLinkExternally` = ?,`canViewFileActivity` = ?,`canViewUnreadNotifications` = ?,`canViewAdminDashboard` = ?,`canViewAdminConsole` = ?,`canDoCustomBranding` = ?,`canViewFileAccessStats` = ?,`canViewTeamFolderActivity` = ?,`canEnableZohoDirectory` = ?,`canDoAdminGovernance` = ?,`canViewAuditReports` = ?,`canViewZipPreview` = ?,`canExtractZip` = ?,`canLockFile` = ?,`canDoSaml` = ?,`canViewGroups` = ?,`canShowPendingInvitationStats` = ?,`canShowAdminChangeTfTypeSettings` = ?,`canShowAdminDiscoverableTeam` = ?,`canShowAdminTeamFolderTab` = ?,`canCreateZip` = ?,`canShowCustomFields` = ?,`canShowWorkFlow` = ?,`allowedStorage` = ?,`maxFileSizeForUpload` = ?,`maxFileSizeForUploadInBytes` = ?,`displayMaxFileSizeForUpload` = ?,`watch` = ?,`notifyemail` = ?,`notifybell` = ?,`files_view_prefsortBy` = ?,`files_view_prefsortOrder` = ?,`files_view_preffilteredBy` = ?,`files_view_preflayout` = ?,`view_prefsortBy` = ?,`view_prefsortOrder` = ?,`view_preffilteredBy` = ?,`view_preflayout` = ?,`upload_datacompletedRatio` = ?,`upload_datafilePath` = ?,`upload_datauploadStatus` = ?,`privatespace_self` = ?,`privatespace_related` = ?,`teams_self` = ?,`teams_related` = ?,`devices_self` = ?,`devices_related` = ?,`records_self` = ?,`records_related` = ?,`enterprise_self` = ?,`enterprise_related` = ?,`libraries_self` = ?,`libraries_related` = ?,`favoritedfiles_self` = ?,`favoritedfiles_related` = ?,`groups_self` = ?,`groups_related` = ?,`recentfiles_self` = ?,`recentfiles_related` = ?,`license_self` = ?,`license_related` = ?,`recordsuggestions_self` = ?,`recordsuggestions_related` = ?,`organization_self` = ?,`organization_related` = ?,`collaborators_self` = ?,`collaborators_related` = ?,`unreadfiles_self` = ?,`unreadfiles_related` = ?,`notifications_self` = ?,`notifications_related` = ?,`contacts_self` = ?,`contacts_related` = ?,`apps_self` = ?,`apps_related` = ?,`folders_self` = ?,`folders_related` = ?,`workspaces_self` = ?,`workspaces_related` = ?,`users_self` = ?,`users_related` = ?,`events_self` = ?,`events_related` = ?,`currentuser_self` = ?,`currentuser_related` = ?,`settings_self` = ?,`settings_related` = ?,`deletedfiles_self` = ?,`deletedfiles_related` = ?,`incomingfiles_self` = ?,`incomingfiles_related` = ?,`files_self` = ?,`files_related` = ?,`links_self` = ?,`links_related` = ?,`trashedfiles_self` = ?,`trashedfiles_related` = ?,`incomingfolders_self` = ?,`incomingfolders_related` = ?,`copy_self` = ?,`copy_related` = ?,`outgoingfiles_self` = ?,`outgoingfiles_related` = ?,`unzip_self` = ?,`unzip_related` = ?,`accesschartdata_self` = ?,`accesschartdata_related` = ?,`resourceproperty_self` = ?,`resourceproperty_related` = ?,`shortcut_self` = ?,`shortcut_related` = ?,`importfile_self` = ?,`importfile_related` = ?,`previewzip_self` = ?,`previewzip_related` = ?,`tasks_self` = ?,`tasks_related` = ?,`custommetadata_self` = ?,`custommetadata_related` = ?,`comments_self` = ?,`comments_related` = ?,`previewinfo_self` = ?,`previewinfo_related` = ?,`publiclink_self` = ?,`publiclink_related` = ?,`parentfolders_self` = ?,`parentfolders_related` = ?,`versions_self` = ?,`versions_related` = ?,`supportshare_self` = ?,`supportshare_related` = ?,`timeline_self` = ?,`timeline_related` = ?,`accessdata_self` = ?,`accessdata_related` = ?,`breadcrumbs_self` = ?,`breadcrumbs_related` = ?,`entity_self` = ?,`entity_related` = ?,`statistics_self` = ?,`statistics_related` = ?,`appdata_self` = ?,`appdata_related` = ?,`permissions_self` = ?,`permissions_related` = ?,`saveastemplate_self` = ?,`saveastemplate_related` = ?,`submissions_self` = ?,`submissions_related` = ?,`self` = ?,`related` = ?,`isOffline` = ?,`offlineStatus` = ?,`isOfflineParentFolder` = ?,`downloadPath` = ?,`downloadPercentage` = ?,`offlineTime` = ?,`rootParentID` = ?,`folderDownloadStatus` = ?,`sharedBy` = ?,`sharedTime` = ?,`sharedTimeI18` = ?,`sharedTimeInMillis` = ?,`sharedTo` = ?,`sharedById` = ? WHERE `resourceId` = ?"

  /**
   * Runs once per entity on a statement that handleMultiple shares across entities. SQLite keeps a
   * placeholder's previous binding until it is bound again. So correctness depends on all 275
   * indices being bound on every call, the 274 from bindFileInfo plus the key below.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: FileInfo) {
    // Covers only the SET part of the query. bindFileInfo never touches the WHERE placeholder,
    // which is why the key gets its own bind after this call.
    bindFileInfo(statement, entity)
    // 275 is one past the 274 SET slots. For a resourceId of "abc", slot 1 and slot 275 both
    // receive "abc": the UPDATE finds that row and writes the same key back. Adding or removing a
    // SET column would move this index by the same amount.
    statement.bindString(275, entity.resourceId)
  }

  /**
   * Binds the 274 column slots 1 to 274 (the insertion adapter of FileDao_Impl binds its INSERT
   * through this too). Every branch binds the same indices, so
   * a null nested object never leaves a slot holding a value from an earlier entity. A null at any
   * level becomes SQL NULL in every column beneath it. Existing column values are therefore
   * overwritten, not kept. Only null becomes NULL: an empty string is stored as empty text.
   * Booleans are stored as 1 or 0, and a null Boolean stays NULL.
   */
  fun bindFileInfo(statement: SupportSQLiteStatement, value: FileInfo) {
    // Slot 1 is the resourceId column, the first SET value. A null goes to bindNull; otherwise the
    // String is bound as text. Every nullable scalar below follows this same two-way choice.
    if (value.resourceId == null) {
      statement.bindNull(1)
    } else {
      statement.bindString(1, value.resourceId!!)
    }
    // Slot 2 is the `type` column and takes the top-level type. The attributes object has its own
    // type that goes to a different column, `file_type`, in slot 10.
    if (value.type == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, value.type!!)
    }
    if (value.filteredLabelId == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, value.filteredLabelId!!)
    }
    // offset is widened with toLong because SupportSQLiteStatement offers only a Long binder for
    // integers. A stored offset of 25 reads back as integer 25. Fields that are already Long, such
    // as the millisecond timestamps, are passed with no conversion.
    if (value.offset == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, value.offset!!.toLong())
    }
    // The Boolean passes through a nullable Int first. The comparison `== true` is what picks 1,
    // so false falls to the final branch and gives 0. isLabeled = false therefore stores 0 and can
    // be told apart from an unknown flag, which stays NULL. Every Boolean below repeats this
    // pattern with its own temporary.
    val _tmp: Int? = if (value.isLabeled == null) null else if (value.isLabeled == true) 1 else 0
    if (_tmp == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmp.toLong())
    }
    // fileAttributes owns slots 6 to 150, the largest block. Its own scalar columns fill slots 6
    // through 65, sixty in all. Its sub-objects follow in this order: storageInfo, shortcutInfo,
    // capabilities, watchPreference, filesViewPref, viewPref and uploadData. The local val reads
    // the property once, and every nested bind below works from that single reference.
    val fileAttributes = value.fileAttributes
    if (fileAttributes != null) {
      // Slot 6 starts the attributes' own columns. From here to slot 65 each field's slot is the
      // previous one plus one, matching the query's column list.
      if (fileAttributes.modifiedByZuid == null) {
        statement.bindNull(6)
      } else {
        statement.bindString(6, fileAttributes.modifiedByZuid!!)
      }
      // isLocked goes to slot 7 through the same tri-state mapping. Rows with no attributes object
      // also store NULL here, and a reader cannot tell that case apart from isLocked being null.
      val _tmp_1: Int? = if (fileAttributes.isLocked == null) null else if (fileAttributes.isLocked == true) 1 else 0
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmp_1.toLong())
      }
      // convEngineType, lockStatus, resourceType and status are numeric codes, widened with toLong
      // and stored unchanged. Nothing here checks their range or maps them to other values.
      if (fileAttributes.convEngineType == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, fileAttributes.convEngineType!!.toLong())
      }
      val _tmp_2: Int? = if (fileAttributes.isPublished == null) null else if (fileAttributes.isPublished == true) 1 else 0
      if (_tmp_2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmp_2.toLong())
      }
      // Slot 10 is the column `file_type`, not `type`. Column names and property names differ in
      // several places: `file_type`, `shortcut_link`, and the prefixed view-preference, upload and
      // link columns. The mapping must therefore be read from the query's column order, not
      // guessed from names.
      if (fileAttributes.type == null) {
        statement.bindNull(10)
      } else {
        statement.bindString(10, fileAttributes.type!!)
      }
      // Each time is stored in up to three independent columns: a plain text form, an I18 text
      // form and a millisecond integer. For creation these are slots 19, 11 and 47. Nothing here
      // keeps the three consistent; each is copied exactly as supplied.
      if (fileAttributes.createdTimeI18 == null) {
        statement.bindNull(11)
      } else {
        statement.bindString(11, fileAttributes.createdTimeI18!!)
      }
      if (fileAttributes.collaboratorId == null) {
        statement.bindNull(12)
      } else {
        statement.bindString(12, fileAttributes.collaboratorId!!)
      }
      // The InMillisecond fields go to bindLong directly, without toLong, so they are Long values.
      // A millisecond count above 2,147,483,647, larger than an Int can hold, is stored without
      // loss.
      if (fileAttributes.modifiedTimeInMillisecond == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, fileAttributes.modifiedTimeInMillisecond!!)
      }
      if (fileAttributes.userAccessTimeInMillisecond == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, fileAttributes.userAccessTimeInMillisecond!!)
      }
      if (fileAttributes.openedTime == null) {
        statement.bindNull(15)
      } else {
        statement.bindString(15, fileAttributes.openedTime!!)
      }
      if (fileAttributes.statusChangeTime == null) {
        statement.bindNull(16)
      } else {
        statement.bindString(16, fileAttributes.statusChangeTime!!)
      }
      if (fileAttributes.downloadUrl == null) {
        statement.bindNull(17)
      } else {
        statement.bindString(17, fileAttributes.downloadUrl!!)
      }
      // The comment badge count is widened with toLong into slot 18. New and edit badge counts
      // follow the same rule in slots 34 and 53. A null count stays NULL rather than turning into
      // 0, so readers have to treat NULL apart from zero.
      if (fileAttributes.commentBadgeCount == null) {
        statement.bindNull(18)
      } else {
        statement.bindLong(18, fileAttributes.commentBadgeCount!!.toLong())
      }
      if (fileAttributes.createdTime == null) {
        statement.bindNull(19)
      } else {
        statement.bindString(19, fileAttributes.createdTime!!)
      }
      if (fileAttributes.lockStatus == null) {
        statement.bindNull(20)
      } else {
        statement.bindLong(20, fileAttributes.lockStatus!!.toLong())
      }
      // isFolder in slot 21 uses the tri-state mapping. A false value stores 0, while an absent
      // attributes object stores NULL for this column too.
      val _tmp_3: Int? = if (fileAttributes.isFolder == null) null else if (fileAttributes.isFolder == true) 1 else 0
      if (_tmp_3 == null) {
        statement.bindNull(21)
      } else {
        statement.bindLong(21, _tmp_3.toLong())
      }
      if (fileAttributes.resourceType == null) {
        statement.bindNull(22)
      } else {
        statement.bindLong(22, fileAttributes.resourceType!!.toLong())
      }
      val _tmp_4: Int? = if (fileAttributes.isEmailInUpload == null) null else if (fileAttributes.isEmailInUpload == true) 1 else 0
      if (_tmp_4 == null) {
        statement.bindNull(23)
      } else {
        statement.bindLong(23, _tmp_4.toLong())
      }
      if (fileAttributes.displayAttrName == null) {
        statement.bindNull(24)
      } else {
        statement.bindString(24, fileAttributes.displayAttrName!!)
      }
      if (fileAttributes.createdBy == null) {
        statement.bindNull(25)
      } else {
        statement.bindString(25, fileAttributes.createdBy!!)
      }
      if (fileAttributes.displayHtmlName == null) {
        statement.bindNull(26)
      } else {
        statement.bindString(26, fileAttributes.displayHtmlName!!)
      }
      // fileLabel is the only field here that goes through a converter. The label converter
      // reached via fileDao turns the list into one String. That String's nullness, not the
      // list's, decides between bindNull and bindString for slot 27. Whatever the converter
      // returns for an empty list or a null list is what ends up in the column.
      val _tmp_5: String? = FileDao_Impl.getFileLabelConverter(fileDao).convertStringFromList(fileAttributes.fileLabel)
      if (_tmp_5 == null) {
        statement.bindNull(27)
      } else {
        statement.bindString(27, _tmp_5)
      }
      // orgId and parentId go to slots 28 and 29 as text. No check is made that they refer to
      // existing rows, so any value is stored as given.
      if (fileAttributes.orgId == null) {
        statement.bindNull(28)
      } else {
        statement.bindString(28, fileAttributes.orgId!!)
      }
      if (fileAttributes.parentId == null) {
        statement.bindNull(29)
      } else {
        statement.bindString(29, fileAttributes.parentId!!)
      }
      if (fileAttributes.name == null) {
        statement.bindNull(30)
      } else {
        statement.bindString(30, fileAttributes.name!!)
      }
      // statusChangeTimeInMillisecond is a Long bound as is into slot 31. It is the numeric
      // partner of the text status-change times in slots 16 and 39.
      if (fileAttributes.statusChangeTimeInMillisecond == null) {
        statement.bindNull(31)
      } else {
        statement.bindLong(31, fileAttributes.statusChangeTimeInMillisecond!!)
      }
      if (fileAttributes.permalink == null) {
        statement.bindNull(32)
      } else {
        statement.bindString(32, fileAttributes.permalink!!)
      }
      // favorite goes to slot 33. Because false stores 0 and unknown stores NULL, a query
      // filtering on favorite = 0 will not match rows with no favorite value.
      val _tmp_6: Int? = if (fileAttributes.favorite == null) null else if (fileAttributes.favorite == true) 1 else 0
      if (_tmp_6 == null) {
        statement.bindNull(33)
      } else {
        statement.bindLong(33, _tmp_6.toLong())
      }
      if (fileAttributes.newBadgeCount == null) {
        statement.bindNull(34)
      } else {
        statement.bindLong(34, fileAttributes.newBadgeCount!!.toLong())
      }
      if (fileAttributes.status == null) {
        statement.bindNull(35)
      } else {
        statement.bindLong(35, fileAttributes.status!!.toLong())
      }
      if (fileAttributes.modifiedTimeI18 == null) {
        statement.bindNull(36)
      } else {
        statement.bindString(36, fileAttributes.modifiedTimeI18!!)
      }
      if (fileAttributes.openedTimeI18 == null) {
        statement.bindNull(37)
      } else {
        statement.bindString(37, fileAttributes.openedTimeI18!!)
      }
      if (fileAttributes.extn == null) {
        statement.bindNull(38)
      } else {
        statement.bindString(38, fileAttributes.extn!!)
      }
      if (fileAttributes.statusChangeTimeI18 == null) {
        statement.bindNull(39)
      } else {
        statement.bindString(39, fileAttributes.statusChangeTimeI18!!)
      }
      if (fileAttributes.description == null) {
        statement.bindNull(40)
      } else {
        statement.bindString(40, fileAttributes.description!!)
      }
      // uploadedTimeInMillisecond is a Long in slot 41. It is bound independently of uploadedTime
      // in slot 54 and uploadedTimeI18 in slot 50, which are text.
      if (fileAttributes.uploadedTimeInMillisecond == null) {
        statement.bindNull(41)
      } else {
        statement.bindLong(41, fileAttributes.uploadedTimeInMillisecond!!)
      }
      if (fileAttributes.thumbnailUrl == null) {
        statement.bindNull(42)
      } else {
        statement.bindString(42, fileAttributes.thumbnailUrl!!)
      }
      if (fileAttributes.title == null) {
        statement.bindNull(43)
      } else {
        statement.bindString(43, fileAttributes.title!!)
      }
      if (fileAttributes.modifiedTime == null) {
        statement.bindNull(44)
      } else {
        statement.bindString(44, fileAttributes.modifiedTime!!)
      }
      if (fileAttributes.libraryId == null) {
        statement.bindNull(45)
      } else {
        statement.bindString(45, fileAttributes.libraryId!!)
      }
      if (fileAttributes.iconClass == null) {
        statement.bindNull(46)
      } else {
        statement.bindString(46, fileAttributes.iconClass!!)
      }
      if (fileAttributes.createdTimeInMillisecond == null) {
        statement.bindNull(47)
      } else {
        statement.bindLong(47, fileAttributes.createdTimeInMillisecond!!)
      }
      if (fileAttributes.owner == null) {
        statement.bindNull(48)
      } else {
        statement.bindString(48, fileAttributes.owner!!)
      }
      if (fileAttributes.creator == null) {
        statement.bindNull(49)
      } else {
        statement.bindString(49, fileAttributes.creator!!)
      }
      if (fileAttributes.uploadedTimeI18 == null) {
        statement.bindNull(50)
      } else {
        statement.bindString(50, fileAttributes.uploadedTimeI18!!)
      }
      // isExternalUpload goes to slot 51. Like every flag, it is bound from this object alone; no
      // other field is consulted to derive it.
      val _tmp_7: Int? = if (fileAttributes.isExternalUpload == null) null else if (fileAttributes.isExternalUpload == true) 1 else 0
      if (_tmp_7 == null) {
        statement.bindNull(51)
      } else {
        statement.bindLong(51, _tmp_7.toLong())
      }
      if (fileAttributes.openedTimeInMillisecond == null) {
        statement.bindNull(52)
      } else {
        statement.bindLong(52, fileAttributes.openedTimeInMillisecond!!)
      }
      if (fileAttributes.editBadgeCount == null) {
        statement.bindNull(53)
      } else {
        statement.bindLong(53, fileAttributes.editBadgeCount!!.toLong())
      }
      if (fileAttributes.uploadedTime == null) {
        statement.bindNull(54)
      } else {
        statement.bindString(54, fileAttributes.uploadedTime!!)
      }
      val _tmp_8: Int? = if (fileAttributes.hasFolders == null) null else if (fileAttributes.hasFolders == true) 1 else 0
      if (_tmp_8 == null) {
        statement.bindNull(55)
      } else {
        statement.bindLong(55, _tmp_8.toLong())
      }
      // serviceType and displayUrlName are plain text in slots 56 and 57. Values are stored
      // verbatim, with no trimming or case change.
      if (fileAttributes.serviceType == null) {
        statement.bindNull(56)
      } else {
        statement.bindString(56, fileAttributes.serviceType!!)
      }
      if (fileAttributes.displayUrlName == null) {
        statement.bindNull(57)
      } else {
        statement.bindString(57, fileAttributes.displayUrlName!!)
      }
      val _tmp_9: Int? = if (fileAttributes.isUnread == null) null else if (fileAttributes.isUnread == true) 1 else 0
      if (_tmp_9 == null) {
        statement.bindNull(58)
      } else {
        statement.bindLong(58, _tmp_9.toLong())
      }
      if (fileAttributes.modifiedBy == null) {
        statement.bindNull(59)
      } else {
        statement.bindString(59, fileAttributes.modifiedBy!!)
      }
      if (fileAttributes.recentAction == null) {
        statement.bindNull(60)
      } else {
        statement.bindString(60, fileAttributes.recentAction!!)
      }
      val _tmp_10: Int? = if (fileAttributes.isFillableResource == null) null else if (fileAttributes.isFillableResource == true) 1 else 0
      if (_tmp_10 == null) {
        statement.bindNull(61)
      } else {
        statement.bindLong(61, _tmp_10.toLong())
      }
      val _tmp_11: Int? = if (fileAttributes.isAppAssociated == null) null else if (fileAttributes.isAppAssociated == true) 1 else 0
      if (_tmp_11 == null) {
        statement.bindNull(62)
      } else {
        statement.bindLong(62, _tmp_11.toLong())
      }
      if (fileAttributes.destinationId == null) {
        statement.bindNull(63)
      } else {
        statement.bindString(63, fileAttributes.destinationId!!)
      }
      // shortcut_link is bound under its own snake-case name into slot 64. It is separate from
      // shortcutInfo, whose only column is slot 72.
      if (fileAttributes.shortcut_link == null) {
        statement.bindNull(64)
      } else {
        statement.bindString(64, fileAttributes.shortcut_link!!)
      }
      // isUploadFile in slot 65 is the last of the attributes' own columns. The sub-object blocks
      // begin at slot 66.
      val _tmp_12: Int? = if (fileAttributes.isUploadFile == null) null else if (fileAttributes.isUploadFile == true) 1 else 0
      if (_tmp_12 == null) {
        statement.bindNull(65)
      } else {
        statement.bindLong(65, _tmp_12.toLong())
      }
      // storageInfo covers slots 66 to 71. size and storageUsed are stored as text. filesCount and
      // foldersCount are widened with toLong, and sizeInBytes and storageUsedInBytes are bound as
      // Long. The text and byte forms are separate columns; neither is derived from the other
      // here.
      val storageInfo = fileAttributes.storageInfo
      if (storageInfo != null) {
        if (storageInfo.size == null) {
          statement.bindNull(66)
        } else {
          statement.bindString(66, storageInfo.size!!)
        }
        if (storageInfo.storageUsed == null) {
          statement.bindNull(67)
        } else {
          statement.bindString(67, storageInfo.storageUsed!!)
        }
        if (storageInfo.filesCount == null) {
          statement.bindNull(68)
        } else {
          statement.bindLong(68, storageInfo.filesCount!!.toLong())
        }
        if (storageInfo.foldersCount == null) {
          statement.bindNull(69)
        } else {
          statement.bindLong(69, storageInfo.foldersCount!!.toLong())
        }
        if (storageInfo.sizeInBytes == null) {
          statement.bindNull(70)
        } else {
          statement.bindLong(70, storageInfo.sizeInBytes!!)
        }
        if (storageInfo.storageUsedInBytes == null) {
          statement.bindNull(71)
        } else {
          statement.bindLong(71, storageInfo.storageUsedInBytes!!)
        }
      } else {
        // Six NULLs, one for each storageInfo column from 66 to 71. Indices are explicit, so a
        // missed one would not shift later values. It would leave that slot holding its previous
        // binding.
        statement.bindNull(66)
        statement.bindNull(67)
        statement.bindNull(68)
        statement.bindNull(69)
        statement.bindNull(70)
        statement.bindNull(71)
      }
      // shortcutInfo feeds a single column, sourceFileType in slot 72. A missing shortcutInfo and
      // a shortcutInfo whose sourceFileType is null both store NULL, and the two cannot be told
      // apart when the row is read back.
      val shortcutInfo = fileAttributes.shortcutInfo
      if (shortcutInfo != null) {
        if (shortcutInfo.sourceFileType == null) {
          statement.bindNull(72)
        } else {
          statement.bindLong(72, shortcutInfo.sourceFileType!!.toLong())
        }
      } else {
        statement.bindNull(72)
      }
      // capabilities spans slots 73 to 136. Slots 73 through 132 hold 60 Boolean permission flags.
      // After them come allowedStorage, maxFileSizeForUpload and maxFileSizeForUploadInBytes as
      // integers, then displayMaxFileSizeForUpload as text. Each flag is stored on its own; none
      // is computed from another here.
      val capabilities = fileAttributes.capabilities
      if (capabilities != null) {
        // Flags follow the query order one by one: canRead is slot 73, canShare 74, and so on.
        // canEdit, the 22nd flag, lands at 73 + 21 = 94, which is the index used for it further
        // down.
        val _tmp_13: Int? = if (capabilities.canRead == null) null else if (capabilities.canRead == true) 1 else 0
        if (_tmp_13 == null) {
          statement.bindNull(73)
        } else {
          statement.bindLong(73, _tmp_13.toLong())
        }
        val _tmp_14: Int? = if (capabilities.canShare == null) null else if (capabilities.canShare == true) 1 else 0
        if (_tmp_14 == null) {
          statement.bindNull(74)
        } else {
          statement.bindLong(74, _tmp_14.toLong())
        }
        val _tmp_15: Int? = if (capabilities.canRemoveShare == null) null else if (capabilities.canRemoveShare == true) 1 else 0
        if (_tmp_15 == null) {
          statement.bindNull(75)
        } else {
          statement.bindLong(75, _tmp_15.toLong())
        }
        val _tmp_16: Int? = if (capabilities.canCreateFiles == null) null else if (capabilities.canCreateFiles == true) 1 else 0
        if (_tmp_16 == null) {
          statement.bindNull(76)
        } else {
          statement.bindLong(76, _tmp_16.toLong())
        }
        val _tmp_17: Int? = if (capabilities.canCreateComment == null) null else if (capabilities.canCreateComment == true) 1 else 0
        if (_tmp_17 == null) {
          statement.bindNull(77)
        } else {
          statement.bindLong(77, _tmp_17.toLong())
        }
        val _tmp_18: Int? = if (capabilities.canReadComment == null) null else if (capabilities.canReadComment == true) 1 else 0
        if (_tmp_18 == null) {
          statement.bindNull(78)
        } else {
          statement.bindLong(78, _tmp_18.toLong())
        }
        val _tmp_19: Int? = if (capabilities.canDownload == null) null else if (capabilities.canDownload == true) 1 else 0
        if (_tmp_19 == null) {
          statement.bindNull(79)
        } else {
          statement.bindLong(79, _tmp_19.toLong())
        }
        val _tmp_20: Int? = if (capabilities.canEmailAttach == null) null else if (capabilities.canEmailAttach == true) 1 else 0
        if (_tmp_20 == null) {
          statement.bindNull(80)
        } else {
          statement.bindLong(80, _tmp_20.toLong())
        }
        val _tmp_21: Int? = if (capabilities.canPublish == null) null else if (capabilities.canPublish == true) 1 else 0
        if (_tmp_21 == null) {
          statement.bindNull(81)
        } else {
          statement.bindLong(81, _tmp_21.toLong())
        }
        val _tmp_22: Int? = if (capabilities.canCreateShortcut == null) null else if (capabilities.canCreateShortcut == true) 1 else 0
        if (_tmp_22 == null) {
          statement.bindNull(82)
        } else {
          statement.bindLong(82, _tmp_22.toLong())
        }
        val _tmp_23: Int? = if (capabilities.canCreateTask == null) null else if (capabilities.canCreateTask == true) 1 else 0
        if (_tmp_23 == null) {
          statement.bindNull(83)
        } else {
          statement.bindLong(83, _tmp_23.toLong())
        }
        // canShareSupport is the 12th flag, so 73 + 11 = 84. A flag inserted earlier in the list
        // would move this and every later capability index.
        val _tmp_24: Int? = if (capabilities.canShareSupport == null) null else if (capabilities.canShareSupport == true) 1 else 0
        if (_tmp_24 == null) {
          statement.bindNull(84)
        } else {
          statement.bindLong(84, _tmp_24.toLong())
        }
        val _tmp_25: Int? = if (capabilities.canLabel == null) null else if (capabilities.canLabel == true) 1 else 0
        if (_tmp_25 == null) {
          statement.bindNull(85)
        } else {
          statement.bindLong(85, _tmp_25.toLong())
        }
        val _tmp_26: Int? = if (capabilities.canCheckout == null) null else if (capabilities.canCheckout == true) 1 else 0
        if (_tmp_26 == null) {
          statement.bindNull(86)
        } else {
          statement.bindLong(86, _tmp_26.toLong())
        }
        val _tmp_27: Int? = if (capabilities.canCancelCheckout == null) null else if (capabilities.canCancelCheckout == true) 1 else 0
        if (_tmp_27 == null) {
          statement.bindNull(87)
        } else {
          statement.bindLong(87, _tmp_27.toLong())
        }
        val _tmp_28: Int? = if (capabilities.canDiscardCheckout == null) null else if (capabilities.canDiscardCheckout == true) 1 else 0
        if (_tmp_28 == null) {
          statement.bindNull(88)
        } else {
          statement.bindLong(88, _tmp_28.toLong())
        }
        val _tmp_29: Int? = if (capabilities.canCheckIn == null) null else if (capabilities.canCheckIn == true) 1 else 0
        if (_tmp_29 == null) {
          statement.bindNull(89)
        } else {
          statement.bindLong(89, _tmp_29.toLong())
        }
        val _tmp_30: Int? = if (capabilities.canMove == null) null else if (capabilities.canMove == true) 1 else 0
        if (_tmp_30 == null) {
          statement.bindNull(90)
        } else {
          statement.bindLong(90, _tmp_30.toLong())
        }
        val _tmp_31: Int? = if (capabilities.canZip == null) null else if (capabilities.canZip == true) 1 else 0
        if (_tmp_31 == null) {
          statement.bindNull(91)
        } else {
          statement.bindLong(91, _tmp_31.toLong())
        }
        val _tmp_32: Int? = if (capabilities.canCopy == null) null else if (capabilities.canCopy == true) 1 else 0
        if (_tmp_32 == null) {
          statement.bindNull(92)
        } else {
          statement.bindLong(92, _tmp_32.toLong())
        }
        val _tmp_33: Int? = if (capabilities.canDelete == null) null else if (capabilities.canDelete == true) 1 else 0
        if (_tmp_33 == null) {
          statement.bindNull(93)
        } else {
          statement.bindLong(93, _tmp_33.toLong())
        }
        val _tmp_34: Int? = if (capabilities.canEdit == null) null else if (capabilities.canEdit == true) 1 else 0
        if (_tmp_34 == null) {
          statement.bindNull(94)
        } else {
          statement.bindLong(94, _tmp_34.toLong())
        }
        val _tmp_35: Int? = if (capabilities.canUploadFiles == null) null else if (capabilities.canUploadFiles == true) 1 else 0
        if (_tmp_35 == null) {
          statement.bindNull(95)
        } else {
          statement.bindLong(95, _tmp_35.toLong())
        }
        val _tmp_36: Int? = if (capabilities.canTrash == null) null else if (capabilities.canTrash == true) 1 else 0
        if (_tmp_36 == null) {
          statement.bindNull(96)
        } else {
          statement.bindLong(96, _tmp_36.toLong())
        }
        val _tmp_37: Int? = if (capabilities.canTrashFiles == null) null else if (capabilities.canTrashFiles == true) 1 else 0
        if (_tmp_37 == null) {
          statement.bindNull(97)
        } else {
          statement.bindLong(97, _tmp_37.toLong())
        }
        val _tmp_38: Int? = if (capabilities.canRename == null) null else if (capabilities.canRename == true) 1 else 0
        if (_tmp_38 == null) {
          statement.bindNull(98)
        } else {
          statement.bindLong(98, _tmp_38.toLong())
        }
        val _tmp_39: Int? = if (capabilities.canRestore == null) null else if (capabilities.canRestore == true) 1 else 0
        if (_tmp_39 == null) {
          statement.bindNull(99)
        } else {
          statement.bindLong(99, _tmp_39.toLong())
        }
        // canAddMember is the 28th flag, at 73 + 27 = 100. The workspace, group and team-folder
        // flags that follow continue one slot apart.
        val _tmp_40: Int? = if (capabilities.canAddMember == null) null else if (capabilities.canAddMember == true) 1 else 0
        if (_tmp_40 == null) {
          statement.bindNull(100)
        } else {
          statement.bindLong(100, _tmp_40.toLong())
        }
        val _tmp_41: Int? = if (capabilities.canCreateWorkspace == null) null else if (capabilities.canCreateWorkspace == true) 1 else 0
        if (_tmp_41 == null) {
          statement.bindNull(101)
        } else {
          statement.bindLong(101, _tmp_41.toLong())
        }
        val _tmp_42: Int? = if (capabilities.canCreatePublicWorkspace == null) null else if (capabilities.canCreatePublicWorkspace == true) 1 else 0
        if (_tmp_42 == null) {
          statement.bindNull(102)
        } else {
          statement.bindLong(102, _tmp_42.toLong())
        }
        val _tmp_43: Int? = if (capabilities.canCreateGroup == null) null else if (capabilities.canCreateGroup == true) 1 else 0
        if (_tmp_43 == null) {
          statement.bindNull(103)
        } else {
          statement.bindLong(103, _tmp_43.toLong())
        }
        val _tmp_44: Int? = if (capabilities.canListTeamFolders == null) null else if (capabilities.canListTeamFolders == true) 1 else 0
        if (_tmp_44 == null) {
          statement.bindNull(104)
        } else {
          statement.bindLong(104, _tmp_44.toLong())
        }
        val _tmp_45: Int? = if (capabilities.canCreateTeamFolders == null) null else if (capabilities.canCreateTeamFolders == true) 1 else 0
        if (_tmp_45 == null) {
          statement.bindNull(105)
        } else {
          statement.bindLong(105, _tmp_45.toLong())
        }
        val _tmp_46: Int? = if (capabilities.canBrowseTeamFolders == null) null else if (capabilities.canBrowseTeamFolders == true) 1 else 0
        if (_tmp_46 == null) {
          statement.bindNull(106)
        } else {
          statement.bindLong(106, _tmp_46.toLong())
        }
        val _tmp_47: Int? = if (capabilities.canInviteUserToTeam == null) null else if (capabilities.canInviteUserToTeam == true) 1 else 0
        if (_tmp_47 == null) {
          statement.bindNull(107)
        } else {
          statement.bindLong(107, _tmp_47.toLong())
        }
        val _tmp_48: Int? = if (capabilities.canUseDesktopSync == null) null else if (capabilities.canUseDesktopSync == true) 1 else 0
        if (_tmp_48 == null) {
          statement.bindNull(108)
        } else {
          statement.bindLong(108, _tmp_48.toLong())
        }
        val _tmp_49: Int? = if (capabilities.canShareWithPasswordProtected == null) null else if (capabilities.canShareWithPasswordProtected == true) 1 else 0
        if (_tmp_49 == null) {
          statement.bindNull(109)
        } else {
          statement.bindLong(109, _tmp_49.toLong())
        }
        val _tmp_50: Int? = if (capabilities.canShareLinkExternally == null) null else if (capabilities.canShareLinkExternally == true) 1 else 0
        if (_tmp_50 == null) {
          statement.bindNull(110)
        } else {
          statement.bindLong(110, _tmp_50.toLong())
        }
        val _tmp_51: Int? = if (capabilities.canViewFileActivity == null) null else if (capabilities.canViewFileActivity == true) 1 else 0
        if (_tmp_51 == null) {
          statement.bindNull(111)
        } else {
          statement.bindLong(111, _tmp_51.toLong())
        }
        val _tmp_52: Int? = if (capabilities.canViewUnreadNotifications == null) null else if (capabilities.canViewUnreadNotifications == true) 1 else 0
        if (_tmp_52 == null) {
          statement.bindNull(112)
        } else {
          statement.bindLong(112, _tmp_52.toLong())
        }
        val _tmp_53: Int? = if (capabilities.canViewAdminDashboard == null) null else if (capabilities.canViewAdminDashboard == true) 1 else 0
        if (_tmp_53 == null) {
          statement.bindNull(113)
        } else {
          statement.bindLong(113, _tmp_53.toLong())
        }
        val _tmp_54: Int? = if (capabilities.canViewAdminConsole == null) null else if (capabilities.canViewAdminConsole == true) 1 else 0
        if (_tmp_54 == null) {
          statement.bindNull(114)
        } else {
          statement.bindLong(114, _tmp_54.toLong())
        }
        val _tmp_55: Int? = if (capabilities.canDoCustomBranding == null) null else if (capabilities.canDoCustomBranding == true) 1 else 0
        if (_tmp_55 == null) {
          statement.bindNull(115)
        } else {
          statement.bindLong(115, _tmp_55.toLong())
        }
        val _tmp_56: Int? = if (capabilities.canViewFileAccessStats == null) null else if (capabilities.canViewFileAccessStats == true) 1 else 0
        if (_tmp_56 == null) {
          statement.bindNull(116)
        } else {
          statement.bindLong(116, _tmp_56.toLong())
        }
        val _tmp_57: Int? = if (capabilities.canViewTeamFolderActivity == null) null else if (capabilities.canViewTeamFolderActivity == true) 1 else 0
        if (_tmp_57 == null) {
          statement.bindNull(117)
        } else {
          statement.bindLong(117, _tmp_57.toLong())
        }
        // Slot 118 is the 46th flag. Like the others, it is written as 1, 0 or NULL straight from
        // the capabilities object.
        val _tmp_58: Int? = if (capabilities.canEnableZohoDirectory == null) null else if (capabilities.canEnableZohoDirectory == true) 1 else 0
        if (_tmp_58 == null) {
          statement.bindNull(118)
        } else {
          statement.bindLong(118, _tmp_58.toLong())
        }
        val _tmp_59: Int? = if (capabilities.canDoAdminGovernance == null) null else if (capabilities.canDoAdminGovernance == true) 1 else 0
        if (_tmp_59 == null) {
          statement.bindNull(119)
        } else {
          statement.bindLong(119, _tmp_59.toLong())
        }
        val _tmp_60: Int? = if (capabilities.canViewAuditReports == null) null else if (capabilities.canViewAuditReports == true) 1 else 0
        if (_tmp_60 == null) {
          statement.bindNull(120)
        } else {
          statement.bindLong(120, _tmp_60.toLong())
        }
        val _tmp_61: Int? = if (capabilities.canViewZipPreview == null) null else if (capabilities.canViewZipPreview == true) 1 else 0
        if (_tmp_61 == null) {
          statement.bindNull(121)
        } else {
          statement.bindLong(121, _tmp_61.toLong())
        }
        val _tmp_62: Int? = if (capabilities.canExtractZip == null) null else if (capabilities.canExtractZip == true) 1 else 0
        if (_tmp_62 == null) {
          statement.bindNull(122)
        } else {
          statement.bindLong(122, _tmp_62.toLong())
        }
        val _tmp_63: Int? = if (capabilities.canLockFile == null) null else if (capabilities.canLockFile == true) 1 else 0
        if (_tmp_63 == null) {
          statement.bindNull(123)
        } else {
          statement.bindLong(123, _tmp_63.toLong())
        }
        val _tmp_64: Int? = if (capabilities.canDoSaml == null) null else if (capabilities.canDoSaml == true) 1 else 0
        if (_tmp_64 == null) {
          statement.bindNull(124)
        } else {
          statement.bindLong(124, _tmp_64.toLong())
        }
        val _tmp_65: Int? = if (capabilities.canViewGroups == null) null else if (capabilities.canViewGroups == true) 1 else 0
        if (_tmp_65 == null) {
          statement.bindNull(125)
        } else {
          statement.bindLong(125, _tmp_65.toLong())
        }
        val _tmp_66: Int? = if (capabilities.canShowPendingInvitationStats == null) null else if (capabilities.canShowPendingInvitationStats == true) 1 else 0
        if (_tmp_66 == null) {
          statement.bindNull(126)
        } else {
          statement.bindLong(126, _tmp_66.toLong())
        }
        val _tmp_67: Int? = if (capabilities.canShowAdminChangeTfTypeSettings == null) null else if (capabilities.canShowAdminChangeTfTypeSettings == true) 1 else 0
        if (_tmp_67 == null) {
          statement.bindNull(127)
        } else {
          statement.bindLong(127, _tmp_67.toLong())
        }
        val _tmp_68: Int? = if (capabilities.canShowAdminDiscoverableTeam == null) null else if (capabilities.canShowAdminDiscoverableTeam == true) 1 else 0
        if (_tmp_68 == null) {
          statement.bindNull(128)
        } else {
          statement.bindLong(128, _tmp_68.toLong())
        }
        val _tmp_69: Int? = if (capabilities.canShowAdminTeamFolderTab == null) null else if (capabilities.canShowAdminTeamFolderTab == true) 1 else 0
        if (_tmp_69 == null) {
          statement.bindNull(129)
        } else {
          statement.bindLong(129, _tmp_69.toLong())
        }
        // canCreateZip is the 58th flag, at 130. Only canShowCustomFields (131) and
        // canShowWorkFlow (132) remain before the numeric limits.
        val _tmp_70: Int? = if (capabilities.canCreateZip == null) null else if (capabilities.canCreateZip == true) 1 else 0
        if (_tmp_70 == null) {
          statement.bindNull(130)
        } else {
          statement.bindLong(130, _tmp_70.toLong())
        }
        val _tmp_71: Int? = if (capabilities.canShowCustomFields == null) null else if (capabilities.canShowCustomFields == true) 1 else 0
        if (_tmp_71 == null) {
          statement.bindNull(131)
        } else {
          statement.bindLong(131, _tmp_71.toLong())
        }
        val _tmp_72: Int? = if (capabilities.canShowWorkFlow == null) null else if (capabilities.canShowWorkFlow == true) 1 else 0
        if (_tmp_72 == null) {
          statement.bindNull(132)
        } else {
          statement.bindLong(132, _tmp_72.toLong())
        }
        // allowedStorage is widened with toLong into slot 133. The two upload-size limits follow
        // in slots 134 and 135.
        if (capabilities.allowedStorage == null) {
          statement.bindNull(133)
        } else {
          statement.bindLong(133, capabilities.allowedStorage!!.toLong())
        }
        if (capabilities.maxFileSizeForUpload == null) {
          statement.bindNull(134)
        } else {
          statement.bindLong(134, capabilities.maxFileSizeForUpload!!.toLong())
        }
        // maxFileSizeForUploadInBytes also goes through toLong before bindLong, so slot 135 always
        // receives a whole Long, whatever numeric type the field has.
        if (capabilities.maxFileSizeForUploadInBytes == null) {
          statement.bindNull(135)
        } else {
          statement.bindLong(135, capabilities.maxFileSizeForUploadInBytes!!.toLong())
        }
        // The display form of the size limit is stored as text in slot 136, the last capabilities
        // column. It is kept apart from the numeric limits in 134 and 135.
        if (capabilities.displayMaxFileSizeForUpload == null) {
          statement.bindNull(136)
        } else {
          statement.bindString(136, capabilities.displayMaxFileSizeForUpload!!)
        }
      } else {
        // When capabilities is absent, slots 73 through 136 all get NULL, 64 slots in all. Every
        // permission flag then reads back as unknown, not as false.
        statement.bindNull(73)
        statement.bindNull(74)
        statement.bindNull(75)
        statement.bindNull(76)
        statement.bindNull(77)
        statement.bindNull(78)
        statement.bindNull(79)
        statement.bindNull(80)
        statement.bindNull(81)
        statement.bindNull(82)
        statement.bindNull(83)
        statement.bindNull(84)
        statement.bindNull(85)
        statement.bindNull(86)
        statement.bindNull(87)
        statement.bindNull(88)
        statement.bindNull(89)
        statement.bindNull(90)
        statement.bindNull(91)
        statement.bindNull(92)
        statement.bindNull(93)
        statement.bindNull(94)
        statement.bindNull(95)
        statement.bindNull(96)
        statement.bindNull(97)
        statement.bindNull(98)
        statement.bindNull(99)
        statement.bindNull(100)
        statement.bindNull(101)
        statement.bindNull(102)
        statement.bindNull(103)
        statement.bindNull(104)
        statement.bindNull(105)
        statement.bindNull(106)
        statement.bindNull(107)
        statement.bindNull(108)
        statement.bindNull(109)
        statement.bindNull(110)
        statement.bindNull(111)
        statement.bindNull(112)
        statement.bindNull(113)
        statement.bindNull(114)
        statement.bindNull(115)
        statement.bindNull(116)
        statement.bindNull(117)
        statement.bindNull(118)
        statement.bindNull(119)
        statement.bindNull(120)
        statement.bindNull(121)
        statement.bindNull(122)
        statement.bindNull(123)
        statement.bindNull(124)
        statement.bindNull(125)
        statement.bindNull(126)
        statement.bindNull(127)
        statement.bindNull(128)
        statement.bindNull(129)
        statement.bindNull(130)
        statement.bindNull(131)
        statement.bindNull(132)
        statement.bindNull(133)
        statement.bindNull(134)
        statement.bindNull(135)
        statement.bindNull(136)
      }
      // watchPreference fills slots 137 to 139 with the watch, notifyemail and notifybell flags,
      // using the same tri-state mapping as the other Booleans.
      val watchPreference = fileAttributes.watchPreference
      if (watchPreference != null) {
        val _tmp_73: Int? = if (watchPreference.watch == null) null else if (watchPreference.watch == true) 1 else 0
        if (_tmp_73 == null) {
          statement.bindNull(137)
        } else {
          statement.bindLong(137, _tmp_73.toLong())
        }
        val _tmp_74: Int? = if (watchPreference.notifyemail == null) null else if (watchPreference.notifyemail == true) 1 else 0
        if (_tmp_74 == null) {
          statement.bindNull(138)
        } else {
          statement.bindLong(138, _tmp_74.toLong())
        }
        val _tmp_75: Int? = if (watchPreference.notifybell == null) null else if (watchPreference.notifybell == true) 1 else 0
        if (_tmp_75 == null) {
          statement.bindNull(139)
        } else {
          statement.bindLong(139, _tmp_75.toLong())
        }
      } else {
        // All three watch columns become NULL when watchPreference is absent. A stored 0 therefore
        // means the flag was explicitly false.
        statement.bindNull(137)
        statement.bindNull(138)
        statement.bindNull(139)
      }
      // filesViewPref fills slots 140 to 143, the `files_view_pref…` columns. viewPref fills slots
      // 144 to 147, the `view_pref…` columns. Both have the same four fields, so only the slot
      // numbers decide which object feeds which columns. Swapping the two blocks' indices would
      // silently exchange the stored preferences.
      val filesViewPref = fileAttributes.filesViewPref
      if (filesViewPref != null) {
        if (filesViewPref.sortBy == null) {
          statement.bindNull(140)
        } else {
          statement.bindString(140, filesViewPref.sortBy!!)
        }
        if (filesViewPref.sortOrder == null) {
          statement.bindNull(141)
        } else {
          statement.bindString(141, filesViewPref.sortOrder!!)
        }
        if (filesViewPref.filteredBy == null) {
          statement.bindNull(142)
        } else {
          statement.bindString(142, filesViewPref.filteredBy!!)
        }
        if (filesViewPref.layout == null) {
          statement.bindNull(143)
        } else {
          statement.bindString(143, filesViewPref.layout!!)
        }
      } else {
        // Four NULLs for the files view-preference columns 140 to 143.
        statement.bindNull(140)
        statement.bindNull(141)
        statement.bindNull(142)
        statement.bindNull(143)
      }
      // viewPref is bound after filesViewPref, in slots 144 to 147: sortBy, sortOrder, filteredBy,
      // layout.
      val viewPref = fileAttributes.viewPref
      if (viewPref != null) {
        if (viewPref.sortBy == null) {
          statement.bindNull(144)
        } else {
          statement.bindString(144, viewPref.sortBy!!)
        }
        if (viewPref.sortOrder == null) {
          statement.bindNull(145)
        } else {
          statement.bindString(145, viewPref.sortOrder!!)
        }
        if (viewPref.filteredBy == null) {
          statement.bindNull(146)
        } else {
          statement.bindString(146, viewPref.filteredBy!!)
        }
        if (viewPref.layout == null) {
          statement.bindNull(147)
        } else {
          statement.bindString(147, viewPref.layout!!)
        }
      } else {
        // Four NULLs for the view-preference columns 144 to 147 when viewPref is absent.
        statement.bindNull(144)
        statement.bindNull(145)
        statement.bindNull(146)
        statement.bindNull(147)
      }
      // uploadData covers slots 148 to 150. Only filePath is null-checked. completedRatio and
      // uploadStatus are bound with bindLong directly.
      val uploadData = fileAttributes.uploadData
      if (uploadData != null) {
        // Since completedRatio is bound without a null check, slot 148 always holds an integer
        // whenever uploadData exists. Only a missing uploadData leaves it NULL.
        statement.bindLong(148, uploadData.completedRatio.toLong())
        if (uploadData.filePath == null) {
          statement.bindNull(149)
        } else {
          statement.bindString(149, uploadData.filePath!!)
        }
        // uploadStatus is widened into slot 150, the last slot of the fileAttributes block.
        statement.bindLong(150, uploadData.uploadStatus.toLong())
      } else {
        // Three NULLs for the upload columns. This is the only way slots 148 and 150 become NULL.
        statement.bindNull(148)
        statement.bindNull(149)
        statement.bindNull(150)
      }
    } else {
      // With no fileAttributes, all 145 slots from 6 to 150 get NULL, covering the attributes' own
      // columns and every sub-object block. This list must cover exactly the slots written by the
      // populated branch, which reaches 150 through uploadData.
      statement.bindNull(6)
      statement.bindNull(7)
      statement.bindNull(8)
      statement.bindNull(9)
      statement.bindNull(10)
      statement.bindNull(11)
      statement.bindNull(12)
      statement.bindNull(13)
      statement.bindNull(14)
      statement.bindNull(15)
      statement.bindNull(16)
      statement.bindNull(17)
      statement.bindNull(18)
      statement.bindNull(19)
      statement.bindNull(20)
      statement.bindNull(21)
      statement.bindNull(22)
      statement.bindNull(23)
      statement.bindNull(24)
      statement.bindNull(25)
      statement.bindNull(26)
      statement.bindNull(27)
      statement.bindNull(28)
      statement.bindNull(29)
      statement.bindNull(30)
      statement.bindNull(31)
      statement.bindNull(32)
      statement.bindNull(33)
      statement.bindNull(34)
      statement.bindNull(35)
      statement.bindNull(36)
      statement.bindNull(37)
      statement.bindNull(38)
      statement.bindNull(39)
      statement.bindNull(40)
      statement.bindNull(41)
      statement.bindNull(42)
      statement.bindNull(43)
      statement.bindNull(44)
      statement.bindNull(45)
      statement.bindNull(46)
      statement.bindNull(47)
      statement.bindNull(48)
      statement.bindNull(49)
      statement.bindNull(50)
      statement.bindNull(51)
      statement.bindNull(52)
      statement.bindNull(53)
      statement.bindNull(54)
      statement.bindNull(55)
      statement.bindNull(56)
      statement.bindNull(57)
      statement.bindNull(58)
      statement.bindNull(59)
      statement.bindNull(60)
      statement.bindNull(61)
      statement.bindNull(62)
      statement.bindNull(63)
      statement.bindNull(64)
      statement.bindNull(65)
      statement.bindNull(66)
      statement.bindNull(67)
      statement.bindNull(68)
      statement.bindNull(69)
      statement.bindNull(70)
      statement.bindNull(71)
      statement.bindNull(72)
      statement.bindNull(73)
      statement.bindNull(74)
      statement.bindNull(75)
      statement.bindNull(76)
      statement.bindNull(77)
      statement.bindNull(78)
      statement.bindNull(79)
      statement.bindNull(80)
      statement.bindNull(81)
      statement.bindNull(82)
      statement.bindNull(83)
      statement.bindNull(84)
      statement.bindNull(85)
      statement.bindNull(86)
      statement.bindNull(87)
      statement.bindNull(88)
      statement.bindNull(89)
      statement.bindNull(90)
      statement.bindNull(91)
      statement.bindNull(92)
      statement.bindNull(93)
      statement.bindNull(94)
      statement.bindNull(95)
      statement.bindNull(96)
      statement.bindNull(97)
      statement.bindNull(98)
      statement.bindNull(99)
      statement.bindNull(100)
      statement.bindNull(101)
      statement.bindNull(102)
      statement.bindNull(103)
      statement.bindNull(104)
      statement.bindNull(105)
      statement.bindNull(106)
      statement.bindNull(107)
      statement.bindNull(108)
      statement.bindNull(109)
      statement.bindNull(110)
      statement.bindNull(111)
      statement.bindNull(112)
      statement.bindNull(113)
      statement.bindNull(114)
      statement.bindNull(115)
      statement.bindNull(116)
      statement.bindNull(117)
      statement.bindNull(118)
      statement.bindNull(119)
      statement.bindNull(120)
      statement.bindNull(121)
      statement.bindNull(122)
      statement.bindNull(123)
      statement.bindNull(124)
      statement.bindNull(125)
      statement.bindNull(126)
      statement.bindNull(127)
      statement.bindNull(128)
      statement.bindNull(129)
      statement.bindNull(130)
      statement.bindNull(131)
      statement.bindNull(132)
      statement.bindNull(133)
      statement.bindNull(134)
      statement.bindNull(135)
      statement.bindNull(136)
      statement.bindNull(137)
      statement.bindNull(138)
      statement.bindNull(139)
      statement.bindNull(140)
      statement.bindNull(141)
      statement.bindNull(142)
      statement.bindNull(143)
      statement.bindNull(144)
      statement.bindNull(145)
      statement.bindNull(146)
      statement.bindNull(147)
      statement.bindNull(148)
      statement.bindNull(149)
      statement.bindNull(150)
    }
    // relationships covers slots 151 to 258: 54 named groups, each holding an optional links
    // object with self and related, two slots per group. Counting groups from 0 in the order
    // below, group k uses slots 151 + 2k and 152 + 2k. teams, group 1, uses 153 and 154;
    // submissions, group 53, uses 257 and 258.
    val relationships = value.relationships
    if (relationships != null) {
      // privatespace is group 0. Two levels are checked: the group may be null, or it may exist
      // with null links. Both cases write NULL to both slots, so the stored row cannot distinguish
      // them.
      val privatespace = relationships.privatespace
      if (privatespace != null) {
        val links = privatespace.links
        if (links != null) {
          if (links.self == null) {
            statement.bindNull(151)
          } else {
            statement.bindString(151, links.self!!)
          }
          // related is checked apart from self. A links object with only self set stores text in
          // 151 and NULL in 152.
          if (links.related == null) {
            statement.bindNull(152)
          } else {
            statement.bindString(152, links.related!!)
          }
        } else {
          // The group exists but its links object is null: both slots 151 and 152 are cleared.
          statement.bindNull(151)
          statement.bindNull(152)
        }
      } else {
        // The group itself is null; the result is the same two NULLs as a null links object.
        statement.bindNull(151)
        statement.bindNull(152)
      }
      val teams = relationships.teams
      if (teams != null) {
        val links_1 = teams.links
        if (links_1 != null) {
          if (links_1.self == null) {
            statement.bindNull(153)
          } else {
            statement.bindString(153, links_1.self!!)
          }
          if (links_1.related == null) {
            statement.bindNull(154)
          } else {
            statement.bindString(154, links_1.related!!)
          }
        } else {
          statement.bindNull(153)
          statement.bindNull(154)
        }
      } else {
        statement.bindNull(153)
        statement.bindNull(154)
      }
      val devices = relationships.devices
      if (devices != null) {
        val links_2 = devices.links
        if (links_2 != null) {
          if (links_2.self == null) {
            statement.bindNull(155)
          } else {
            statement.bindString(155, links_2.self!!)
          }
          if (links_2.related == null) {
            statement.bindNull(156)
          } else {
            statement.bindString(156, links_2.related!!)
          }
        } else {
          statement.bindNull(155)
          statement.bindNull(156)
        }
      } else {
        statement.bindNull(155)
        statement.bindNull(156)
      }
      // records is group 3: 151 + 2 × 3 = 157, so its pair is 157 and 158.
      val records = relationships.records
      if (records != null) {
        val links_3 = records.links
        if (links_3 != null) {
          if (links_3.self == null) {
            statement.bindNull(157)
          } else {
            statement.bindString(157, links_3.self!!)
          }
          if (links_3.related == null) {
            statement.bindNull(158)
          } else {
            statement.bindString(158, links_3.related!!)
          }
        } else {
          statement.bindNull(157)
          statement.bindNull(158)
        }
      } else {
        statement.bindNull(157)
        statement.bindNull(158)
      }
      val enterprise = relationships.enterprise
      if (enterprise != null) {
        val links_4 = enterprise.links
        if (links_4 != null) {
          if (links_4.self == null) {
            statement.bindNull(159)
          } else {
            statement.bindString(159, links_4.self!!)
          }
          if (links_4.related == null) {
            statement.bindNull(160)
          } else {
            statement.bindString(160, links_4.related!!)
          }
        } else {
          statement.bindNull(159)
          statement.bindNull(160)
        }
      } else {
        statement.bindNull(159)
        statement.bindNull(160)
      }
      val libraries = relationships.libraries
      if (libraries != null) {
        val links_5 = libraries.links
        if (links_5 != null) {
          if (links_5.self == null) {
            statement.bindNull(161)
          } else {
            statement.bindString(161, links_5.self!!)
          }
          if (links_5.related == null) {
            statement.bindNull(162)
          } else {
            statement.bindString(162, links_5.related!!)
          }
        } else {
          statement.bindNull(161)
          statement.bindNull(162)
        }
      } else {
        statement.bindNull(161)
        statement.bindNull(162)
      }
      val favoritedfiles = relationships.favoritedfiles
      if (favoritedfiles != null) {
        val links_6 = favoritedfiles.links
        if (links_6 != null) {
          if (links_6.self == null) {
            statement.bindNull(163)
          } else {
            statement.bindString(163, links_6.self!!)
          }
          if (links_6.related == null) {
            statement.bindNull(164)
          } else {
            statement.bindString(164, links_6.related!!)
          }
        } else {
          statement.bindNull(163)
          statement.bindNull(164)
        }
      } else {
        statement.bindNull(163)
        statement.bindNull(164)
      }
      val groups = relationships.groups
      if (groups != null) {
        val links_7 = groups.links
        if (links_7 != null) {
          if (links_7.self == null) {
            statement.bindNull(165)
          } else {
            statement.bindString(165, links_7.self!!)
          }
          if (links_7.related == null) {
            statement.bindNull(166)
          } else {
            statement.bindString(166, links_7.related!!)
          }
        } else {
          statement.bindNull(165)
          statement.bindNull(166)
        }
      } else {
        statement.bindNull(165)
        statement.bindNull(166)
      }
      val recentfiles = relationships.recentfiles
      if (recentfiles != null) {
        val links_8 = recentfiles.links
        if (links_8 != null) {
          if (links_8.self == null) {
            statement.bindNull(167)
          } else {
            statement.bindString(167, links_8.self!!)
          }
          if (links_8.related == null) {
            statement.bindNull(168)
          } else {
            statement.bindString(168, links_8.related!!)
          }
        } else {
          statement.bindNull(167)
          statement.bindNull(168)
        }
      } else {
        statement.bindNull(167)
        statement.bindNull(168)
      }
      // license is group 9, giving 151 + 18 = 169 and 170.
      val license = relationships.license
      if (license != null) {
        val links_9 = license.links
        if (links_9 != null) {
          if (links_9.self == null) {
            statement.bindNull(169)
          } else {
            statement.bindString(169, links_9.self!!)
          }
          if (links_9.related == null) {
            statement.bindNull(170)
          } else {
            statement.bindString(170, links_9.related!!)
          }
        } else {
          statement.bindNull(169)
          statement.bindNull(170)
        }
      } else {
        statement.bindNull(169)
        statement.bindNull(170)
      }
      val recordsuggestions = relationships.recordsuggestions
      if (recordsuggestions != null) {
        val links_10 = recordsuggestions.links
        if (links_10 != null) {
          if (links_10.self == null) {
            statement.bindNull(171)
          } else {
            statement.bindString(171, links_10.self!!)
          }
          if (links_10.related == null) {
            statement.bindNull(172)
          } else {
            statement.bindString(172, links_10.related!!)
          }
        } else {
          statement.bindNull(171)
          statement.bindNull(172)
        }
      } else {
        statement.bindNull(171)
        statement.bindNull(172)
      }
      val organization = relationships.organization
      if (organization != null) {
        val links_11 = organization.links
        if (links_11 != null) {
          if (links_11.self == null) {
            statement.bindNull(173)
          } else {
            statement.bindString(173, links_11.self!!)
          }
          if (links_11.related == null) {
            statement.bindNull(174)
          } else {
            statement.bindString(174, links_11.related!!)
          }
        } else {
          statement.bindNull(173)
          statement.bindNull(174)
        }
      } else {
        statement.bindNull(173)
        statement.bindNull(174)
      }
      val collaborators = relationships.collaborators
      if (collaborators != null) {
        val links_12 = collaborators.links
        if (links_12 != null) {
          if (links_12.self == null) {
            statement.bindNull(175)
          } else {
            statement.bindString(175, links_12.self!!)
          }
          if (links_12.related == null) {
            statement.bindNull(176)
          } else {
            statement.bindString(176, links_12.related!!)
          }
        } else {
          statement.bindNull(175)
          statement.bindNull(176)
        }
      } else {
        statement.bindNull(175)
        statement.bindNull(176)
      }
      val unreadfiles = relationships.unreadfiles
      if (unreadfiles != null) {
        val links_13 = unreadfiles.links
        if (links_13 != null) {
          if (links_13.self == null) {
            statement.bindNull(177)
          } else {
            statement.bindString(177, links_13.self!!)
          }
          if (links_13.related == null) {
            statement.bindNull(178)
          } else {
            statement.bindString(178, links_13.related!!)
          }
        } else {
          statement.bindNull(177)
          statement.bindNull(178)
        }
      } else {
        statement.bindNull(177)
        statement.bindNull(178)
      }
      val notifications = relationships.notifications
      if (notifications != null) {
        val links_14 = notifications.links
        if (links_14 != null) {
          if (links_14.self == null) {
            statement.bindNull(179)
          } else {
            statement.bindString(179, links_14.self!!)
          }
          if (links_14.related == null) {
            statement.bindNull(180)
          } else {
            statement.bindString(180, links_14.related!!)
          }
        } else {
          statement.bindNull(179)
          statement.bindNull(180)
        }
      } else {
        statement.bindNull(179)
        statement.bindNull(180)
      }
      val contacts = relationships.contacts
      if (contacts != null) {
        val links_15 = contacts.links
        if (links_15 != null) {
          if (links_15.self == null) {
            statement.bindNull(181)
          } else {
            statement.bindString(181, links_15.self!!)
          }
          if (links_15.related == null) {
            statement.bindNull(182)
          } else {
            statement.bindString(182, links_15.related!!)
          }
        } else {
          statement.bindNull(181)
          statement.bindNull(182)
        }
      } else {
        statement.bindNull(181)
        statement.bindNull(182)
      }
      val apps = relationships.apps
      if (apps != null) {
        val links_16 = apps.links
        if (links_16 != null) {
          if (links_16.self == null) {
            statement.bindNull(183)
          } else {
            statement.bindString(183, links_16.self!!)
          }
          if (links_16.related == null) {
            statement.bindNull(184)
          } else {
            statement.bindString(184, links_16.related!!)
          }
        } else {
          statement.bindNull(183)
          statement.bindNull(184)
        }
      } else {
        statement.bindNull(183)
        statement.bindNull(184)
      }
      val folders = relationships.folders
      if (folders != null) {
        val links_17 = folders.links
        if (links_17 != null) {
          if (links_17.self == null) {
            statement.bindNull(185)
          } else {
            statement.bindString(185, links_17.self!!)
          }
          if (links_17.related == null) {
            statement.bindNull(186)
          } else {
            statement.bindString(186, links_17.related!!)
          }
        } else {
          statement.bindNull(185)
          statement.bindNull(186)
        }
      } else {
        statement.bindNull(185)
        statement.bindNull(186)
      }
      val workspaces = relationships.workspaces
      if (workspaces != null) {
        val links_18 = workspaces.links
        if (links_18 != null) {
          if (links_18.self == null) {
            statement.bindNull(187)
          } else {
            statement.bindString(187, links_18.self!!)
          }
          if (links_18.related == null) {
            statement.bindNull(188)
          } else {
            statement.bindString(188, links_18.related!!)
          }
        } else {
          statement.bindNull(187)
          statement.bindNull(188)
        }
      } else {
        statement.bindNull(187)
        statement.bindNull(188)
      }
      val users = relationships.users
      if (users != null) {
        val links_19 = users.links
        if (links_19 != null) {
          if (links_19.self == null) {
            statement.bindNull(189)
          } else {
            statement.bindString(189, links_19.self!!)
          }
          if (links_19.related == null) {
            statement.bindNull(190)
          } else {
            statement.bindString(190, links_19.related!!)
          }
        } else {
          statement.bindNull(189)
          statement.bindNull(190)
        }
      } else {
        statement.bindNull(189)
        statement.bindNull(190)
      }
      val events = relationships.events
      if (events != null) {
        val links_20 = events.links
        if (links_20 != null) {
          if (links_20.self == null) {
            statement.bindNull(191)
          } else {
            statement.bindString(191, links_20.self!!)
          }
          if (links_20.related == null) {
            statement.bindNull(192)
          } else {
            statement.bindString(192, links_20.related!!)
          }
        } else {
          statement.bindNull(191)
          statement.bindNull(192)
        }
      } else {
        statement.bindNull(191)
        statement.bindNull(192)
      }
      // currentUser is group 21, so 151 + 42 = 193. Its values go to the lower-case columns
      // `currentuser_self` and `currentuser_related`.
      val currentUser = relationships.currentUser
      if (currentUser != null) {
        val links_21 = currentUser.links
        if (links_21 != null) {
          if (links_21.self == null) {
            statement.bindNull(193)
          } else {
            statement.bindString(193, links_21.self!!)
          }
          if (links_21.related == null) {
            statement.bindNull(194)
          } else {
            statement.bindString(194, links_21.related!!)
          }
        } else {
          statement.bindNull(193)
          statement.bindNull(194)
        }
      } else {
        statement.bindNull(193)
        statement.bindNull(194)
      }
      val settings = relationships.settings
      if (settings != null) {
        val links_22 = settings.links
        if (links_22 != null) {
          if (links_22.self == null) {
            statement.bindNull(195)
          } else {
            statement.bindString(195, links_22.self!!)
          }
          if (links_22.related == null) {
            statement.bindNull(196)
          } else {
            statement.bindString(196, links_22.related!!)
          }
        } else {
          statement.bindNull(195)
          statement.bindNull(196)
        }
      } else {
        statement.bindNull(195)
        statement.bindNull(196)
      }
      val deletedfiles = relationships.deletedfiles
      if (deletedfiles != null) {
        val links_23 = deletedfiles.links
        if (links_23 != null) {
          if (links_23.self == null) {
            statement.bindNull(197)
          } else {
            statement.bindString(197, links_23.self!!)
          }
          if (links_23.related == null) {
            statement.bindNull(198)
          } else {
            statement.bindString(198, links_23.related!!)
          }
        } else {
          statement.bindNull(197)
          statement.bindNull(198)
        }
      } else {
        statement.bindNull(197)
        statement.bindNull(198)
      }
      val incomingfiles = relationships.incomingfiles
      if (incomingfiles != null) {
        val links_24 = incomingfiles.links
        if (links_24 != null) {
          if (links_24.self == null) {
            statement.bindNull(199)
          } else {
            statement.bindString(199, links_24.self!!)
          }
          if (links_24.related == null) {
            statement.bindNull(200)
          } else {
            statement.bindString(200, links_24.related!!)
          }
        } else {
          statement.bindNull(199)
          statement.bindNull(200)
        }
      } else {
        statement.bindNull(199)
        statement.bindNull(200)
      }
      // files is group 25, giving 151 + 50 = 201 and 202.
      val files = relationships.files
      if (files != null) {
        val links_25 = files.links
        if (links_25 != null) {
          if (links_25.self == null) {
            statement.bindNull(201)
          } else {
            statement.bindString(201, links_25.self!!)
          }
          if (links_25.related == null) {
            statement.bindNull(202)
          } else {
            statement.bindString(202, links_25.related!!)
          }
        } else {
          statement.bindNull(201)
          statement.bindNull(202)
        }
      } else {
        statement.bindNull(201)
        statement.bindNull(202)
      }
      // This group is itself named links on relationships, so its inner links object gets the
      // local name links_27. Its values go to the `links_self` and `links_related` columns at 203
      // and 204. Those are not the entity's own `self` and `related` columns, which are 259 and
      // 260.
      val links_26 = relationships.links
      if (links_26 != null) {
        val links_27 = links_26.links
        if (links_27 != null) {
          if (links_27.self == null) {
            statement.bindNull(203)
          } else {
            statement.bindString(203, links_27.self!!)
          }
          if (links_27.related == null) {
            statement.bindNull(204)
          } else {
            statement.bindString(204, links_27.related!!)
          }
        } else {
          statement.bindNull(203)
          statement.bindNull(204)
        }
      } else {
        statement.bindNull(203)
        statement.bindNull(204)
      }
      // The previous group used two local names, links_26 and links_27. From here on the local
      // suffix runs one ahead of the group index. trashedfiles is group 27, at 151 + 54 = 205,
      // even though its local is links_28.
      val trashedfiles = relationships.trashedfiles
      if (trashedfiles != null) {
        val links_28 = trashedfiles.links
        if (links_28 != null) {
          if (links_28.self == null) {
            statement.bindNull(205)
          } else {
            statement.bindString(205, links_28.self!!)
          }
          if (links_28.related == null) {
            statement.bindNull(206)
          } else {
            statement.bindString(206, links_28.related!!)
          }
        } else {
          statement.bindNull(205)
          statement.bindNull(206)
        }
      } else {
        statement.bindNull(205)
        statement.bindNull(206)
      }
      val incomingfolders = relationships.incomingfolders
      if (incomingfolders != null) {
        val links_29 = incomingfolders.links
        if (links_29 != null) {
          if (links_29.self == null) {
            statement.bindNull(207)
          } else {
            statement.bindString(207, links_29.self!!)
          }
          if (links_29.related == null) {
            statement.bindNull(208)
          } else {
            statement.bindString(208, links_29.related!!)
          }
        } else {
          statement.bindNull(207)
          statement.bindNull(208)
        }
      } else {
        statement.bindNull(207)
        statement.bindNull(208)
      }
      // copy is group 29 (local links_30), so 151 + 58 = 209 and 210.
      val copy = relationships.copy
      if (copy != null) {
        val links_30 = copy.links
        if (links_30 != null) {
          if (links_30.self == null) {
            statement.bindNull(209)
          } else {
            statement.bindString(209, links_30.self!!)
          }
          if (links_30.related == null) {
            statement.bindNull(210)
          } else {
            statement.bindString(210, links_30.related!!)
          }
        } else {
          statement.bindNull(209)
          statement.bindNull(210)
        }
      } else {
        statement.bindNull(209)
        statement.bindNull(210)
      }
      val outgoingfiles = relationships.outgoingfiles
      if (outgoingfiles != null) {
        val links_31 = outgoingfiles.links
        if (links_31 != null) {
          if (links_31.self == null) {
            statement.bindNull(211)
          } else {
            statement.bindString(211, links_31.self!!)
          }
          if (links_31.related == null) {
            statement.bindNull(212)
          } else {
            statement.bindString(212, links_31.related!!)
          }
        } else {
          statement.bindNull(211)
          statement.bindNull(212)
        }
      } else {
        statement.bindNull(211)
        statement.bindNull(212)
      }
      val unzip = relationships.unzip
      if (unzip != null) {
        val links_32 = unzip.links
        if (links_32 != null) {
          if (links_32.self == null) {
            statement.bindNull(213)
          } else {
            statement.bindString(213, links_32.self!!)
          }
          if (links_32.related == null) {
            statement.bindNull(214)
          } else {
            statement.bindString(214, links_32.related!!)
          }
        } else {
          statement.bindNull(213)
          statement.bindNull(214)
        }
      } else {
        statement.bindNull(213)
        statement.bindNull(214)
      }
      val accesschartdata = relationships.accesschartdata
      if (accesschartdata != null) {
        val links_33 = accesschartdata.links
        if (links_33 != null) {
          if (links_33.self == null) {
            statement.bindNull(215)
          } else {
            statement.bindString(215, links_33.self!!)
          }
          if (links_33.related == null) {
            statement.bindNull(216)
          } else {
            statement.bindString(216, links_33.related!!)
          }
        } else {
          statement.bindNull(215)
          statement.bindNull(216)
        }
      } else {
        statement.bindNull(215)
        statement.bindNull(216)
      }
      val resourceproperty = relationships.resourceproperty
      if (resourceproperty != null) {
        val links_34 = resourceproperty.links
        if (links_34 != null) {
          if (links_34.self == null) {
            statement.bindNull(217)
          } else {
            statement.bindString(217, links_34.self!!)
          }
          if (links_34.related == null) {
            statement.bindNull(218)
          } else {
            statement.bindString(218, links_34.related!!)
          }
        } else {
          statement.bindNull(217)
          statement.bindNull(218)
        }
      } else {
        statement.bindNull(217)
        statement.bindNull(218)
      }
      val shortcut = relationships.shortcut
      if (shortcut != null) {
        val links_35 = shortcut.links
        if (links_35 != null) {
          if (links_35.self == null) {
            statement.bindNull(219)
          } else {
            statement.bindString(219, links_35.self!!)
          }
          if (links_35.related == null) {
            statement.bindNull(220)
          } else {
            statement.bindString(220, links_35.related!!)
          }
        } else {
          statement.bindNull(219)
          statement.bindNull(220)
        }
      } else {
        statement.bindNull(219)
        statement.bindNull(220)
      }
      val importfile = relationships.importfile
      if (importfile != null) {
        val links_36 = importfile.links
        if (links_36 != null) {
          if (links_36.self == null) {
            statement.bindNull(221)
          } else {
            statement.bindString(221, links_36.self!!)
          }
          if (links_36.related == null) {
            statement.bindNull(222)
          } else {
            statement.bindString(222, links_36.related!!)
          }
        } else {
          statement.bindNull(221)
          statement.bindNull(222)
        }
      } else {
        statement.bindNull(221)
        statement.bindNull(222)
      }
      val previewzip = relationships.previewzip
      if (previewzip != null) {
        val links_37 = previewzip.links
        if (links_37 != null) {
          if (links_37.self == null) {
            statement.bindNull(223)
          } else {
            statement.bindString(223, links_37.self!!)
          }
          if (links_37.related == null) {
            statement.bindNull(224)
          } else {
            statement.bindString(224, links_37.related!!)
          }
        } else {
          statement.bindNull(223)
          statement.bindNull(224)
        }
      } else {
        statement.bindNull(223)
        statement.bindNull(224)
      }
      // tasks is group 37 (local links_38), giving 151 + 74 = 225 and 226.
      val tasks = relationships.tasks
      if (tasks != null) {
        val links_38 = tasks.links
        if (links_38 != null) {
          if (links_38.self == null) {
            statement.bindNull(225)
          } else {
            statement.bindString(225, links_38.self!!)
          }
          if (links_38.related == null) {
            statement.bindNull(226)
          } else {
            statement.bindString(226, links_38.related!!)
          }
        } else {
          statement.bindNull(225)
          statement.bindNull(226)
        }
      } else {
        statement.bindNull(225)
        statement.bindNull(226)
      }
      val custommetadata = relationships.custommetadata
      if (custommetadata != null) {
        val links_39 = custommetadata.links
        if (links_39 != null) {
          if (links_39.self == null) {
            statement.bindNull(227)
          } else {
            statement.bindString(227, links_39.self!!)
          }
          if (links_39.related == null) {
            statement.bindNull(228)
          } else {
            statement.bindString(228, links_39.related!!)
          }
        } else {
          statement.bindNull(227)
          statement.bindNull(228)
        }
      } else {
        statement.bindNull(227)
        statement.bindNull(228)
      }
      val comments = relationships.comments
      if (comments != null) {
        val links_40 = comments.links
        if (links_40 != null) {
          if (links_40.self == null) {
            statement.bindNull(229)
          } else {
            statement.bindString(229, links_40.self!!)
          }
          if (links_40.related == null) {
            statement.bindNull(230)
          } else {
            statement.bindString(230, links_40.related!!)
          }
        } else {
          statement.bindNull(229)
          statement.bindNull(230)
        }
      } else {
        statement.bindNull(229)
        statement.bindNull(230)
      }
      val previewinfo = relationships.previewinfo
      if (previewinfo != null) {
        val links_41 = previewinfo.links
        if (links_41 != null) {
          if (links_41.self == null) {
            statement.bindNull(231)
          } else {
            statement.bindString(231, links_41.self!!)
          }
          if (links_41.related == null) {
            statement.bindNull(232)
          } else {
            statement.bindString(232, links_41.related!!)
          }
        } else {
          statement.bindNull(231)
          statement.bindNull(232)
        }
      } else {
        statement.bindNull(231)
        statement.bindNull(232)
      }
      val publiclink = relationships.publiclink
      if (publiclink != null) {
        val links_42 = publiclink.links
        if (links_42 != null) {
          if (links_42.self == null) {
            statement.bindNull(233)
          } else {
            statement.bindString(233, links_42.self!!)
          }
          if (links_42.related == null) {
            statement.bindNull(234)
          } else {
            statement.bindString(234, links_42.related!!)
          }
        } else {
          statement.bindNull(233)
          statement.bindNull(234)
        }
      } else {
        statement.bindNull(233)
        statement.bindNull(234)
      }
      val parentfolders = relationships.parentfolders
      if (parentfolders != null) {
        val links_43 = parentfolders.links
        if (links_43 != null) {
          if (links_43.self == null) {
            statement.bindNull(235)
          } else {
            statement.bindString(235, links_43.self!!)
          }
          if (links_43.related == null) {
            statement.bindNull(236)
          } else {
            statement.bindString(236, links_43.related!!)
          }
        } else {
          statement.bindNull(235)
          statement.bindNull(236)
        }
      } else {
        statement.bindNull(235)
        statement.bindNull(236)
      }
      // versions is group 43 (local links_44), at 151 + 86 = 237 and 238.
      val versions = relationships.versions
      if (versions != null) {
        val links_44 = versions.links
        if (links_44 != null) {
          if (links_44.self == null) {
            statement.bindNull(237)
          } else {
            statement.bindString(237, links_44.self!!)
          }
          if (links_44.related == null) {
            statement.bindNull(238)
          } else {
            statement.bindString(238, links_44.related!!)
          }
        } else {
          statement.bindNull(237)
          statement.bindNull(238)
        }
      } else {
        statement.bindNull(237)
        statement.bindNull(238)
      }
      val supportshare = relationships.supportshare
      if (supportshare != null) {
        val links_45 = supportshare.links
        if (links_45 != null) {
          if (links_45.self == null) {
            statement.bindNull(239)
          } else {
            statement.bindString(239, links_45.self!!)
          }
          if (links_45.related == null) {
            statement.bindNull(240)
          } else {
            statement.bindString(240, links_45.related!!)
          }
        } else {
          statement.bindNull(239)
          statement.bindNull(240)
        }
      } else {
        statement.bindNull(239)
        statement.bindNull(240)
      }
      val timeline = relationships.timeline
      if (timeline != null) {
        val links_46 = timeline.links
        if (links_46 != null) {
          if (links_46.self == null) {
            statement.bindNull(241)
          } else {
            statement.bindString(241, links_46.self!!)
          }
          if (links_46.related == null) {
            statement.bindNull(242)
          } else {
            statement.bindString(242, links_46.related!!)
          }
        } else {
          statement.bindNull(241)
          statement.bindNull(242)
        }
      } else {
        statement.bindNull(241)
        statement.bindNull(242)
      }
      val accessdata = relationships.accessdata
      if (accessdata != null) {
        val links_47 = accessdata.links
        if (links_47 != null) {
          if (links_47.self == null) {
            statement.bindNull(243)
          } else {
            statement.bindString(243, links_47.self!!)
          }
          if (links_47.related == null) {
            statement.bindNull(244)
          } else {
            statement.bindString(244, links_47.related!!)
          }
        } else {
          statement.bindNull(243)
          statement.bindNull(244)
        }
      } else {
        statement.bindNull(243)
        statement.bindNull(244)
      }
      val breadcrumbs = relationships.breadcrumbs
      if (breadcrumbs != null) {
        val links_48 = breadcrumbs.links
        if (links_48 != null) {
          if (links_48.self == null) {
            statement.bindNull(245)
          } else {
            statement.bindString(245, links_48.self!!)
          }
          if (links_48.related == null) {
            statement.bindNull(246)
          } else {
            statement.bindString(246, links_48.related!!)
          }
        } else {
          statement.bindNull(245)
          statement.bindNull(246)
        }
      } else {
        statement.bindNull(245)
        statement.bindNull(246)
      }
      val entity = relationships.entity
      if (entity != null) {
        val links_49 = entity.links
        if (links_49 != null) {
          if (links_49.self == null) {
            statement.bindNull(247)
          } else {
            statement.bindString(247, links_49.self!!)
          }
          if (links_49.related == null) {
            statement.bindNull(248)
          } else {
            statement.bindString(248, links_49.related!!)
          }
        } else {
          statement.bindNull(247)
          statement.bindNull(248)
        }
      } else {
        statement.bindNull(247)
        statement.bindNull(248)
      }
      val statistics = relationships.statistics
      if (statistics != null) {
        val links_50 = statistics.links
        if (links_50 != null) {
          if (links_50.self == null) {
            statement.bindNull(249)
          } else {
            statement.bindString(249, links_50.self!!)
          }
          if (links_50.related == null) {
            statement.bindNull(250)
          } else {
            statement.bindString(250, links_50.related!!)
          }
        } else {
          statement.bindNull(249)
          statement.bindNull(250)
        }
      } else {
        statement.bindNull(249)
        statement.bindNull(250)
      }
      val appdata = relationships.appdata
      if (appdata != null) {
        val links_51 = appdata.links
        if (links_51 != null) {
          if (links_51.self == null) {
            statement.bindNull(251)
          } else {
            statement.bindString(251, links_51.self!!)
          }
          if (links_51.related == null) {
            statement.bindNull(252)
          } else {
            statement.bindString(252, links_51.related!!)
          }
        } else {
          statement.bindNull(251)
          statement.bindNull(252)
        }
      } else {
        statement.bindNull(251)
        statement.bindNull(252)
      }
      // permissions is group 51 (local links_52), at 151 + 102 = 253 and 254.
      val permissions = relationships.permissions
      if (permissions != null) {
        val links_52 = permissions.links
        if (links_52 != null) {
          if (links_52.self == null) {
            statement.bindNull(253)
          } else {
            statement.bindString(253, links_52.self!!)
          }
          if (links_52.related == null) {
            statement.bindNull(254)
          } else {
            statement.bindString(254, links_52.related!!)
          }
        } else {
          statement.bindNull(253)
          statement.bindNull(254)
        }
      } else {
        statement.bindNull(253)
        statement.bindNull(254)
      }
      val saveastemplate = relationships.saveastemplate
      if (saveastemplate != null) {
        val links_53 = saveastemplate.links
        if (links_53 != null) {
          if (links_53.self == null) {
            statement.bindNull(255)
          } else {
            statement.bindString(255, links_53.self!!)
          }
          if (links_53.related == null) {
            statement.bindNull(256)
          } else {
            statement.bindString(256, links_53.related!!)
          }
        } else {
          statement.bindNull(255)
          statement.bindNull(256)
        }
      } else {
        statement.bindNull(255)
        statement.bindNull(256)
      }
      // submissions is the last relationship group and ends the block at 258. A group appended
      // after it would take 259 and 260 and push every later slot up by two, including the WHERE
      // key at 275.
      val submissions = relationships.submissions
      if (submissions != null) {
        val links_54 = submissions.links
        if (links_54 != null) {
          if (links_54.self == null) {
            statement.bindNull(257)
          } else {
            statement.bindString(257, links_54.self!!)
          }
          if (links_54.related == null) {
            statement.bindNull(258)
          } else {
            statement.bindString(258, links_54.related!!)
          }
        } else {
          statement.bindNull(257)
          statement.bindNull(258)
        }
      } else {
        statement.bindNull(257)
        statement.bindNull(258)
      }
    } else {
      // With relationships absent, all 108 slots from 151 to 258 get NULL. The stored result is
      // the same as every group being null.
      statement.bindNull(151)
      statement.bindNull(152)
      statement.bindNull(153)
      statement.bindNull(154)
      statement.bindNull(155)
      statement.bindNull(156)
      statement.bindNull(157)
      statement.bindNull(158)
      statement.bindNull(159)
      statement.bindNull(160)
      statement.bindNull(161)
      statement.bindNull(162)
      statement.bindNull(163)
      statement.bindNull(164)
      statement.bindNull(165)
      statement.bindNull(166)
      statement.bindNull(167)
      statement.bindNull(168)
      statement.bindNull(169)
      statement.bindNull(170)
      statement.bindNull(171)
      statement.bindNull(172)
      statement.bindNull(173)
      statement.bindNull(174)
      statement.bindNull(175)
      statement.bindNull(176)
      statement.bindNull(177)
      statement.bindNull(178)
      statement.bindNull(179)
      statement.bindNull(180)
      statement.bindNull(181)
      statement.bindNull(182)
      statement.bindNull(183)
      statement.bindNull(184)
      statement.bindNull(185)
      statement.bindNull(186)
      statement.bindNull(187)
      statement.bindNull(188)
      statement.bindNull(189)
      statement.bindNull(190)
      statement.bindNull(191)
      statement.bindNull(192)
      statement.bindNull(193)
      statement.bindNull(194)
      statement.bindNull(195)
      statement.bindNull(196)
      statement.bindNull(197)
      statement.bindNull(198)
      statement.bindNull(199)
      statement.bindNull(200)
      statement.bindNull(201)
      statement.bindNull(202)
      statement.bindNull(203)
      statement.bindNull(204)
      statement.bindNull(205)
      statement.bindNull(206)
      statement.bindNull(207)
      statement.bindNull(208)
      statement.bindNull(209)
      statement.bindNull(210)
      statement.bindNull(211)
      statement.bindNull(212)
      statement.bindNull(213)
      statement.bindNull(214)
      statement.bindNull(215)
      statement.bindNull(216)
      statement.bindNull(217)
      statement.bindNull(218)
      statement.bindNull(219)
      statement.bindNull(220)
      statement.bindNull(221)
      statement.bindNull(222)
      statement.bindNull(223)
      statement.bindNull(224)
      statement.bindNull(225)
      statement.bindNull(226)
      statement.bindNull(227)
      statement.bindNull(228)
      statement.bindNull(229)
      statement.bindNull(230)
      statement.bindNull(231)
      statement.bindNull(232)
      statement.bindNull(233)
      statement.bindNull(234)
      statement.bindNull(235)
      statement.bindNull(236)
      statement.bindNull(237)
      statement.bindNull(238)
      statement.bindNull(239)
      statement.bindNull(240)
      statement.bindNull(241)
      statement.bindNull(242)
      statement.bindNull(243)
      statement.bindNull(244)
      statement.bindNull(245)
      statement.bindNull(246)
      statement.bindNull(247)
      statement.bindNull(248)
      statement.bindNull(249)
      statement.bindNull(250)
      statement.bindNull(251)
      statement.bindNull(252)
      statement.bindNull(253)
      statement.bindNull(254)
      statement.bindNull(255)
      statement.bindNull(256)
      statement.bindNull(257)
      statement.bindNull(258)
    }
    // The entity's own links object, not the one inside relationships, feeds the plain `self` and
    // `related` columns in slots 259 and 260.
    val links = value.links
    if (links != null) {
      if (links.self == null) {
        statement.bindNull(259)
      } else {
        statement.bindString(259, links.self!!)
      }
      if (links.related == null) {
        statement.bindNull(260)
      } else {
        statement.bindString(260, links.related!!)
      }
    } else {
      // Both top-level link columns become NULL when links is absent.
      statement.bindNull(259)
      statement.bindNull(260)
    }
    // offlineData covers slots 261 to 268. In order: the offline flag, status code, parent-folder
    // flag, download path, percentage, offline time, root parent id and folder download status.
    // Any update replaces all eight columns with this object's values.
    val offlineData = value.offlineData
    if (offlineData != null) {
      // isOffline uses the tri-state mapping. false stores 0, and only a missing value or missing
      // offlineData stores NULL.
      val _tmp_76: Int? = if (offlineData.isOffline == null) null else if (offlineData.isOffline == true) 1 else 0
      if (_tmp_76 == null) {
        statement.bindNull(261)
      } else {
        statement.bindLong(261, _tmp_76.toLong())
      }
      if (offlineData.offlineStatus == null) {
        statement.bindNull(262)
      } else {
        statement.bindLong(262, offlineData.offlineStatus!!.toLong())
      }
      val _tmp_77: Int? = if (offlineData.isOfflineParentFolder == null) null else if (offlineData.isOfflineParentFolder == true) 1 else 0
      if (_tmp_77 == null) {
        statement.bindNull(263)
      } else {
        statement.bindLong(263, _tmp_77.toLong())
      }
      if (offlineData.downloadPath == null) {
        statement.bindNull(264)
      } else {
        statement.bindString(264, offlineData.downloadPath!!)
      }
      // downloadPercentage is widened with toLong into slot 265. No clamping is done here, so a
      // value of 150 would be stored as 150.
      if (offlineData.downloadPercentage == null) {
        statement.bindNull(265)
      } else {
        statement.bindLong(265, offlineData.downloadPercentage!!.toLong())
      }
      // offlineTime is bound as a Long without conversion, so it is already a Long value.
      if (offlineData.offlineTime == null) {
        statement.bindNull(266)
      } else {
        statement.bindLong(266, offlineData.offlineTime!!)
      }
      // rootParentID and folderDownloadStatus are text in slots 267 and 268. folderDownloadStatus
      // is stored as text even though offlineStatus in slot 262 is an integer.
      if (offlineData.rootParentID == null) {
        statement.bindNull(267)
      } else {
        statement.bindString(267, offlineData.rootParentID!!)
      }
      if (offlineData.folderDownloadStatus == null) {
        statement.bindNull(268)
      } else {
        statement.bindString(268, offlineData.folderDownloadStatus!!)
      }
    } else {
      // Eight NULLs for slots 261 to 268. Updating an entity with no offlineData therefore clears
      // every offline column of the row.
      statement.bindNull(261)
      statement.bindNull(262)
      statement.bindNull(263)
      statement.bindNull(264)
      statement.bindNull(265)
      statement.bindNull(266)
      statement.bindNull(267)
      statement.bindNull(268)
    }
    // sharedData is the last block, slots 269 to 274. It closes the SET list just before the WHERE
    // key in slot 275.
    val sharedData = value.sharedData
    if (sharedData != null) {
      if (sharedData.sharedBy == null) {
        statement.bindNull(269)
      } else {
        statement.bindString(269, sharedData.sharedBy!!)
      }
      if (sharedData.sharedTime == null) {
        statement.bindNull(270)
      } else {
        statement.bindString(270, sharedData.sharedTime!!)
      }
      if (sharedData.sharedTimeI18 == null) {
        statement.bindNull(271)
      } else {
        statement.bindString(271, sharedData.sharedTimeI18!!)
      }
      // sharedTimeInMillis is a Long in slot 272. It sits beside the text forms in slots 270 and
      // 271, and the three are not cross-checked here.
      if (sharedData.sharedTimeInMillis == null) {
        statement.bindNull(272)
      } else {
        statement.bindLong(272, sharedData.sharedTimeInMillis!!)
      }
      if (sharedData.sharedTo == null) {
        statement.bindNull(273)
      } else {
        statement.bindString(273, sharedData.sharedTo!!)
      }
      // sharedById in slot 274 is the highest SET index. bind relies on it being the last one,
      // since it places the key at 275.
      if (sharedData.sharedById == null) {
        statement.bindNull(274)
      } else {
        statement.bindString(274, sharedData.sharedById!!)
      }
    } else {
      // Six NULLs for slots 269 to 274. With this, every branch has bound all 274 SET slots before
      // bind adds the key.
      statement.bindNull(269)
      statement.bindNull(270)
      statement.bindNull(271)
      statement.bindNull(272)
      statement.bindNull(273)
      statement.bindNull(274)
    }
  }
}
