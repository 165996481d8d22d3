package com.zoho.android.documentscanner.activities

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.camera.lifecycle.ProcessCameraProvider
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.fragments.CameraViewFragment
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import com.zoho.android.documentscanner.jobs.background
import com.zoho.android.documentscanner.jobs.waitFor
import kotlinx.coroutines.runBlocking
import com.zoho.android.documentscanner.scanengine.EditCrop
import devices.camera.StandInCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

// The scan screen: the camera once the permission is granted, the permission dialog when refused;
// with the stand-in camera looking at a page on a desk, each press of the shutter puts a page in the tray.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraViewActivityTest {

    @After
    fun cameraOff() {
        ProcessCameraProvider.shutdown().get()
    }

    @Test
    fun twoShotsOfAPagePutTwoCroppedPagesInTheTray() {
        // A light page on a dark desk, seen by the camera at 1280x960.
        val desk = Bitmap.createBitmap(1280, 960, Bitmap.Config.ARGB_8888)
        Canvas(desk).apply { drawColor(Color.rgb(40, 40, 40)); drawRect(320f, 180f, 960f, 780f, Paint().apply { color = Color.WHITE }) }
        // The first file decoded in this JVM sets up the graphics natives' JNI classes, which only the
        // test's thread can find: one is decoded here, before the app decodes on its own threads.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "desk.jpg").apply { outputStream().use { desk.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        BitmapFactory.decodeFile(file.path)
        ProcessCameraProvider.shutdown().get()
        ProcessCameraProvider.configureInstance(StandInCamera.config(desk))
        startProviders()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraViewActivity::class.java).setup().get()
        val scan = waitFor("the scan screen") { shownFragments(activity).filterIsInstance<CameraViewFragment>().firstOrNull() }
        val shutter = activity.findViewById<android.view.View>(R.id.picture)

        for (shot in 1..2) {
            // The camera's first frames reach the engine before the shutter takes.
            repeat(10) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }
            shutter.performClick()
            waitFor("page $shot in the tray") { scan.documentPreviewList.takeIf { it.size == shot } }
        }

        // Both are stored as the tray's pages, ready for the editor.
        val stored = background { runBlocking { TempPageHelper.getAllTempPages() } }.map { it.originalPath }
        assertTrue(stored.containsAll(scan.documentPreviewList.map { it.originalPath }))
        for (page in scan.documentPreviewList) {
            // The engine found the page's corners on the still, and the page kept is the white page alone.
            val corners = EditCrop.parsePoints(page.cropPointsJsonString)!!.corners
            listOf(320 to 180, 960 to 180, 960 to 780, 320 to 780).zip(corners).forEach { (e, p) ->
                assertTrue("$p", Math.abs(p.x - e.first) < 12 && Math.abs(p.y - e.second) < 12)
            }
            assertTrue(File(page.originalPath).isFile)
            val kept = BitmapFactory.decodeFile(page.previewPath)
            assertEquals(640.0 / 600.0, kept.width.toDouble() / kept.height, 0.05)
            listOf(kept.getPixel(kept.width / 2, kept.height / 2), kept.getPixel(3, 3)).forEach { assertTrue(Color.red(it) > 200 && Color.blue(it) > 200) }
        }
    }

    @Test
    fun withTheCameraPermissionTheCameraShows() {
        startProviders()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

        val activity = Robolectric.buildActivity(CameraViewActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        assertTrue(shownFragments(activity).toString(), shownFragments(activity).any { it is CameraViewFragment })
    }

    @Test
    fun refusingTheCameraPermissionShowsThePermissionDialog() {
        startProviders()
        val activity = Robolectric.buildActivity(CameraViewActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()

        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
        assertTrue(activity.isPermissionDialogShowing)
        assertFalse(shownFragments(activity).any { it is CameraViewFragment })
    }
}
