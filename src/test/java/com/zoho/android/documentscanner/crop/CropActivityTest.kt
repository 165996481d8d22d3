/*
 * Seeds one document and one page backed by a 40 by 60 JPEG, then opens CropActivity with the
 * extras the page editor passes. It selects rotate on the bottom bar, saves through the options
 * menu, and reads the page back to see its rotation. Database writes and reads run on separate
 * threads that are joined at once. The activity's own work moves forward only when waitFor idles
 * the main looper.
 */
package com.zoho.android.documentscanner.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.startProviders
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.database.utils.DocumentHelper
import com.zoho.android.documentscanner.database.utils.PageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import java.io.File
import kotlin.concurrent.thread

// The older crop screen (opened by the page editor's Edit): a turned page is saved with its turn.
@RunWith(RobolectricTestRunner::class)
class CropActivityTest {

    @Test
    fun aTurnedPageIsSavedTurned() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val dir = File(context.filesDir, "old-crop-test").apply { mkdirs() }
        val image = File(dir, "page.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        var pageId = 0L
        thread {
            // Tables are cleared before seeding so pages left by earlier tests cannot share ids or
            // documents with this one.
            DocScannerDatabase.getOrCreateInstance()!!.clearAllTables()
            val document = DocumentHelper.createDocument(context, "Lunch bill", 0L)
            DocumentHelper.saveDocument(document)
            val page = PageHelper.createNewPage(context).apply {
                documentId = document._id
                originalPath = image.path
                previewPath = File(dir, "preview.jpg").path
            }
            PageHelper.savePage(page)
            // The id is read after savePage, and the !! fails the test here if it is still null.
            pageId = page._id!!
        }.join()

        // As the page editor opens it.
        val intent = Intent(context, CropActivity::class.java).putExtra("PageId", pageId)
            .putExtra(CropActivity.EDIT_TO_CROP, image.path).putExtra(CropActivity.SAVE_EDIT_TO_CROP, File(dir, "preview.jpg").path)
        val crop = Robolectric.buildActivity(CropActivity::class.java, intent).setup().get()
        // The bottom bar answers once the page is loaded (its filter list is set up along with it).
        waitFor { crop.zCropper.rotateBitmap != null && crop.findViewById<RecyclerView>(R.id.filter_recycler).adapter != null }

        // Setting selectedItemId runs the bar's selection listener as a tap would, so the rotate
        // action takes effect before the save.
        crop.findViewById<BottomNavigationView>(R.id.crop_bottom_navigation).selectedItemId = R.id.action_rotate
        crop.onOptionsItemSelected(RoboMenuItem(R.id.action_crop_save))
        waitFor { crop.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        var turned = 0
        thread { turned = PageHelper.getPageById(pageId)!!.rotateDegrees }.join()
        // The test checks only that the angle differs from 0, not which angle it is.
        assertNotEquals(0, turned)
    }

    /**
     * Tries up to 200 times, 50 ms apart, about ten seconds, idling the main looper after each
     * failed try.
     */
    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            // A check that throws, for example while the cropper or adapter is not yet built,
            // counts as false.
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // The last check is not wrapped, so an exception from it reaches the test as it is.
        if (!done()) throw AssertionError("never happened")
    }
}
