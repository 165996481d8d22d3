/*
 * Implements FileDao on Room for the file table of WorkDriveDatabase_Impl. Inserts reuse the
 * update adapter's binding for every column. Reads acquire a RoomSQLiteQuery, run it through query
 * and release it. Bulk deletes hand pooled statements to callables. Suspend members run their work
 * through CoroutinesRoom.execute. updateFile, deleteFile and findFile run on the calling thread
 * and first assert that they are not inside a suspending transaction. getAllFiles is built from
 * queryFileIds followed by one findFile per id.
 */
package com.zoho.workdrive.webservice.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.workdrive.webservice.data.model.FileInfo
import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl
import com.zoho.workdrive.webservice.database.converters.FileLabelConverter
import java.util.concurrent.Callable

/**
 * Room data access for the file table. Rows are written through the shared FileInfo binding of
 * FileInfoUpdateAdapter and read back by FileByIdCallable; the bulk deletes run on the pooled
 * statements FileDao_Impl4 to FileDao_Impl14 through the callables FileDao_Impl22 to FileDao_Impl26.
 */
public class FileDao_Impl(
  __db: WorkDriveDatabase_Impl,
) : FileDao {
  /**
   * The database that every transaction, statement and query of this DAO runs on.
   */
  internal val __db: RoomDatabase

  internal val __insertionAdapterOfFileInfo: EntityInsertionAdapter<FileInfo>

  internal val __deleteAdapterOfFileInfo: EntityDeletionOrUpdateAdapter<FileInfo>

  /**
   * Besides handling updates, it supplies bindFileInfo, which the insertion adapter reuses. It is
   * given this DAO, so it can reach the label converter through getFileLabelConverter.
   */
  internal val __updateAdapterOfFileInfo: FileInfoUpdateAdapter

  /**
   * One converter per DAO instance. The shown code reaches it only through the companion's
   * getFileLabelConverter.
   */
  private val __fileLabelConverter: FileLabelConverter = FileLabelConverter()

  /**
   * Each pooled statement is acquired, bound, executed and released back for reuse rather than
   * compiled again on each call.
   */
  internal val __preparedStmtOfDeleteByParentId: SharedSQLiteStatement

  internal val __preparedStmtOfDeleteFile: SharedSQLiteStatement

  internal val __preparedStmtOfDeleteFavorites: SharedSQLiteStatement

  internal val __preparedStmtOfDeleteRecentAction: SharedSQLiteStatement

  internal val __preparedStmtOfDeleteLabeled: SharedSQLiteStatement

  internal val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * All adapters and pooled statements are created once here and are shared by every call on this
   * DAO instance.
   */
  init {
    this.__db = __db
    this.__updateAdapterOfFileInfo = FileInfoUpdateAdapter(this, __db)
    this.__insertionAdapterOfFileInfo = object : EntityInsertionAdapter<FileInfo>(__db) {
      // OR REPLACE: a file stored again under its resourceId overwrites the cached row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `file` (`resourceId`,`type`,`filteredLabelId`,`offset`,`isLabeled`,`modifiedByZuid`,`isLocked`,`convEngineType`,`isPublished`,`file_type`,`createdTimeI18`,`collaboratorId`,`modifiedTimeInMillisecond`,`userAccessTimeInMillisecond`,`openedTime`,`statusChangeTime`,`downloadUrl`,`commentBadgeCount`,`createdTime`,`lockStatus`,`isFolder`,`resourceType`,`isEmailInUpload`,`displayAttrName`,`createdBy`,`displayHtmlName`,`fileLabel`,`orgId`,`parentId`,`name`,`statusChangeTimeInMillisecond`,`permalink`,`favorite`,`newBadgeCount`,`status`,`modifiedTimeI18`,`openedTimeI18`,`extn`,`statusChangeTimeI18`,`description`,`uploadedTimeInMillisecond`,`thumbnailUrl`,`title`,`modifiedTime`,`libraryId`,`iconClass`,`createdTimeInMillisecond`,`owner`,`creator`,`uploadedTimeI18`,`isExternalUpload`,`openedTimeInMillisecond`,`editBadgeCount`,`uploadedTime`,`hasFolders`,`serviceType`,`displayUrlName`,`isUnread`,`modifiedBy`,`recentAction`,`isFillableResource`,`isAppAssociated`,`destinationId`,`shortcut_link`,`isUploadFile`,`size`,`storageUsed`,`filesCount`,`foldersCount`,`sizeInBytes`,`storageUsedInBytes`,`sourceFileType`,`canRead`,`canShare`,`canRemoveShare`,`canCreateFiles`,`canCreateComment`,`canReadComment`,`canDownload`,`canEmailAttach`,`canPublish`,`canCreateShortcut`,`canCreateTask`,`canShareSupport`,`canLabel`,`canCheckout`,`canCancelCheckout`,`canDiscardCheckout`,`canCheckIn`,`canMove`,`canZip`,`canCopy`,`canDelete`,`canEdit`,`canUploadFiles`,`canTrash`,`canTrashFiles`,`canRename`,`canRestore`,`canAddMember`,`canCreateWorkspace`,`canCreatePublicWorkspace`,`canCreateGroup`,`canListTeamFolders`,`canCreateTeamFolders`,`canBrowseTeamFolders`,`canInviteUserToTeam`,`canUseDesktopSync`,`canShareWithPasswordProtected`,`canShareLinkExternally`,`canViewFileActivity`,`canViewUnreadNotifications`,`canViewAdminDashboard`,`canViewAdminConsole`,`canDoCustomBranding`,`canViewFileAccessStats`,`canViewTeamFolderActivity`,`canEnableZohoDirectory`,`canDoAdminGovernance`,`canViewAuditReports`,`canViewZipPreview`,`canExtractZip`,`canLockFile`,`canDoSaml`,`canViewGroups`,`canShowPendingInvitationStats`,`canShowAdminChangeTfTypeSettings`,`canShowAdminDiscoverableTeam`,`canShowAdminTeamFolderTab`,`canCreateZip`,`canShowCustomFields`,`canShowWorkFlow`,`allowedStorage`,`maxFileSizeForUpload`,`maxFileSizeForUploadInBytes`,`displayMaxFileSizeForUpload`,`watch`,`notifyemail`,`notifybell`,`files_view_prefsortBy`,`files_view_prefsortOrder`,`files_view_preffilteredBy`,`files_view_preflayout`,`view_prefsortBy`,`view_prefsortOrder`,`view_preffilteredBy`,`view_preflayout`,`upload_datacompletedRatio`,`upload_datafilePath`,`upload_datauploadStatus`,`privatespace_self`,`privatespace_related`,`teams_self`,`teams_related`,`devices_self`,`devices_related`,`records_self`,`records_related`,`enterprise_self`,`enterprise_related`,`libraries_self`,`libraries_related`,`favoritedfiles_self`,`favoritedfiles_related`,`groups_self`,`groups_related`,`recentfiles_self`,`recentfiles_related`,`license_self`,`license_related`,`recordsuggestions_self`,`recordsuggestions_related`,`organization_self`,`organization_related`,`collaborators_self`,`collaborators_related`,`unreadfiles_self`,`unreadfiles_related`,`notifications_self`,`notifications_related`,`contacts_self`,`contacts_related`,`apps_self`,`apps_related`,`folders_self`,`folders_related`,`workspaces_self`,`workspaces_related`,`users_self`,`users_related`,`events_self`,`events_related`,`currentuser_self`,`currentuser_related`,`settings_self`,`settings_related`,`deletedfiles_self`,`deletedfiles_related`,`incomingfiles_self`,`incomingfiles_related`,`files_self`,`files_related`,`links_self`,`links_related`,`trashedfiles_self`,`trashedfiles_related`,`incomingfolders_self`,`incomingfolders_related`,`copy_self`,`copy_related`,`outgoingfiles_self`,`outgoingfiles_related`,`unzip_self`,`unzip_related`,`accesschartdata_self`,`accesschartdata_related`,`resourceproperty_self`,`resourceproperty_related`,`shortcut_self`,`shortcut_related`,`importfile_self`,`importfile_related`,`previewzip_self`,`previewzip_related`,`tasks_self`,`tasks_related`,`custommetadata_self`,`custommetadata_related`,`comments_self`,`comments_related`,`previewinfo_self`,`previewinfo_related`,`publiclink_self`,`publiclink_related`,`parentfolders_self`,`parentfolders_related`,`versions_self`,`versions_related`,`supportshare_self`,`supportshare_related`,`timeline_self`,`timeline_related`,`accessdata_self`,`accessdata_related`,`breadcrumbs_self`,`breadcrumbs_related`,`entity_self`,`entity_related`,`statistics_self`,`statistics_related`,`appdata_self`,`appdata_related`,`permissions_self`,`permissions_related`,`saveastemplate_self`,`saveastemplate_related`,`submissions_self`,`submissions_related`,`self`,`related`,`isOffline`,`offlineStatus`,`isOfflineParentFolder`,`downloadPath`,`downloadPercentage`,`offlineTime`,`rootParentID`,`folderDownloadStatus`,`sharedBy`,`sharedTime`,`sharedTimeI18`,`sharedTimeInMillis`,`sharedTo`,`sharedById`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The 274 columns are in the update adapter's SET order, so its binding fills them.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FileInfo) {
        __updateAdapterOfFileInfo.bindFileInfo(statement, entity)
      }
    }
    this.__deleteAdapterOfFileInfo = FileDao_Impl2(this, __db)
    this.__preparedStmtOfDeleteByParentId = FileDao_Impl4(this, __db)
    this.__preparedStmtOfDeleteFile = FileDao_Impl5(this, __db)
    this.__preparedStmtOfDeleteFavorites = FileDao_Impl6(this, __db)
    this.__preparedStmtOfDeleteRecentAction = FileDao_Impl7(this, __db)
    this.__preparedStmtOfDeleteLabeled = FileDao_Impl8(this, __db)
    this.__preparedStmtOfDeleteAll = FileDao_Impl14(this, __db)
  }

  /**
   * call() opens its own transaction around the whole list. If any row throws, endTransaction runs
   * without setTransactionSuccessful, and the batch is rolled back as a whole.
   */
  public override suspend fun insertFiles(files: List<FileInfo>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFileInfo.insert(files)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Single-row form of insertFiles: it uses the same INSERT OR REPLACE and rolls back if the write
   * throws.
   */
  public override suspend fun insertFile(file: FileInfo): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFileInfo.insert(file)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override fun updateFile(file: FileInfo) {
    // Throws if the current thread is inside a suspending Room transaction. This blocking call
    // runs on the caller's thread.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __updateAdapterOfFileInfo.handle(file)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Each bulk delete passes its callable with the true flag, so CoroutinesRoom runs it on the
   * database's transaction dispatcher. FileDao_Impl22 also carries the parentId to bind.
   */
  public override suspend fun deleteAllFiles(): Unit = CoroutinesRoom.execute(__db, true,
      FileDao_Impl23(this))

  public override suspend fun deleteFiles(parentId: String): Unit = CoroutinesRoom.execute(__db,
      true, FileDao_Impl22(this, parentId))

  public override suspend fun deleteFavouriteFiles(): Unit = CoroutinesRoom.execute(__db, true,
      FileDao_Impl26(this))

  public override suspend fun deleteLabelFiles(): Unit = CoroutinesRoom.execute(__db, true,
      FileDao_Impl25(this))

  public override suspend fun deleteRecentFiles(): Unit = CoroutinesRoom.execute(__db, true,
      FileDao_Impl24(this))

  public override fun deleteFile(id: String) {
    __db.assertNotSuspendingTransaction()
    // The statement is bound before the transaction opens. It is released in the outer finally, so
    // it goes back to the pool even when the delete or the transaction throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFile.acquire()
    _stmt.bindString(1, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteFile.release(_stmt)
    }
  }

  /**
   * Passes query on unchanged, so it is used as the resourceId that deleteFile binds.
   */
  public override fun removeFile(query: String) {
    deleteFile(query)
  }

  public override suspend fun getFileById(id: String): FileInfo? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM file WHERE resourceId = ?", 1)
    _statement.bindString(1, id)
    // CoroutinesRoom cancels this signal if the calling coroutine is cancelled, which lets the
    // running query stop early.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The false flag runs this single SELECT on the query dispatcher rather than the transaction
    // dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, FileByIdCallable(this, _statement))
  }

  /**
   * Blocking twin of getFileById: it uses the same SQL and the same callable, but call() runs
   * directly on the caller's thread.
   */
  public override fun findFile(query: String): FileInfo? {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM file WHERE resourceId = ?", 1)
    _statement.bindString(1, query)
    __db.assertNotSuspendingTransaction()
    return FileByIdCallable(this, _statement).call()
  }

  /**
   * Each stored id is read back through FileByIdCallable, all in one transaction.
   */
  public override suspend fun getAllFiles(): List<FileInfo> = CoroutinesRoom.execute(__db, true,
      object : Callable<List<FileInfo>> {
    // The ids are read first, then each row is fetched by its own SELECT through findFile, so
    // three stored files take four queries. mapNotNull drops any id whose lookup returns null.
    public override fun call(): List<FileInfo> = queryFileIds().mapNotNull { findFile(it) }
  })

  public override suspend fun getFileCount(): Int {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM file", 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int> {
      public override fun call(): Int {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // An empty cursor gives 0 rather than throwing, although COUNT(*) normally returns
          // exactly one row.
          return if (_cursor.moveToFirst()) _cursor.getInt(0) else 0
        } finally {
          _cursor.close()
          // Closing the cursor and releasing the pooled query in the same finally returns the
          // query even when reading throws.
          _statement.release()
        }
      }
    })
  }

  public override suspend fun getFileIds(): List<String> {
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<String>> {
      public override fun call(): List<String> = queryFileIds()
    })
  }

  /**
   * It has no thread or transaction handling of its own. Its only callers, getFileIds and
   * getAllFiles, run it inside CoroutinesRoom.execute.
   */
  private fun queryFileIds(): List<String> {
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT resourceId FROM file", 0)
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // The list is sized from the cursor's row count, then filled in cursor order with column 0,
      // resourceId.
      val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0))
      }
      return _result
    } finally {
      _cursor.close()
      // The query is released only after the cursor is closed, and both happen even when reading
      // throws.
      _statement.release()
    }
  }

  public companion object {
    /** The label converter FileInfoUpdateAdapter binds the fileLabel column with. */
    public fun getFileLabelConverter(dao: FileDao_Impl): FileLabelConverter = dao.__fileLabelConverter
  }
}
