package com.zoho.android.documentscanner.jobs

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.core.DbxHost
import com.dropbox.core.DbxPKCEManager
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.oauth.DbxCredential
import com.dropbox.core.v2.files.ListFolderResult
import com.dropbox.core.v2.files.Metadata
import com.sun.net.httpserver.HttpHandler
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.DocumentListActivity
import com.zoho.android.documentscanner.activities.browserSignsIn
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.compose.SettingsActivityV2
import com.zoho.android.documentscanner.database.model.WorkFlow
import com.zoho.android.documentscanner.database.model.WorkFlowItems
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.WorkFlowHelper
import com.zoho.android.documentscanner.database.utils.WorkFlowItemHelper
import com.zoho.android.documentscanner.services.dropbox.DropBoxClientService
import com.zoho.android.documentscanner.services.dropbox.DropBoxServiceActivityCloud
import com.zoho.android.documentscanner.services.receiver.work_manager.CloudWorkManager
import com.zoho.android.documentscanner.services.utils.LocalPrefs
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standins.DropboxStandIn
import standins.StandIns

// Job: signed in, settings -> Cloud services -> Dropbox: Dropbox's sign-in page opens in the
// browser (its part played here, against the Dropbox stand-in) and the row then shows the account;
// two documents' share sheets -> Dropbox -> the picker: a folder made there, opened -> Upload ->
// the queued upload -> the pages arrive in that folder of the account. A sign-in Dropbox refuses
// leaves the row unconnected with the app's message; a workflow with a Dropbox action, stored with
// the account by an earlier run, uploads without Dropbox's screen.
@RunWith(RobolectricTestRunner::class)
class DropboxJobTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = LocalPrefs(app)

    @Before
    @After
    fun signedOut() {
        ShadowChoreographer.setPaused(false)
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        // Dropbox's client is one a process (a static that outlives a test): logged out, as a
        // process where Dropbox was not connected yet.
        var done = false
        DropBoxClientService(app, object : DropBoxClientService.DropBoxServiceCallback {
            override fun onLogoutDone() { done = true }
            override fun loginSuccess() {}
            override fun logFailed() {}
            override fun onFolderListed(entry: ListFolderResult?, fromBack: Boolean) {}
            override fun onItemCreated(item: Metadata) {}
            override fun onOperationFailed() {}
        }).logout()
        waitFor("Dropbox logged out") { done.takeIf { it } }
    }

    @Test
    fun dropboxConnectedInSettingsGetsTwoDocumentsInTheFolderPicked() {
        val home = signInFromTheLauncher("lena.park@example.com")
        val invoice = savedDocument(app, "Invoice", 2)
        val receipt = savedDocument(app, "Receipt", 1)

        connectDropbox(home, "lena.park@example.com")
        settled("the account on the Dropbox row") { dropboxRow().takeIf { texts(it).contains("lena*****@example.com") } }
        assertEquals("lena.park@example.com", prefs.getDropBoxUser(true))

        // The first document: the picker opens on the account's (empty) Dropbox; a folder is made
        // there and opened, and the pages go into it.
        val picker = pickerFor(home, invoice)
        waitFor("the empty Dropbox") { picker.findViewById<View>(R.id.empty_folder).takeIf { it.visibility == View.VISIBLE } }
        shadowOf(picker).clickMenuItem(R.id.create_folder)
        picker.createFolderBinding.inputTextName.setText("Scans")
        picker.createFolderBinding.createFolder.performClick()
        open(picker, "Scans")
        upload(picker)

        // The second: the folder is listed, opened, and its page goes there too.
        val picker2 = pickerFor(home, receipt)
        open(picker2, "Scans")
        upload(picker2)

        val files = waitFor("the pages in Dropbox") {
            DropboxStandIn.accounts["lena.park@example.com"]!!.entries.values.filter { !it.isFolder }.takeIf { it.size == 3 }
        }
        assertEquals(listOf("/Scans/Invoice_page(1).jpg", "/Scans/Invoice_page(2).jpg", "/Scans/Receipt_page(1).jpg"), files.map { it.path }.sorted())
        assertTrue(files.all { it.bytes.size > 100 })
        waitFor("the upload reported") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.upload_success) } }
    }

    @Test
    fun aSignInDropboxRefusesLeavesTheRowUnconnectedAndSaysSo() {
        val home = signInFromTheLauncher("bo.kim@example.com")
        val before = StandIns.requests.size

        connectDropbox(home, "bo.kim@example.com") { redirect ->
            Uri.parse(redirect.toString().replace("oauth_token_secret=" + redirect.getQueryParameter("oauth_token_secret"), "oauth_token_secret=not-issued"))
        }

        waitFor("the message") { ShadowToast.getTextOfLatestToast()?.takeIf { it == app.getString(R.string.sign_in_failed) } }
        assertTrue(StandIns.requests.drop(before).contains("POST api.dropboxapi.com/oauth2/token"))
        assertNull(prefs.getDropBoxUser(true))
        assertNull(prefs.getDropBoxCreds())
        assertEquals(listOf(app.getString(R.string.dropBox)), texts(dropboxRow()))
    }

    @Test
    fun aDropboxWorkflowStoredByAnEarlierRunUploadsAfterARestart() {
        val home = signInFromTheLauncher("omar.haddad@example.com")
        // The earlier run: Dropbox connected (its sign-in and the credentials the app stored, whose
        // access token has expired since) and a workflow that uploads the pages to Dropbox's /Scans.
        val pkce = DbxPKCEManager()
        val page = Uri.parse("https://www.dropbox.com/1/connect?k=YOUR_APP_KEY&state=earlier&extra_query_params=" +
            Uri.encode("code_challenge=${pkce.codeChallenge}&code_challenge_method=S256&token_access_type=offline&response_type=code"))
        val code = browserSignsIn(page, "omar.haddad@example.com").getQueryParameter("oauth_token_secret")
        val earlier = background { pkce.makeTokenRequest(DbxRequestConfig(app.packageName), code, "YOUR_APP_KEY", null, DbxHost.DEFAULT) }
        prefs.setDropBoxUser("omar.haddad@example.com")
        prefs.setDropBoxCreds(DbxCredential(earlier.accessToken, 0L, earlier.refreshToken, "YOUR_APP_KEY"))
        background {
            WorkFlowHelper.saveWorkFlow(WorkFlow().apply { workFlowName = "Scans to Dropbox"; workFlowID = "wf-dropbox"; createdDate = Date(); modifiedDate = Date() })
            WorkFlowItemHelper.insertWorkFlowItem(WorkFlowItems(workParentFlowID = "wf-dropbox", appID = 222, appName = "Dropbox",
                folderName = "/Dropbox/Scans", folderID = "/Scans", fileFormat = "image/jpg"))
        }
        val lease = savedDocument(app, "Lease", 2)

        val (editor, sheet) = openShareSheet(home, lease)
        val listed = sheet.requireView().findViewById<RecyclerView>(R.id.work_flow_list_view)
        // Tapped again until the sheet's files are ready (it says so until then).
        waitFor("the workflow run") {
            listed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            listed.layout(0, 0, 1080, 800)
            val row = (0 until listed.childCount).map { listed.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.name).text == "Scans to Dropbox" }
            val toasts = ShadowToast.shownToastCount()
            row?.performClick()
            (row != null && ShadowToast.shownToastCount() == toasts).takeIf { it }
        }

        val files = waitFor("the pages in Dropbox") {
            DropboxStandIn.accounts["omar.haddad@example.com"]!!.entries.values.filter { !it.isFolder }.takeIf { it.size == 2 }
        }
        assertEquals(listOf("/Scans/Lease_page(1).jpg", "/Scans/Lease_page(2).jpg"), files.map { it.path }.sorted())
        assertTrue(generateSequence { shadowOf(editor).nextStartedActivity }.none { it.component?.className == AuthActivity::class.java.name })
    }

    @Test
    fun aListingThatFailsRightAfterSignInLeavesThePickerAtTheTopOfDropbox() {
        val home = signInFromTheLauncher("ana.ruiz@example.com")
        val invoice = savedDocument(app, "Invoice", 1)
        connectDropbox(home, "ana.ruiz@example.com")
        waitFor("Dropbox connected") { prefs.getDropBoxUser(true)?.takeIf { it == "ana.ruiz@example.com" } }

        // Dropbox answers the picker's first listing with a server error.
        val before = StandIns.requests.size
        StandIns.serve(HttpHandler { exchange ->
            if (exchange.requestURI.path == "/2/files/list_folder") StandIns.reply(exchange, 500, "") else DropboxStandIn.handle(exchange)
        }, "api.dropboxapi.com")
        val picker = try {
            val opened = pickerFor(home, invoice)
            waitFor("the listing failed") {
                ShadowDialog.getShownDialogs().filterIsInstance<ProgressDialog>().lastOrNull()
                    ?.takeIf { !it.isShowing && StandIns.requests.drop(before).contains("POST api.dropboxapi.com/2/files/list_folder") }
            }
            opened
        } finally {
            StandIns.serve(DropboxStandIn, "api.dropboxapi.com")
        }

        // The picker stays at the top of the account, and Upload puts the page there.
        assertTrue(!picker.isFinishing)
        upload(picker)
        val file = waitFor("the page in Dropbox") { DropboxStandIn.accounts["ana.ruiz@example.com"]!!.entries.values.singleOrNull { !it.isFolder } }
        assertEquals("/Invoice_page(1).jpg", file.path)
    }

    // Home -> settings -> Cloud services -> Dropbox: Dropbox's screen opens its sign-in page in the
    // browser, which signs the e-mail in and hands the redirect (as `redirected` leaves it) back
    // to Dropbox's screen; back in settings the app completes the sign-in.
    private fun connectDropbox(home: DocumentListActivity, email: String, redirected: (Uri) -> Uri = { it }) {
        val bar = home.findViewById<Toolbar>(R.id.toolBar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<ImageButton>().first().performClick()
        ShadowChoreographer.setPaused(true)
        val settings = Robolectric.buildActivity(SettingsActivityV2::class.java, started(home, SettingsActivityV2::class.java)).setup()
        click(settled("Cloud services") { clickableWith(app.getString(R.string.label_settings_title_cloud)) })
        click(settled("the Dropbox row") { dropboxRow() })
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started(settings.get(), AuthActivity::class.java))
        settings.pause()
        auth.setup()
        val page = waitFor("the sign-in page") { shadowOf(auth.get()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("www.dropbox.com", page.data!!.host)
        auth.pause()
        auth.newIntent(Intent(Intent.ACTION_VIEW, redirected(browserSignsIn(page.data!!, email))))
        assertTrue(auth.get().isFinishing)
        settings.resume()
    }

    private fun clickableWith(text: String): SemanticsNode? =
        composeNodes().lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).contains(text) }

    // Cloud services' Dropbox row: its title, then the account once connected.
    private fun dropboxRow(): SemanticsNode = composeNodes()
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).firstOrNull() == app.getString(R.string.dropBox) }

    private fun pickerFor(home: DocumentListActivity, document: com.zoho.android.documentscanner.database.model.Document): DropBoxServiceActivityCloud {
        val (editor, sheet) = openShareSheet(home, document)
        return shareTo(editor, sheet, app.getString(R.string.dropBox), DropBoxServiceActivityCloud::class.java)
    }

    // The picker's folder of this name, once listed, tapped: its (empty) listing shown.
    private fun open(picker: DropBoxServiceActivityCloud, name: String) {
        val folders = picker.findViewById<RecyclerView>(R.id.file_recycler)
        val row = waitFor("$name listed") {
            folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            folders.layout(0, 0, 1080, 1920)
            (0 until folders.childCount).map { folders.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.service_file_title).text == name }
        }
        row.findViewById<View>(R.id.navigate_folder).performClick()
        waitFor("$name opened") { folders.adapter!!.itemCount.takeIf { it == 0 } }
    }

    private fun upload(picker: DropBoxServiceActivityCloud) {
        val before = queuedWork(app)
        shadowOf(picker).clickMenuItem(R.id.upload_to_current)
        assertTrue(picker.isFinishing)
        runQueued(app, CloudWorkManager::class.java, before)
    }
}
