package com.zoho.android.documentscanner.edit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.model.Page
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.pastOnboarding
import com.zoho.android.documentscanner.jobs.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

// The page editor's job tests: a document of the user's own, the editor as a document's page view
// opens it, and a finger's stroke.
private val app get() = RuntimeEnvironment.getApplication()

// A red page with a black mark at its middle and a blue page, 200x300 each, stored through the
// app's own helpers.
fun twoPageDocument(): List<Page> {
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

fun openEditor(documentId: Long): EditFromPreviewActivity {
    val intent = Intent(app, EditFromPreviewActivity::class.java).putExtra("selectedPagePosition", 0).putExtra("DocumentID", documentId)
    val editor = Robolectric.buildActivity(EditFromPreviewActivity::class.java, intent).setup().get()
    waitFor("the pages loaded") { runCatching { editor.changedPagesList.isNotEmpty() && editor.selectedPage != null }.getOrDefault(false).takeIf { it } }
    return editor
}

fun stored(page: Page): Page = background { PageHelper.getPageById(page._id!!)!! }

fun stroke(view: View, x1: Float, y1: Float, x2: Float, y2: Float) {
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x2, y2, 0))
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y2, 0))
}

// The pure colour a JPEG pixel stands for.
fun near(c: Int) = Color.rgb(Color.red(c) / 128 * 255, Color.green(c) / 128 * 255, Color.blue(c) / 128 * 255)
