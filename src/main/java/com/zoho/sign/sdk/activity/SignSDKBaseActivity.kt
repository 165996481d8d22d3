package com.zoho.sign.sdk.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.zoho.sign.sdk.extension.getCacheDirectoryFile
import com.zoho.sign.sdk.preferences.SignSDKPreference
import com.zoho.sign.sdk.util.SignSDKUtil

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Base activity that loads the shared util and preference instances and applies the theme those
 * instances supply.
 */
open class SignSDKBaseActivity : AppCompatActivity() {

    lateinit var signSDKUtil: SignSDKUtil
    internal lateinit var signSDKPreference: SignSDKPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both fields are lateinit, so subclasses must call super.onCreate before reading them or
        // the read throws.
        signSDKUtil = SignSDKUtil.getInstance()
        signSDKPreference = SignSDKPreference.getInstance()
        // The theme comes from the shared util, so every subclass gets the same theme without
        // setting one itself.
        setTheme(signSDKUtil.getTheme())
    }

    /**
     * Crops the transparent margin around the drawing and hands the cropped copy to the callback
     * on the calling thread. Only pixels exactly equal to Color.TRANSPARENT count as empty; a
     * bitmap with nothing drawn is handed on as it is.
     */
    @Suppress("NAME_SHADOWING")
    fun trimBitmap(bitmap: Bitmap, callback: (Bitmap) -> Unit) {
        // Get the dimensions of the image
        val height = bitmap.height
        val width = bitmap.width

        // Set the starting position for the top, bottom, left, and right sides
        var top = -1
        var bottom = 0
        var left = -1
        var right = -1

        // Loop through each column of pixels and check for transparent pixels
        val pixels = IntArray(width * height)
        // One bulk read fills a row-major array, so pixel (x, y) is at index y * width + x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        for (x in 0 until width) {
            if (left != -1) break
            for (y in 0 until height) {
                // If a non-transparent pixel is found, set the left side to the current x-coordinate
                val pixel = pixels[y * width + x]
                if (pixel == Color.TRANSPARENT) {
                    continue
                } else {
                    // Keeps one empty column before the drawing, so a first opaque column of 5
                    // gives left 4.
                    left = x - 1
                    break
                }
            }
        }

        // No opaque pixel past the first column (a typed signature of spaces): nothing to crop.
        if (left == -1) return callback.invoke(bitmap)

        // Loop through each column of pixels in reverse order and check for transparent pixels
        var x = width - 1
        // The scan stops at left, so the right edge is never searched for past the left one.
        while (x > left && right == -1) {
            for (y in height - 1 downTo 0) {
                // If a non-transparent pixel is found, set the right side to the current x-coordinate
                val pixel = pixels[y * width + x]
                if (pixel == Color.TRANSPARENT) {
                    continue
                } else {
                    right = x
                    break
                }
            }
            x -= 1
        }

        // Loop through each row of pixels and check for transparent pixels
        for (y in 0 until height) {
            if (top != -1) break
            // Rows are checked only between left and right, both included.
            for (x in left..right) {
                // If a non-transparent pixel is found, set the top side to the current y-coordinate
                val pixel = pixels[y * width + x]
                if (pixel == Color.TRANSPARENT) {
                    continue
                } else {
                    top = y - 1
                    break
                }
            }
        }

        // Loop through each row of pixels in reverse order and check for transparent pixels
        var y = height - 1
        while (y >= top && bottom == 0) {
            for (x in left..right) {
                // If a non-transparent pixel is found, set the bottom side to the current y-coordinate
                val pixel = pixels[y * width + x]
                if (pixel == Color.TRANSPARENT) {
                    continue
                } else {
                    bottom = y
                    break
                }
            }
            y -= 1
        }

        // Extend the right and bottom edges by two pixels, clamped to the bitmap size
        if (bottom != height && bottom + 1 != height) bottom += 2 else bottom = height
        if (right != width && right + 1 != width) right += 2 else right = width

        // The crop width is right - left and the height is bottom - top.
        return callback.invoke(Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top))
    }

    fun createImageFile(fileName: String, extension: String =".png"): File {
        val storageDir = getCacheDirectoryFile()
        // Locale.ENGLISH keeps the timestamp digits ASCII whatever the device language.
        val timeStamp = SimpleDateFormat("dd_MM_yyyy_HH_mm_ss", Locale.ENGLISH).format(Date())
        // createTempFile adds random characters to the prefix, so two calls in the same second
        // still give distinct files.
        val image = File.createTempFile(
            "${fileName}_${timeStamp}",
            extension, /* suffix */
            storageDir /* directory */
        )
        return image
    }

    fun addEvent(eventName: String) {
        // Does nothing when no callback is registered.
        signSDKUtil.signCallback?.addZAnalyticsEvent(eventName)
    }

    fun closeFragment() {
        val fragmentManager = supportFragmentManager
        // Pops only when the back stack has an entry. The pop itself is asynchronous.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        }
    }
}
