/*
 * Holds string names for the app's screens and computes the display's aspect ratio in lowest terms
 * as a "long:short" string, dividing both pixel sizes by their gcd.
 */
package com.zoho.android.documentscanner.utils

import android.app.Activity
import android.util.DisplayMetrics

class Screen {

    /**
     * Screen identifiers kept in the companion, so they are read without creating a Screen
     * instance.
     */
    companion object {
        const val CAMERA_SCREEN = "CAMERA"
        const val DOCUMENT_SCREEN = "DOCUMENTS"
        const val ADD_TAG_SCREEN = "TAGS"
        const val DOCUMENT_EDIT_SCREEN = "EDIT"
        const val TEXT_OCR_SCREEN = "TEXT_OCR"
        const val SETTINGS_SCREEN = "SETTINGS"
        const val SETTINGS_LOCK = "LOCK"
        const val NAVIGATION_SCREEN = "NAVIGATION_SCREEN"
        const val DOCUMENT_PREVIEW_SCREEN = "DOCUMENT_PREVIEW"
    }

    fun getAspectRatio(activity: Activity): String {
        val scnHeight = activity.window.decorView.height
        val scnWidth = activity.window.decorView.width

        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)

        // The ratio is computed from these resource display metrics' pixel sizes.
        val metrics = activity.resources.displayMetrics

        // Height and width in pixels
        val height = metrics.heightPixels
        val width = metrics.widthPixels

        // Calculate GCD
        var gcdVal = gcd(height, width)
        // Ratio with the larger side first
        return if (height > width)
            "${height / gcdVal}:" + "${width / gcdVal}"
        else
            "${width / gcdVal}:" + "${height / gcdVal}"
    }


    /**
     * Euclid's algorithm recurses on (b, a mod b) until the second value is 0, e.g. gcd(2400,
     * 1080) → (1080, 240) → (240, 120) → (120, 0), giving 120.
     */
    fun gcd(scnHeight: Int, scnWidth: Int): Int {
        return if (scnWidth == 0) scnHeight else gcd(scnWidth, scnHeight % scnWidth)
    }
}
