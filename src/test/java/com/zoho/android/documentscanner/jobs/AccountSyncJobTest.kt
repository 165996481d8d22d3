package com.zoho.android.documentscanner.jobs

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ListView
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CameraViewActivity
import com.zoho.android.documentscanner.activities.ChooseFolderActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.adapters.ChooseFolderAdapter
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.FolderHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.database.utils.ReminderHelper
import com.zoho.android.documentscanner.documentList.FolderDocument
import com.zoho.android.documentscanner.documentList.NewDocumentListFragment
import com.zoho.android.documentscanner.fragments.CameraViewFragment
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.reminder.ReminderActivity
import com.zoho.android.documentscanner.reminder.ReminderAlarmReceiver
import com.zoho.android.documentscanner.reminder.ReminderAlarmService
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import standins.ScannerBackendStandIn
import java.io.File

// Job: a signed-in user's document syncs with the backend. Signed in from the launcher, the user
// imports two photos as a document, tags it, sets a reminder while offline (it waits, and goes when
// the network is back) and moves it into a new folder: the backend (its stand-in) then holds them
// all and the app keeps its pages. A fresh install (the app's
// data cleared) signed into the same account gets the document back with its pages, tag and folder.
@RunWith(RobolectricTestRunner::class)
class AccountSyncJobTest {

    /**
     * The application context shared by both tests for the database, prefs, files and shadows.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Running before and after each test means neither test starts with a user the other one
     * signed in.
     */
    @Before
    @After
    fun signedOut() = IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()

    @Test
    fun aDocumentGoesToTheBackendAndComesBackOnAFreshInstall() {
        val email = "sync.user@example.com"
        // An empty database first, so the later exact counts, such as two pages and a single
        // document, count only what this test made.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val home = signInFromTheLauncher(email)
        // Granted up front so the camera and reminder notification paths run without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)

        // The scan button, the gallery, two photos picked: the tray, then Done saves and opens them.
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // The scan button only starts CameraViewActivity; the test builds that activity itself
        // from the intent it started.
        list.onClick(home.findViewById(R.id.cameraFab))
        val camera = Robolectric.buildActivity(CameraViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val scan = shownFragments(camera).filterIsInstance<CameraViewFragment>().single()
        CameraViewFragment.binding(scan).galleryBtn.performClick()
        val picker = shadowOf(camera).nextStartedActivityForResult
        // Two photo files placed where the gallery result can point, as file URIs.
        val photos = listOf("lease_1.jpg", "lease_2.jpg").map { Uri.fromFile(galleryPhoto(app, it)) }
        // Both URIs go into one ClipData, as a multi-pick gallery result is delivered; the
        // Intent's data Uri stays unset.
        val picked = ClipData.newRawUri("", photos[0]).apply { addItem(ClipData.Item(photos[1])) }
        shadowOf(camera).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })
        // Done is clicked only once it is visible, both previews are listed, and no
        // "progress_dialog" fragment is left, so the import has finished.
        waitFor("the tray") { CameraViewFragment.binding(scan).doneTxt.takeIf { it.visibility == View.VISIBLE && scan.documentPreviewList.size == 2 && scan.parentFragmentManager.findFragmentByTag("progress_dialog") == null } }
        CameraViewFragment.binding(scan).doneTxt.performClick()
        val opened = waitFor("the saved document opened") {
            // Each poll takes the next activity started for a result and keeps it only if it is
            // the editor, so other screens started on the way are skipped.
            shadowOf(camera).nextStartedActivityForResult?.takeIf { it.intent.component?.className == NewDocumentEditActivity::class.java.name }
        }
        // The editor's intent carries the new document's id; 0 would mean the extra is missing.
        val documentId = opened.intent.getLongExtra("DocumentID", 0L)
        // The pages stored for this document must reach two before the editor opens, so it loads
        // both.
        waitFor("the pages saved") { background { PageHelper.getPagesByFolderId(documentId) }?.takeIf { it.size == 2 } }
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, opened.intent).setup().get()
        // Reading document throws until the editor has loaded it; runCatching turns that into null
        // so the wait goes on.
        waitFor("the document") { runCatching { editor.document }.getOrNull() }
        editor.mBinding.photos.performClick()
        val pages = waitFor("the document's pages") {
            // docImageList is read the same guarded way and must hold both images before the menu
            // is used.
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { runCatching { it.docImageList.size == 2 }.getOrDefault(false) }
        }

        // The document's menu: Tags, a new tag typed in; then Reminder, set.
        fun documentMenu(item: Int) {
            pages.onClick(editor.findViewById(R.id.documentMenu))
            // The popup's content view is searched for its ListView, because the document menu is
            // shown as a popup list and not as an options menu.
            val menu = waitFor("the document's menu") { shadowOf(app).latestPopupWindow?.contentView?.let { all(it) }?.filterIsInstance<ListView>()?.firstOrNull() }
            // Finds the row by the MenuItem's id, not by its place; first throws if the menu lacks
            // that id, and the test fails there.
            val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == item }
            menu.performItemClick(menu.adapter.getView(position, null, menu), position, menu.adapter.getItemId(position))
        }
        documentMenu(R.id.id_7f0a009c)
        // Waits for the sheet's view and not just the fragment, since the input field is looked up
        // inside that view.
        val sheet = waitFor("the tags sheet") { editor.supportFragmentManager.fragments.filterIsInstance<TagsInfoBottomSheet>().firstOrNull()?.view }
        val tagInput = all(sheet).filterIsInstance<EditText>().first()
        tagInput.setText("lease")
        // The DONE editor action submits the typed tag as the keyboard's done key would.
        tagInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("the tag joined") { background { DocumentTagJoinHelper.getTagJoinsByDocument(documentId) }?.takeIf { it.isNotEmpty() } }
        // The reminder is set offline: it waits in the queue, and the screens take the sync up again
        // when the network is back.
        network(online = false)
        documentMenu(R.id.setReminderMenuID)
        val toReminder = waitFor("the reminder screen") { shadowOf(editor).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ReminderActivity::class.java.name } }
        val reminder = Robolectric.buildActivity(ReminderActivity::class.java, toReminder.intent).setup().get()
        // The picker's minimum date must be later than one minute ago, which shows the screen has
        // set its own minimum before Set is pressed.
        waitFor("the reminder's date") { reminder.findViewById<DatePicker>(R.id.datePicker).takeIf { it.minDate > System.currentTimeMillis() - 60_000 } }
        reminder.findViewById<Button>(R.id.actionSet).performClick()
        waitFor("the reminder set") { reminder.isFinishing.takeIf { it } }
        // Activities built separately are not linked, so the reminder screen's result code and
        // intent are passed back to the editor by hand.
        shadowOf(editor).receiveResult(toReminder.intent, shadowOf(reminder).resultCode, shadowOf(reminder).resultIntent)
        // With the network off, the reminder must sit among the waiting sync rows with model
        // "REMINDER" before the network returns.
        waitFor("the reminder queued") { background { DocScannerDatabase.getOrCreateInstance()!!.getSyncDao().getAllWaiting() }.firstOrNull { it.syncModel == "REMINDER" } }
        network(online = true)
        syncEnds()

        // Back home: the document moved into a new folder made in the chooser.
        list.refreshList()
        val items = homeItems(list, "the document in the home list") { rows -> rows.any { it is FolderDocument.DocumentItem && it.document._id == documentId } }
        // The document's index in the same row list, needed both for the row itself and for its
        // position.
        val position = items.indexOfFirst { it is FolderDocument.DocumentItem && it.document._id == documentId }
        // A long press selects the row, and the toolbar's move item then opens the folder chooser
        // for a result.
        list.onItemLongClick(items[position], position)
        shadowOf(home).clickMenuItem(R.id.toolBarDocMove)
        val toChooser = shadowOf(home).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseFolderActivity::class.java, toChooser.intent).setup().get()
        shadowOf(chooser).clickMenuItem(R.id.choose_folder_add_folder)
        val folderList = chooser.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.folderListView)
        // The new folder's row is expected at adapter position 0; the cast gives null until a
        // ChooseFolderHolder is bound there.
        val row = waitFor("the new folder's row") { folderList.findViewHolderForAdapterPosition(0) as? ChooseFolderAdapter.ChooseFolderHolder }
        syncEnds() // the user takes a moment to name it
        row.et_folder_title.setText("Home papers")
        row.et_folder_title.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // singleOrNull requires exactly one folder with this name, so a duplicate folder also
        // keeps the wait going.
        waitFor("the folder named") { background { FolderHelper.searchFoldersByName("Home papers") }?.singleOrNull() }
        // Clicking the named row picks it as the target, and the chooser then finishes with its
        // result.
        row.itemView.performClick()
        waitFor("the chooser's result") { chooser.isFinishing.takeIf { it } }
        shadowOf(home).receiveResult(toChooser.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)

        // The backend holds the document in its folder, both pages with both images, the tag and
        // its association, and the reminder; the app keeps the document's two pages.
        val account = waitFor("the backend's copy") {
            ScannerBackendStandIn.account(email)?.takeIf { a ->
                synchronized(a) {
                    // Waits for one document, one folder, one reminder, one tag link over all
                    // tagged lists, two pages, and two image entries with two images each. The
                    // document's parent_id must also equal the folder's folder_id.
                    a.documents.size == 1 && a.folders.size == 1 && a.reminders.size == 1 && a.tagged.values.sumOf { it.size } == 1 &&
                        a.pages.size == 2 && a.images.values.all { it.size == 2 } && a.images.size == 2 &&
                        a.documents.values.single().getString("parent_id") == a.folders.values.single().getString("folder_id")
                }
            }
        }
        // Same lock as in the wait, so these reads see the account as the wait left it.
        synchronized(account) {
            assertEquals("Home papers", account.folders.values.single().getString("name"))
            assertEquals("lease", account.tags.values.single().getString("name"))
            // The reminder points at the document by the document's backend key.
            assertEquals(account.documents.keys.single(), account.reminders.values.single().getString("resource_id"))
        }
        syncEnds()
        // After the sync ends the app still has both pages locally.
        assertEquals(2, background { PageHelper.getPagesByFolderId(documentId) }!!.size)
        // The app keeps the reminder, now with the backend's id.
        assertEquals(synchronized(account) { account.reminders.keys.single() }, background { ReminderHelper.getReminderById(documentId) }?.remoteReminderId)

        // A fresh install: the app's data cleared, signed into the same account.
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        // Tables, every prefs file and everything in filesDir are cleared, so anything present
        // afterwards had to come from the backend.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        // Each prefs file name without .xml is its preference name, e.g. "settings.xml" gives
        // "settings"; commit writes synchronously before the new sign-in.
        File(app.applicationInfo.dataDir, "shared_prefs").listFiles().orEmpty().forEach {
            app.getSharedPreferences(it.name.removeSuffix(".xml"), 0).edit().clear().commit()
        }
        app.filesDir.listFiles().orEmpty().forEach { it.deleteRecursively() }
        signInFromTheLauncher(email)
        // Needs exactly one document, which already has two pages and a folder id.
        val back = waitFor("the document back") {
            background { DocumentHelper.getAllDocuments() }?.singleOrNull()?.takeIf { document ->
                background { PageHelper.getPagesByFolderId(document._id) }?.size == 2 && document.folderId != null
            }
        }
        // folderId was checked non-null in the wait above, and the folder must carry the name
        // given before the wipe.
        assertEquals("Home papers", background { FolderHelper.getFolderById(back.folderId!!) }!!.folderName)
        waitFor("its tag") { background { DocumentTagJoinHelper.getTagJoinsByDocument(back._id) }?.takeIf { it.isNotEmpty() } }
        // Each page's picture is the one the backend holds for it.
        waitFor("its page images") {
            // File.length is 0 for a missing file, so the wait holds until every page's preview is
            // written. Each page's bytes are then compared with the backend's "edited" image for
            // its remotePageFileId.
            background { PageHelper.getPagesByFolderId(back._id) }!!.takeIf { pages -> pages.all { File(it.previewPath).length() > 0 } }
        }.forEach { page ->
            assertArrayEquals(synchronized(account) { account.images[page.remotePageFileId]!!["edited"] }, File(page.previewPath).readBytes())
        }
    }

    // A reminder that has reached the backend, then cleared from the document's menu (Reminder ->
    // remove): the document shows no reminder, the backend no longer holds it, and its alarm shows
    // nothing.
    @Test
    fun aSyncedReminderClearedFromADocumentLeavesTheBackend() {
        val email = "reminder.user@example.com"
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val home = signInFromTheLauncher(email)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS)
        val list = shownFragments(home).filterIsInstance<NewDocumentListFragment>().single()
        // One photo this time, so the page checks below expect a single page.
        val documentId = importPhotos(home, list, "bill_1.jpg")
        syncEnds()
        list.refreshList()
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(background { DocumentHelper.getDocumentById(documentId) }!!, home)).setup().get()
        waitFor("the document") { runCatching { editor.document }.getOrNull() }
        editor.mBinding.photos.performClick()
        val pages = waitFor("the document's page") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()?.takeIf { runCatching { it.docImageList.size == 1 }.getOrDefault(false) }
        }
        fun reminderMenu() {
            pages.onClick(editor.findViewById(R.id.documentMenu))
            val menu = waitFor("the document's menu") { shadowOf(app).latestPopupWindow?.contentView?.let { all(it) }?.filterIsInstance<ListView>()?.firstOrNull() }
            val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.setReminderMenuID }
            menu.performItemClick(menu.adapter.getView(position, null, menu), position, menu.adapter.getItemId(position))
        }
        reminderMenu()
        val toReminder = waitFor("the reminder screen") { shadowOf(editor).nextStartedActivityForResult?.takeIf { it.intent.component?.className == ReminderActivity::class.java.name } }
        val reminder = Robolectric.buildActivity(ReminderActivity::class.java, toReminder.intent).setup().get()
        waitFor("the reminder's date") { reminder.findViewById<DatePicker>(R.id.datePicker).takeIf { it.minDate > System.currentTimeMillis() - 60_000 } }
        reminder.findViewById<Button>(R.id.actionSet).performClick()
        waitFor("the reminder set") { reminder.isFinishing.takeIf { it } }
        shadowOf(editor).receiveResult(toReminder.intent, shadowOf(reminder).resultCode, shadowOf(reminder).resultIntent)
        // The reminder must reach the backend before it is removed, so the removal has a backend
        // copy to delete.
        waitFor("the reminder on the backend") { ScannerBackendStandIn.account(email)?.let { a -> synchronized(a) { a.reminders.size } }?.takeIf { it == 1 } }
        syncEnds()
        // Waits until the local row stores the backend's id, which shows the sync round trip
        // finished.
        waitFor("the reminder's backend id") { background { ReminderHelper.getReminderById(documentId) }?.remoteReminderId }
        // Kept now because the local row is gone after removal, and the alarm is found later by
        // this id.
        val reminderId = background { ReminderHelper.getReminderById(documentId)!!.reminderId }

        // Reminder again: its options; the second removes it.
        reminderMenu()
        // A second use of the Reminder entry shows an AlertDialog of options, since a reminder
        // already exists.
        val options = waitFor("the reminder's options") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        // Position 1 is the second row of the list, counted from zero.
        options.listView.performItemClick(null, 1, 1L)
        // true.takeIf gives non-null only once the local reminder row is gone.
        waitFor("the reminder gone from the document") { true.takeIf { background { ReminderHelper.getReminderById(documentId) } == null } }
        syncEnds()
        waitFor("the reminder gone from the backend") { ScannerBackendStandIn.account(email)?.let { a -> synchronized(a) { a.reminders.size } }?.takeIf { it == 0 } }
        // Its alarm, set with it, goes off at the time: no notification for the cleared reminder.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single { shadowOf(it.operation).savedIntent.getLongExtra("reminderId", 0) == reminderId }
        // The receiver is called directly with the alarm's intent, as if the alarm had fired.
        ReminderAlarmReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val service = shadowOf(app).nextStartedService
        // The service the receiver started is built from its intent and run off the main thread.
        val alarmService = Robolectric.buildIntentService(ReminderAlarmService::class.java, service).create().get()
        background { alarmService.onStartCommand(service, 0, 1) }
        // 40 passes of 25 ms idle the main looper for about one second, so work the service posts
        // runs before notifications are counted.
        repeat(40) { ShadowLooper.idleMainLooper(); Thread.sleep(25) }
        assertEquals(0, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }
}
