package com.zoho.android.documentscanner

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import devices.camera.StandInCamera
import android.graphics.Canvas
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The program's start, as a device makes it with its servers' stand-ins up: the Application from the manifest, then the
 * MAIN/LAUNCHER activity, whose first screen is saved as target/start-screen.png.
 * Run by the README's start command (not a test: surefire's default includes skip it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone-sized screen, so the whole first screen fits in the screenshot.
@Config(qualifiers = "w360dp-h780dp")
class StartApp {

    @Test
    fun start() {
        // The servers the app calls, as stand-ins on this machine (README: stand-ins).
        standins.StandIns.start()
        com.zoho.android.documentscanner.activities.deviceOnline()
        val context = RuntimeEnvironment.getApplication()
        // A device starts the manifest's content providers (androidx.startup's WorkManager and
        // lifecycle initializers, Firebase's) with the process; Robolectric leaves them to the test.
        val providers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers
        for (info in providers.orEmpty().sortedByDescending { it.initOrder }) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(info.name) as Class<ContentProvider>).create(info)
        }
        // The device's camera is the stand-in, looking at the picture file -Dcamera.picture names.
        ProcessCameraProvider.configureInstance(StandInCamera.config(System.getProperty("camera.picture")?.let(BitmapFactory::decodeFile) ?: StandInCamera.picture))
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launch, 0).first().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, launch).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("first screen of ${info.name} saved to ${out.absolutePath}")
    }
}
