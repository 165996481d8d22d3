package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SketchActivity
import com.zoho.android.documentscanner.activities.startProviders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

// Markup (the page editor's Markup tool opens the sketch screen on the page): a stroke drawn and
// Done give the caller the page's markup image.
@RunWith(RobolectricTestRunner::class)
class SketchNoteFragmentTest {

    @Test
    fun aDrawnStrokeIsSavedAsTheMarkup() {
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
            .putExtra("pageCropPoints", """[{"xFloatCoordinate":0,"yFloatCoordinate":0},{"xFloatCoordinate":300,"yFloatCoordinate":0},""" +
                """{"xFloatCoordinate":300,"yFloatCoordinate":400},{"xFloatCoordinate":0,"yFloatCoordinate":400}]""")
            .putExtra("pageRotateDegrees", 0)
            .putExtra("pageScaleRation", 1f)
        val activity = Robolectric.buildActivity(SketchActivity::class.java, intent).setup().get()
        // The page loads off the main thread; the canvas takes its size from it on the next layout.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }

        val canvas = activity.findViewById<View>(R.id.paintView)
        val t = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60f, 80f, 0))
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 60f, 80f, 0))
        activity.findViewById<View>(R.id.toolbar_done).performClick()
        for (i in 0 until 100) {
            if (activity.isFinishing) break
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val markup = shadowOf(activity).resultIntent.getStringExtra("markupImagePath")!!
        assertTrue(markup, File(markup).isFile)
    }
}
