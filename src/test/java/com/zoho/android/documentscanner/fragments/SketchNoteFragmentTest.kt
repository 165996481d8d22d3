package com.zoho.android.documentscanner.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SketchActivity
import com.zoho.android.documentscanner.activities.shownFragments
import com.zoho.android.documentscanner.activities.startProviders
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File

// Markup (the page editor's Markup tool opens the sketch screen on the page): the sketch screen
// shows the page under its canvas, with the brush tools.
@RunWith(RobolectricTestRunner::class)
class SketchNoteFragmentTest {

    @Test
    fun theMarkupToolOpensOnThePage() {
        val context = RuntimeEnvironment.getApplication()
        startProviders()
        val page = File(context.filesDir, "page.jpg")
        page.outputStream().use { Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The extras the page editor's Markup tool puts in.
        val intent = Intent(context, SketchActivity::class.java)
            .putExtra("originalPath", page.path)
            .putExtra("originalCroppedPath", page.path)
            .putExtra("sketchImagePath", page.path)
            .putExtra("markupImagePath", "")
            .putExtra("originalCroppedMarkupPath", "")
            .putExtra("pageCropPoints", "")
            .putExtra("pageRotateDegrees", 0)
            .putExtra("pageScaleRation", 1f)
        val activity = Robolectric.buildActivity(SketchActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(shownFragments(activity).any { it is SketchNoteFragment })
        // The brush tools are the first page of the sketch screen's tool pager.
        assertTrue(activity.supportFragmentManager.fragments.any { it is BrushesFragment && it.isAdded })
        // The page is shown under the drawing canvas.
        assertTrue(activity.findViewById<ImageView>(R.id.paintView_bg_image).drawable is BitmapDrawable)
    }
}
