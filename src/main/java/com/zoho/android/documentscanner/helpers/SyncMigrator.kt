/*
 * Walks the local database and preferences to create or queue a sync record for every item that
 * existing data needs. syncExistingData does the work in a fixed order: each folder followed by
 * its documents, then root documents, tags and their document links, workflows and their items,
 * and finally the passcode and preference entries. Documents bring along their pages, page
 * previews, OCR text and reminders. After everything is queued, appPrefs is marked as migrated.
 */
package com.zoho.android.documentscanner.helpers

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.applock.AppLockConstants
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.fragments.settings.ServiceProviderFactory
import com.zoho.android.documentscanner.sync.utils.SyncUserPrefTypes
import com.zoho.android.documentscanner.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The coroutine context comes from the caller. The migration work itself runs in the suspend
 * function syncExistingData.
 */
class SyncMigrator(override val coroutineContext: CoroutineContext) : CoroutineScope {

    /**
     * Each helper below is resolved from ServiceProviderFactory the first time it is read. If the
     * provider returns null, the !! makes that first read throw.
     */
    val syncHandler by lazy {
        ServiceProviderFactory.syncHandlerProvider.get()!!
    }

    private val folderHelper by lazy {
        ServiceProviderFactory.folderHelperProvider.get()!!
    }


    val appPrefs by lazy {
        ServiceProviderFactory.appPrefsProvider.get()!!
    }

    private val appLockPrefs by lazy {
        ServiceProviderFactory.appLockPrefsProvider.get()!!
    }

    private val documentHelper by lazy {
        ServiceProviderFactory.documentHelperProvider.get()!!
    }

    private val pageHelper by lazy {
        ServiceProviderFactory.pageHelperProvider.get()!!
    }

    private val reminderHelper by lazy {
        ServiceProviderFactory.reminderHelperProvider.get()!!
    }
    private val tagHelper by lazy {
        ServiceProviderFactory.tagHelperProvider.get()!!
    }

    private val tagJoinHelper by lazy {
        ServiceProviderFactory.tagJoinHelperProvider.get()!!
    }

    private val workFlowHelper by lazy {
        ServiceProviderFactory.workFlowHelperProvider.get()!!
    }

    private val workFlowItemFlowHelper by lazy {
        ServiceProviderFactory.workFlowItemFlowHelperProvider.get()!!
    }

    private val localPrefs by lazy {
        ServiceProviderFactory.localPrefsProvider.get()!!
    }

    private val userPrefs by lazy {
        ServiceProviderFactory.userPrefsProvider.get()!!
    }

    /**
     * For each tag, looks up its linked documents by the tag id converted to Int. It then creates
     * or updates one tag sync record per document, using 1007 and false. A null lookup result
     * skips that tag.
     */
    private fun syncTagDocuments(tags: List<Tag>) {
        for (tag in tags) {
            // initialises the lazy helper before the database lookup
            tagJoinHelper
            val documents =
                DocScannerDatabase.getOrCreateInstance()?.getDocumentTagJoinDao()?.findByStatus(
                    tag._id.toInt()
                )
            if (documents != null) {
                for (doc in documents) {
                    syncHandler.createOrUpdateSyncRecordForTag(
                        tag._id,
                        doc._id,
                        1007,
                        false
                    )
                }
            }

        }

    }

    /**
     * Runs sequentially. Each coroutineScope block returns only after everything started inside it
     * has finished, so the phases never overlap.
     */
    suspend fun syncExistingData() {

        //First Sync Tables with records
        suspend fun syncDocsInFolder(folder: Folder?) = coroutineScope {
            // Same forced lazy initialisation as in syncTagDocuments, applied to the document
            // helper before the query.
            documentHelper
            val docs = folder?.let {
                DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getVisibleDocumentsInFolder(it._id)
            } ?: DocScannerDatabase.getOrCreateInstance()?.getDocumentDao()?.getVisibleRootDocuments()

            // Logs -1 when the database or DAO gave no list, so that case is distinguishable from
            // an empty folder.
            Log.logDebug(
                "DocScanSync",
                "Docs for Folder(${folder?.folderName ?: "Root"}) : ${docs?.size ?: -1}"
            )


            // A null list ends this call without creating any records. An empty list simply
            // creates none.
            if (docs == null) return@coroutineScope

            for (doc in docs) {
                // The parent is the folder id, or null for root. The boolean is true when there is
                // no folder or the folder has no remoteFolderFileId; for example, a root document
                // passes null and true.
                syncHandler.createOrUpdateSyncRecordWithoutSyncInit(
                    "DOCUMENT",
                    doc._id,
                    1000,
                    folder?._id,
                    folder?.remoteFolderFileId == null,
                    35
                )

                coroutineScope {
                    // Only pages reported as unsynced are recorded, each under this document's id
                    // as parent.
                    val pages = pageHelper.getUnsyncedPages(doc._id)

                    Log.logDebug(
                        "DocScanSync",
                        "Pages for Document(${doc.documentName}) : ${pages?.size ?: -1}"
                    )

                    if (pages != null) {
                        for (page in pages) {

                            // Pages without an id are skipped entirely, with no page, preview or
                            // OCR record created.
                            val id = page._id?.toLong() ?: continue
                            syncHandler.createOrUpdateSyncRecordWithoutSyncInit(
                                "PAGE",
                                id,
                                1000,
                                doc._id,
                                true,
                                35
                            )

                            // Every recorded page also gets a preview record under the same id.
                            syncHandler.createOrUpdatePreviewSyncRecord(
                                id,
                                1000,
                                true,
                                35
                            )

                            // The OCR record uses the page id as both its own id and its parent
                            // id. It is created only when textOcr has text.
                            if (page.textOcr.isNotEmpty()) {
                                Log.logDebug("DocScanSync", "Ocr For page is present")

                                syncHandler.createOrUpdateSyncRecordWithoutSyncInit(
                                    "OCR",
                                    id,
                                    1000,
                                    id,
                                    true,
                                    35
                                )

                            }

                        }
                    }
                }
                // The reminder is looked up by the document id. Its record uses the reminder's own
                // reminderId and modelId.
                val reminder = reminderHelper.getReminderById(doc._id)
                if (reminder != null) {
                    Log.logDebug(
                        "DocScanSync",
                        "Reminder For Document(${doc.documentName}) is present"
                    )
                    syncHandler.createOrUpdateSyncRecordWithoutSyncInit(
                        "REMINDER",
                        reminder.reminderId,
                        1000,
                        reminder.modelId,
                        true,
                        35
                    )
                }

            }

        }

        // Folders must be queued before their documents, because each document record names its
        // folder id as parent.
        coroutineScope {
            folderHelper
            val folders = DocScannerDatabase.getOrCreateInstance()?.getFolderDao()?.getAllFolders()

            Log.logDebug("DocScanSync", "Folder : ${folders?.size ?: -1}")


            if (folders != null) {
                for (fold in folders) {
                    // Folders are queued with no parent and no flag. They pass through
                    // queueSyncRecordWithoutInit, unlike the create-or-update path used for
                    // documents.
                    syncHandler.queueSyncRecordWithoutInit(
                        "FOLDER",
                        fold._id,
                        1000,
                        null,
                        null,
                        35
                    )

                    // Runs the document, page and reminder pass for this folder before moving to
                    // the next folder.
                    syncDocsInFolder(fold)

                }
            }
        }
        // Root documents are handled only after every folder has been processed.
        syncDocsInFolder(null)

        coroutineScope {
            tagHelper
            val tags = DocScannerDatabase.getOrCreateInstance()?.getTagDao()?.getUnSyncedTags()

            // Unlike the other counts, this logs "null" rather than -1 when no list is returned.
            Log.logDebug("DocScanSync", "UnSynced Tag : ${tags?.size}")

            if (tags != null) {
                for (tag in tags) {
                    syncHandler.queueSyncRecordWithoutInit(
                        "TAG",
                        tag._id,
                        1000,
                        null,
                        null,
                        35
                    )
                }


                // Runs only after every TAG record in this list has been queued, so tag-document
                // links always follow their tags.
                syncTagDocuments(tags)

            }
        }

        coroutineScope {
            workFlowHelper
            val flows = DocScannerDatabase.getOrCreateInstance()?.getWorkFlowServiceDao()?.getUnSyncedWorkFlows()

            Log.logDebug("DocScanSync", "UnSynced WorkFlows : ${flows?.size}")

            if (flows != null) {
                for (workflow in flows) {
                    syncHandler.queueSyncRecordWithoutInit(
                        "WORKFLOW",
                        workflow._id,
                        1000,
                        null,
                        null,
                        35
                    )

                    // Items are fetched only when the workflow has a workFlowID. Otherwise the
                    // workflow gets its own record and no item records.
                    val items = workflow.workFlowID?.let {
                        workFlowItemFlowHelper.getWorkFlowItemsByParentId(it)
                    }
                    if (items != null) {
                        for (item in items) {
                            // Items with a null _id are skipped by the continue. Each item's
                            // record names the workflow's _id as parent.
                            syncHandler.createOrUpdateSyncRecordWithoutSyncInit(
                                "WORKFLOW_ACTION",
                                item._id?.toInt()?.toLong() ?: continue,
                                1000,
                                workflow._id,
                                true,
                                35
                            )
                        }
                    }

                }
            }
        }

        if (appLockPrefs.isPassCodeLock) {
            // This local shadows the class property with DocScanApplication.syncHandler. When that
            // is null, no password record is queued and no error is raised.
            val syncHandler = DocScanApplication.syncHandler
            syncHandler?.queueSyncRecordWithoutInit(
                "USER_PASSWORD",
                0,
                if (appLockPrefs.getStringPreference(AppLockConstants.preferenceLockUserServerSalt).isEmpty())
                    1000
                else 1001,
                null,
                null,
                35
            )
        }

        // Each preference below is queued only when it is set, under its own SyncUserPrefTypes
        // value and always with 1001. Like the password record, these go through
        // DocScanApplication.syncHandler, so a null handler skips them.
        if (localPrefs.hasNameTemplate()) {
            DocScanApplication.syncHandler?.queueSyncRecordWithoutInit(
                "USER_PREFERENCE",
                SyncUserPrefTypes.NAME_TEMPLATE.value,
                1001,
                null,
                null,
                35
            )


        }
        if (appPrefs.hasEmailTemplate()) {
            DocScanApplication.syncHandler?.queueSyncRecordWithoutInit(
                "USER_PREFERENCE",
                SyncUserPrefTypes.EMAIL_TEMPLATE.value,
                1001,
                null,
                null,
                35
            )


        }
        if (appPrefs.hasThemePreference()) {
            DocScanApplication.syncHandler?.queueSyncRecordWithoutInit(
                "USER_PREFERENCE",
                SyncUserPrefTypes.THEME_CODE.value,
                1001,
                null,
                null,
                35
            )


        }
        if (userPrefs.isDarkTheme) {
            DocScanApplication.syncHandler?.queueSyncRecordWithoutInit(
                "USER_PREFERENCE",
                SyncUserPrefTypes.NIGHT_MODE_ENABLE.value,
                1001,
                null,
                null,
                35
            )


        }
        if (userPrefs.isUseSystemTheme) {
            DocScanApplication.syncHandler?.queueSyncRecordWithoutInit(
                "USER_PREFERENCE",
                SyncUserPrefTypes.DEVICE_THEME_ENABLE.value,
                1001,
                null,
                null,
                35
            )


        }
        // Reached only if no earlier step threw. A failed run therefore leaves the data unmarked
        // as migrated.
        appPrefs.markOldDataForSyncMigrated()
    }

}
