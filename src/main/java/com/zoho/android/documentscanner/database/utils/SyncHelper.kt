/*
 * Routes sync-record reads and writes to the sync DAO of the shared database instance; each
 * wrapper yields null, or 0 for the count, when no instance exists. Two blocking flows pull synced
 * data from the server. getPagesFromServer resolves the local document and creates or merges its
 * pages. downloadPageData then writes a page's part files under the page folder and stores their
 * paths with one page update at the end.
 */
package com.zoho.android.documentscanner.database.utils

import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.database.model.Sync
import com.zoho.android.documentscanner.sync.converters.PageConverter
import com.zoho.android.documentscanner.sync.requestHelper.ApiClient
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import java.io.IOException

 object SyncHelper {

    fun insertSync(sync: Sync): Long? {
       // Returns the new row id, or null when no database instance is available.
       return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.insert(sync)
    }

    fun  deleteSync(sync: Sync) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.delete(sync)
    }

    fun updateSyncById(l: Long, syncModel: String) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateRemoteId(l, syncModel)
    }

    fun updateRemoteId(syncModel: String, remoteId: String) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateRemoteIdByParent(syncModel, remoteId)
    }

    fun countSyncs(): Int {
       // A missing database reads as 0, the same as an empty table.
       return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.count() ?: 0
    }

    fun findSync(i : Int, syncModel: String, l: Long): Sync? {
        // The DAO takes the Long before the model string, so the arguments are reordered here.
        return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getByTypeModelAndImage(i, l, syncModel)
    }

    fun  findSyncByLocalId(l: Long, syncModel: String): Sync? {
        return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getFirstByModelAndId(syncModel, l)
    }

    fun findSyncByRemoteIdAndTypes(
        remoteId: String,
        syncModel: String,
        syncImageTypes: String
    ): Sync? {
        return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getByModelAndRemote(remoteId, syncModel, syncImageTypes)
    }

    fun findSyncByRemoteIdAndModel(remoteId: String, syncModel: String): Sync? {
       return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getFirstByModel(remoteId, syncModel)
    }

    fun getAllSyncs(): List<Sync>? {
        return DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.getAllPending()
    }

    fun deleteSyncByLocalId(l: Long, syncModel: String) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateParentRemoteId(l, syncModel)
    }

    fun updateSync(sync: Sync) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.update(sync)
    }

    fun updateSyncStatus(i: Int, l: Long) {
        DocScannerDatabase.getOrCreateInstance()?.getSyncDao()?.updateStatus(i, l)
    }

    /**
     * Downloads the parts of a synced page that are missing here ("_PREVIEW", "_ORIGINAL", "_HTML")
     * into its page folder under the names the sync's page downloads use, and saves their paths.
     * Blocking (server calls with the signed-in user's token): call off the main thread. A part
     * that fails to download stays missing.
     */
    fun downloadPageData(remotePageFileId: String, parts: List<String>) {
        // Each lookup below ends the call with no download or write when its result is missing.
        val page = PageHelper.getPageByRemoteId(remotePageFileId) ?: return
        val document = page.documentId?.let { DocumentHelper.getDocumentById(it) } ?: return
        val remoteDocFileId = document.remoteDocFileId ?: return
        val api = ApiClient(DocScanApplication.context).getFolder(null) ?: return
        // Base name of the page's files, to which each part suffix is appended: for document "d1"
        // and page "p1" the preview lands at targetDrive/d1/p1/p1_PREVIEW.jpg.
        val pagePath = StorageUtils.targetDrive + File.separator + document.uniqueName + File.separator +
                page.unique_name + File.separator + page.unique_name
        for (part in parts) {
            // Only "_HTML" uses the page content call with "TABLE_CONTENT"; other parts pass their
            // name without the underscore, so "_ORIGINAL" is requested as "ORIGINAL".
            val call = if (part == "_HTML") api.getPageContent(remotePageFileId, "TABLE_CONTENT")
                else api.getPageContentFile(remoteDocFileId, remotePageFileId, part.removePrefix("_"))
            // Only IOException is caught; it and a null body skip this part, while any other
            // exception leaves the loop before the page is updated.
            val body = try { call.execute().body() } catch (e: IOException) { null } ?: continue
            val file = File(pagePath + part + if (part == "_HTML") ".html" else ".jpg")
            file.parentFile?.mkdirs()
            // Overwrites any existing file; use closes both streams even when copying fails.
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            // A part outside these three is still written to disk, but its path is not stored.
            when (part) {
                "_PREVIEW" -> page.previewPath = file.path
                "_ORIGINAL" -> page.originalPath = file.path
                "_HTML" -> page.htmlPath = file.path
            }
        }
        // One save after the loop, made even when no part downloaded.
        PageHelper.updatePage(page)
    }

    /**
     * Fetches the page list of a synced document and stores its pages here as the sync's page list
     * download does (pages the server still holds: status below 61); their files come through
     * downloadPageData. Blocking: call off the main thread.
     */
    fun getPagesFromServer(remoteDocFileId: String?) {
        val document = remoteDocFileId?.let { DocumentHelper.getDocumentByRemoteFileId(it) } ?: return
        val api = ApiClient(DocScanApplication.context).getFolder(null) ?: return
        // A failed request or empty body ends the call before any page is touched.
        val response = try { api.getPages(remoteDocFileId, true).execute().body() } catch (e: IOException) { null } ?: return
        response.pages?.forEach { entity ->
            val pageId = entity.pageId ?: return@forEach
            if ((entity.resourceStatus ?: return@forEach) >= 61) return@forEach
            val page = PageHelper.getPageByRemoteId(pageId)
            // Unknown remote pages become new local pages; known ones get the response applied and
            // go through mergeRemotePageIds instead of a plain save.
            if (page == null) {
                val newPage = PageHelper.createNewPage(DocScanApplication.context)
                PageConverter().applyPageResponse(newPage, document._id, entity)
                PageHelper.savePage(newPage)
            } else {
                PageConverter().applyPageResponse(page, document._id, entity)
                PageHelper.mergeRemotePageIds(page)
            }
        }
    }
}
