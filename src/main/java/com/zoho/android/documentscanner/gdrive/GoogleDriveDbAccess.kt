/*
 * Every helper here is an extension on an app DAO or helper, so callers keep a DAO or helper in
 * hand and call sync-specific names on it. Page and document writes share one pattern: look up the
 * row by file name or unique name, change one field through a lambda, then write the whole row
 * back. If the name is null or no row matches, nothing is written and no error is raised. Counts
 * and ids read 0 when the DAO finds nothing. The language helpers turn listener callbacks into
 * plain lambdas.
 */
package com.zoho.android.documentscanner.gdrive

import com.zoho.android.documentscanner.database.dao.DocumentDao
import com.zoho.android.documentscanner.database.dao.FolderDao
import com.zoho.android.documentscanner.database.dao.PageDao
import com.zoho.android.documentscanner.database.dao.ReminderDao
import com.zoho.android.documentscanner.database.dao.TagDao
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Language
import com.zoho.android.documentscanner.database.model.OcrLanguage
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Reminder
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.LanguageHelper
import com.zoho.android.documentscanner.database.utils.OcrLanguageHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import java.util.Date

/*
 * The database reads and writes of the Google Drive backup and restore, on the app's DAOs and
 * helpers. Each upload records the Drive file id it got and the local version it sent (the
 * "remote" version), so an unchanged item is not sent again; removed rows are marked done for
 * Drive once their Drive copy is deleted.
 */

private fun PageDao.updatePageNamed(name: String?, change: (Page) -> Unit) {
    // A null name returns before any query runs. A name with no page is skipped without writing.
    getPageByFileName(name ?: return)?.let {
        change(it)
        updatePage(it)
    }
}

/**
 * Live documents are searched first, then removed ones, so a name present in both resolves to the
 * live row. Each call loads both full lists.
 */
private fun DocumentDao.documentNamed(uniqueName: String?): Document? =
    getNotRemovedDocuments().firstOrNull { it.uniqueName == uniqueName }
        ?: getRemovedDocuments().firstOrNull { it.uniqueName == uniqueName }

/**
 * The change is applied to the row found by documentNamed, which may be a removed document. The
 * whole row is then saved with updateDocument.
 */
private fun DocumentDao.updateDocumentNamed(uniqueName: String?, change: (Document) -> Unit) {
    documentNamed(uniqueName)?.let {
        change(it)
        updateDocument(it)
    }
}

internal fun PageDao.getUnSyncedPages(): List<Page> = getPagesNeedingUpload()
/**
 * A null count from the DAO reads as 0.
 */
internal fun PageDao.getPagesCount(): Int = getPageCount() ?: 0
internal fun PageDao.getPageByName(name: String): Page? = getPageByFileName(name)
/**
 * 0 stands for no page with that name.
 */
internal fun PageDao.getIdByPageName(name: String): Long = getPageIdByName(name) ?: 0L
/**
 * This setter and each one after it costs one read and one full-row write. Calling two of them for
 * the same page loads and saves that page twice.
 */
internal fun PageDao.updateRemotePageFile(fileId: String?, name: String?) = updatePageNamed(name) { it.remotePageFileId = fileId }
internal fun PageDao.updateRemoteJsonFile(fileId: String?, name: String?) = updatePageNamed(name) { it.remotePageJsonFileId = fileId }
/**
 * localVer is stored exactly as passed, not the current time.
 */
internal fun PageDao.updatePreRemotePageVer(name: String?, localVer: Date) = updatePageNamed(name) { it.uploadPageRemoteVer = localVer }
internal fun PageDao.updateRemoteOriginalImgFile(fileId: String?, name: String?) = updatePageNamed(name) { it.originalImageRemoteFileId = fileId }
internal fun PageDao.updateRemotePreviewImgFile(fileId: String?, name: String?) = updatePageNamed(name) { it.previewImageRemoteFileId = fileId }
internal fun PageDao.updateRemoteMarkUpImageFile(fileId: String?, name: String?) = updatePageNamed(name) { it.markUpImageRemoteFileId = fileId }
/**
 * These three setters only reset the page's flag for one image kind to false: original, preview or
 * markup.
 */
internal fun PageDao.updateOriginalImagePreRemoteVer(name: String?) = updatePageNamed(name) { it.updateOriginalImage = false }
internal fun PageDao.updatePreviewImagePreRemoteVer(name: String?) = updatePageNamed(name) { it.updatePreviewImage = false }
internal fun PageDao.updateMarkUpImagePreRemoteVer(name: String?) = updatePageNamed(name) { it.updateMarkupImage = false }

/**
 * A null name gives null without a lookup.
 */
internal fun PageHelper.getPage(name: String?): Page? = name?.let { getPageByUniqueName(it) }
internal fun PageHelper.insertPage(page: Page) = savePage(page)
internal fun PageHelper.updateProcessedForDeletingPage(name: String?) {
    // This goes through the shared database's page DAO rather than the helper. If the database or
    // its DAO is null, the ?. chain skips the update.
    DocScannerDatabaseAccess.pageDao()?.updatePageNamed(name) { it.noNeedToDriveSync = true }
}

internal fun DocumentDao.getAllDocumentsPlain(): List<Document> = getNotRemovedDocuments()
/**
 * Only non-removed documents are counted, while the id lookup below also finds removed ones.
 */
internal fun DocumentDao.getDocumentsCount(): Int = getNotRemovedDocuments().size
internal fun DocumentDao.getIdByDocumentName(uniqueName: String): Long = documentNamed(uniqueName)?._id ?: 0L
internal fun DocumentDao.updateRemoteDocFileId(fileId: String?, uniqueName: String?) = updateDocumentNamed(uniqueName) { it.remoteDocFileId = fileId }
internal fun DocumentDao.updateRemoteDocJsonFile(fileId: String?, uniqueName: String?) = updateDocumentNamed(uniqueName) { it.remoteDocJsonFileId = fileId }
internal fun DocumentDao.updatePreLocalReqId(uniqueName: String?, localVer: Date) = updateDocumentNamed(uniqueName) { it.uploadDocRemoteVer = localVer }
/**
 * This reaches removed documents too, since documentNamed searches them.
 */
internal fun DocumentDao.processedForDeletingDocument(uniqueName: String?) = updateDocumentNamed(uniqueName) { it.noNeedToDriveSync = true }

internal fun DocumentHelper.getByIdSync(id: Long): Document? = getDocumentById(id)

internal fun FolderDao.getUnSyncedFolders(): List<Folder> = getUnsynced()
internal fun FolderDao.getFoldersCount(): Int = getCount() ?: 0
internal fun FolderDao.deleteAllTrashedFolders() = deleteAllTrashed()
/** The id of the folder whose unique name (not its shown folderName) is uniqueName, or 0. */
internal fun FolderDao.getIdByFolderUniqueName(uniqueName: String): Long =
    (getAll() + getRemovedFolders()).firstOrNull { it.name == uniqueName }?._id ?: 0L
/** All folders are listed in the one folder list file fileId, uploaded with their versions up to localVer. */
internal fun FolderDao.updateFolderFiles(fileId: String?, localVer: Date?) {
    // Only folders from getAll are stamped. Rows returned by getRemovedFolders keep their earlier
    // file id and version.
    getAll().forEach {
        it.remoteFolderFileId = fileId
        it.uploadFolderRemoteVer = localVer
        update(it)
    }
}

internal fun FolderHelper.getByIdSync(id: Long): Folder? = getFolderById(id)
/**
 * Null when the database or its folder DAO is not available.
 */
internal val FolderHelper.allFolders: List<Folder>? get() = DocScannerDatabaseAccess.folderDao()?.getAll()
internal fun FolderHelper.saveFolderWithFiles(folder: Folder) = saveFolder(folder)

internal fun TagDao.getTagsForDocument(documentId: Long): List<Tag> = TagHelper.getTagsForDocument(documentId)
internal fun TagDao.getTagsCount(): Int = countTags()
internal fun TagDao.updatePreLocalReqIdInTag(tagId: Long, localVer: Date) {
    // A missing tag id leaves the table unchanged.
    getTagById(tagId)?.let {
        it.uploadTagRemoteVer = localVer
        updateTag(it)
    }
}

internal fun ReminderDao.updatePreviousLocalVer(reminderId: Long, localVer: Date) {
    // A missing reminder id leaves the table unchanged.
    findById(reminderId)?.let {
        it.uploadRemRemoteVer = localVer
        update(it)
    }
}

internal fun ReminderHelper.getDocumentReminderSync(documentId: Long): Reminder? = getReminderById(documentId)
internal fun ReminderHelper.insertReminder(reminder: Reminder) = saveReminder(reminder)

internal val LanguageHelper.listLanguagesPlain: List<Language> get() = languages
/** Runs onLoaded once the translate languages are loaded. */
internal fun LanguageHelper.fetchLanguages(onLoaded: () -> Unit) =
    loadLanguages(LanguageHelper.TranslateLangListener { onLoaded() })
/**
 * Null entries are dropped, and each language is then written separately with updateLanguage.
 */
internal fun LanguageHelper.saveLanguages(languages: List<Language?>) = languages.filterNotNull().forEach { updateLanguage(it) }

internal val OcrLanguageHelper.selectedOcrList: List<OcrLanguage>? get() = OcrLanguageHelper.getSelectedLanguages()
/** Runs onLoaded once the OCR languages are loaded. */
internal fun OcrLanguageHelper.fetchLanguages(onLoaded: () -> Unit) =
    fetchLanguages(object : OcrLanguageHelper.LanguageLoaderListener {
        // The loaded list is ignored. onLoaded only signals that loading finished.
        override fun onLanguageLoaded(languageList: List<OcrLanguage>?) = onLoaded()
    })
/**
 * Null entries are dropped, and each remaining language is written separately.
 */
internal fun OcrLanguageHelper.saveSelectedLanguages(languages: List<OcrLanguage?>) =
    languages.filterNotNull().forEach { OcrLanguageHelper.updateLanguage(it) }

private object DocScannerDatabaseAccess {
    /**
     * Each call asks getOrCreateInstance again, and a null instance yields a null DAO.
     */
    fun pageDao() = com.zoho.android.documentscanner.database.utils.DocScannerDatabase.getOrCreateInstance()?.getPageDao()
    fun folderDao() = com.zoho.android.documentscanner.database.utils.DocScannerDatabase.getOrCreateInstance()?.getFolderDao()
}
