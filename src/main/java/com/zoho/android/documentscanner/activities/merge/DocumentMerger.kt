/*
 * Merges the documents in a list into the first one, using a coroutine that the constructor
 * starts. The destination is taken off the list. On a background dispatcher, each remaining
 * source's lock state, unsynced pages, tag joins and reminder move to the destination, and the
 * source is then trashed or deleted. The sync records of the sources are then queued or
 * reparented. Last, on the main thread, the source ids are saved in preferences and the listener
 * gets the merged result.
 */
package com.zoho.android.documentscanner.activities.merge

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.database.utils.SyncHelper
import com.zoho.scanner.utils.Log
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The merge starts as soon as an instance is built. The list must hold at least one document, or
 * reading its first element throws, and the caller's list loses that first element.
 */
class DocumentMerger(var selectedDocList: ArrayList<Document>, val listener: DocMergeListener) {

    private val destinationDocument: Document = selectedDocList[0]
    /**
     * Filled by the background coroutine with the destination's and sources' reminders, so that
     * one can be chosen after the loop.
     */
    val reminderDateList: ArrayList<Reminder> by lazy { ArrayList() }
    private val pageHelper: PageHelper by lazy { PageHelper }
    private val documentHelper: DocumentHelper by lazy { DocumentHelper }
    private val syncHelper: SyncHelper by lazy { SyncHelper }
    private val tagJoinHelper: DocumentTagJoinHelper by lazy { DocumentTagJoinHelper }
    val reminderHelper: ReminderHelper by lazy { ReminderHelper }

    init {
        selectedDocList.remove(destinationDocument)
        CoroutineScope(Dispatchers.IO).launch {
            // Starts as the destination's pages and grows as each source's pages are appended; the
            // listener receives it at the end.
            var lastPageList = pageHelper.getUnsyncedPages(destinationDocument._id)?.filterNotNull()?.toMutableList()
            withContext(Dispatchers.Default) {
                val firstReminder = reminderHelper.getReminderById(destinationDocument._id)
                firstReminder?.reminder_time?.let {
                    reminderDateList.add(firstReminder)
                }
                for (document in selectedDocList) {
                    // Locking spreads only one way: a locked source locks an unlocked destination,
                    // and nothing here unlocks it.
                    if (!destinationDocument.locked && document.locked) {
                        destinationDocument.locked = document.locked
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.setDocumentLocked(destinationDocument._id, Date(), document.locked)
                    }
                    val tempPageList = pageHelper.getUnsyncedPages(document._id)?.filterNotNull()
                    tempPageList?.let { tempPages ->
                        tempPages.forEachIndexed { index, page ->
                            page.documentId = destinationDocument._id
                            // Numbering continues after the pages gathered so far: with 3 pages
                            // already there, a source's pages get 4.0, 5.0 and so on. Appending
                            // them to lastPageList below keeps the next source numbering after
                            // these.
                            page.orderIndex = lastPageList!!.size + index + 1.toDouble()
                        }
                        DocScannerDatabase.getOrCreateInstance()?.getPageDao()?.insertPages(tempPages)!!
                        lastPageList?.addAll(tempPages)
                    }
                    // The source's tags move to the merged document, as tagging it would.
                    tagJoinHelper.getTagJoinsByDocument(document._id)?.forEach { tag ->
                        tagJoinHelper.addTagJoin(DocumentTagJoin().apply { tagId = tag._id; documentId = destinationDocument._id })
                        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecordForTag(tag._id, destinationDocument._id, 1007)
                    }
                    reminderHelper.getReminderById(document._id)?.let { reminder ->
                        reminderDateList.add(reminder)
                        DocScanApplication.getSyncHandler()?.createOrUpdateSyncRecord("REMINDER", reminder.reminderId, 1003)
                    }
                    // The source's reminder row is deleted even when it had none; a copy survives
                    // only in reminderDateList.
                    DocScannerDatabase.getOrCreateInstance()?.getReminderDao()?.deleteById(document._id)!!
                    // Documents already uploaded are marked trashed and removed; local-only ones,
                    // whose pages all moved, are deleted.
                    if (document.remoteDocFileId != null) {
                        document.trashed = true
                        document.removed = true
                        document.uploadDocLocalVer = Date()
                        documentHelper.updateDocument(document)
                    } else {
                        DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.deleteDocument(document)
                    }
                }
                if (reminderDateList.isNotEmpty()) {
                    // The destination's own reminder is cleared first, because the chosen one,
                    // possibly that same reminder, is saved again under the destination id.
                    DocScannerDatabase.getOrCreateInstance()?.getReminderDao()?.deleteById(destinationDocument._id)!!
                    // Only reminders that are still upcoming are carried over to the merged document
                    val newReminder = reminderDateList.filter { it.reminder_time?.let { time -> Date().before(time) } ?: false }.minByOrNull { it.reminder_time!! }
                    // The earliest upcoming time wins: reminders set for tomorrow and next week
                    // keep tomorrow's. If every time has passed, nothing is saved and the
                    // destination is left without a reminder.
                    newReminder?.let {
                        newReminder.modelId = destinationDocument._id
                        newReminder.read = Date().after(newReminder.reminder_time ?: Date())
                        reminderHelper.saveReminder(newReminder)
                        DocScanApplication.getSyncHandler()?.queueSyncRecordWithoutInit("REMINDER", newReminder.reminderId, 1000, destinationDocument._id, destinationDocument.remoteDocFileId == null)
                    }
                }
            }
            // Runs on the IO dispatcher after the Default block returns, so every source has
            // already been trashed or deleted.
            for (document in selectedDocList) {
                if (document.remoteDocFileId != null) {
                    DocScanApplication.getSyncHandler()?.queueSyncRecordWithoutInit("DOCUMENT", document._id, 1005, destinationDocument._id, true)
                } else {
                    DocScanApplication.getSyncHandler()?.deleteAllSyncRecordsForModel(document._id, "DOCUMENT")
                    // Sync records parented to a deleted local-only source are moved to the
                    // destination rather than left pointing at it.
                    DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getChildren(document._id)?.let {
                        it.forEach { sync ->
                            sync.parentId = destinationDocument._id
                            syncHelper.updateSync(sync)
                        }
                    }
                }
            }
            // Runs on the main thread, only after all the database work above has finished.
            withContext(Dispatchers.Main) {
                val docIdList = arrayListOf<Long>().apply {
                    for (doc in selectedDocList) {
                        add(doc._id)
                    }
                }
                Log.d("DocScanSync", "saveMergingDocIds : dest : ${destinationDocument._id} = ${docIdList.joinToString(",")}")
                // Stores the source ids comma-joined, such as "12,15", under the destination id.
                MergeHelper().localPrefs.setMergingDocId(destinationDocument._id, docIdList.joinToString(","))
                // An empty list is passed when the destination's page lookup returned null.
                listener.onMergeCompleted(destinationDocument, lastPageList ?: arrayListOf())
            }
        }
    }

    /**
     * Being a fun interface, it can be given as a lambda; it is called on the main thread.
     */
    fun interface DocMergeListener {
        fun onMergeCompleted(document: Document, pageList: List<Page>)
    }
}
