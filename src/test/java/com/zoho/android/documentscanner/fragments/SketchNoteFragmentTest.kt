/*
 * Drives the Markup tool end to end under Robolectric with native graphics, so bitmaps drawn here
 * and decoded from files carry real pixels. Each test builds a two-page document, opens the editor
 * on the first page, taps Markup and builds SketchActivity from the intent the editor started, so
 * the sketch screen gets exactly the editor's extras. The first test hands the sketch result back
 * to the editor with receiveResult and reads the stored preview, while the others stop at the
 * sketch screen. The fragments helper searches child fragment managers too, so a tool fragment is
 * found however deeply it is nested.
 */
package com.zoho.android.documentscanner.fragments

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.SketchActivity
import com.zoho.android.documentscanner.edit.near
import com.zoho.android.documentscanner.edit.openEditor
import com.zoho.android.documentscanner.edit.stored
import com.zoho.android.documentscanner.edit.twoPageDocument
import com.zoho.android.documentscanner.handdraw.PaintView
import com.zoho.android.documentscanner.jobs.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

// Job: markup, the page editor's Markup tool on the first page of a two-page document of the
// user's own; the pen in the blue swatch, a stroke held still at its end, Done in the sketch screen
// and in the editor -> the stored page shows the blue stroke.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SketchNoteFragmentTest {

    @Test
    fun aBluePenStrokeShowsOnTheStoredPage() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)
        editor.binding.markupLayout.performClick()
        // The intent the Markup tap started. It is used below both to build the sketch screen and
        // to route the result back through receiveResult, which matches on it.
        val opened = shadowOf(editor).nextStartedActivityForResult.intent
        val sketch = Robolectric.buildActivity(SketchActivity::class.java, opened).setup().get()
        val canvas = sketch.findViewById<PaintView>(R.id.paintView)
        // The page loads once the screen is laid out; the canvas takes the page's shape.
        waitFor("the page on the canvas") { canvas.takeIf { it.height > 0 && Math.abs(it.width * 3 - it.height * 2) <= 6 } }

        // Marker then pen: each takes at once.
        val tools = fragments(sketch).filterIsInstance<BrushDrawToolFragment>().single().requireView()
        tools.findViewById<View>(R.id.highlighter).performClick()
        assertEquals(44, canvas.getPaintMode())
        tools.findViewById<View>(R.id.pen).performClick()
        assertEquals(22, canvas.getPaintMode())
        // colorFour is the swatch whose colour the preview check below expects to read as
        // Color.BLUE.
        fragments(sketch).filterIsInstance<BrushesFragment>().single().requireView().findViewById<View>(R.id.colorFour).performClick()

        // Held still at its end, the stroke is looked at for a shape (there is no shape model here) and stays as drawn.
        val (w, h) = canvas.width.toFloat() to canvas.height.toFloat()
        // One downTime t is shared by every event of the gesture, and event times step 20 ms
        // apart.
        val t = SystemClock.uptimeMillis()
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.2f, h * 0.3f, 0))
        // x is 0.2w + i*0.06w, so i = 10 lands on 0.8w, the same x the ACTION_UP uses. y stays at
        // 0.3h throughout.
        for (i in 1..10) canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, MotionEvent.ACTION_MOVE, w * (0.2f + i * 0.06f), h * 0.3f, 0))
        // Eight idles of 300 ms move the clock on 2.4 s while the finger is down and still. UP is
        // then sent with the current uptime.
        repeat(8) { ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS) }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, w * 0.8f, h * 0.3f, 0))
        // One entry in sketches means the whole gesture, hold included, is kept as a single
        // stroke.
        assertEquals(1, canvas.sketches.size)

        sketch.findViewById<View>(R.id.toolbar_done).performClick()
        // Done may finish the screen only after saving, so the test polls for isFinishing before
        // it reads the result.
        waitFor("the markup saved") { sketch.isFinishing.takeIf { it } }
        assertEquals(Activity.RESULT_OK, shadowOf(sketch).resultCode)
        val result = shadowOf(sketch).resultIntent
        // The result must name a written file under originalCroppedMarkupPath. A missing extra
        // fails at the !!.
        assertTrue(File(result.getStringExtra("originalCroppedMarkupPath")!!).isFile)
        // Hands the sketch result to the editor as the return of the intent it started, as if the
        // sketch screen had returned it.
        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, result)
        editor.binding.done.performClick()
        waitFor("the editor closed") { editor.isFinishing.takeIf { it } }

        val preview = BitmapFactory.decodeFile(stored(pages[0]).previewPath)
        // The stored preview keeps the page's 2:3 shape, within 0.02 of 0.667.
        assertEquals(2.0 / 3, preview.width.toDouble() / preview.height, 0.02)
        // The centre x at 0.3 of the height lies on the stroke, which ran from 0.2 to 0.8 of the
        // width at that height. The point at 0.7 of the height is off the stroke and must still
        // read red from the page itself.
        assertEquals(Color.BLUE, near(preview.getPixel(preview.width / 2, (preview.height * 0.3).toInt())))
        assertEquals(Color.RED, near(preview.getPixel(preview.width / 2, (preview.height * 0.7).toInt())))
        assertTrue(File(stored(pages[0]).originalCroppedMarkupPath).isFile)
    }

    @Test
    fun undoAfterAMarkerTapOnTheTenthStrokeTakesBackOnlyTheLastStroke() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)
        editor.binding.markupLayout.performClick()
        val sketch = Robolectric.buildActivity(SketchActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        val canvas = sketch.findViewById<PaintView>(R.id.paintView)
        waitFor("the page on the canvas") { canvas.takeIf { it.height > 0 && Math.abs(it.width * 3 - it.height * 2) <= 6 } }
        val tools = fragments(sketch).filterIsInstance<BrushDrawToolFragment>().single().requireView()
        tools.findViewById<View>(R.id.pen).performClick()
        fragments(sketch).filterIsInstance<BrushesFragment>().single().requireView().findViewById<View>(R.id.colorFour).performClick()

        // Ten blue pen strokes, a tap with the marker, one more pen stroke, then Undo.
        val (w, h) = canvas.width.toFloat() to canvas.height.toFloat()
        // Each event takes the current uptime as both its down time and its event time, so events
        // sent without the clock moving share a timestamp.
        fun touch(action: Int, x: Float, y: Float) = canvas.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0))
        fun stroke(y: Float) {
            touch(MotionEvent.ACTION_DOWN, w * 0.2f, y)
            for (i in 1..10) touch(MotionEvent.ACTION_MOVE, w * (0.2f + i * 0.06f), y)
            touch(MotionEvent.ACTION_UP, w * 0.8f, y)
        }
        // Renders the PaintView into a fresh ARGB bitmap of its size. This gives a snapshot that
        // later drawing doesn't change.
        fun shown() = Bitmap.createBitmap(canvas.width, canvas.height, Bitmap.Config.ARGB_8888).also { canvas.draw(Canvas(it)) }
        val blank = shown()
        // The strokes sit at y = 0.05h up to 0.5h. The tenth is at 0.5h, the row checked after
        // undo.
        for (i in 1..10) stroke(h * 0.05f * i)
        tools.findViewById<View>(R.id.highlighter).performClick()
        // A marker down and up at one point with no move is the tap the test name refers to. It is
        // placed at 0.9h, away from every stroke.
        touch(MotionEvent.ACTION_DOWN, w * 0.5f, h * 0.9f)
        touch(MotionEvent.ACTION_UP, w * 0.5f, h * 0.9f)
        tools.findViewById<View>(R.id.pen).performClick()
        stroke(h * 0.8f)
        val before = shown()
        sketch.findViewById<View>(R.id.toolbar_undo).performClick()

        val after = shown()
        // The pixel on the last stroke (0.8h) changes, so undo removed that stroke. The pixel on
        // the tenth stroke (0.5h) still differs from the blank canvas, so the stroke drawn before
        // the marker tap survives.
        assertNotEquals(before.getPixel(canvas.width / 2, (h * 0.8f).toInt()), after.getPixel(canvas.width / 2, (h * 0.8f).toInt()))
        assertNotEquals(blank.getPixel(canvas.width / 2, (h * 0.5f).toInt()), after.getPixel(canvas.width / 2, (h * 0.5f).toInt()))
    }

    @Test
    fun doneWithNothingDrawnLeavesThePageAsItWas() {
        val pages = twoPageDocument()
        val editor = openEditor(pages[0].documentId!!)
        editor.binding.markupLayout.performClick()
        val sketch = Robolectric.buildActivity(SketchActivity::class.java, shadowOf(editor).nextStartedActivityForResult.intent).setup().get()
        // Ten 50 ms idles give the page time to load before Done, with nothing drawn.
        repeat(10) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
        sketch.findViewById<View>(R.id.toolbar_done).performClick()
        waitFor("the sketch screen closed") { sketch.isFinishing.takeIf { it } }
        // With nothing drawn the screen returns RESULT_CANCELED rather than RESULT_OK, so the
        // editor gets no new markup.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sketch).resultCode)
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        // A pre-order walk: each list comes first, then every fragment's child fragments in turn,
        // so nested fragments follow their parents.
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }
}
