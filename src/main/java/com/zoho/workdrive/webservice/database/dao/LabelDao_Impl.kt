/*
 * Writes and clears cached label rows in a Room database. Both insert methods are suspend
 * functions that give CoroutinesRoom a Callable with the transaction flag set. Inside that
 * Callable they open a transaction, pass the rows to one shared insertion adapter and commit, so a
 * failure leaves none of the batch written. That adapter builds an INSERT OR REPLACE statement and
 * leaves the binding of each row to the update adapter. deleteAllLabels blocks its caller instead,
 * and reuses one prepared DELETE statement that it acquires and releases around each call.
 */
package com.zoho.workdrive.webservice.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zoho.workdrive.webservice.data.model.Label
import com.zoho.workdrive.webservice.database.WorkDriveDatabase_Impl
import java.util.concurrent.Callable

/**
 * Room data access for the label table. Rows are bound through LabelUpdateAdapter's column
 * binding and read back by LabelQueryCallable.
 */
public class LabelDao_Impl(
  __db: WorkDriveDatabase_Impl,
) : LabelDao {
  internal val __db: RoomDatabase

  /**
   * Built before the insertion adapter, whose bind calls this adapter's bindLabel for every row.
   */
  internal val __updateAdapterOfLabel: LabelUpdateAdapter

  private val __insertionAdapterOfLabel: EntityInsertionAdapter<Label>

  /**
   * Compiled once and handed out by acquire; a caller that asks while it is in use gets a fresh
   * statement.
   */
  private val __preparedStmtOfDeleteAllLabels: SharedSQLiteStatement

  init {
    // Assigned before this dao is passed to LabelUpdateAdapter on the next line, so the dao
    // already holds its database at that point.
    this.__db = __db
    this.__updateAdapterOfLabel = LabelUpdateAdapter(this, __db)
    this.__insertionAdapterOfLabel = object : EntityInsertionAdapter<Label>(__db) {
      // OR REPLACE: a label stored again under its id overwrites the cached row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `label` (`id`,`type`,`labelAttributeslabelId`,`labelAttributesname`,`labelAttributesteamId`,`labelAttributesindex`,`labelAttributescolor`,`labelAttributestype`,`privatespace_self`,`privatespace_related`,`teams_self`,`teams_related`,`devices_self`,`devices_related`,`records_self`,`records_related`,`enterprise_self`,`enterprise_related`,`libraries_self`,`libraries_related`,`favoritedfiles_self`,`favoritedfiles_related`,`groups_self`,`groups_related`,`recentfiles_self`,`recentfiles_related`,`license_self`,`license_related`,`recordsuggestions_self`,`recordsuggestions_related`,`organization_self`,`organization_related`,`collaborators_self`,`collaborators_related`,`unreadfiles_self`,`unreadfiles_related`,`notifications_self`,`notifications_related`,`contacts_self`,`contacts_related`,`apps_self`,`apps_related`,`folders_self`,`folders_related`,`workspaces_self`,`workspaces_related`,`users_self`,`users_related`,`events_self`,`events_related`,`currentuser_self`,`currentuser_related`,`settings_self`,`settings_related`,`deletedfiles_self`,`deletedfiles_related`,`incomingfiles_self`,`incomingfiles_related`,`files_self`,`files_related`,`links_self`,`links_related`,`trashedfiles_self`,`trashedfiles_related`,`incomingfolders_self`,`incomingfolders_related`,`copy_self`,`copy_related`,`outgoingfiles_self`,`outgoingfiles_related`,`unzip_self`,`unzip_related`,`accesschartdata_self`,`accesschartdata_related`,`resourceproperty_self`,`resourceproperty_related`,`shortcut_self`,`shortcut_related`,`importfile_self`,`importfile_related`,`previewzip_self`,`previewzip_related`,`tasks_self`,`tasks_related`,`custommetadata_self`,`custommetadata_related`,`comments_self`,`comments_related`,`previewinfo_self`,`previewinfo_related`,`publiclink_self`,`publiclink_related`,`parentfolders_self`,`parentfolders_related`,`versions_self`,`versions_related`,`supportshare_self`,`supportshare_related`,`timeline_self`,`timeline_related`,`accessdata_self`,`accessdata_related`,`breadcrumbs_self`,`breadcrumbs_related`,`entity_self`,`entity_related`,`statistics_self`,`statistics_related`,`appdata_self`,`appdata_related`,`permissions_self`,`permissions_related`,`saveastemplate_self`,`saveastemplate_related`,`submissions_self`,`submissions_related`,`self`,`related`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // The 118 columns are in the update adapter's SET order, so its binding fills them.
      protected override fun bind(statement: SupportSQLiteStatement, entity: Label) {
        __updateAdapterOfLabel.bindLabel(statement, entity)
      }
    }
    this.__preparedStmtOfDeleteAllLabels = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM label"
    }
  }

  /**
   * The true flag makes Room run the Callable on its transaction executor, and the Callable still
   * opens and commits its own transaction.
   */
  public override suspend fun insertLabels(labels: List<Label>): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Each label is bound and executed in turn; an exception from any of them skips the commit
        // mark, so the whole list rolls back. An empty list writes nothing.
        __insertionAdapterOfLabel.insert(labels)
        __db.setTransactionSuccessful()
      } finally {
        // In finally, so the transaction is always closed: it commits only when
        // setTransactionSuccessful ran, and otherwise rolls back.
        __db.endTransaction()
      }
    }
  })

  public override suspend fun insertLabel(label: Label): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Same path as insertLabels for a single row; a label whose id is already stored replaces
        // that row.
        __insertionAdapterOfLabel.insert(label)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Not suspend, so it runs on the caller's thread, and Room refuses main-thread access unless the
   * database was built to allow it.
   */
  public override fun deleteAllLabels() {
    __db.assertNotSuspendingTransaction()
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllLabels.acquire()
    try {
      __db.beginTransaction()
      try {
        // The count of deleted rows is discarded; an empty table simply deletes zero rows.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      // The outer finally returns the statement for reuse even when the delete or the transaction
      // throws.
      __preparedStmtOfDeleteAllLabels.release(_stmt)
    }
  }

  public companion object {
    /** The database LabelQueryCallable reads through. */
    public fun getDatabase(dao: LabelDao_Impl): RoomDatabase = dao.__db
  }
}
