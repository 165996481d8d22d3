/*
 * Checks that tags are linked to and removed from documents, through the editor and the tags view,
 * by reading links back with DocumentTagJoinHelper. The chooser test signs in, opens the page
 * editor and uses chooseTag. chooseTag walks the More menu to the tags sheet, builds
 * ChooseTagsActivity from the requested intent, taps a chip by name and feeds the result back to
 * the editor. The other two tests build a TagsInfoView directly on an editor: one for a document
 * holding 100 links, one removing a link through DissociateTagLambda.
 */
package com.zoho.android.documentscanner.jobs

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.signInFromTheLauncher
import com.zoho.android.documentscanner.database.model.DocumentTagJoin
import com.zoho.android.documentscanner.database.model.Tag
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentTagJoinHelper
import com.zoho.android.documentscanner.database.utils.TagHelper
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.tags.ChooseTagsActivity
import com.zoho.android.documentscanner.tags.DissociateTagLambda
import com.zoho.android.documentscanner.tags.TagsInfoBottomSheet
import com.zoho.android.documentscanner.tags.TagsInfoView
import com.zoho.android.documentscanner.widgets.CustomChipView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

// Job: a signed-in user opens a document -> More -> Tags -> choose from the saved tags -> picks
// "invoices" -> back: the document is linked to that tag (the other document to none), and the
// chooser no longer offers a tag the document already has.
@RunWith(RobolectricTestRunner::class)
class TagDocumentJobTest {

    // The sign-in SDK keeps its current user in a singleton that outlives a test.
    @Before
    @After
    fun signedOut() = IAMOAuth2SDKImpl.getInstance(RuntimeEnvironment.getApplication()).clearCurrentUser()

    @Test
    fun anExistingTagChosenForADocument() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing the tables leaves the two tags made below as the only ones the chooser can
        // offer.
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val march = savedDocument(app, "March bill", 1)
        val april = savedDocument(app, "April bill", 1)
        // tag inserts through TagHelper, so it runs inside background. The list keeps creation
        // order, so tags[0] is invoices.
        val tags = background { listOf("invoices", "travel").map { name -> tag(name) } }

        val home = signInFromTheLauncher("ann.lee@example.com")
        // openFromHome turns the document and the signed-in home screen into the intent the editor
        // is built from.
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(march, home)).setup().get()
        editor.mBinding.photos.performClick()
        val pages = waitFor("the page editor") {
            shownFragments(editor).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.isNotEmpty() }.getOrDefault(false) }
        }

        // First pass: both saved tags are offered, and invoices is picked.
        assertEquals(listOf("invoices", "travel"), chooseTag(editor, pages, "invoices"))
        // Waits until at least one link row exists for march before checking it.
        waitFor("the link stored") { background { DocumentTagJoinHelper.getTagJoinsByDocument(march._id) }!!.takeIf { it.isNotEmpty() } }
        // March holds exactly one link, matching the invoices tag's id, and april holds none.
        assertEquals(listOf(tags[0]._id), background { DocumentTagJoinHelper.getTagJoinsByDocument(march._id)!!.map { it._id } })
        assertEquals(0, background { DocumentTagJoinHelper.getTagJoinsByDocument(april._id)!!.size })

        // Second pass picks nothing: with invoices linked, only travel is still offered.
        assertEquals(listOf("travel"), chooseTag(editor, pages, null))
    }

    // A document holding as many tags as a document may (100) shows them with no input chip; a tap
    // on the tags there does nothing.
    @Test
    fun theTagsOfADocumentAtTheLimitTapped() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val march = savedDocument(app, "March bill", 1)
        // The tags are named tag1 through tag100, and each is created and linked to march in one
        // background block.
        background {
            (1..100).forEach { n ->
                DocumentTagJoinHelper.addTagJoin(DocumentTagJoin.newInstance().apply { tagId = tag("tag$n")._id; documentId = march._id })
            }
        }
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(march)).setup().get()

        // The view is built directly, with the editor as its context and the document's id.
        val tags = TagsInfoView(editor, march._id)
        // Waits until all 100 chips have been added.
        val chips = waitFor("the document's tags") { tags.mBinding.tagChipContainer.takeIf { it.childCount == 100 } }
        tags.mBinding.tagContainer.performClick()
        // The count after the tap is still 100, so the tap added no input chip.
        assertEquals(100, chips.childCount)
    }

    // A tag removed from a document (the tags view's dissociate step) leaves the document unlinked.
    @Test
    fun aTagRemovedFromADocument() {
        val app = RuntimeEnvironment.getApplication()
        pastOnboarding(app)
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val march = savedDocument(app, "March bill", 1)
        background { DocumentTagJoinHelper.addTagJoin(DocumentTagJoin.newInstance().apply { tagId = tag("travel")._id; documentId = march._id }) }
        val editor = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(march)).setup().get()

        val tags = TagsInfoView(editor, march._id)
        // DissociateTagLambda is built from the view and the tag name and then invoked, with
        // runBlocking holding the background block until the call returns.
        background { runBlocking { DissociateTagLambda(tags, "travel")() } }
        assertEquals(0, background { DocumentTagJoinHelper.getTagJoinsByDocument(march._id)!!.size })
    }

    // More -> Tags -> choose: the names the chooser offers; the named one (if any) is picked, then back.
    private fun chooseTag(editor: NewDocumentEditActivity, pages: PageEditFragment, name: String?): List<String> {
        // documentMenu opens a popup, whose content is read as a ListView from the latest popup
        // Robolectric recorded.
        pages.mBinding.documentMenu.performClick()
        val more = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // single fails unless exactly one menu entry has this id.
        val at = (0 until more.adapter.count).single { (more.adapter.getItem(it) as MenuItem).itemId == R.id.id_7f0a009c }
        // performItemClick needs a row view, which is built here from the adapter for that
        // position.
        more.performItemClick(more.adapter.getView(at, null, more), at, more.adapter.getItemId(at))
        // The sheet is taken only once its view exists, so requireView cannot fail.
        val sheet = waitFor("the tags sheet") { editor.supportFragmentManager.fragments.filterIsInstance<TagsInfoBottomSheet>().firstOrNull { it.view != null } }
        sheet.requireView().findViewById<View>(R.id.chooseTagContainer).performClick()
        // The sheet starts the chooser for a result, and that request's intent is what the chooser
        // activity is built from.
        val request = shadowOf(editor).nextStartedActivityForResult
        val chooser = Robolectric.buildActivity(ChooseTagsActivity::class.java, request.intent).setup().get()
        val rows = chooser.findViewById<RecyclerView>(R.id.tagsList)
        // The list is not laid out by a window, so each round measures it at 1080×1920 and lays it
        // out by hand until chips appear.
        val offered = waitFor("the saved tags") {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rows.layout(0, 0, 1080, 1920)
            chips(rows).takeIf { it.isNotEmpty() }
        }
        val names = offered.map { it.text.toString() }
        // A name the chooser does not offer gives index -1, so the lookup throws.
        if (name != null) offered[names.indexOf(name)].performClick()
        // Back finishes the chooser with its result, which is handed to the editor under the same
        // request intent.
        chooser.onBackPressed()
        shadowOf(editor).receiveResult(request.intent, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        // Dismissed so that the next call waits for a new sheet.
        sheet.dismiss()
        // Returned sorted, so the check does not depend on row order.
        return names.sorted()
    }

    /**
     * Depth-first walk that collects every CustomChipView in child order; a chip's own children
     * are not searched.
     */
    private fun chips(view: View): List<CustomChipView> = when (view) {
        is CustomChipView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { chips(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Created and modified share one Date. The id returned by the insert is written back, and a
     * null id fails at !!.
     */
    private fun tag(name: String): Tag = Tag.newInstance().apply {
        tagName = name
        createdDate = Date()
        modifiedDate = createdDate
        _id = TagHelper.insertTagReturningId(this)!!
    }
}
