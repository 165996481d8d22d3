/*
 * Writes a version-9 EngagementStats table by hand, with one row, then opens the same file through
 * Room with migration9() and reads the row back. The stored JSON must be unchanged, and the two
 * added fields must read 0.
 */
package com.zoho.apptics.core

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An analytics database from before schema 10 opens after the upgrade with its stored rows kept
 * and the columns added since then at their empty values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppticsSchemaMigrationTest {

    @Test
    fun olderDatabaseKeepsItsRowsAfterTheUpgrade() {
        val context = RuntimeEnvironment.getApplication()
        // The parent folder is created first, because openOrCreateDatabase does not create missing
        // directories.
        val file = context.getDatabasePath("apptics-migration-test.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
            db.execSQL("INSERT INTO `EngagementStats` (deviceRowId, userRowId, sessionStartTime, statsJson, syncFailedCounter) VALUES (1, -1, 5, '{\"events\":[]}', 0)")
            // Setting the user version to 9 makes Room run migration9 when it opens the file.
            db.version = 9
        }

        // Room resolves file.name to the same database path as getDatabasePath above, so it opens
        // the hand-made file.
        val appticsDB = Room.databaseBuilder(context, AppticsDB::class.java, file.name)
            .addMigrations(migration9())
            .build()
        runBlocking {
            // Room opens the database on its first query, so the migration runs here; exactly one
            // row must remain.
            assertEquals(1, appticsDB.engagementDao().getAllStats())
            val stats = appticsDB.engagementDao().getFirstEngagementStats()!!
            assertEquals("{\"events\":[]}", stats.statsJson)
            assertEquals(0, stats.retryCount)
            assertEquals(0L, stats.lastAttemptTimestamp)
        }
        // Closing releases the file so later tests can open databases under the same directory.
        appticsDB.close()
    }
}
