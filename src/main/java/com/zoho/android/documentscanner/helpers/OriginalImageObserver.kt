package com.zoho.android.documentscanner.helpers

import androidx.lifecycle.MutableLiveData

class OriginalImageObserver() {

    /**
     * The value is private, and each observer instance creates its own.
     */
    private val originalImageData = MutableLiveData<Any?>()

}
