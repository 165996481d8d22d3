package com.zoho.android.documentscanner.helpers

import androidx.lifecycle.M

class OriginalImageObserver() {

    /**
     * The value is private, and each observer instance creates its own.
     */
    private val originalImageData = M<Any?>()

}
