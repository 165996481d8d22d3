/*
 * Implements NotificationDao against a RoomDatabase, and every method blocks its calling thread.
 * Inserts go through an insert adapter and deletes through a delete adapter. Both lookups prepare
 * a SELECT, step once and hand the current row to readNotification, which builds the Notification.
 * Lookups run read-only and return null when no row matches.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.performBlocking

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import com.zoho.android.documentscanner.database.model.Notification

class NotificationDao_Impl(
  private val __db: RoomDatabase
) : NotificationDao {
  /**
   * INSERT OR ABORT makes the insert fail on a constraint conflict instead of replacing the
   * existing row.
   */
  private val __insertAdapterOfNotification: EntityInsertAdapter<Notification> =
      object : EntityInsertAdapter<Notification>() {
    // nullif(?, 0) stores NULL when _id is 0 and writes any other _id as given. If _id is an
    // INTEGER PRIMARY KEY, SQLite then picks the new row id itself.
    override fun createQuery(): String =
        "INSERT OR ABORT INTO `Notification` (`_id`,`modelType`,`modelId`,`read`,`msg`,`title`,`remoteId`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Notification) {
      statement.bindLong(1, entity._id)
      statement.bindLong(2, entity.modelType.toLong())
      statement.bindLong(3, entity.modelId)
      statement.bindLong(4, (if (entity.read) 1 else 0).toLong())
      statement.bindText(5, entity.msg)
      statement.bindText(6, entity.title)
      statement.bindText(7, entity.remoteId)
      statement.bindLong(8, entity.status.toLong())
    }
  }

  /**
   * Matches on _id alone; the other fields of the passed Notification are not used.
   */
  private val __deleteAdapterOfNotification: EntityDeleteOrUpdateAdapter<Notification> = object :
      EntityDeleteOrUpdateAdapter<Notification>() {
    override fun createQuery(): String = "DELETE FROM `Notification` WHERE `_id` = ?"

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Notification) {
      statement.bindLong(1, entity._id)
    }
  }

  private val __updateAdapterOfNotification: EntityDeleteOrUpdateAdapter<Notification> = object :
      EntityDeleteOrUpdateAdapter<Notification>() {
    override fun createQuery(): String =
        "UPDATE OR ABORT `Notification` SET `_id` = ?,`modelType` = ?,`modelId` = ?,`read` = ?,`msg` = ?,`title` = ?,`remoteId` = ?,`status` = ? WHERE `_id` = ?"

    override fun bind(statement: androidx.sqlite.SQLiteStatement, entity: Notification) {
      statement.bindLong(1, entity._id)
      statement.bindLong(2, entity.modelType.toLong())
      statement.bindLong(3, entity.modelId)
      statement.bindLong(4, (if (entity.read) 1 else 0).toLong())
      statement.bindText(5, entity.msg)
      statement.bindText(6, entity.title)
      statement.bindText(7, entity.remoteId)
      statement.bindLong(8, entity.status.toLong())
      statement.bindLong(9, entity._id)
    }
  }

  /**
   * Returns the id of the new row. The adapter's result passes through Number and is then
   * converted to Long.
   */
  public override fun insertNotification(notification: Notification): Long =
      (performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfNotification.insertAndReturnId(_connection, notification)
    } as Number).toLong()

  public override fun getNotificationById(id: Long): Notification? =
      performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM Notification WHERE _id = ?").use { _stmt ->
          _stmt.bindLong(1, id)
          // Only the first row is read. When the step finds no row, the result is null.
          if (_stmt.step()) readNotification(_stmt) else null
        }
      }

  public override fun getNotificationByModel(modelType: Int, modelId: Long): Notification? =
      performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT * FROM Notification WHERE modelType = ? AND modelId = ?").use { _stmt ->
          _stmt.bindLong(1, modelType.toLong())
          _stmt.bindLong(2, modelId)
          // There is no ORDER BY. If several notifications share this modelType and modelId, which
          // one comes back depends on scan order.
          if (_stmt.step()) readNotification(_stmt) else null
        }
      }

  // Maps the current row of a SELECT * FROM Notification statement.
  private fun readNotification(_stmt: androidx.sqlite.SQLiteStatement): Notification = Notification().apply {
    // Each field finds its column by name. A renamed column throws instead of reading the wrong
    // value.
    _id = _stmt.getLong(getColumnIndexOrThrow(_stmt, "_id"))
    modelType = _stmt.getLong(getColumnIndexOrThrow(_stmt, "modelType")).toInt()
    modelId = _stmt.getLong(getColumnIndexOrThrow(_stmt, "modelId"))
    // Any non-zero stored value maps to true.
    read = _stmt.getLong(getColumnIndexOrThrow(_stmt, "read")) != 0L
    msg = _stmt.getText(getColumnIndexOrThrow(_stmt, "msg"))
    title = _stmt.getText(getColumnIndexOrThrow(_stmt, "title"))
    remoteId = _stmt.getText(getColumnIndexOrThrow(_stmt, "remoteId"))
    status = _stmt.getLong(getColumnIndexOrThrow(_stmt, "status")).toInt()
  }

  /**
   * Runs the delete in a blocking write transaction. A notification whose _id matches no row
   * deletes nothing.
   */
  public override fun deleteNotification(notification: Notification) {
    performBlocking(__db, false, true) { _connection -> __deleteAdapterOfNotification.handle(_connection,
        notification)
        }
  }

  companion object
}
