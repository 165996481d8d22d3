package com.zoho.android.documentscanner.sync

import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The sync queue: each local change leaves one record per item to send. An edit made before the item's
// first upload rides on the pending create; a later edit replaces an earlier pending edit.
@RunWith(RobolectricTestRunner::class)
class SyncRecordQueueTest {

    @Test
    fun oneRecordStandsForEachChangedDocument() {
        startProviders()
        val dao = DocScannerDatabase.getOrCreateInstance()!!.getSyncDao()
        runBlocking(Dispatchers.IO) { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val handler = SyncHandler()

        // What createOrUpdateSyncRecord("DOCUMENT", id, action) runs off the main thread (offline here).
        fun queue(id: Long, action: Int) = runBlocking(Dispatchers.IO) {
            handler.createOrUpdateSyncRecordWork(id, "DOCUMENT", true, action, 10)
        }
        fun records(id: Long) = runBlocking(Dispatchers.IO) { dao.getByModelAndId("DOCUMENT", id).map { it.syncType } }

        queue(1, 1000)
        queue(1, 1001)
        assertEquals(listOf(1000), records(1))

        queue(2, 1001)
        queue(2, 1001)
        assertEquals(listOf(1001), records(2))
        // The sync progress reads the records still to send as a list.
        assertEquals(2, runBlocking(Dispatchers.IO) { dao.observeAll().first() }.size)
    }
}
