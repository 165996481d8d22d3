/*
 * Maps the integer kind, fixed when the object is built, to one piece of work run on the single
 * argument of invoke. Kinds 0 to 16 each prepare and step one SQL statement on a SQLiteConnection
 * against the Sync, Tag, TempPage or AugmentedSkuDetails tables. Kinds 18 to 21 turn a value into
 * text, and most of the remaining kinds configure a Ktor client, its OkHttp engine, JSON content
 * negotiation or request timeouts. Instances keep no state besides kind, so one object can be
 * invoked any number of times. Kind 25 builds a second instance with kind 26 and passes it the
 * OkHttp builder, the only place where one kind calls another.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.util.getColumnIndexOrThrow

import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.model.TempPage
import com.zoho.android.documentscanner.inAppLibrary.localdb.AugmentedSkuDetails
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails
import com.zoho.android.documentscanner.utils.BusinessCardExportHelper
import com.zoho.notebook_api_kit.di.NetworkRequestConfigurator
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import com.google.mlkit.vision.text.Text
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.SQLiteConnection
import java.util.concurrent.TimeUnit

/**
 * One function object shared by several small lambdas; [kind] selects a Room query,
 * an export helper call or an HTTP client configuration block.
 */
public class RoomQueryDispatcher(val kind: Int) : (Any?) -> Any? {
  /**
   * The expected type of p1 depends on kind. Kinds 0–16 take a SQLiteConnection, 18–19 a String,
   * 20 a BusinessCardDetails and 21 a TextBlock. Kinds 25 and 26 take builders, 28 a
   * serialization Configuration, and every kind not listed takes an HttpTimeoutConfig. An argument of the wrong type,
   * or null where a non-null type is cast, fails at the cast before any work is done.
   */
  override fun invoke(p1: Any?): Any? {
  // The when expression is the method's result. Most branches leave early through return@invoke,
  // while kinds 11 and 15 end in Unit, which becomes the returned value. Kind 17, kinds 22 and 23,
  // and any number below 0 or above 28 all fall to the else branch.
  return when (kind) {
    0 -> {
      val _connection = p1 as SQLiteConnection
      // Counts every row with a negative status, but only if at least one of them has
      // waitForParent = 0. For example, one row with status -1 and waitForParent 0 plus two rows
      // with status -2 and waitForParent 1 give 3. If every negative row has waitForParent 1, the
      // result is 0.
      val _sql: String =
          "SELECT CASE WHEN EXISTS (SELECT 1 FROM Sync WHERE status < 0 AND waitForParent = 0) THEN (SELECT COUNT(*) FROM Sync WHERE status < 0) ELSE 0 END"
      // The prepared statement is tied to this connection and must be closed before the branch
      // ends, which the finally block below guarantees.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A SELECT of a single CASE expression with no FROM clause always yields exactly one row,
        // so the else 0 only guards against step reporting no row.
        val _result: kotlin.Int = if (_stmt.step()) {
          val _tmp: kotlin.Int
          // SQLite hands integers back as Long. toInt keeps only the low 32 bits, so a count above
          // Int.MAX_VALUE would not survive the narrowing.
          _tmp = _stmt.getLong(0).toInt()
          _tmp
        } else {
          0
        }
        return@invoke _result
      } finally {
        // Closing in finally releases the statement even when step or a read throws, so no open
        // statement is left on the shared connection.
        _stmt.close()
      }
    }
    // Returns every Sync row whose syncType is none of 1009, 1010 or 1011, mapped to Sync objects
    // in the order SQLite yields them. No ORDER BY is given, so callers must not rely on that
    // order.
    1 -> {
      val _connection = p1 as SQLiteConnection
      // Each != test against a NULL syncType evaluates to NULL in SQL, so a row with NULL syncType
      // is left out as well. A row with syncType 1012 is kept, and one with 1010 is dropped.
      val _sql: String = "SELECT * FROM Sync where syncType != 1009 AND syncType != 1010 AND syncType != 1011"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once, before the first row is read, because SELECT
        // * follows the table's column order. getColumnIndexOrThrow throws when a name is absent,
        // and that happens before any row is mapped.
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        // Starts empty, so a table with no matching rows produces an empty list, never null.
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sync
          val _tmp: kotlin.Long
          // The first nine columns are read into locals before the Sync is created. The remaining
          // four are read inside apply. Both groups read the same current row, because step is not
          // called again until the next loop pass.
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          // Sync is built with its no-argument constructor and then filled field by field. apply
          // returns that same instance, so _item is the populated object.
          _item = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            // Any non-zero integer becomes true. A stored 1, 2 or -1 all map to true, and only 0
            // maps to false.
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
          // One Sync is appended per step, so the list length equals the number of matching rows.
          _result.add(_item)
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Runs the same statement as kind 0, so on the same data both kinds return the same count.
    2 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String =
          "SELECT CASE WHEN EXISTS (SELECT 1 FROM Sync WHERE status < 0 AND waitForParent = 0) THEN (SELECT COUNT(*) FROM Sync WHERE status < 0) ELSE 0 END"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: kotlin.Int = if (_stmt.step()) {
          val _tmp: kotlin.Int
          _tmp = _stmt.getLong(0).toInt()
          _tmp
        } else {
          0
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Returns every Sync row whose status falls in a fixed set of values or in the 500 to 599
    // range, with no ordering.
    3 -> {
      val _connection = p1 as SQLiteConnection
      // The range test is half-open. A status of 503 or 599 matches, while 499 and 600 do not. The
      // four single values 7001, 7002, 408 and 429 must match exactly.
      val _sql: String =
          "SELECT * FROM Sync WHERE status == 7001 OR status == 7002 OR status == 408 OR status == 429 OR (status >= 500 AND status < 600)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sync
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _item = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
          _result.add(_item)
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Picks at most one Sync row with status -1 and waitForParent 0, returning null when none
    // qualifies.
    4 -> {
      val _connection = p1 as SQLiteConnection
      // The highest priority wins, and among equal priorities the lowest _id wins. For example,
      // rows (id 5, priority 2), (id 3, priority 2) and (id 1, priority 1) yield id 3. LIMIT 1
      // stops after that row.
      val _sql: String =
          "SELECT * FROM Sync where status == -1 and waitForParent = 0 ORDER BY priority DESC , _id ASC LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        // Stays nullable because the query can match nothing. Callers receive null rather than an
        // exception in that case.
        val _result: Sync?
        if (_stmt.step()) {
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _result = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
        } else {
          // No qualifying row: null is returned and no Sync is created.
          _result = null
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Picks one Sync row with status -1 and syncModel 1009, skipping priority 0x900. Unlike kind
    // 4, it does not look at waitForParent.
    5 -> {
      val _connection = p1 as SQLiteConnection
      // SQLite reads 0x900 as a hexadecimal integer equal to 2304, so a row with priority 2304 is
      // skipped and one with 2303 is eligible. Ordering and tie-breaking are the same as in kind
      // 4.
      val _sql: String =
          "SELECT * FROM Sync WHERE status = -1 AND syncModel = 1009 AND priority != 0x900 ORDER BY priority DESC, _id ASC LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: Sync?
        if (_stmt.step()) {
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _result = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
        } else {
          _result = null
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Counts rows with a status strictly above zero. With statuses -1, 0, 3 and 200 the result is
    // 2, because 0 and negatives are excluded. A status of 0 is counted neither here nor by kinds
    // 0 and 2.
    6 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT COUNT(*) FROM Sync WHERE status > 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: kotlin.Int = if (_stmt.step()) {
          val _tmp: kotlin.Int
          _tmp = _stmt.getLong(0).toInt()
          _tmp
        } else {
          0
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Loads the whole Sync table with no filter or order, so memory use grows with the number of
    // rows.
    7 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM Sync"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sync
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _item = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
          _result.add(_item)
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Keeps every row except status -1. Other negative values such as -2, and all positive values,
    // are included.
    8 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM Sync where status != -1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfSyncModel: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncModel")
        val _columnIndexOfModelId: kotlin.Int = getColumnIndexOrThrow(_stmt, "modelId")
        val _columnIndexOfSyncType: kotlin.Int = getColumnIndexOrThrow(_stmt, "syncType")
        val _columnIndexOfStatus: kotlin.Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfImageType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageType")
        val _columnIndexOfParentId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentId")
        val _columnIndexOfPriority: kotlin.Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "remoteId")
        val _columnIndexOfWaitForParent: kotlin.Int = getColumnIndexOrThrow(_stmt, "waitForParent")
        val _columnIndexOfNeedToGetChild: kotlin.Int = getColumnIndexOrThrow(_stmt, "needToGetChild")
        val _columnIndexOfParentRemoteId: kotlin.Int = getColumnIndexOrThrow(_stmt, "parentRemoteId")
        val _columnIndexOfLastExecutedTime: kotlin.Int = getColumnIndexOrThrow(_stmt, "lastExecutedTime")
        val _result: MutableList<Sync> = mutableListOf()
        while (_stmt.step()) {
          val _item: Sync
          val _tmp: kotlin.Long
          _tmp = _stmt.getLong(_columnIndexOfId)
          val _tmpSyncModel: kotlin.String
          _tmpSyncModel = _stmt.getText(_columnIndexOfSyncModel)
          val _tmpModelId: kotlin.Long
          _tmpModelId = _stmt.getLong(_columnIndexOfModelId)
          val _tmpSyncType: kotlin.Int
          _tmpSyncType = _stmt.getLong(_columnIndexOfSyncType).toInt()
          val _tmpStatus: kotlin.Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpImageType: kotlin.String
          _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          val _tmpParentId: kotlin.Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpPriority: kotlin.Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpRemoteId: kotlin.String
          _tmpRemoteId = _stmt.getText(_columnIndexOfRemoteId)
          _item = Sync().apply {
            _id = _tmp
            syncModel = _tmpSyncModel
            modelId = _tmpModelId
            syncType = _tmpSyncType
            status = _tmpStatus
            imageType = _tmpImageType
            parentId = _tmpParentId
            priority = _tmpPriority
            remoteId = _tmpRemoteId
            val _tmpWaitForParent: kotlin.Boolean
            val _tmp_1: kotlin.Int
            _tmp_1 = _stmt.getLong(_columnIndexOfWaitForParent).toInt()
            _tmpWaitForParent = _tmp_1 != 0
            waitForParent = _tmpWaitForParent
            val _tmpNeedToGetChild: kotlin.Boolean
            val _tmp_2: kotlin.Int
            _tmp_2 = _stmt.getLong(_columnIndexOfNeedToGetChild).toInt()
            _tmpNeedToGetChild = _tmp_2 != 0
            needToGetChild = _tmpNeedToGetChild
            val _tmpParentRemoteId: kotlin.String
            _tmpParentRemoteId = _stmt.getText(_columnIndexOfParentRemoteId)
            parentRemoteId = _tmpParentRemoteId
            val _tmpLastExecutedTime: kotlin.Long
            _tmpLastExecutedTime = _stmt.getLong(_columnIndexOfLastExecutedTime)
            lastExecutedTime = _tmpLastExecutedTime
          }
          _result.add(_item)
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Counts Tag rows whose uploadTagRemoteVer is greater than zero. An empty table or no match
    // gives 0.
    9 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT count(*) FROM Tag WHERE uploadTagRemoteVer > 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: kotlin.Int = if (_stmt.step()) {
          val _tmp: kotlin.Int
          _tmp = _stmt.getLong(0).toInt()
          _tmp
        } else {
          0
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Loads every TempPage row. Only _id, tempId and cropPointsJsonString are checked for NULL;
    // every other column is read as a non-null value.
    10 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM TempPage"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: kotlin.Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfTempId: kotlin.Int = getColumnIndexOrThrow(_stmt, "tempId")
        val _columnIndexOfOriginalPath: kotlin.Int = getColumnIndexOrThrow(_stmt, "originalPath")
        val _columnIndexOfPreviewPath: kotlin.Int = getColumnIndexOrThrow(_stmt, "previewPath")
        val _columnIndexOfOriginalCroppedImagePath: kotlin.Int = getColumnIndexOrThrow(_stmt, "originalCroppedImagePath")
        val _columnIndexOfMarkupPath: kotlin.Int = getColumnIndexOrThrow(_stmt, "markupPath")
        val _columnIndexOfCleanupInCroppedPath: kotlin.Int = getColumnIndexOrThrow(_stmt, "cleanupInCroppedPath")
        val _columnIndexOfCleanupInOriginalPath: kotlin.Int = getColumnIndexOrThrow(_stmt, "cleanupInOriginalPath")
        val _columnIndexOfOriginalCroppedMarkupPath: kotlin.Int = getColumnIndexOrThrow(_stmt, "originalCroppedMarkupPath")
        val _columnIndexOfCropPointsJsonString: kotlin.Int = getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
        val _columnIndexOfCropScaleRatio: kotlin.Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
        val _columnIndexOfImageFilterType: kotlin.Int = getColumnIndexOrThrow(_stmt, "imageFilterType")
        val _columnIndexOfRotateDegrees: kotlin.Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
        val _columnIndexOfPageBrightness: kotlin.Int = getColumnIndexOrThrow(_stmt, "pageBrightness")
        val _columnIndexOfPageContrast: kotlin.Int = getColumnIndexOrThrow(_stmt, "pageContrast")
        val _columnIndexOfPageResizeRatioJsonString: kotlin.Int = getColumnIndexOrThrow(_stmt, "pageResizeRatioJsonString")
        val _columnIndexOfPageResizePaperSize: kotlin.Int = getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
        val _columnIndexOfPageResizeOrientation: kotlin.Int = getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
        val _result: MutableList<TempPage> = mutableListOf()
        while (_stmt.step()) {
          val _item: TempPage
          val _tmpId: kotlin.Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpTempId: kotlin.Long?
          if (_stmt.isNull(_columnIndexOfTempId)) {
            _tmpTempId = null
          } else {
            _tmpTempId = _stmt.getLong(_columnIndexOfTempId)
          }
          val _tmpOriginalPath: kotlin.String
          _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
          val _tmpPreviewPath: kotlin.String
          _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
          val _tmpOriginalCroppedImagePath: kotlin.String
          _tmpOriginalCroppedImagePath = _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
          val _tmpMarkupPath: kotlin.String
          _tmpMarkupPath = _stmt.getText(_columnIndexOfMarkupPath)
          val _tmpCleanupInCroppedPath: kotlin.String
          _tmpCleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
          val _tmpCleanupInOriginalPath: kotlin.String
          _tmpCleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
          val _tmpOriginalCroppedMarkupPath: kotlin.String
          _tmpOriginalCroppedMarkupPath = _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
          val _tmpCropPointsJsonString: kotlin.String?
          if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
            _tmpCropPointsJsonString = null
          } else {
            _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
          }
          val _tmpCropScaleRatio: kotlin.Float
          // The value is read as a double and narrowed to Float, so it keeps about seven
          // significant digits. For example, 0.123456789 comes back near 0.12345679.
          _tmpCropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio).toFloat()
          val _tmpImageFilterType: kotlin.Int
          _tmpImageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
          val _tmpRotateDegrees: kotlin.Int
          _tmpRotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
          val _tmpPageBrightness: kotlin.Int
          _tmpPageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
          val _tmpPageContrast: kotlin.Int
          _tmpPageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
          val _tmpPageResizeRatioJsonString: kotlin.String
          _tmpPageResizeRatioJsonString = _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
          val _tmpPageResizePaperSize: kotlin.String
          _tmpPageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
          val _tmpPageResizeOrientation: kotlin.String
          _tmpPageResizeOrientation = _stmt.getText(_columnIndexOfPageResizeOrientation)
          // TempPage is built positionally. The argument order must follow its constructor, and
          // swapping two of the String path arguments would still compile but would store paths in
          // the wrong fields.
          _item = TempPage(_tmpId,_tmpTempId,_tmpOriginalPath,_tmpPreviewPath,_tmpOriginalCroppedImagePath,_tmpMarkupPath,_tmpCleanupInCroppedPath,_tmpCleanupInOriginalPath,_tmpOriginalCroppedMarkupPath,_tmpCropPointsJsonString,_tmpCropScaleRatio,_tmpImageFilterType,_tmpRotateDegrees,_tmpPageBrightness,_tmpPageContrast,_tmpPageResizeRatioJsonString,_tmpPageResizePaperSize,_tmpPageResizeOrientation)
          _result.add(_item)
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Removes every TempPage row and returns Unit, without reporting how many rows were deleted.
    11 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "DELETE FROM TempPage"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE to completion. There is no result row to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Counts TempPage rows, which is 0 right after kind 11 has run.
    12 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT COUNT(*) FROM TempPage"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: kotlin.Int = if (_stmt.step()) {
          val _tmp: kotlin.Int
          _tmp = _stmt.getLong(0).toInt()
          _tmp
        } else {
          0
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Returns AugmentedSkuDetails rows of type 'subs' whose canPurchase is stored as 0. The result
    // is a subset of kind 16.
    13 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String =
          "SELECT * FROM AugmentedSkuDetails WHERE type = 'subs' and canPurchase = 0"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCanPurchase: kotlin.Int = getColumnIndexOrThrow(_stmt, "canPurchase")
        val _columnIndexOfSku: kotlin.Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfType: kotlin.Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPrice: kotlin.Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfTitle: kotlin.Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: kotlin.Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginalJson: kotlin.Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _result: MutableList<AugmentedSkuDetails> = mutableListOf()
        while (_stmt.step()) {
          val _item: AugmentedSkuDetails
          val _tmpCanPurchase: kotlin.Boolean
          val _tmp: kotlin.Int
          _tmp = _stmt.getLong(_columnIndexOfCanPurchase).toInt()
          // canPurchase is stored as an integer. 0 means false and any other value means true, as
          // in the Sync flags.
          _tmpCanPurchase = _tmp != 0
          val _tmpSku: kotlin.String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpType: kotlin.String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpPrice: kotlin.String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpTitle: kotlin.String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: kotlin.String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginalJson: kotlin.String?
          if (_stmt.isNull(_columnIndexOfOriginalJson)) {
            _tmpOriginalJson = null
          } else {
            _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          }
          // Positional construction: the seven values must stay in the order canPurchase, sku,
          // type, price, title, description, originalJson.
          _item = AugmentedSkuDetails(_tmpCanPurchase,_tmpSku,_tmpType,_tmpPrice,_tmpTitle,_tmpDescription,_tmpOriginalJson)
          _result.add(_item)
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Returns every AugmentedSkuDetails row of type 'inapp', whatever its canPurchase value.
    14 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM AugmentedSkuDetails WHERE type = 'inapp'"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCanPurchase: kotlin.Int = getColumnIndexOrThrow(_stmt, "canPurchase")
        val _columnIndexOfSku: kotlin.Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfType: kotlin.Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPrice: kotlin.Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfTitle: kotlin.Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: kotlin.Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginalJson: kotlin.Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _result: MutableList<AugmentedSkuDetails> = mutableListOf()
        while (_stmt.step()) {
          val _item: AugmentedSkuDetails
          val _tmpCanPurchase: kotlin.Boolean
          val _tmp: kotlin.Int
          _tmp = _stmt.getLong(_columnIndexOfCanPurchase).toInt()
          _tmpCanPurchase = _tmp != 0
          val _tmpSku: kotlin.String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpType: kotlin.String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpPrice: kotlin.String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpTitle: kotlin.String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: kotlin.String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginalJson: kotlin.String?
          if (_stmt.isNull(_columnIndexOfOriginalJson)) {
            _tmpOriginalJson = null
          } else {
            _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          }
          _item = AugmentedSkuDetails(_tmpCanPurchase,_tmpSku,_tmpType,_tmpPrice,_tmpTitle,_tmpDescription,_tmpOriginalJson)
          _result.add(_item)
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    // Sets canPurchase to 1 on every AugmentedSkuDetails row, because the UPDATE has no WHERE
    // clause. Afterwards kind 13 returns an empty list until some row is stored with 0 again.
    15 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "UPDATE AugmentedSkuDetails SET canPurchase = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Parameter positions are 1-based, so index 1 fills the single ? with the value 1.
        _stmt.bindLong(_argIndex, 1L)
        _stmt.step()
      } finally {
        _stmt.close()
      }
      Unit
    }
    // Returns every row of type 'subs', whatever its canPurchase value. It shares kind 13's
    // mapping.
    16 -> {
      val _connection = p1 as SQLiteConnection
      val _sql: String = "SELECT * FROM AugmentedSkuDetails WHERE type = 'subs'"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfCanPurchase: kotlin.Int = getColumnIndexOrThrow(_stmt, "canPurchase")
        val _columnIndexOfSku: kotlin.Int = getColumnIndexOrThrow(_stmt, "sku")
        val _columnIndexOfType: kotlin.Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPrice: kotlin.Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfTitle: kotlin.Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: kotlin.Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOriginalJson: kotlin.Int = getColumnIndexOrThrow(_stmt, "originalJson")
        val _result: MutableList<AugmentedSkuDetails> = mutableListOf()
        while (_stmt.step()) {
          val _item: AugmentedSkuDetails
          val _tmpCanPurchase: kotlin.Boolean
          val _tmp: kotlin.Int
          _tmp = _stmt.getLong(_columnIndexOfCanPurchase).toInt()
          _tmpCanPurchase = _tmp != 0
          val _tmpSku: kotlin.String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpType: kotlin.String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpPrice: kotlin.String?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getText(_columnIndexOfPrice)
          }
          val _tmpTitle: kotlin.String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: kotlin.String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpOriginalJson: kotlin.String?
          if (_stmt.isNull(_columnIndexOfOriginalJson)) {
            _tmpOriginalJson = null
          } else {
            _tmpOriginalJson = _stmt.getText(_columnIndexOfOriginalJson)
          }
          _item = AugmentedSkuDetails(_tmpCanPurchase,_tmpSku,_tmpType,_tmpPrice,_tmpTitle,_tmpDescription,_tmpOriginalJson)
          _result.add(_item)
        }
        return@invoke _result
      } finally {
        _stmt.close()
      }
    }
    18 -> { // CSV field escaping
      // The result is whatever escapeCsvField returns for the value, passed through unchanged.
      val value = p1 as String
      return@invoke BusinessCardExportHelper.escapeCsvField(value)
    }
    // Same call as kind 18, so equal inputs give equal output under either kind.
    19 -> { // CSV field escaping
      val value = p1 as String
      return@invoke BusinessCardExportHelper.escapeCsvField(value)
    }
    20 -> { // vCard 3.0 text for a business card
      // Builds the vCard line by line from whichever fields are present. Null lists, null entries
      // and blank strings are skipped, so a card with no data still yields BEGIN, VERSION, an N
      // line and END.
      val bc = p1 as BusinessCardDetails
      // N and FN (formatted name)
      val pn = bc.personName
      // A missing person name or name part becomes an empty string, so the N line is always
      // written even when both parts are empty.
      val first = pn?.firstName ?: ""
      val last = pn?.lastName ?: ""
      // Blank parts are dropped before joining. A non-blank first name with a blank last name
      // gives just the first name, and two blank parts give an empty string, which suppresses FN.
      val formatted = listOf(first, last).filter { it.isNotBlank() }.joinToString(" ")
      // ORG / TITLE
      val org = bc.companyName?.firstOrNull()?.takeIf { it.isNotBlank() }
      val title = bc.jobTitle?.firstOrNull()?.takeIf { it.isNotBlank() }
      // Emails / phones / urls; bare web addresses get an https:// prefix
      val emails = bc.emailId?.mapNotNull { it?.takeIf(String::isNotBlank) } ?: emptyList()
      // Keeps a (type, number) pair for each non-null entry with a non-blank number. The type may
      // still be null and is handed to toVCardPhoneType as it is.
      val phones = bc.phoneNumber
        ?.filterNotNull()
        ?.mapNotNull { p -> p.number?.takeIf(String::isNotBlank)?.let { raw -> p.type to raw } }
        ?: emptyList()
      val urls = bc.website
        ?.mapNotNull { w -> w?.takeIf(String::isNotBlank)?.let { url ->
          if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        } }
        ?: emptyList()
      // Address (structured)
      val adr = bc.address?.run {
        // parts is a Boolean that is true when at least one of the five fields is non-blank. With
        // all five blank the whole ADR line is omitted.
        val parts = listOf(street, city, state, zipCode, country).any { !it.isNullOrBlank() }
        // Missing fields are passed as empty strings, so the line always keeps its seven
        // semicolon-separated slots. The first two are always empty, and street, city, state, zip
        // code and country fill the rest in that order.
        if (!parts) null else
          "ADR;TYPE=WORK:;;${BusinessCardExportHelper.escapeVCardText(street ?: "")};${BusinessCardExportHelper.escapeVCardText(city ?: "")};" +
            "${BusinessCardExportHelper.escapeVCardText(state ?: "")};${BusinessCardExportHelper.escapeVCardText(zipCode ?: "")};${BusinessCardExportHelper.escapeVCardText(country ?: "")}"
      }
      // One line per entry with a non-blank socialId. A null or blank platform falls back to the
      // label Social, and both parts are escaped.
      val socials = bc.socialMedia
        ?.filterNotNull()
        ?.mapNotNull { s -> s.socialId?.takeIf(String::isNotBlank)?.let { id ->
          val platform = s.socialPlatform?.takeIf { it.isNotBlank() } ?: "Social"
          "X-SOCIALPROFILE;type=" + BusinessCardExportHelper.escapeVCardText(platform) + ":" +
            BusinessCardExportHelper.escapeVCardText(id)
        } }
        ?: emptyList()
      // Taken from fullAddress, not from the structured address, and escaped here, so the NOTE
      // line below appends it without escaping again.
      val note = bc.fullAddress?.takeIf(String::isNotBlank)?.let { BusinessCardExportHelper.escapeVCardText(it) }

      // The lines come out in a fixed order: BEGIN, VERSION, N, FN, ORG, TITLE, then all emails,
      // phones and URLs, then ADR, social profiles, NOTE and END.
      return@invoke buildString {
        appendLine("BEGIN:VCARD")
        appendLine("VERSION:3.0")
        // Family name comes before given name, and the three trailing empty slots complete the
        // five-part N value.
        appendLine("N:" + BusinessCardExportHelper.escapeVCardText(last) + ";" + BusinessCardExportHelper.escapeVCardText(first) + ";;;")
        if (formatted.isNotBlank()) appendLine("FN:" + BusinessCardExportHelper.escapeVCardText(formatted))
        org?.let { appendLine("ORG:" + BusinessCardExportHelper.escapeVCardText(it)) }
        title?.let { appendLine("TITLE:" + BusinessCardExportHelper.escapeVCardText(it)) }
        emails.forEach { appendLine("EMAIL;TYPE=INTERNET:" + BusinessCardExportHelper.escapeVCardText(it)) }
        phones.forEach { (type, number) ->
          appendLine("TEL;TYPE=" + BusinessCardExportHelper.toVCardPhoneType(type) + ":" + BusinessCardExportHelper.escapeVCardText(number))
        }
        urls.forEach { appendLine("URL:" + BusinessCardExportHelper.escapeVCardText(it)) }
        // Appending a newline by hand gives the same ending as appendLine. The ADR text was
        // escaped when it was built, so it is written as it is.
        adr?.let { append(it); append('\n') }
        socials.forEach { appendLine(it) }
        note?.let { appendLine("NOTE:$it") }
        // trimEnd strips the newline after END:VCARD, so the returned text ends with that line and
        // has no trailing line break.
        appendLine("END:VCARD")
      }.trimEnd()
    }
    21 -> { // recognized text of a block
      // Returns the recognized text of the whole block as ML Kit assembles it.
      val block = p1 as Text.TextBlock
      return@invoke block.text
    }
    // p1 is never read, so any value, including null, is accepted.
    24 -> { // empty configuration block
      return@invoke Unit
    }
    // OkHttpConfig.config chains the new block after the existing settings, so where both set
    // the same option, kind 26's value is the one that stays.
    25 -> { // engine block: chains the client settings of kind 26 after the existing ones
      // p1 must be the Ktor OkHttp engine configuration.
      val builder = p1 as OkHttpConfig
      // A fresh instance is created on every call. It holds nothing but its kind, so this costs
      // one small object.
      val block = RoomQueryDispatcher(26)
      // The block is stored, not run here; it runs when the engine builds its client. Inside it,
      // this is an OkHttpClient.Builder, which is the type kind 26 casts to.
      builder.config { block.invoke(this) }
      return@invoke Unit
    }
    26 -> { // OkHttp client settings
      (p1 as OkHttpClient.Builder).apply {
        // Keeps up to 10 idle connections and evicts each after 5 idle minutes.
        connectionPool(ConnectionPool(10, 5, TimeUnit.MINUTES))
        // Lets OkHttp retry a request on another route or connection after a connection-level
        // failure.
        retryOnConnectionFailure(true)
        // Only the connect timeout is set to 30 seconds. Read and write timeouts keep whatever
        // values the builder already had.
        connectTimeout(30, TimeUnit.SECONDS)
      }
      return@invoke Unit
    }
    // Like kind 24, p1 is ignored and nothing is configured.
    27 -> { // empty plugin install block
      return@invoke (Unit)
    }
    28 -> { // plugin install with a JSON configuration
      (p1 as Configuration).json(Json { NetworkRequestConfigurator(2).invoke(this) })
      return@invoke Unit
    }
    else -> { // timeout of 60 seconds, validated before it is set
      // Reached by kind 17, kinds 22 and 23, and any kind outside 0 to 28. Each of these must
      // therefore be given an HttpTimeoutConfig.
      val this_ = p1 as HttpTimeoutConfig
      // The setter validates the value before it is kept. 60000 ms is 60 seconds.
      this_.requestTimeoutMillis = 60000L
      // Only the request timeout changes here. Connect and socket timeouts in this config are left
      // untouched.
      return@invoke Unit
    }
  }
  }
}
