package com.zoho.android.documentscanner.activities

import android.Manifest
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.camera.lifecycle.ProcessCameraProvider
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.edit.editFromCamera.EditFromCameraActivity
import com.zoho.android.documentscanner.fragments.CameraViewFragment
import com.zoho.android.documentscanner.jobs.waitFor
import devices.camera.StandInCamera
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
        val cameraIntent = shadowOf(home).nextStartedActivity
        assertEquals(CameraViewActivity::class.java.name, cameraIntent.component?.className)
        touch(home, "contactFragment")
        assertTrue(shown(home, "contactsContentLayout"))
        touch(home, "docsFragment")
        assertTrue(shown(home, "document_layout"))
        touch(home, "More")
        touch(home, "Sort")
        touch(home, "nameLayout")
        touch(home, "More")
        touch(home, "Trash")
        assertTrue(shown(home, "tvNothingInTrash"))
        home.onBackPressed()
        touch(home, "search_button")
        assertTrue(shown(home, "search_src_text"))

        // The scan: the camera (looking at a page on a desk), its shutter, then the editor's tools.
        val desk = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
        Canvas(desk).apply { drawColor(Color.rgb(40, 40, 40)); drawRect(320f, 180f, 960f, 780f, Paint().apply { color = Color.WHITE }) }
        ProcessCameraProvider.shutdown().get()
        ProcessCameraProvider.configureInstance(StandInCamera.config(desk))
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        val camera = Robolectric.buildActivity(CameraViewActivity::class.java, cameraIntent).setup().get()
        waitFor("the camera's frames") { shownFragments(camera).filterIsInstance<CameraViewFragment>().firstOrNull()?.takeIf { shown(camera, "picture") } }
        touch(camera, "flash")
        touch(camera, "picture")
        val edit = waitFor("the editor") { shadowOf(camera).nextStartedActivity }
        val editor = Robolectric.buildActivity(EditFromCameraActivity::class.java, edit).setup().get()
        waitFor("the page with its filters") { editor.takeIf { shown(it, "filterListLayout") } }
        for (tool in listOf("rotateLayout", "adjustLayout", "filterLayout", "retake")) touch(editor, tool)
        ProcessCameraProvider.shutdown().get()
    }

    // The activity's windows on the screen (its own, its dialogs', its popups'), the top one last.
    private fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>)
            .filter { it.isAttachedToWindow && it.isShown }
            .filter { it === activity.window.decorView || generateSequence(it.context) { (it as? ContextWrapper)?.baseContext }.any { it === activity } }
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun named(view: View, name: String) = view.isShown &&
        (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name || (view as? TextView)?.text?.toString() == name)

    private fun shown(activity: Activity, name: String) = all(activity.window.decorView).any { named(it, name) }

    // A finger on the control, found by its id's name or its word in the activity's top window.
    private fun touch(activity: Activity, name: String) {
        ShadowLooper.idleMainLooper()
        val window = windows(activity).last()
        val control = all(window).firstOrNull { named(it, name) } ?: throw AssertionError("$name is not on the top screen")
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
