package com.zoho.android.documentscanner.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.io.File
import kotlin.concurrent.thread

// Edit a page: the page editor opened from a document's pages rotates the page and saves the
// turn onto the stored page.
@RunWith(RobolectricTestRunner::class)
class EditFromPreviewActivityTest {

    @Test
    fun rotateThenDoneSavesTheTurnedPage() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val dir = File(context.filesDir, "edit-test").apply { mkdirs() }
        val image = File(dir, "page.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        var documentId = 0L
        var pageId = 0L
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, "Lunch bill", 0L)
            DocumentHelper.saveDocument(document)
            documentId = document._id
            val page = PageHelper.createNewPage(context).apply {
                this.documentId = document._id
                originalPath = image.path
                previewPath = image.path
                originalCroppedImagePath = image.path
            }
            PageHelper.savePage(page)
            pageId = page._id!!
        }.join()

        // As the document's page view opens it.
        val intent = Intent(context, EditFromPreviewActivity::class.java)
            .putExtra("selectedPagePosition", 0).putExtra("DocumentID", documentId)
        val editor = Robolectric.buildActivity(EditFromPreviewActivity::class.java, intent).setup().get()
        waitFor { runCatching { editor.changedPagesList.isNotEmpty() && editor.selectedPage != null }.getOrDefault(false) }

        editor.binding.rotateLayout.performClick()
        waitFor { editor.changedPagesList[0].rotateDegrees == -90 }
        editor.binding.done.performClick()
        waitFor { editor.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        var saved = 0
        thread { saved = PageHelper.getPageById(pageId)!!.rotateDegrees }.join()
        assertEquals(-90, saved)
    }

    // The editor loads and saves on the app's IO threads and reports on the main looper.
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        if (!done()) throw AssertionError("never happened")
    }
}
