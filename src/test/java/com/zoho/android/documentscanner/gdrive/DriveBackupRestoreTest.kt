/*
 * Runs GoogleDriveManager's backup and restore directly with a Drive client whose authorization
 * header carries a random account per test instance. That account lets files() pick out this
 * test's entries from GoogleDriveStandIn.files. Each test starts from emptyApp, builds a
 * one-document library with library(), uploads it with backUp(), then checks either the Drive
 * files by name and parent or the local database after retrieveAllFiles. manager() sets the client
 * into the private mDriveService field by reflection, so no sign-in step runs here. The last test
 * runs GDriveWorkManager itself, whose manager gets no client set this way.
 */
package com.zoho.android.documentscanner.gdrive

import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import com.google.gson.JsonParser
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.utils.UserPreferences
import androidx.work.DelegatingWorkerFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.GoogleDriveStandIn
import standins.StandIns
import java.io.File
import java.util.Date

// Drive backup and restore (GoogleDriveManager, as GDriveWorkManager runs it) against the stand-in
// of Drive (www.googleapis.com). The Drive client the manager builds after Google sign-in is here the
// library's own client on Drive's own address, the signed-in Google account a bearer token of the
// test's own (the sign-in itself is PersonalCloudUploadJobTest's).
@RunWith(RobolectricTestRunner::class)
class DriveBackupRestoreTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A random account per instance keeps other tests' files out of files(), which filters by this
     * owner.
     */
    private val account = "google-account-" + UUID.randomUUID()
    /**
     * The request initializer sends the account string as the bearer token on every request, and
     * files() matches each file's owner against that same string.
     */
    private val client = Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory()) { it.headers.authorization = "Bearer $account" }
        .setApplicationName(app.getString(R.string.app_name)).build()
    /**
     * The parent under which the backup's top-level files and document folders are looked up.
     */
    private val appData = GoogleDriveManager.appDataParentFolder

    /**
     * Holds the rows and the page image that library() created, so tests can compare against them
     * after backup or restore.
     */
    private class Library(val folder: Folder, val document: Document, val page: Page, val image: File)

    @Before
    fun emptyApp() {
        StandIns.start()
        startProviders()
        /**
         * The listener is set through the class rather than an instance, so it is reset to null
         * before each test.
         */
        GoogleDriveManager.setDriveListener(null)
        /**
         * Empty tables make the single() lookups below find only this test's rows.
         */
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
    }

    // A folder "Receipts" holding the document "Invoice", tagged "Bills", with one scanned page.
    private fun library(): Library = background {
        val folder = FolderHelper.createNewFolder().apply { folderName = "Receipts" }
        FolderHelper.saveFolder(folder)
        // count is set to match the one page saved below.
        val document = DocumentHelper.createDocument(app, "Invoice", folder._id).apply { count = 1 }
        DocumentHelper.insertDocument(document)
        // Four known bytes let backup and restore be compared byte for byte. mkdirs runs first
        // because the pages directory is not yet present under filesDir.
        val image = File(app.filesDir, "pages/invoice_1.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val preview = File(app.filesDir, "pages/invoice_1_preview.jpg").apply { writeBytes(byteArrayOf(5, 6)) }
        // The page refers to both image files by their paths and to the document by its _id.
        val page = PageHelper.createNewPage(app).apply {
            documentId = document._id
            orderIndex = 1.0
            page_name = "Invoice_page(1)"
            originalPath = image.path
            previewPath = preview.path
        }
        PageHelper.savePage(page)
        val tag = Tag().apply { name = "tag-1"; tagName = "Bills"; createdDate = Date(); modifiedDate = createdDate; uploadTagLocalVer = createdDate }
        // The ID insertTagReturningId hands back links the tag to the document; a null ID fails
        // the test here through !!.
        DocumentTagJoinHelper.addTagJoin(DocumentTagJoin().apply { documentId = document._id; tagId = TagHelper.insertTagReturningId(tag)!! })
        Library(folder, document, page, image)
    }

    /**
     * Constructs the manager with a null second argument, then sets its private mDriveService
     * field by reflection so every Drive call goes through the client built above.
     */
    private fun manager() = GoogleDriveManager(app, null).also {
        GoogleDriveManager::class.java.getDeclaredField("mDriveService").apply { isAccessible = true }.set(it, client)
    }

    // The account's Drive files, as the stand-in keeps them.
    private fun files() = GoogleDriveStandIn.files.values.filter { it.owner == account }

    /**
     * singleOrNull returns null both when the name is absent and when two files share it under
     * that parent, so a duplicate upload also makes the callers' !! fail.
     */
    private fun named(name: String, parent: String) = files().singleOrNull { it.name == name && parent in it.parents }

    private fun backUp() {
        // The same value is stored as the worker's start time and passed to doCompleteBackUp.
        GDriveWorkManager.workMangerStartedTime = 7L
        // runBlocking waits for the suspending backup to finish, so every upload is done before
        // the test reads the files.
        background { runBlocking { manager().doCompleteBackUp(7L) } }
    }

    @Test
    fun aBackupPutsTheFolderListCountsAndEachDocumentWithItsPagesInTheAppDataSpace() {
        val library = library()
        // A Drive folder under appData, recorded below as the remote copy of a locally removed
        // document.
        val gone = background { client.files().create(DriveFile().setName("old_document").setMimeType(GoogleDriveManager.driveFolderMimeType).setParents(listOf(appData))).execute() }
        val removed = background {
            // removed = true together with remoteDocFileId set to that folder's ID gives the
            // backup a Drive copy to delete.
            DocumentHelper.createDocument(app, "Old", 0L).apply { removed = true; remoteDocFileId = gone.id }
                .also { DocumentHelper.insertDocument(it) }
        }

        backUp()

        // folderList is a JSON array; single() fails unless exactly one folder was written, the
        // one library() made.
        val folders = JsonParser.parseString(named("folderList", appData)!!.text).asJsonArray
        assertEquals(library.folder.name, folders.single().asJsonObject["name"].asString)
        assertEquals("Receipts", folders.single().asJsonObject["folderName"].asString)
        val counts = JsonParser.parseString(named("fliesCount", appData)!!.text).asJsonObject
        // Both counts are 1 even though a removed document also exists, so removed documents are
        // left out of the count.
        assertEquals(1, counts["documentsCount"].asInt)
        assertEquals(1, counts["pagesCount"].asInt)
        assertNotNull(named("prefList", appData))

        // Each document has a Drive folder named uniqueName plus "_document" under appData. That
        // folder holds a JSON file named uniqueName and one folder per page named unique_name plus
        // "_Page".
        val docFolder = named(library.document.uniqueName + "_document", appData)!!
        val docJson = JsonParser.parseString(named(library.document.uniqueName, docFolder.id)!!.text).asJsonObject
        assertEquals("Invoice", docJson["documentName"].asString)
        assertEquals(library.folder.name, docJson["folderUniqueName"].asString)
        val pageFolder = named(library.page.unique_name + "_Page", docFolder.id)!!
        assertNotNull(named(library.page.unique_name!!, pageFolder.id))
        // The page's original image goes up as unique_name plus "_page_original" and must match
        // the four bytes written in library().
        assertArrayEquals(library.image.readBytes(), named(library.page.unique_name + "_page_original", pageFolder.id)!!.bytes)

        // The removed document's Drive copy is deleted, and the local row is marked as done with.
        assertNull(GoogleDriveStandIn.files[gone.id])
        val db = DocScannerDatabase.getOrCreateInstance()!!
        assertTrue(background { db.getDocumentDao().getRemovedDocuments() }.single { it._id == removed._id }.noNeedToDriveSync)
        // What went up is recorded, so the next backup does not send it again.
        assertEquals(docFolder.id, background { DocumentHelper.getDocumentById(library.document._id) }!!.remoteDocFileId)
        assertTrue(background { db.getPageDao().getPagesNeedingUpload() }.none { it._id == library.page._id })
    }

    @Test
    fun aPageWithNoLocalVersionGoesUpWithItsImage() {
        val library = library()
        // Updated before the first backup, so the upload runs with uploadPageLocalVer null.
        background { PageHelper.updatePage(library.page.apply { uploadPageLocalVer = null }) }

        backUp()

        val docFolder = named(library.document.uniqueName + "_document", appData)!!
        val pageFolder = named(library.page.unique_name + "_Page", docFolder.id)!!
        assertArrayEquals(library.image.readBytes(), named(library.page.unique_name + "_page_original", pageFolder.id)!!.bytes)
    }

    @Test
    fun aSecondBackupRewritesTheSameDriveFilesAndSendsNoSecondCopy() {
        val library = library()
        backUp()
        // IDs are compared rather than names, so deleting and recreating the same files would also
        // fail the check.
        val before = files().map { it.id }.toSet()
        // Renaming between the two backups checks that the second run rewrites the document JSON
        // in place rather than adding a file.
        background { DocumentHelper.updateDocument(library.document.apply { documentName = "Invoice March" }) }

        backUp()

        assertEquals(before, files().map { it.id }.toSet())
        val docFolder = named(library.document.uniqueName + "_document", appData)!!
        assertEquals("Invoice March", JsonParser.parseString(named(library.document.uniqueName, docFolder.id)!!.text).asJsonObject["documentName"].asString)
    }

    @Test
    fun aRestoreOnAnEmptyAppBringsBackTheFolderTheDocumentInItAndThePageImage() {
        val library = library()
        backUp()
        // Clearing the tables and deleting the image leaves only the Drive copy, so everything
        // found after the restore came from Drive.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        library.image.delete()

        // runBlocking waits until the whole restore has finished before the database is read.
        background { runBlocking { manager().retrieveAllFiles() } }

        val db = DocScannerDatabase.getOrCreateInstance()!!
        // The folder is matched by its unique name, because its _id need not equal the original
        // after the tables were cleared.
        val folder = background { db.getFolderDao().getAll() }.single { it.name == library.folder.name }
        assertEquals("Receipts", folder.folderName)
        val document = background { db.getDocumentDao().getNotRemovedDocuments() }.single { it.uniqueName == library.document.uniqueName }
        assertEquals("Invoice", document.documentName)
        // The restored document must point at the restored folder's _id.
        assertEquals(folder._id, document.folderId)
        val page = background { db.getPageDao().getPageByFileName(library.page.unique_name!!) }!!
        assertEquals(document._id, page.documentId)
        assertEquals("Bills", background { DocumentTagJoinHelper.getTagJoinsByDocument(document._id) }!!.single().tagName)
        // The image deleted above must be written back at the same path with the original bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), library.image.readBytes())
        assertTrue(UserPreferences(app).isRetrieveGDriveContentCompleted)
    }

    @Test
    fun aRestoreKeepsWhatTheAppAlreadyHoldsAndAddsNoSecondCopy() {
        val library = library()
        backUp()
        // The local name now differs from the Drive copy, and the restore must keep "Invoice
        // March".
        background { DocumentHelper.updateDocument(library.document.apply { documentName = "Invoice March" }) }

        background { runBlocking { manager().retrieveAllFiles() } }

        val db = DocScannerDatabase.getOrCreateInstance()!!
        // Unchanged _id values show the existing rows were kept, not deleted and inserted again.
        assertEquals(library.folder._id, background { db.getFolderDao().getAll() }.single { it.name == library.folder.name }._id)
        assertEquals("Invoice March", background { db.getDocumentDao().getNotRemovedDocuments() }.single { it.uniqueName == library.document.uniqueName }.documentName)
        assertEquals(library.page._id, background { db.getPageDao().getPageList() }.single { it.unique_name == library.page.unique_name }._id)
    }

    @Test
    fun withoutAGoogleAccountTheBackupWorkerFailsAndLeavesTheLibraryAsItWas() {
        val removed = background {
            // A removed document with a remote ID, whose noNeedToDriveSync must stay false when
            // the worker stops early.
            DocumentHelper.createDocument(app, "Old", 0L).apply { removed = true; remoteDocFileId = "drive-7" }
                .also { DocumentHelper.insertDocument(it) }
        }
        // The worker as FunctionalHelper.syncToGDrive enqueues it ("Backup now": type 200), with the
        // parameters WorkManager hands it.
        val done = SettableFuture.create<Void>().apply { set(null) }
        // Built by hand with a random ID, the sync type as input data, no tags, zero run attempts
        // and generation, and single-thread executors. The progress and foreground updaters both
        // return a future that is already completed.
        val parameters = WorkerParameters(UUID.randomUUID(), workDataOf("driveSyncType" to 200), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), Dispatchers.Default,
            WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), DelegatingWorkerFactory(),
            { _, _, _ -> done }, { _, _, _ -> done })

        // doWork is called directly, without WorkManager scheduling it, and its result is returned
        // to the test.
        val result = background { GDriveWorkManager(app, parameters).doWork() }

        // The result's text is the failure message, so another Result type shows what came back.
        assertTrue(result.toString(), result is ListenableWorker.Result.Failure)
        assertFalse(background { DocScannerDatabase.getOrCreateInstance()!!.getDocumentDao().getRemovedDocuments() }
            .single { it._id == removed._id }.noNeedToDriveSync)
        // lastDriveSyncTime staying 0 means the worker recorded no finished sync.
        assertEquals(0L, UserPreferences(app).lastDriveSyncTime)
    }
}
