/*
 * Drives the page editor through Robolectric on a document built by twoPageDocument: it clicks the
 * editor's tool buttons as a user would, and once Done closes the editor it reads the page back
 * with stored. Screens the editor starts for a result are built by hand from the intent it
 * started, and their result is handed back with receiveResult, so each child screen has to finish
 * before the editor's Done is clicked. Each waitFor takes a label and a block that yields null
 * until the state arrives, then returns that value. Native graphics mode makes decoded pixels
 * real, and the size and colour checks depend on that.
 */
package com.zoho.android.documentscanner.edit

import android.app.Activity
import android.content.DialogInterface
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CleanupActivity
import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.edit.resize.PreviewNewResizeActivity
import com.zoho.android.documentscanner.fragments.PageEditFragment
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.openFromHome
import com.zoho.android.documentscanner.jobs.waitFor
import com.zoho.android.documentscanner.views.CleanupDrawingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

// Job: the page editor as a document's page view opens it, on a two-page document of the user's
// own (a red page with a black mark and a blue page): what is done to the first page reaches its stored files at Done.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditFromPreviewActivityTest {

    @Test
    fun aFilterFromTheListAndATurnShowOnTheStoredPage() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)

        // The editor opens its filter panel once the pages load; the Filter tool opens it if closed.
        if (editor.binding.filterListLayout.visibility != android.view.View.VISIBLE) editor.binding.filterLayout.performClick()
        val rows = editor.binding.filterRecycler
        // Scrolling first makes the recycler bind the row at position 4, because
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rows.scrollToPosition(4)
        waitFor("the grayscale row") { rows.findViewHolderForAdapterPosition(4)?.itemView }.performClick()
        // The tap is handled asynchronously, so the test polls until the first changed page
        // records filter type 2.
        waitFor("the filter applied") { editor.changedPagesList[0].imageFilterType.takeIf { it == 2 } }
        editor.binding.rotateLayout.performClick()
        // One press of the rotate tool records -90 on the first page.
        waitFor("the turn") { editor.changedPagesList[0].rotateDegrees.takeIf { it == -90 } }
        editor.binding.done.performClick()
        waitFor("the editor closed") { editor.isFinishing.takeIf { it } }

        // stored reads the page from the database off the main thread, so these values are what
        // Done wrote, not the editor's in-memory copy.
        val saved = stored(pages[0])
        assertEquals(-90, saved.rotateDegrees)
        val preview = BitmapFactory.decodeFile(saved.previewPath)
        // The source page is 200x300, so after a quarter turn the saved preview swaps its sides to
        // 300 wide by 200 tall.
        assertEquals(300 to 200, preview.width to preview.height)
        // The point (30, 30) lies on the red area, well away from the black mark (90..110,
        // 140..160 before the turn), so after the filter it must read as gray.
        assertTrue(isGray(preview.getPixel(30, 30)))
        // The second page was never touched: its centre pixel, rounded by near to cancel JPEG
        // noise, is still pure blue.
        assertEquals(Color.BLUE, near(BitmapFactory.decodeFile(stored(pages[1]).previewPath).getPixel(100, 150)))
        // Opened again, the editor works on the saved page, not on the first session's copies.
        val again = openEditor(pages[0].documentId!!)
        // A width of 300 shows the reopened editor loaded the turned file that was saved, not the
        // 200-wide original.
        assertEquals(300, BitmapFactory.decodeFile(again.changedPagesList[0].previewPath).width)
    }

    @Test
    fun aPageSizeAndACleanUpStrokeReachTheStoredPage() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)

        editor.binding.resizeLayout.performClick()
        // nextStartedActivityForResult hands over the intent the editor fired for the resize
        // screen, extras included.
        val sizeIntent = shadowOf(editor).nextStartedActivityForResult.intent
        val resize = Robolectric.buildActivity(PreviewNewResizeActivity::class.java, sizeIntent).setup().get()
        resize.findViewById<View>(R.id.landscape_layout).performClick()
        resize.findViewById<View>(R.id.done_btn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(resize).resultCode)
        // This feeds the resize screen's result into the editor as if the system had returned it.
        shadowOf(editor).receiveResult(sizeIntent, Activity.RESULT_OK, shadowOf(resize).resultIntent)

        editor.binding.cleanUpLayout.performClick()
        val opened = shadowOf(editor).nextStartedActivityForResult.intent
        val cleanup = Robolectric.buildActivity(CleanupActivity::class.java, opened).setup().get()
        // Done with no stroke is no change: the screen closes without a result.
        val untouched = Robolectric.buildActivity(CleanupActivity::class.java, opened).setup().get()
        untouched.findViewById<View>(R.id.done_btn).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(untouched).resultCode)
        val canvas = cleanup.findViewById<View>(R.id.drawingView)
        // The horizontal stroke spans 20% to 80% of the view's width at half its height, crossing
        // the page centre where the mark sits.
        stroke(canvas, canvas.width * 0.2f, canvas.height * 0.5f, canvas.width * 0.8f, canvas.height * 0.5f)
        cleanup.findViewById<View>(R.id.done_btn).performClick()
        // The clean-up saves before it finishes, so the test waits for isFinishing before it reads
        // resultIntent.
        waitFor("the clean-up saved") { cleanup.isFinishing.takeIf { it } }
        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, shadowOf(cleanup).resultIntent)
        editor.binding.done.performClick()
        waitFor("the editor closed") { editor.isFinishing.takeIf { it } }

        val saved = stored(pages[0])
        assertEquals("Landscape", saved.pageResizeOrientation)
        val preview = BitmapFactory.decodeFile(saved.previewPath)
        // After the landscape resize, the stored preview measures 200 wide by 300 tall.
        assertEquals(200 to 300, preview.width to preview.height)
        assertTrue(File(saved.cleanupInCroppedPath).isFile)
        // The stroke over the mark filled it with the colour around it.
        assertEquals(Color.RED, near(preview.getPixel(100, 150)))
        // The resize also sets the orientation on the document record, read here off the main
        // thread.
        assertEquals("Landscape", background { DocumentHelper.getDocumentById(saved.documentId!!) }!!.documentResizeOrientation)
    }

    @Test
    fun aCleanUpStrokeBegunBesideThePageLeavesThePageAlone() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)
        editor.binding.cleanUpLayout.performClick()
        val cleanup = Robolectric.buildActivity(CleanupActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        val canvas = cleanup.findViewById<CleanupDrawingView>(R.id.drawingView)
        // A 40-pixel brush makes each stroke wide enough to show clearly in the result bitmap.
        canvas.brushSize = 40f
        // w and h are the page's size in bitmap pixels; the stroke points are picked in this space
        // and then mapped back to the screen.
        val w = canvas.getResultBitmap()!!.width
        val h = canvas.getResultBitmap()!!.height
        // The screen point of a page point.
        fun x(b: Float) = (b - canvas.toBitmapX(0f)) / (canvas.toBitmapX(1f) - canvas.toBitmapX(0f))
        // These functions invert the view's linear screen-to-bitmap mapping. For example, with
        // toBitmapX(0) = -50 and toBitmapX(1) = -49.5 (scale 0.5), bitmap x 100 maps to (100 + 50)
        // / 0.5 = 300 on screen.
        fun y(b: Float) = (b - canvas.toBitmapY(0f)) / (canvas.toBitmapY(1f) - canvas.toBitmapY(0f))
        // The first stroke runs along the top tenth of the page, from 15% to 85% of its width, far
        // from the mark.
        stroke(canvas, x(w * 0.15f), y(h * 0.1f), x(w * 0.85f), y(h * 0.1f))
        // A second stroke begun on the blank beside the page and dragged onto its lower left corner.
        val (bx, by) = listOf(1f to canvas.height / 2f, canvas.width - 1f to canvas.height / 2f, canvas.width / 2f to 1f, canvas.width / 2f to canvas.height - 1f)
            .first { (sx, sy) -> !canvas.isInsideBitmap(canvas.toBitmapX(sx), canvas.toBitmapY(sy)) }
        // The down point is the first of the four edge midpoints whose bitmap position is outside
        // the page; first throws if all four land inside.
        val t = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bx, by, 0))
        // The move jumps straight to the lower-left point at 15% width and 90% height, with no
        // points in between.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x(w * 0.15f), y(h * 0.9f), 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x(w * 0.15f), y(h * 0.9f), 0))

        // The mark in the middle, between where the first stroke ended and the second came in, is still there.
        assertEquals(Color.BLACK, near(canvas.getResultBitmap()!!.getPixel(w / 2, h / 2)))
    }

    @Test
    fun backFromTheEditorThePageViewShowsEachPageOnce() {
        val pages = twoPageDocument()
        // The document is read off the main thread so it can go into the same intent the home list
        // would send.
        val document = background { DocumentHelper.getDocumentById(pages[0].documentId!!) }!!
        val screen = Robolectric.buildActivity(NewDocumentEditActivity::class.java, openFromHome(document)).setup().get()
        screen.mBinding.photos.performClick()
        val view = waitFor("the document's pages") {
            // runCatching treats a read that throws before the page list is ready as not loaded
            // yet.
            shownFragments(screen).filterIsInstance<PageEditFragment>().firstOrNull()
                ?.takeIf { runCatching { it.docImageList.size == 2 }.getOrDefault(false) }
        }
        view.mBinding.actionEdit.performClick()
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(EditFromPreviewActivity::class.java, opened).setup().get()
        // selectedPage is also read inside runCatching, so a throwing read counts as still
        // loading.
        waitFor("the pages loaded") { runCatching { editor.selectedPage }.getOrNull() }
        // Done with nothing changed hands back RESULT_OK, and the page view loads its pages again.
        editor.binding.done.performClick()
        // Keeping this reference lets the check below spot the reload by identity (!==) rather
        // than by contents.
        val shown = view.arrPages
        shadowOf(screen).receiveResult(opened, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitFor("the pages loaded again") { view.arrPages.takeIf { it !== shown } }
        // After arrPages is replaced, the sleep and idle let any further posted updates land, so a
        // second reload would show up as duplicates in the counts below.
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        assertEquals(2, view.docImageList.size)
        // The adapter must hold two items too, so each page is shown once.
        assertEquals(2, view.documentImageAdapter.itemCount)
    }

    @Test
    fun continueOnTheCancelPromptDiscardsATurn() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)

        editor.binding.rotateLayout.performClick()
        waitFor("the turn") { editor.changedPagesList[0].rotateDegrees.takeIf { it == -90 } }
        // Cancel with a pending change opens a prompt; its positive button is the one that
        // discards.
        editor.binding.cancel.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        // The stored rotation still equals the seeded value, so the turn was never written.
        assertEquals(pages[0].rotateDegrees, stored(pages[0]).rotateDegrees)
    }

    /**
     * A pixel counts as gray when its highest and lowest channels differ by less than 12. For
     * example, (128, 120, 125) has a spread of 8 and passes, while pure red (255, 0, 0) has a
     * spread of 255 and fails.
     */
    private fun isGray(c: Int) = maxOf(Color.red(c), Color.green(c), Color.blue(c)) - minOf(Color.red(c), Color.green(c), Color.blue(c)) < 12
}
