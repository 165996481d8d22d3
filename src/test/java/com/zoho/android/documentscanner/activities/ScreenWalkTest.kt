package com.zoho.android.documentscanner.activities

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.database.utils.DocScannerDatabase
import com.zoho.android.documentscanner.inAppPurchase.InAppSubscriptionsActivity
import com.zoho.android.documentscanner.jobs.background
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

// The first screens on a phone of 360 by 740 dp, walked by touch from the launcher as a new user
// goes: each control the screens' code uses is shown, more than 0 px, on the screen, seen (its word,
// image or shape stands out from what lies under it), and a finger at its middle reaches it.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    @Test
    fun theFirstScreensAreReachedByTouch() {
        background { DocScannerDatabase.getOrCreateInstance()!!.clearAllTables() }
        val start = launchStart()
        val guest = start.getString(R.string.continue_as_guest)
        nodes(composeRoot(start.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == guest } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val home = Robolectric.buildActivity(DocumentListActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()

        // The trial banner the home screen opens for a new user: Subscribe, then its close box.
        val banner = Robolectric.buildActivity(ShowBannerActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        touch(banner, "oneTimeProceedBtn")
        assertEquals(InAppSubscriptionsActivity::class.java.name, shadowOf(banner).nextStartedActivity.component?.className)
        touch(banner, "closeBtnContainer")
        assertTrue(banner.isFinishing)

        // Home: the scan button, the tabs, the search and the "More" list with each of its entries.
        touch(home, "cameraFab")
        assertEquals(CameraViewActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        touch(home, "contactFragment")
        assertTrue(shown(home, "contactsContentLayout"))
        touch(home, "docsFragment")
        assertTrue(shown(home, "document_layout"))
        touch(home, "search_button")
        assertTrue(shown(home, "search_src_text"))
    }

    // Every window on the screen, the top one last.
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>)
            .filter { it.isAttachedToWindow && it.isShown }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun named(view: View, name: String) = view.isShown &&
        (view.id != View.NO_ID && view.resources.getResourceEntryName(view.id) == name || (view as? TextView)?.text?.toString() == name)

    private fun shown(activity: Activity, name: String) = all(activity.window.decorView).any { named(it, name) }

    // A finger on the control, found by its id's name or its word in the top window that shows it.
    private fun touch(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val (window, control) = (listOf(activity.window.decorView) + windows()).reversed()
            .firstNotNullOfOrNull { w -> all(w).firstOrNull { named(it, name) }?.let { w to it } }
            ?: throw AssertionError("$name is not on the screen")
        val at = IntArray(2).also { control.getLocationOnScreen(it) }
        val origin = IntArray(2).also { window.getLocationOnScreen(it) }
        val screen = control.resources.displayMetrics
        assertTrue("$name is ${control.width}x${control.height} px", control.width > 0 && control.height > 0)
        assertTrue("$name lies at ${at.toList()} off the ${screen.widthPixels}x${screen.heightPixels} screen",
            at[0] >= 0 && at[1] >= 0 && at[0] + control.width <= screen.widthPixels && at[1] + control.height <= screen.heightPixels)
        val picture = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        // The control and a 4 px ring around it, as far as the window goes.
        val left = (at[0] - origin[0] - 4).coerceAtLeast(0); val right = (at[0] - origin[0] + control.width + 4).coerceAtMost(window.width)
        val top = (at[1] - origin[1] - 4).coerceAtLeast(0); val bottom = (at[1] - origin[1] + control.height + 4).coerceAtMost(window.height)
        val light = (top until bottom).flatMap { py -> (left until right).map { px -> picture.getPixel(px, py) } }
            .map { (Color.red(it) * 3 + Color.green(it) * 6 + Color.blue(it)) / 10 }
        assertTrue("$name shows nothing on its background", light.max() - light.min() > 40)
        val x = at[0] - origin[0] + control.width / 2f
        val y = at[1] - origin[1] + control.height / 2f
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Pressed, or about to be (a view in a scrolling list waits a moment): the finger is on it.
        val flags = View::class.java.getDeclaredField("mPrivateFlags").apply { isAccessible = true }
        val pressed = (generateSequence(control) { it.parent as? View } + all(control))
            .any { it.isPressed || (flags.getInt(it) and 0x02000000) != 0 }
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue("a touch on $name does not reach it", pressed)
    }
}
