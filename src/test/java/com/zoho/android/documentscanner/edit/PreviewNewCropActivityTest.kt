package com.zoho.android.documentscanner.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import com.zoho.android.documentscanner.edit.editFromPreview.EditFromPreviewActivity
import com.zoho.android.documentscanner.edit.editFromPreview.PreviewNewCropActivity
import com.zoho.android.documentscanner.scanengine.EditCrop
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

// Crop a page: the page editor's crop tool opens the page on its saved corners; the crop set to
// the full page comes back to the editor with the new corners.
@RunWith(RobolectricTestRunner::class)
class PreviewNewCropActivityTest {

    @Test
    fun aFullPageCropComesBackToTheEditor() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val dir = File(context.filesDir, "crop-test").apply { mkdirs() }
        val image = File(dir, "page.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The page's preview and cropped image as its saved corners made them: 30x50.
        for (name in listOf("preview.jpg", "cropped.jpg")) File(dir, name).outputStream().use {
            Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        var pageId = 0L
        var documentId = 0L
        // Room refuses the main thread; the database (a static) outlives earlier tests of this JVM.
        thread {
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, "Lunch bill", 0L)
            DocumentHelper.saveDocument(document)
            documentId = document._id
            pageId = PageHelper.createNewPage(context).apply {
                this.documentId = document._id
                originalPath = image.path
                previewPath = File(dir, "preview.jpg").path
                originalCroppedImagePath = File(dir, "cropped.jpg").path
                cropPointsJsonString = """[{"xFloatCoordinate":5,"yFloatCoordinate":5},{"xFloatCoordinate":35,"yFloatCoordinate":5},""" +
                    """{"xFloatCoordinate":35,"yFloatCoordinate":55},{"xFloatCoordinate":5,"yFloatCoordinate":55}]"""
                PageHelper.savePage(this)
            }._id!!
        }.join()
        val editor = Robolectric.buildActivity(EditFromPreviewActivity::class.java,
            Intent(context, EditFromPreviewActivity::class.java).putExtra("selectedPagePosition", 0).putExtra("DocumentID", documentId)).setup().get()
        waitFor { runCatching { editor.changedPagesList.isNotEmpty() && editor.selectedPage != null }.getOrDefault(false) }

        editor.binding.cropLayout.performClick()
        val opened = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(PreviewNewCropActivity::class.java.name, opened.component!!.className)
        val crop = Robolectric.buildActivity(PreviewNewCropActivity::class.java, opened).setup().get()
        waitFor { crop.getCropView().cropState != null }
        // The crop view's full-page action, then the crop screen's done button.
        crop.getCropView().cropState!!.fullPage()
        crop.findViewById<android.view.View>(com.zoho.android.documentscanner.R.id.crop_done_btn).performClick()
        waitFor { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)

        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        val corners = EditCrop.parsePoints(editor.changedPagesList[0].cropPointsJsonString)!!.corners
        assertEquals(listOf(0.0 to 0.0, 40.0 to 0.0, 40.0 to 60.0, 0.0 to 60.0).toSet(), corners.map { it.x to it.y }.toSet())
        // Done in the editor: the stored page's files are the whole page now.
        editor.binding.done.performClick()
        waitFor { editor.isFinishing }
        var stored: com.zoho.android.documentscanner.database.model.Page? = null
        thread { stored = PageHelper.getPageById(pageId) }.join()
        for (path in listOf(stored!!.previewPath, stored!!.originalCroppedImagePath)) {
            val file = android.graphics.BitmapFactory.decodeFile(path)
            assertEquals(40 to 60, file.width to file.height)
        }
    }

    // The screens load and save on the app's threads and report on the main looper.
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            if (done()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        if (!done()) throw AssertionError("never happened")
    }
}
