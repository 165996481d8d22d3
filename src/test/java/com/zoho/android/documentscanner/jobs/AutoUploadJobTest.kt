package com.zoho.android.documentscanner.jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.work.NetworkType
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SettingsActivity
import com.zoho.android.documentscanner.activities.launchStart
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.CloudItems
import com.zoho.android.documentscanner.database.model.FeatureMetaData
import com.zoho.android.documentscanner.database.utils.CloudServiceHelper
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.services.receiver.AutoUploadWorkManger
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import com.zoho.android.documentscanner.settings.autoupload.AutoUploadActivityManager
import com.zoho.android.documentscanner.settings.autoupload.AutoUploadSettings
import com.zoho.android.documentscanner.settings.cloudservices.CloudServiceActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// Job: signed in with the auto-upload feature, settings (as the Wi-Fi share notification opens
// them) -> Cloud services -> Auto upload -> WorkDrive -> its auto-upload settings show auto upload
// on; switched off and on again it keeps WorkDrive -> a new document -> the home screen's start
// queues the auto upload, which holds the document as pending.
@RunWith(RobolectricTestRunner::class)
class AutoUploadJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun signedOut() {
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
    }

    // The auto upload is unique work, kept while unfinished; a test runs it by hand, so it is
    // cancelled for the next test's start to queue its own.
    @After
    fun autoUploadCancelled() {
        WorkManager.getInstance(app).cancelUniqueWork(AutoUploadWorkManger.AUTO_UPLOAD_TAG).result.get()
    }

    @Test
    fun autoUploadOnANewDocumentQueuesItsUpload() {
        signInFromTheLauncher("omar.haddad@example.com")
        // The plan's feature row as the account sync stores it for a subscriber.
        background { runBlocking { DocScannerDatabase.getOrCreateInstance()!!.getFeatureMetaDataDao()
            .insert(FeatureMetaData(feature_id = "com.zoho.scanner.cloud.autoupload", feature_enabled = true, end_date = -1L)) } }

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.cloud_services).performClick()
        val cloud = Robolectric.buildActivity(CloudServiceActivity::class.java, startedForResult(settings, CloudServiceActivity::class.java).intent).setup().get()
        rowOf(cloud.findViewById(R.id.file_recycler), R.id.cloudHeading, app.getString(R.string.auto_upload)).performClick()
        val manager = Robolectric.buildActivity(AutoUploadActivityManager::class.java, startedForResult(cloud, AutoUploadActivityManager::class.java).intent).setup().get()
        rowOf(manager.findViewById(R.id.connectedService), R.id.connectedServiceName, app.getString(R.string.zohoWorkDrive)).performClick()
        val opened = startedForResult(manager, AutoUploadSettings::class.java)
        val screen = Robolectric.buildActivity(AutoUploadSettings::class.java, opened.intent).setup().get()

        // Opened, auto upload is on for WorkDrive, and the switch says so.
        val autoUpload = screen.findViewById<SwitchCompat>(R.id.auto_upload_switch)
        waitFor("WorkDrive the auto-upload service") { background { CloudServiceHelper.getCloudService() }?.takeIf { it.appID == 1001 } }
        waitFor("the switch shown on") { autoUpload.takeIf { it.isChecked } }
        // Off and on again, as a finger toggles it: WorkDrive is the service again.
        for (on in listOf(false, true)) {
            autoUpload.isPressed = true
            autoUpload.performClick()
            autoUpload.isPressed = false
            waitFor("auto upload ${if (on) "on" else "off"}") { LocalPrefs(app).isAutoUpload().takeIf { it == on } }
            waitFor("the stored service") { background { CloudServiceHelper.getCloudService()?.appID ?: 0 }.takeIf { (it == 1001) == on } }
        }

        // A new document, then the app's start: the auto upload is queued, online, with it pending.
        val document = savedDocument(app, "Payslip", 1)
        val before = queuedWork(app)
        launchStart()
        val queued = waitFor("the auto upload queued") {
            background { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().let { dao -> (dao.getAllWorkSpecIds() - before).map { dao.getWorkSpec(it)!! } } }
                .singleOrNull { it.workerClassName == AutoUploadWorkManger::class.java.name }
        }
        assertEquals(NetworkType.CONNECTED, queued.constraints.requiredNetworkType)
        val pending = background { DocumentHelper.getDocumentById(document._id) }!!
        assertTrue(pending.autoUploadPdfLocalVersion > pending.autoUploadPDfRemoteVersion)
    }

    // Auto upload to OneDrive as its settings store it (pictures), and a new document: the work the
    // home screen's start queues (run with the application's context, as WorkManager runs it) signs
    // in to OneDrive over the home screen; signed in, the account is connected.
    @Test
    fun autoUploadToOneDriveSignsInOverTheHomeScreen() {
        startProviders()
        pastOnboarding(app)
        background { DocScannerDatabase.getOrCreateInstance()!!.getCloudServiceDao().insertCloudItem(CloudItems().apply {
            appName = app.getString(R.string.oneDrive); appID = 777; isDefault = true
            folderName = app.getString(R.string.sd_path); fileFormat = "image/jpg"
        }) }
        LocalPrefs(app).setAutoUpload(true)
        savedDocument(app, "Payslip", 1)
        val before = queuedWork(app)
        launchStart()
        runQueued(app, AutoUploadWorkManger::class.java, before)

        val signIn = waitFor("OneDrive's sign-in") { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && "${shadowOf(it).title}" == "Sign in to OneDrive" } }
        (shadowOf(signIn).view as EditText).setText("omar.haddad@outlook.example")
        signIn.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("OneDrive connected") { LocalPrefs(app).getOneDriveUser(true)?.takeIf { it == "omar.haddad@outlook.example" } }
    }

    // A row of a settings list, laid out as a phone shows it.
    private fun rowOf(list: RecyclerView, titleId: Int, title: String): View = waitFor("the row $title") {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(titleId)?.text?.toString() == title }
    }
}
