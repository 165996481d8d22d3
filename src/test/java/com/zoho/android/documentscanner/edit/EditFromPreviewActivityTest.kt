package com.zoho.android.documentscanner.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.CleanupActivity
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.edit.resize.PreviewNewResizeActivity
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Job 5, the page editor as a document's page view opens it, on a two-page document of the user's
// own (a red page with a black mark and a blue page): what is done to the first page reaches its stored files at Done.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditFromPreviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFilterFromTheListAndATurnShowOnTheStoredPage() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)

        editor.binding.filterLayout.performClick()
        val rows = editor.binding.filterRecycler
        rows.scrollToPosition(4)
        waitFor("the grayscale row") { rows.findViewHolderForAdapterPosition(4)?.itemView }.performClick()
        waitFor("the filter applied") { editor.changedPagesList[0].imageFilterType.takeIf { it == 2 } }
        editor.binding.rotateLayout.performClick()
        waitFor("the turn") { editor.changedPagesList[0].rotateDegrees.takeIf { it == -90 } }
        editor.binding.done.performClick()
        waitFor("the editor closed") { editor.isFinishing.takeIf { it } }

        val saved = stored(pages[0])
        assertEquals(-90, saved.rotateDegrees)
        val preview = BitmapFactory.decodeFile(saved.previewPath)
        assertEquals(300 to 200, preview.width to preview.height)
        assertTrue(isGray(preview.getPixel(30, 30)))
        assertEquals(Color.BLUE, near(BitmapFactory.decodeFile(stored(pages[1]).previewPath).getPixel(100, 150)))
        // Opened again, the editor works on the saved page, not on the first session's copies.
        val again = openEditor(pages[0].documentId!!)
        assertEquals(300, BitmapFactory.decodeFile(again.changedPagesList[0].previewPath).width)
    }

    @Test
    fun aPageSizeAndACleanUpStrokeReachTheStoredPage() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)

        editor.binding.resizeLayout.performClick()
        val sizeIntent = shadowOf(editor).nextStartedActivityForResult.intent
        val resize = Robolectric.buildActivity(PreviewNewResizeActivity::class.java, sizeIntent).setup().get()
        resize.findViewById<View>(R.id.landscape_layout).performClick()
        resize.findViewById<View>(R.id.done_btn).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(resize).resultCode)
        shadowOf(editor).receiveResult(sizeIntent, Activity.RESULT_OK, shadowOf(resize).resultIntent)

        editor.binding.cleanUpLayout.performClick()
        val opened = shadowOf(editor).nextStartedActivityForResult.intent
        val cleanup = Robolectric.buildActivity(CleanupActivity::class.java, opened).setup().get()
        // Done with no stroke is no change: the screen closes without a result.
        val untouched = Robolectric.buildActivity(CleanupActivity::class.java, opened).setup().get()
        untouched.findViewById<View>(R.id.done_btn).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(untouched).resultCode)
        val canvas = cleanup.findViewById<View>(R.id.drawingView)
        stroke(canvas, canvas.width * 0.2f, canvas.height * 0.5f, canvas.width * 0.8f, canvas.height * 0.5f)
        cleanup.findViewById<View>(R.id.done_btn).performClick()
        waitFor("the clean-up saved") { cleanup.isFinishing.takeIf { it } }
        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, shadowOf(cleanup).resultIntent)
        editor.binding.done.performClick()
        waitFor("the editor closed") { editor.isFinishing.takeIf { it } }

        val saved = stored(pages[0])
        assertEquals("Landscape", saved.pageResizeOrientation)
        val preview = BitmapFactory.decodeFile(saved.previewPath)
        assertEquals(200 to 300, preview.width to preview.height)
        assertTrue(File(saved.cleanupInCroppedPath).isFile)
        // The stroke over the mark filled it with the colour around it.
        assertEquals(Color.RED, near(preview.getPixel(100, 150)))
        assertEquals("Landscape", background { DocumentHelper.getDocumentById(saved.documentId!!) }!!.documentResizeOrientation)
    }

    // A red page with a black mark at its middle and a blue page, 200x300 each, stored through the
    // app's own helpers.
    private fun twoPageDocument(): List<Page> {
        val photos = listOf(Color.RED, Color.BLUE).mapIndexed { i, colour ->
            val page = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            if (i == 0) Canvas(page).drawRect(90f, 140f, 110f, 160f, Paint())
            File(app.filesDir, "page_${System.nanoTime()}.jpg").apply { outputStream().use { page.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        }
        // The first file decoded in this JVM sets up the graphics natives' JNI classes, which only the
        // test's thread can find: it is decoded here, before the app decodes on its own threads.
        BitmapFactory.decodeFile(photos[0].path)
        startProviders()
        pastOnboarding(app)
        return background {
            val document = DocumentHelper.createDocument(app, "Receipts", 0L)
            DocumentHelper.insertDocument(document)
            photos.mapIndexed { i, photo ->
                PageHelper.createNewPage(app).apply {
                    documentId = document._id
                    orderIndex = i + 1.0
                    // Named as the scan screen names a captured page's files.
                    val name = photo.path.removeSuffix(".jpg")
                    originalPath = photo.path
                    previewPath = File("${name}_pre.jpg").apply { photo.copyTo(this) }.path
                    originalCroppedImagePath = File("${name}_ori_cropped.jpg").apply { photo.copyTo(this) }.path
                    markupPath = "${name}_markup.png"
                    originalCroppedMarkupPath = "${name}_original_cropped_markup.png"
                    cleanupInCroppedPath = "${name}_cleanup_cropped.png"
                    cleanupInOriginalPath = "${name}_cleanup_original.png"
                    PageHelper.savePage(this)
                }
            }
        }
    }

    private fun openEditor(documentId: Long): EditFromPreviewActivity {
        val intent = Intent(app, EditFromPreviewActivity::class.java).putExtra("selectedPagePosition", 0).putExtra("DocumentID", documentId)
        val editor = Robolectric.buildActivity(EditFromPreviewActivity::class.java, intent).setup().get()
        waitFor("the pages loaded") { runCatching { editor.changedPagesList.isNotEmpty() && editor.selectedPage != null }.getOrDefault(false).takeIf { it } }
        return editor
    }

    private fun stored(page: Page): Page = background { PageHelper.getPageById(page._id!!)!! }

    private fun stroke(view: View, x1: Float, y1: Float, x2: Float, y2: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x2, y2, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0))
    }

    private fun isGray(c: Int) = maxOf(Color.red(c), Color.green(c), Color.blue(c)) - minOf(Color.red(c), Color.green(c), Color.blue(c)) < 12

    // The pure colour a JPEG pixel stands for.
    private fun near(c: Int) = Color.rgb(Color.red(c) / 128 * 255, Color.green(c) / 128 * 255, Color.blue(c) / 128 * 255)
}
