package com.zoho.android.documentscanner.jobs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.zoho.android.documentscanner.utils.AppPreferences
import org.robolectric.shadows.ShadowLooper
import java.io.File

// A user past onboarding, as the home list tests set it.
fun pastOnboarding(context: Context) {
    AppPreferences(context).apply {
        setShowOnBoardingPreference(false)
        clearShowPreviousUsersOnBoarding()
    }
}

// The app's work runs on Room's and the coroutines' threads and comes back on the main looper.
fun <T> waitFor(what: String, get: () -> T?): T {
    for (i in 0 until 200) {
        ShadowLooper.idleMainLooper()
        get()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out waiting for $what")
}

// A photo in the device's shared pictures, as a gallery holds it.
fun galleryPhoto(context: Context, name: String): File {
    val file = File(context.getExternalFilesDir(null), name)
    val bitmap = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}
