/*
 * Loads the native OpenCV Java library and records success in initialized. Load failures,
 * including UnsatisfiedLinkError, are rethrown as ShadowRemovalException carrying the original
 * error's text.
 */
package com.zoho.zlabs.shadowremoval.library

import android.util.Log

class AdaptiveTextEnhancement {
    private var initialized: Boolean = false

    @Throws(ShadowRemovalException::class)
    fun initOpenCv() {
        try {
            System.loadLibrary("opencv_java4")
            Log.d("Init OpenCV", "opencv loaded...")
            initialized = true
        } catch (e: Exception) {
            throw ShadowRemovalException(e.toString())
        } catch (e: UnsatisfiedLinkError) {
            throw ShadowRemovalException(e.toString())
        }
    }
}
