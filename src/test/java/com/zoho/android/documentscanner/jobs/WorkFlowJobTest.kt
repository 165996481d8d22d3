/*
 * Runs one long scenario across the share sheet, the workflow setup page and the drive folder
 * picker, passing results between activities by hand. Each started activity is fetched with
 * startedForResult, built with Robolectric from its intent, and its result intent is fed back with
 * receiveResult under that same intent. The setup page is Compose, so it is driven through
 * semantics actions (SetText, OnClick, OnImeAction). The sheet and the picker are RecyclerView
 * screens, laid out at fixed sizes before their rows are read. The choreographer is paused only
 * while the Compose page is in use, and the shared hook clears the signed-in user and all tables
 * around the test.
 */
package com.zoho.android.documentscanner.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.composeRoot
import com.zoho.android.documentscanner.activities.nodes
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.settings.workflow.WorkFlowActionActivity
import com.zoho.android.documentscanner.services.zworkdrive.ZoHoWorkDriveServiceActivityCloud
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import standins.WorkDriveStandIn

// Job: signed in, a new document's share sheet -> add a workflow -> the workflow page: a title,
// a WorkDrive action into My Folders and a mail action to a recipient, both as JPG -> Save -> back
// on the sheet the workflow is listed and runs: the pages arrive in WorkDrive (its stand-in) and
// the mail app is opened with them for the recipient.
@RunWith(RobolectricTestRunner::class)
class WorkFlowJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs both before and after the test. It unpauses the choreographer so a run that stopped
     * while paused does not leave it paused, signs out the sign-in SDK's current user, and wipes
     * every table on a background thread, since Room refuses that work on the main thread.
     */
    @Before
    @After
    fun signedOut() {
        ShadowChoreographer.setPaused(false)
        IAMOAuth2SDKImpl.getInstance(app).clearCurrentUser()
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
    }

    @Test
    fun aWorkflowWithTwoActionsIsSavedShownAndRunOnANewDocument() {
        // The address signed in here is later matched against the owner of the uploaded items, so
        // the two must stay the same.
        val home = signInFromTheLauncher("mei.chen@example.com")
        val document = savedDocument(app, "Lease", 2)
        // The editor is the activity that starts the setup page, receives its result and later
        // starts the mail chooser; the sheet is the fragment that lists workflows.
        val (editor, sheet) = openShareSheet(home, document)
        val listed = sheet.requireView().findViewById<RecyclerView>(R.id.work_flow_list_view)
        // The add button is pressed only once the sheet's workflow list has its adapter.
        waitFor("the sheet's workflows") { listed.adapter }
        sheet.requireView().findViewById<View>(R.id.addWorkFlow).performClick()
        // The intent the editor started is captured so the page can be built from it and its
        // result returned under it.
        val setup = startedForResult(editor, WorkFlowActionActivity::class.java)
        // The page's compose frames run when settled (its menus ask for a frame after every frame).
        ShadowChoreographer.setPaused(true)
        val page = Robolectric.buildActivity(WorkFlowActionActivity::class.java, setup.intent).setup()

        // A title, then WorkDrive into the account's My Folders, as JPG.
        val fields = { composeNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
        // The first node with a SetText action is the title field; typing means invoking that
        // action with the text.
        settled("the title field") { fields().firstOrNull() }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Lease papers"))
        click(clickables(app.getString(R.string.addnewservice)).single())
        // first() rather than single(), since more than one node carries this label.
        click(clickables(app.getString(R.string.zohoWorkDrive)).first())
        // Tapping the folder row starts the folder picker for a result from the page.
        click(clickables(app.getString(R.string.download_folder_name)).single())
        val pick = startedForResult(page.get(), ZoHoWorkDriveServiceActivityCloud::class.java)
        val picker = Robolectric.buildActivity(ZoHoWorkDriveServiceActivityCloud::class.java, pick.intent).setup().get()
        val folders = picker.findViewById<RecyclerView>(R.id.file_recycler)
        // The picker's list must hold exactly 1 item, the top folder, before it is laid out and
        // tapped.
        waitFor("My Folders listed") { folders.adapter!!.itemCount.takeIf { it == 1 } }
        folders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        folders.layout(0, 0, 1080, 1920)
        folders.getChildAt(0).findViewById<View>(R.id.title_layout).performClick()
        // The folder counts as opened once the toolbar's done item is visible; only then is done
        // pressed.
        waitFor("My Folders opened") { picker.mBinding.toolBar.menu.findItem(R.id.done)?.takeIf { it.isVisible } }
        shadowOf(picker).clickMenuItem(R.id.done)
        // The picker's result intent is handed to the page under the pick intent, as the framework
        // would deliver it on finishing.
        shadowOf(page.get()).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The chosen path is shown as a clickable node; single() fails the test if it is missing
        // or repeated.
        clickables("/Work Drive/" + app.getString(R.string.private_space_team_item_name)).single()
        click(clickables(app.getString(R.string.str_jpg_image)).single())
        // settled checks again after frames run, until the JPG option reports Selected.
        settled("JPG chosen") { clickables(app.getString(R.string.str_jpg_image)).single().takeIf { it.config.getOrNull(SemanticsProperties.Selected) == true } }

        // Mail, as JPG, to a recipient; a text that isn't an address is not taken.
        click(clickables(app.getString(R.string.addnewservice)).single())
        click(clickables(app.getString(R.string.moreSlideMail)).single())
        // A lambda, so every use queries the tree afresh instead of holding a node from an older
        // frame; the second SetText node is the recipient field.
        val recipients = { settled("the recipient field") { fields().getOrNull(1) } }
        // Each text is typed, confirmed as shown, then submitted with the IME action. The first
        // has no address form and must not be taken; the second must be.
        for (typed in listOf("ana at example", "ana@example.com")) {
            recipients().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(typed))
            settled("$typed typed") { recipients().takeIf { it.config.getOrNull(SemanticsProperties.EditableText)?.text == typed } }
            recipients().config[SemanticsActions.OnImeAction].action!!.invoke()
            settle()
        }
        // A node counts as showing the text only when its Text list is exactly that one string.
        val shown = { text: String -> composeNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(text) } }
        settled("the recipient listed") { shown("ana@example.com").takeIf { it } }
        assertFalse(shown("ana at example"))
        // last(), since the mail action's JPG option now follows the drive action's in the tree.
        click(clickables(app.getString(R.string.str_jpg_image)).last())
        // Every JPG option must be selected, covering both actions.
        settled("JPG chosen for mail") { clickables(app.getString(R.string.str_jpg_image)).takeIf { jpg -> jpg.all { it.config.getOrNull(SemanticsProperties.Selected) == true } } }

        // Save sits at the bar's end, clear of Back.
        val bar = nodes(composeRoot(page.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.height > 0 && it.boundsInRoot.bottom <= 60 * app.resources.displayMetrics.density }.toList()
        // The bar holds clickable nodes with a height that end within the top 60 dp. Back is the
        // one whose subtree carries a BackButton content description.
        val back = bar.single { node -> nodes(node).any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("BackButton") == true } }
        // Save is the other bar node, and it has no text of its own.
        val save = bar.single { it != back && texts(it).isEmpty() }
        assertTrue("${save.boundsInRoot} / ${back.boundsInRoot}", save.boundsInRoot.left >= back.boundsInRoot.right)
        click(save)
        // Save finishes the page straight away.
        assertTrue(page.get().isFinishing)
        // The page is destroyed, then frames are released before the result reaches the editor,
        // whose views need them to proceed.
        page.pause().stop().destroy()
        ShadowChoreographer.setPaused(false)
        shadowOf(editor).receiveResult(setup.intent, Activity.RESULT_OK, shadowOf(page.get()).resultIntent)

        // Listed on the sheet and run over the document's pages.
        waitFor("the workflow listed") {
            // The sheet's list is laid out at 1080 by 800 px on every try so new rows get child
            // views to read.
            listed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            listed.layout(0, 0, 1080, 800)
            (0 until listed.childCount).map { listed.getChildAt(it).findViewById<TextView>(R.id.name).text.toString() }.takeIf { "Lease papers" in it }
        }
        val uploaded = waitFor("the pages in WorkDrive") {
            // Only 2 items owned by the signed-in address with the Lease_page prefix count, one
            // per page of Lease.
            WorkDriveStandIn.items.values.filter { it.owner == "mei.chen@example.com" && it.name.startsWith("Lease_page") }.takeIf { it.size == 2 }
        }
        // Sorted, because the upload order is not fixed.
        assertEquals(listOf("Lease_page(1).jpg", "Lease_page(2).jpg"), uploaded.map { it.name }.sorted())
        // Started activities are taken one by one until a chooser appears; generateSequence stops
        // at the first null.
        val mail = waitFor("the mail app") { generateSequence { shadowOf(editor).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_CHOOSER } }
            .intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The mail intent carries both pages as streams, addressed only to the recipient that was
        // taken.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertArrayEquals(arrayOf("ana@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(2, mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }
}
