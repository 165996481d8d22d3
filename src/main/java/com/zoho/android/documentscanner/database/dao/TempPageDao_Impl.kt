/*
 * Implements TempPageDao on Room, turning TempPage objects into rows of the TempPage table and
 * back. Insert, update and delete by entity go through adapters that bind each field to a numbered
 * statement parameter. The query methods prepare their SQL directly and read columns by name.
 * Every method runs its work through performBlocking or performSuspending, and each statement a
 * method prepares itself is closed in a finally block. insertTempPage and deleteAll block the
 * calling thread, while the other methods suspend.
 */
package com.zoho.android.documentscanner.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.android.documentscanner.database.model.TempPage

/**
 * Keeps one RoomDatabase and builds its three adapters once at construction. Each adapter's SQL
 * text and bind order must change together when a column changes.
 */
public class TempPageDao_Impl(
  private val __db: RoomDatabase,
) : TempPageDao {
    /**
     * INSERT OR REPLACE deletes any existing row that clashes on a unique constraint and inserts
     * the new one. Inserting a page whose _id already exists therefore overwrites that row instead
     * of failing.
     */
    private val __insertAdapterOfTempPage: EntityInsertAdapter<TempPage> = object :
        EntityInsertAdapter<TempPage>() {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `TempPage` (`_id`,`tempId`,`originalPath`,`previewPath`,`originalCroppedImagePath`,`markupPath`,`cleanupInCroppedPath`,`cleanupInOriginalPath`,`originalCroppedMarkupPath`,`cropPointsJsonString`,`cropScaleRatio`,`imageFilterType`,`rotateDegrees`,`pageBrightness`,`pageContrast`,`pageResizeRatioJsonString`,`pageResizePaperSize`,`pageResizeOrientation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Parameter n binds the nth column listed in createQuery, so the column list and the bind
        // calls must stay in the same order. A null _id is bound as NULL, which lets SQLite assign
        // a new id if _id is an integer primary key.
        public override fun bind(statement: SQLiteStatement, entity: TempPage) {
            val _tmp_id: Long? = entity._id
            if (_tmp_id == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmp_id)
            }
            val _tmpTempId: Long? = entity.tempId
            if (_tmpTempId == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmpTempId)
            }
            // These path fields are bound straight with bindText, with no NULL branch.
            // getAllTempPages reads them back as non-null String too.
            statement.bindText(3, entity.originalPath)
            statement.bindText(4, entity.previewPath)
            statement.bindText(5, entity.originalCroppedImagePath)
            statement.bindText(6, entity.markupPath)
            statement.bindText(7, entity.cleanupInCroppedPath)
            statement.bindText(8, entity.cleanupInOriginalPath)
            statement.bindText(9, entity.originalCroppedMarkupPath)
            val _tmpCropPointsJsonString: String? = entity.cropPointsJsonString
            if (_tmpCropPointsJsonString == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpCropPointsJsonString)
            }
            // cropScaleRatio is widened from Float to Double for binding and narrowed back with
            // toFloat() when read.
            statement.bindDouble(11, entity.cropScaleRatio.toDouble())
            statement.bindLong(12, entity.imageFilterType.toLong())
            statement.bindLong(13, entity.rotateDegrees.toLong())
            statement.bindLong(14, entity.pageBrightness.toLong())
            statement.bindLong(15, entity.pageContrast.toLong())
            statement.bindText(16, entity.pageResizeRatioJsonString)
            statement.bindText(17, entity.pageResizePaperSize)
            statement.bindText(18, entity.pageResizeOrientation)
        }
    }

    /**
     * Deletes by _id alone. A page with a null _id binds NULL, and since = NULL never matches in
     * SQL, nothing is deleted.
     */
    private val __deleteAdapterOfTempPage: EntityDeleteOrUpdateAdapter<TempPage> = object :
        EntityDeleteOrUpdateAdapter<TempPage>() {
        public override fun createQuery(): String = "DELETE FROM `TempPage` WHERE `_id` = ?"

        public override fun bind(statement: SQLiteStatement, entity: TempPage) {
            val _tmp_id: Long? = entity._id
            if (_tmp_id == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmp_id)
            }
        }
    }

    /**
     * Rewrites every column of the row whose _id matches the entity. Under OR ABORT, a constraint
     * clash aborts the statement and its changes are undone.
     */
    private val __updateAdapterOfTempPage: EntityDeleteOrUpdateAdapter<TempPage> = object :
        EntityDeleteOrUpdateAdapter<TempPage>() {
        public override fun createQuery(): String =
            "UPDATE OR ABORT `TempPage` SET `_id` = ?,`tempId` = ?,`originalPath` = ?,`previewPath` = ?,`originalCroppedImagePath` = ?,`markupPath` = ?,`cleanupInCroppedPath` = ?,`cleanupInOriginalPath` = ?,`originalCroppedMarkupPath` = ?,`cropPointsJsonString` = ?,`cropScaleRatio` = ?,`imageFilterType` = ?,`rotateDegrees` = ?,`pageBrightness` = ?,`pageContrast` = ?,`pageResizeRatioJsonString` = ?,`pageResizePaperSize` = ?,`pageResizeOrientation` = ? WHERE `_id` = ?"

        public override fun bind(statement: SQLiteStatement, entity: TempPage) {
            val _tmp_id: Long? = entity._id
            if (_tmp_id == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmp_id)
            }
            val _tmpTempId: Long? = entity.tempId
            if (_tmpTempId == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmpTempId)
            }
            statement.bindText(3, entity.originalPath)
            statement.bindText(4, entity.previewPath)
            statement.bindText(5, entity.originalCroppedImagePath)
            statement.bindText(6, entity.markupPath)
            statement.bindText(7, entity.cleanupInCroppedPath)
            statement.bindText(8, entity.cleanupInOriginalPath)
            statement.bindText(9, entity.originalCroppedMarkupPath)
            val _tmpCropPointsJsonString: String? = entity.cropPointsJsonString
            if (_tmpCropPointsJsonString == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpCropPointsJsonString)
            }
            statement.bindDouble(11, entity.cropScaleRatio.toDouble())
            statement.bindLong(12, entity.imageFilterType.toLong())
            statement.bindLong(13, entity.rotateDegrees.toLong())
            statement.bindLong(14, entity.pageBrightness.toLong())
            statement.bindLong(15, entity.pageContrast.toLong())
            statement.bindText(16, entity.pageResizeRatioJsonString)
            statement.bindText(17, entity.pageResizePaperSize)
            statement.bindText(18, entity.pageResizeOrientation)
            // Slot 19 is the WHERE parameter and gets the same _id as slot 1, so the row keeps its
            // id. A null _id matches no row.
            val _tmpWhere_id: Long? = entity._id
            if (_tmpWhere_id == null) {
                statement.bindNull(19)
            } else {
                statement.bindLong(19, _tmpWhere_id)
            }
        }
    }

    /**
     * Runs on the calling thread inside a write transaction. It returns the row id that
     * insertAndReturnId reports for the inserted or replacing row.
     */
    public override fun insertTempPage(tempPage: TempPage): Long =
        performBlocking(__db, false, true) { _connection ->
            val _result: Long = __insertAdapterOfTempPage.insertAndReturnId(_connection, tempPage)
            _result
        }

    /**
     * Updates the row matching tempPage._id. When none matches, no row changes and no exception is
     * thrown here.
     */
    public override suspend fun updateTempPage(tempPage: TempPage): Unit =
        performSuspending(__db, false, true) { _connection ->
            __updateAdapterOfTempPage.handle(_connection, tempPage)
        }

    /**
     * Removes every row with this tempId, whether that is one row, several or none.
     */
    public override suspend fun deleteByTempId(tempId: Long) {
        val _sql: String = "DELETE FROM TempPage WHERE tempId = ?"
        // The false, true arguments request a writable connection inside a transaction. The read
        // methods below pass true, false instead: a read-only connection with no transaction.
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, tempId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns all pages sorted by tempId ascending. SQLite places rows with a NULL tempId first in
     * ascending order.
     */
    public override suspend fun getAllTempPages(): List<TempPage> {
        val _sql: String = "SELECT * FROM TempPage order by tempId asc"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once per call, so a change in the table's
                // column order does not break the mapping. A missing column throws before any row
                // is read.
                val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "_id")
                val _columnIndexOftempId: Int = getColumnIndexOrThrow(_stmt, "tempId")
                val _columnIndexOfOriginalPath: Int = getColumnIndexOrThrow(_stmt, "originalPath")
                val _columnIndexOfPreviewPath: Int = getColumnIndexOrThrow(_stmt, "previewPath")
                val _columnIndexOfOriginalCroppedImagePath: Int =
                    getColumnIndexOrThrow(_stmt, "originalCroppedImagePath")
                val _columnIndexOfMarkupPath: Int = getColumnIndexOrThrow(_stmt, "markupPath")
                val _columnIndexOfCleanupInCroppedPath: Int =
                    getColumnIndexOrThrow(_stmt, "cleanupInCroppedPath")
                val _columnIndexOfCleanupInOriginalPath: Int =
                    getColumnIndexOrThrow(_stmt, "cleanupInOriginalPath")
                val _columnIndexOfOriginalCroppedMarkupPath: Int =
                    getColumnIndexOrThrow(_stmt, "originalCroppedMarkupPath")
                val _columnIndexOfCropPointsJsonString: Int =
                    getColumnIndexOrThrow(_stmt, "cropPointsJsonString")
                val _columnIndexOfCropScaleRatio: Int = getColumnIndexOrThrow(_stmt, "cropScaleRatio")
                val _columnIndexOfImageFilterType: Int =
                    getColumnIndexOrThrow(_stmt, "imageFilterType")
                val _columnIndexOfRotateDegrees: Int = getColumnIndexOrThrow(_stmt, "rotateDegrees")
                val _columnIndexOfPageBrightness: Int =
                    getColumnIndexOrThrow(_stmt, "pageBrightness")
                val _columnIndexOfPageContrast: Int = getColumnIndexOrThrow(_stmt, "pageContrast")
                val _columnIndexOfPageResizeRatioJsonString: Int =
                    getColumnIndexOrThrow(_stmt, "pageResizeRatioJsonString")
                val _columnIndexOfPageResizePaperSize: Int =
                    getColumnIndexOrThrow(_stmt, "pageResizePaperSize")
                val _columnIndexOfPageResizeOrientation: Int =
                    getColumnIndexOrThrow(_stmt, "pageResizeOrientation")
                val _result: MutableList<TempPage> = mutableListOf()
                while (_stmt.step()) {
                    val _item: TempPage
                    val _tmpUid: Long?
                    if (_stmt.isNull(_columnIndexOfUid)) {
                        _tmpUid = null
                    } else {
                        _tmpUid = _stmt.getLong(_columnIndexOfUid)
                    }
                    val _tmptempId: Long?
                    if (_stmt.isNull(_columnIndexOftempId)) {
                        _tmptempId = null
                    } else {
                        _tmptempId = _stmt.getLong(_columnIndexOftempId)
                    }
                    val _tmpOriginalPath: String
                    // Path and resize columns are read with getText and no NULL test, matching
                    // their non-null String parameters in TempPage.
                    _tmpOriginalPath = _stmt.getText(_columnIndexOfOriginalPath)
                    val _tmpPreviewPath: String
                    _tmpPreviewPath = _stmt.getText(_columnIndexOfPreviewPath)
                    val _tmpOriginalCroppedImagePath: String
                    _tmpOriginalCroppedImagePath =
                        _stmt.getText(_columnIndexOfOriginalCroppedImagePath)
                    val _tmpMarkupPath: String
                    _tmpMarkupPath = _stmt.getText(_columnIndexOfMarkupPath)
                    val _tmpCleanupInCroppedPath: String
                    _tmpCleanupInCroppedPath = _stmt.getText(_columnIndexOfCleanupInCroppedPath)
                    val _tmpCleanupInOriginalPath: String
                    _tmpCleanupInOriginalPath = _stmt.getText(_columnIndexOfCleanupInOriginalPath)
                    val _tmpOriginalCroppedMarkupPath: String
                    _tmpOriginalCroppedMarkupPath =
                        _stmt.getText(_columnIndexOfOriginalCroppedMarkupPath)
                    val _tmpCropPointsJsonString: String?
                    if (_stmt.isNull(_columnIndexOfCropPointsJsonString)) {
                        _tmpCropPointsJsonString = null
                    } else {
                        _tmpCropPointsJsonString = _stmt.getText(_columnIndexOfCropPointsJsonString)
                    }
                    val _tmpCropScaleRatio: Double
                    // The value is read as a Double and passed through toFloat() below, so any
                    // precision beyond Float is dropped.
                    _tmpCropScaleRatio = _stmt.getDouble(_columnIndexOfCropScaleRatio)
                    val _tmpImageFilterType: Int
                    _tmpImageFilterType = _stmt.getLong(_columnIndexOfImageFilterType).toInt()
                    val _tmpRotateDegrees: Int
                    _tmpRotateDegrees = _stmt.getLong(_columnIndexOfRotateDegrees).toInt()
                    val _tmpPageBrightness: Int
                    _tmpPageBrightness = _stmt.getLong(_columnIndexOfPageBrightness).toInt()
                    val _tmpPageContrast: Int
                    _tmpPageContrast = _stmt.getLong(_columnIndexOfPageContrast).toInt()
                    val _tmpPageResizeRatioJsonString: String
                    _tmpPageResizeRatioJsonString =
                        _stmt.getText(_columnIndexOfPageResizeRatioJsonString)
                    val _tmpPageResizePaperSize: String
                    _tmpPageResizePaperSize = _stmt.getText(_columnIndexOfPageResizePaperSize)
                    val _tmpPageResizeOrientation: String
                    _tmpPageResizeOrientation =
                        _stmt.getText(_columnIndexOfPageResizeOrientation)
                    // Named arguments are used, so the order of the constructor's parameters does
                    // not matter here.
                    _item = TempPage(
                        _id = _tmpUid,
                        tempId = _tmptempId,
                        originalPath = _tmpOriginalPath,
                        previewPath = _tmpPreviewPath,
                        originalCroppedImagePath = _tmpOriginalCroppedImagePath,
                        markupPath = _tmpMarkupPath,
                        cleanupInCroppedPath = _tmpCleanupInCroppedPath,
                        cleanupInOriginalPath = _tmpCleanupInOriginalPath,
                        originalCroppedMarkupPath = _tmpOriginalCroppedMarkupPath,
                        cropPointsJsonString = _tmpCropPointsJsonString,
                        cropScaleRatio = _tmpCropScaleRatio.toFloat(),
                        imageFilterType = _tmpImageFilterType,
                        rotateDegrees = _tmpRotateDegrees,
                        pageBrightness = _tmpPageBrightness,
                        pageContrast = _tmpPageContrast,
                        pageResizeRatioJsonString = _tmpPageResizeRatioJsonString,
                        pageResizePaperSize = _tmpPageResizePaperSize,
                        pageResizeOrientation = _tmpPageResizeOrientation,
                    )
                    _result.add(_item)
                }
                // An empty table yields an empty list.
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets markupPath on every row whose originalPath equals the given path. The two texts are
     * bound in the order their placeholders appear: the new markup path first, then the match key.
     */
    public override suspend fun updateMarkupPath(markupPath: String, originalPath: String) {
        val _sql: String = "UPDATE TempPage SET markupPath = ? WHERE originalPath = ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, markupPath)
                _argIndex = 2
                _stmt.bindText(_argIndex, originalPath)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Clears the whole table on the calling thread inside a write transaction. On an empty table
     * it simply deletes nothing.
     */
    public override fun deleteAll() {
        val _sql: String = "DELETE FROM TempPage"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * COUNT(*) yields exactly one row even for an empty table, so step() normally succeeds and the
     * 0 branch is only a fallback. The Long count is narrowed to Int.
     */
    public override suspend fun countTempPages(): Int {
        val _sql: String = "SELECT COUNT(*) FROM TempPage"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                if (_stmt.step()) {
                    // Column 0 is the only column in the result. For example, three stored pages
                    // give 3.
                    _result = _stmt.getLong(0).toInt()
                } else {
                    _result = 0
                }
                return@performSuspending _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object
}
