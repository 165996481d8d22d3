package com.zoho.android.documentscanner.sync

import com.google.gson.Gson
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zoho_login.UserDetails
import com.zoho.android.documentscanner.sync.listeners.ApiCallListenerImpl
import com.zoho.android.documentscanner.sync.listeners.SyncListener
import com.zoho.android.documentscanner.sync.response.AllReminderResponse
import com.zoho.android.documentscanner.sync.response.ReminderResponse
import com.zoho.android.documentscanner.sync.response.ResourceResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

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

    // A reminder the backend lists again, and one whose change the backend took, stay on the device.
    @Test
    fun aSyncedReminderStaysOnTheDevice() {
        startProviders()
        runBlocking(Dispatchers.IO) { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        runBlocking(Dispatchers.IO) {
            val document = DocumentHelper.createDocument(RuntimeEnvironment.getApplication(), "Lease", 0).apply { remoteDocFileId = "doc-1" }
            DocumentHelper.insertDocument(document)
            ReminderHelper.saveReminder(Reminder().apply { modelId = document._id; remoteReminderId = "rem-1"; type = "reminder/time"; reminder_time = Date(1_000) })
        }
        val processor = SyncHandler().syncProcessor
        fun reply(listener: (ApiCallListenerImpl) -> SyncListener, body: Any) {
            val done = CountDownLatch(1)
            listener(object : ApiCallListenerImpl() { override fun onErrorCode(errorCode: Int) = done.countDown() }).onSuccess(body, Headers.headersOf())
            assertTrue(done.await(10, TimeUnit.SECONDS))
        }
        fun stored() = runBlocking(Dispatchers.IO) { ReminderHelper.getReminderByRemoteId("rem-1") }

        // The list of all reminders comes again, with a new time.
        reply({ AllReminderSyncListener(Sync(), UserDetails(), processor, it, "request", "key") },
            Gson().fromJson("""{"reminders":[{"reminder_id":"rem-1","resource_id":"doc-1","reminder_time":2000}]}""", AllReminderResponse::class.java))
        assertEquals(Date(2_000), stored()?.reminder_time)

        // The backend took the reminder's change.
        reply({ UpdateReminderCallListener("request", processor, "key", Sync(), it, stored()!!) }, ReminderResponse())
        assertEquals(Date(2_000), stored()?.reminder_time)
    }

    // A trashed document deleted for good leaves the device once the backend confirms it.
    @Test
    fun aDocumentDeletedForGoodLeavesTheDevice() {
        startProviders()
        val dao = DocScannerDatabase.getOrCreateInstance()!!.getSyncDao()
        runBlocking(Dispatchers.IO) { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val id = runBlocking(Dispatchers.IO) {
            DocumentHelper.createDocument(RuntimeEnvironment.getApplication(), "Lease", 0).apply { remoteDocFileId = "doc-1"; removed = true }
                .also { DocumentHelper.insertDocument(it) }._id
        }
        val record = Sync().apply { syncModel = "DOCUMENT"; modelId = id; syncType = 1003 }
        runBlocking(Dispatchers.IO) { record._id = dao.insert(record) }
        PermanentDeleteSyncListener(SyncHandler().syncProcessor, "key", record, object : ApiCallListenerImpl() {}, hashMapOf("doc-1" to record))
            .onSuccess(ResourceResponse().apply { resourceIds = listOf("doc-1") }, Headers.headersOf())
        assertTrue((1..100).any { Thread.sleep(50); runBlocking(Dispatchers.IO) { DocumentHelper.getDocumentById(id) } == null })
    }

    // Unregistering the device (on sign-out) clears the account's ids from the preferences.
    @Test
    fun anUnregisteredDeviceKeepsNoAccountIds() {
        startProviders()
        val prefs = LocalPrefs(RuntimeEnvironment.getApplication())
        prefs.setRegisteredServerId("device-1")
        prefs.setZuid("user-1")
        var result: ApiResultCallBack? = null
        UnRegisterDeviceCallbackListener("request", { result = it }, SyncHandler().syncProcessor).onSuccess(null, Headers.headersOf())
        assertEquals(ApiResultCallBack.UnRegisterSuccess, result)
        assertNull(prefs.getRegisteredServerId())
        assertNull(prefs.getZuid())
    }
}
