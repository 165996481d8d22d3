/*
 * Turns the document and folder database into the JSON answers used by the Wi-Fi sharing feature:
 * listings of folders and PDFs, error bodies for locked or trashed items, and the results of
 * renaming, moving and trashing. Requests identify items by name. Rows are looked up through
 * FolderHelper and DocumentHelper, and the first match is acted on. Renames change both the
 * database row and the PDF on disk, which lives under the PdfGenerator path and is named after the
 * document with a .pdf suffix. Change calls return "{}" in most cases, even when nothing matched,
 * while missing names give a localized error string instead of JSON.
 */
package com.zoho.android.documentscanner.wifiShare.util

import com.google.gson.Gson
import com.zoho.android.documentscanner.DocScanApplication
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.pdf.PdfGenerator
import com.zoho.android.documentscanner.wifiShare.model.FolderDocResponse
import com.zoho.android.documentscanner.wifiShare.model.ListEntity
import java.io.File
import java.util.ArrayList
import java.util.Date

/**
 * Holds only cached helper references; all other state lives in the database and the PDF
 * directory.
 */
object DataUtil {
    /**
     * Filled lazily by getFolderHelper; the methods below read it only through that getter.
     */
    private var folderHelper: FolderHelper? = null
    private var documentHelper: DocumentHelper? = null

    /**
     * Written into FolderDocResponse.code by the getLockedOrTrashedResponse overloads: 601 for
     * locked, 602 for trashed.
     */
    const val RESOURCE_LOCKED = 601
    const val RESOURCE_TRASHED = 602

    /**
     * Builds the JSON listing for one level. A null or empty folderId lists the top-level folders
     * that are neither locked nor trashed as "/Name/" paths, plus the documents that have no
     * parent. A non-empty value is looked up as a folder name, and its documents are listed, or an
     * error body is returned if that folder is locked or trashed.
     */
    fun getFileListing(folderId: String?): String {
        val entities = ArrayList<ListEntity>()
        val folders: List<Folder>?
        if (folderId.isNullOrEmpty()) {
            folders = getFolderHelper().unTrashedFoldersWithoutLock
            folders?.let {
                for (folder in folders) {
                    val listFolderEntity = ListEntity()
                    listFolderEntity.name = folder.folderName
                    listFolderEntity.path = "/" + folder.folderName + "/"
                    entities.add(listFolderEntity)
                }
            }
        }
        var documents: List<Document>?
        if (folderId.isNullOrEmpty()) {
            documents = getDocumentHelper().documentsWithNoParentWithoutLock
        } else {
            // folderId holds a folder name here, not a numeric id; the row id of that folder is
            // then used to fetch its documents.
            val folder = getFolderHelper().getFolderByName(folderId)
            // A locked or trashed folder ends the request early, so none of its documents are
            // listed.
            if (folder.locked || folder.trashed) {
                return getLockedOrTrashedResponse(folder)
            } else {
                documents = getDocumentHelper().getDocumentForFolderId(folder._id)
            }
        }
        documents?.let {
            for (document in documents) {
                val listFileEntity = ListEntity()
                listFileEntity.name = document.documentName + ".pdf"
                // Paths look like "/Scans/Invoice.pdf" for a document in folder Scans and
                // "/Invoice.pdf" for one at the top level, where folderPath is empty.
                val folderPath =
                    if (document.folderId == null) "" else "/" + getFolderHelper().getFolderForId(
                        document.folderId!!
                    )?.folderName
                listFileEntity.path = "$folderPath/" + document.documentName + ".pdf"
                // The size is the byte count of the PDF on disk, as text; a missing file also
                // gives "0".
                listFileEntity.size = getPDFFileSize(document.documentName)
                // an empty file means the PDF has not been generated yet
                if (listFileEntity.size == "0") {
                    // Generation runs synchronously inside the listing request, and the entry
                    // keeps the size read before it, "0".
                    val generator: PdfGenerator = PdfGenerator(DocScanApplication.context)
                    generator.generatePDF(document)
                }
                entities.add(listFileEntity)
            }
        }
        // An empty result serializes as "[]".
        return Gson().toJson(entities)
    }

    /**
     * Find a document in DB for a given document name
     *
     * @param docName without extension
     * @return Document
     */
    fun getDocumentForDocName(docName: String): Document? {
        val documents = getDocumentHelper().getDocumentWithName(docName)
        // Several rows can share a name; only the first one returned is used.
        if (documents?.size!! > 0) {
            val documentIndex = 0
            return documents[documentIndex]
        }
        return null
    }

    /**
     * Document counterpart of the folder overload below; a document that is both locked and
     * trashed reports locked, code 601.
     */
    fun getLockedOrTrashedResponse(doc: Document): String {
        val status = if (doc.locked) "locked" else "trashed"
        val folderDocResponse = FolderDocResponse()
        folderDocResponse.code = if (doc.locked) RESOURCE_LOCKED else RESOURCE_TRASHED
        folderDocResponse.status = status
        folderDocResponse.message = "The Document \"" + doc.documentName + "\" is " + status
        return Gson().toJson(folderDocResponse)
    }

    /**
     * Example: an unlocked, trashed folder named Receipts gives code 602, status "trashed" and the
     * message The Folder "Receipts" is trashed.
     */
    fun getLockedOrTrashedResponse(folder: Folder): String {
        val status = if (folder.locked) "locked" else "trashed"
        val folderResponse = FolderDocResponse()
        folderResponse.code = if (folder.locked) RESOURCE_LOCKED else RESOURCE_TRASHED
        folderResponse.status = status
        folderResponse.message = "The Folder \"" + folder.folderName + "\" is " + status
        return Gson().toJson(folderResponse)
    }

    /**
     * Renames the document name in DB
     *
     * @param oldFileName current document name
     * @param newFileName new document name
     */
    fun renameDocument(oldFileName: String?, newFileName: String?): String {
        // Both names must be non-empty; otherwise the localized error text is returned in place of
        // JSON.
        if (!oldFileName.isNullOrEmpty() && !newFileName.isNullOrEmpty()) {
            // ex. /Trash/New Document 3.pdf or New Document 3.pdf
            val newDocumentName = newFileName.replace("/", "")
            // Every slash is removed, not only the leading and trailing ones, so "/Invoice"
            // becomes "Invoice".
            val oldDocumentName = oldFileName.replace("/", "")
            val documents = getDocumentHelper().getDocumentWithName(oldDocumentName)
            val targetPdf = File(PdfGenerator(DocScanApplication.context).path, "$newDocumentName.pdf")
            // The rename is skipped when no row has the old name or a PDF already exists under the
            // new name, so an existing file is never overwritten; either way "{}" is returned.
            if (documents != null && documents.isNotEmpty() && !targetPdf.exists()) {
                val document = documents[0]
                document.documentName = newDocumentName
                getDocumentHelper().updateDocument(document)
                // The file rename gets the same slash-stripped names as the database.
                // renamePDFFile drops any that resolve outside the PDF directory.
                renamePDFFile(oldDocumentName, newDocumentName)
            }
            return "{}"
        }
        return DocScanApplication.context.resources.getString(R.string.something_went_wrong)
    }

    /**
     * Renames the folder name in DB
     *
     * @param oldFolderName current folder name
     * @param newFolderName new folder name
     */
    fun renameFolder(oldFolderName: String?, newFolderName: String?): String {
        // Both names must be non-empty; otherwise the localized error text is returned, and
        // slashes are stripped as in renameDocument.
        if (!oldFolderName.isNullOrEmpty() && !newFolderName.isNullOrEmpty()) {
            // ex. /Trash/New Folder 3/ or New Folder 3/
            val newDocumentFolderName = newFolderName.replace("/", "")
            val oldDocumentFolderName = oldFolderName.replace("/", "")
            val folders = getFolderHelper().getFolderWithName(oldDocumentFolderName)
            if (folders?.size!! > 0) {
                // Only the first folder with the old name is renamed, and uploadFolderLocalVer is
                // set to the current time along with the new name.
                val folder = getFolderHelper().getFolderWithName(oldDocumentFolderName)?.get(0)
                folder?.uploadFolderLocalVer = Date()
                folder?.folderName = newDocumentFolderName
                folder?.let { FolderHelper.updateFolder(it) }
            }
            return "{}"
        }
        return DocScanApplication.context.resources.getString(R.string.something_went_wrong)
    }

    /**
     * Gets folder id for given folder name
     *
     * @param name ex. Trash or /
     * @return folder id, or 0 if there is none
     */
    fun getFolderIdForName(name: String?): Long {
        // Null, empty and unknown names all map to 0, which serves as the no-folder result.
        if (name.isNullOrEmpty()) {
            return 0
        }
        var folder: Folder? = null
        val folders = getFolderHelper().getFolderWithName(name)
        if (folders?.size!! > 0) {
            folder = getFolderHelper().getFolderWithName(name)?.get(0)
        }
        if (folder == null) {
            return 0
        }
        return folder._id
    }

    /**
     * Moves the document from one folder to another in DB
     *
     * @param newFolderName folder name where should be it moved
     * @param documentName  to be moved
     */
    fun moveDocument(newFolderName: String?, documentName: String): String {
        // Only the first document with this name is moved; if none exists, nothing changes and
        // "{}" is returned.
        val documents = getDocumentHelper().getDocumentWithName(documentName)
        if (documents != null && documents.isNotEmpty()) {
            // A null or empty target moves the document to the top level by passing a null folder
            // id.
            if (newFolderName.isNullOrEmpty()) {
                val doc = documents[0]
                getDocumentHelper().moveDocument(doc, null)
            } else {
                var folder: Folder? = null
                val dbFolders = getFolderHelper().getFolderWithName(newFolderName)
                if (dbFolders?.size!! > 0) {
                    folder = getFolderHelper().getFolderWithName(newFolderName)?.get(0)
                }
                // An unknown target folder returns an empty string, unlike the "{}" returned in
                // every other case.
                if (folder == null) {
                    return ""
                }
                val doc = documents[0]
                getDocumentHelper().moveDocument(doc, folder._id)
            }
        }
        return "{}"
    }

    /**
     * Trashes the document in DB
     *
     * @param folderName   folder holding the document
     * @param documentName to be trashed
     */
    fun trashDocument(folderName: String?, documentName: String): String {
        var document: Document? = null
        // With a folder name, the search is limited to documents in that folder; if
        // getIdForFolderName gives null, document stays null and nothing is trashed.
        if (!folderName.isNullOrEmpty()) {
            val id = getFolderHelper().getIdForFolderName(folderName)
            val documents: List<Document>? = id?.let {
                getDocumentHelper().getDocumentWithNameForFolderId(it, documentName)
            }
            if (documents != null && documents.isNotEmpty()) {
                document = documents[0]
            }
        } else {
            // Without a folder name, the first document with this name anywhere is trashed.
            val documents = getDocumentHelper().getDocumentWithName(documentName)
            if (documents != null && documents.isNotEmpty()) {
                document = documents[0]
            }
        }
        if (document != null) {
            getDocumentHelper().trashDocument(document)
        }
        // Returns "{}" whether or not a document was found.
        return "{}"
    }

    /**
     * Trashes the folder in DB
     *
     * @param folderName to be trashed
     */
    fun trashFolder(folderName: String): String {
        // The folder is looked up by exact name and passed straight to trashFolder.
        val folder = getFolderHelper().getFolderByName(folderName)
        getFolderHelper().trashFolder(folder)
        return "{}"
    }

    /**
     * Gets the size of PDF file
     *
     * @param docName name of the document
     * @return file size in bytes
     */
    private fun getPDFFileSize(docName: String): String {
        // The path is base + separator + name + ".pdf", so Invoice maps to Invoice.pdf in the PDF
        // directory; File.length returns 0 for a missing file.
        val path = PdfGenerator(DocScanApplication.context).path
        val base = path.absolutePath
        val file = File(base + File.separator + docName + ".pdf")
        return file.length().toString()
    }

    /**
     * Renames the PDF file of a document
     *
     * @param oldFileName current document name
     * @param newFileName new document name
     */
    fun renamePDFFile(oldFileName: String, newFileName: String?) {
        val path = PdfGenerator(DocScanApplication.context).path
        val base = path.absolutePath

        val from = File(base + File.separator + oldFileName + ".pdf")
        val to = File(base + File.separator + newFileName + ".pdf")

        // The checks below compare canonical paths, which resolve ".." segments and symbolic
        // links, so both files must end up inside the PDF directory.
        val baseDir = File(base).canonicalFile
        if (!isInsideDir(baseDir, from) || !isInsideDir(baseDir, to)) {
            return
        }

        // Nothing happens if the source PDF is absent or the target already exists, so no file is
        // overwritten.
        if (from.exists() && !to.exists()) {
            from.renameTo(to)
        }
    }

    /**
     * Compares the file's canonical path with the canonical base plus a trailing separator; base
     * /a/pdfs accepts /a/pdfs/x.pdf but rejects /a/pdfs2/x.pdf, which a bare prefix test would
     * accept.
     */
    private fun isInsideDir(baseDir: File, file: File): Boolean {
        val filePath = file.canonicalPath
        val basePath = baseDir.path
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath.startsWith(prefix)
    }

    /**
     * Caches the FolderHelper object on first use and returns the cached reference after that;
     * getDocumentHelper does the same for DocumentHelper.
     */
    private fun getFolderHelper(): FolderHelper {
        if (folderHelper == null) folderHelper = FolderHelper
        return folderHelper!!
    }

    private fun getDocumentHelper(): DocumentHelper {
        if (documentHelper == null) documentHelper = DocumentHelper
        return documentHelper!!
    }

}
