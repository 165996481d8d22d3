package com.zoho.android.documentscanner.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.DelegatingWorkerFactory
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.zoho.accounts.zohoaccounts.AccountsHandler
import com.zoho.accounts.zohoaccounts.DBHelper
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.services.FileDetail
import com.zoho.android.documentscanner.services.receiver.work_manager.CloudWorkManager
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud
import com.zoho.android.documentscanner.services.zworkdrive.ZohoWorkDriveClientService
import com.zoho.android.documentscanner.utils.StorageUtils
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

// Job: a PDF shared to WorkDrive -> the WorkDrive picker (a free user signed in to the suite account)
// lists the private space -> the folder opened -> Upload -> the work the picker enqueues -> the file
// posted to WorkDrive's upload API of the account's data centre (a local stand-in server) -> toast.
// Retrofit answers on the main thread on a device (its Android platform, chosen when the VM is Dalvik
// at its first use): this class has a sandbox of its own (instrumentedPackages) in which Retrofit is
// first used while the VM says Dalvik (its application's start, or the @Before at the latest).
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class UploadToWorkDriveJobTest {

    companion object {
        private var vm = ""

        @BeforeClass
        @JvmStatic
        fun retrofitAsOnADevice() {
            vm = System.getProperty("java.vm.name")
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val requests = Collections.synchronizedList(ArrayList<String>())
    @Volatile private var uploadBody = ""

    @Before
    fun deviceOnline() {
        Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        System.setProperty("java.vm.name", vm)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    @After
    fun stop() {
        server.stop(0)
        IAMOAuth2SDK.getInstance(app).reset()
    }

    @Test
    fun aSharedPdfIsUploadedIntoTheChosenWorkDriveFolder() {
        startProviders()
        signedIn()
        serve(uploadStatus = 200)

        // The share sheet's launch of the picker with the document's PDF.
        val pdf = File(app.cacheDir, "Invoice.pdf").apply { writeText("%PDF-1.4 page") }
        val file = FileDetail().apply { fileType = "application/pdf"; filepath = pdf.path; fileName = "Invoice.pdf" }
        val intent = Intent(app, ZoHoWorkDriveServiceActivityCloud::class.java).putParcelableArrayListExtra("CLOUD_UPLOAD", arrayListOf(file))
        val controller = Robolectric.buildActivity(ZoHoWorkDriveServiceActivityCloud::class.java, intent)
        toLocalServer(controller.get().zohoWorkDriveClientService)
        val picker = controller.setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.file_recycler)
        // No team: the private space is the one entry.
        waitFor("the private space listed") { list.adapter!!.itemCount.takeIf { it == 1 } }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.title_layout).performClick()
        waitFor("the private space opened") { picker.mBinding.toolBar.menu.findItem(R.id.folder_upload)?.takeIf { it.isVisible } }
        assertEquals("GET /api/v1/privatespace/ps-1/folders Zoho-oauthtoken at-1", requests[1])
        shadowOf(picker).clickMenuItem(R.id.folder_upload)
        assertTrue(picker.isFinishing)

        // The work the picker enqueued, run with the parameters WorkManager hands it.
        val id = WorkManager.getInstance(app).getWorkInfosByTag(CloudWorkManager::class.java.name).get().single().id
        val input = background { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(id.toString())!!.input }
        assertEquals(1001, input.getInt(CloudWorkManager.WORK_APP_ID, 0))
        assertEquals("ps-1", input.getString(CloudWorkManager.WORK_PARENT_FOLDER_ID))
        runWorker(id, input)

        val uploaded = app.getString(R.string.upload_success)
        waitFor("the upload reported") { ShadowToast.getTextOfLatestToast()?.takeIf { it == uploaded } }
        assertEquals(listOf("POST /api/v1/upload Zoho-oauthtoken at-1"), requests.filter { it.startsWith("POST") })
        assertTrue(uploadBody, uploadBody.contains("name=\"parent_id\"\r\nContent-Length: 4\r\n\r\nps-1"))
        assertTrue(uploadBody, uploadBody.contains("filename=\"Invoice.pdf\""))
        assertTrue(uploadBody, uploadBody.contains("%PDF-1.4 page"))
    }

    @Test
    fun anUploadWorkDriveRefusesIsReportedAsFailedAndTheListIsRemoved() {
        signedIn()
        serve(uploadStatus = 500)
        val pdf = File(app.cacheDir, "Invoice.pdf").apply { writeText("%PDF-1.4 page") }
        val file = FileDetail().apply { fileType = "application/pdf"; filepath = pdf.path; fileName = "Invoice.pdf" }
        // The input the picker enqueues: WorkDrive, the chosen folder, the file list it wrote.
        val listFile = StorageUtils(app).writeListToTempFile(arrayListOf(Gson().toJson(file)))
        val input = Data.Builder().putInt(CloudWorkManager.WORK_APP_ID, 1001)
            .putString(CloudWorkManager.WORK_PARENT_FOLDER_ID, "folder-4").putString(CloudWorkManager.FILE_OBJ, listFile).build()

        runWorker(UUID.randomUUID(), input)

        val failed = app.getString(R.string.upload_failed)
        waitFor("the failure reported") { ShadowToast.getTextOfLatestToast()?.takeIf { it == failed } }
        assertEquals(listOf("POST /api/v1/upload Zoho-oauthtoken at-1"), requests)
        assertTrue(uploadBody, uploadBody.contains("\r\n\r\nfolder-4\r\n"))
        assertFalse(File(listFile).exists())
    }

    // Signed in to an account of the "eu.example" data centre; sign-in stored its WorkDrive ids, and
    // the app's start for a signed-in user (DocScanApplication: the profile picture) picked the
    // storage root.
    private fun signedIn() {
        val user = UserData("7001", "a@example.com", "A", false, "eu", "WorkDrive.files.ALL",
            "https://accounts.eu.example", true, "0", false, false, "A", "B")
        DBHelper.getInstance(app).addUser(user)
        IAMOAuth2SDK.getInstance(app).setCurrentUser(user)
        DBHelper.getInstance(app).saveToken(user.zuid, "at-1", user.currScopes, System.currentTimeMillis() + 600_000, AccountsHandler.TYPE_ACCESS)
        LocalPrefs(app).apply { zohoAccountId = user.zuid; zohoPrivateSpaceId = "ps-1" }
        StorageUtils(app).initStoragePath()
    }

    // WorkDrive's API as far as the job uses it: no team, an empty private space, the upload.
    private fun serve(uploadStatus: Int) {
        server.createContext("/api/v1/") { exchange ->
            val path = exchange.requestURI.path
            requests.add("${exchange.requestMethod} $path ${exchange.requestHeaders.getFirst("Authorization")}")
            if (path == "/api/v1/upload") uploadBody = exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1)
            val (status, reply) = when (path) {
                "/api/v1/upload" -> uploadStatus to if (uploadStatus == 200) """{"data":[{"attributes":{"resource_id":"file-9","FileName":"Invoice.pdf"}}]}""" else """{"errors":[{"id":"F6016"}]}"""
                "/api/v1/users/7001/teams", "/api/v1/privatespace/ps-1/folders" -> 200 to """{"data":[]}"""
                else -> 404 to """{"errors":[{"id":"R002"}]}"""
            }
            val bytes = reply.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    // The worker with the parameters WorkManager hands it (Robolectric's JobScheduler never starts
    // enqueued work), its WorkDrive client on the local server.
    private fun runWorker(id: UUID, input: Data) {
        val done = SettableFuture.create<Void>().apply { set(null) }
        val parameters = WorkerParameters(id, input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), Dispatchers.Default, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            DelegatingWorkerFactory(), { _, _, _ -> done }, { _, _, _ -> done })
        val worker = CloudWorkManager(app, parameters)
        val client = CloudWorkManager::class.java.getDeclaredField("zohoWorkDriveClientService\$delegate").apply { isAccessible = true }.get(worker)
        toLocalServer((client as Lazy<*>).value as ZohoWorkDriveClientService)
        assertTrue(background { worker.doWork() } is ListenableWorker.Result.Success)
    }

    // The client resolves its base URL once from the account's data centre (https://workdrive.<dc>,
    // no port): that resolved value is pointed at the local server.
    private fun toLocalServer(service: ZohoWorkDriveClientService) {
        assertEquals("https://workdrive.eu.example/api/v1/", service.workDriveBaseDomain)
        ZohoWorkDriveClientService::class.java.getDeclaredField("workDriveBaseDomain\$delegate").apply { isAccessible = true }
            .set(service, lazyOf("http://localhost:${server.address.port}/api/v1/"))
    }
}
