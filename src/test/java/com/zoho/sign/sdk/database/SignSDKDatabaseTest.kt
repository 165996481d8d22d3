/*
 * Builds an in-memory Room instance of SignSDKDatabase and exercises the request-folder DAO: two
 * inserts sharing a folder id, then a count, a read-back, a delete and a final count.
 */
package com.zoho.sign.sdk.database

import android.app.Application
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The e-sign database opens through its generated SignSDKDatabase_Impl, and its request folders
 * are upserted by folder id, counted and cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignSDKDatabaseTest {

    @Test
    fun requestFoldersAreUpsertedByIdCountedAndCleared() {
        // Main-thread queries are allowed so the DAO calls can run directly on the test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SignSDKDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        val dao = db.getRequestFolderDao()
        dao.insertFolders(listOf(DatabaseRequestFolder("Inbox", "1"), DatabaseRequestFolder("Sent", "2")))
        // Folder id "1" already exists, so "Received" replaces "Inbox" instead of adding a third
        // row, and the count stays 2.
        dao.insertFolders(listOf(DatabaseRequestFolder("Received", "1")))

        assertEquals(2, dao.getFolderCount())
        assertEquals(mapOf("1" to "Received", "2" to "Sent"), dao.getAllFolders().associate { it.folderId to it.folderName })

        // delete() takes no arguments and empties the folder table.
        dao.delete()
        assertEquals(0, dao.getFolderCount())
        db.close()
    }
}
