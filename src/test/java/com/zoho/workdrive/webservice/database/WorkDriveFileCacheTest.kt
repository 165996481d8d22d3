/*
 * Builds an in-memory Room database and inserts two files that differ only in id and favourite
 * flag. It reads one back with its attributes and single label, then deletes the favourites and
 * checks that only the non-favourite file is left.
 */
package com.zoho.workdrive.webservice.database

import android.app.Application
import androidx.room.Room
import com.zoho.workdrive.webservice.data.FileLabel
import com.zoho.workdrive.webservice.data.attributes.FileAttributes
import com.zoho.workdrive.webservice.data.model.FileInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The cloud-drive file cache keeps a listed file with its labels, and clearing the favourites list
 * removes only favourite files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkDriveFileCacheTest {

    private fun file(id: String, favorite: Boolean) = FileInfo().apply {
        resourceId = id
        fileAttributes = FileAttributes().apply {
            name = "$id.pdf"
            parentId = "folder1"
            this.favorite = favorite
            fileLabel = listOf(FileLabel().apply { this.id = "label1"; fileLabelName = "Receipts" })
        }
    }

    @Test
    fun cachedFilesComeBackAndFavouritesClearAlone() {
        // Main-thread queries are allowed because runBlocking runs the DAO calls on the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WorkDriveDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        runBlocking {
            db.fileDao.insertFiles(listOf(file("a", favorite = true), file("b", favorite = false)))
            val stored = db.fileDao.findFile("a")!!
            assertEquals("a.pdf", stored.fileAttributes!!.name)
            // The label list round-trips with its one entry intact.
            assertEquals("Receipts", stored.fileAttributes!!.fileLabel!!.single().fileLabelName)
            assertEquals(2, db.fileDao.getFileCount())

            // Only a, the favourite, is removed; b, stored with favourite false, is still found by
            // id.
            db.fileDao.deleteFavouriteFiles()
            assertNull(db.fileDao.findFile("a"))
            assertEquals("b.pdf", db.fileDao.getFileById("b")!!.fileAttributes!!.name)
        }
        // Closes the in-memory database, which discards its data.
        db.close()
    }
}
