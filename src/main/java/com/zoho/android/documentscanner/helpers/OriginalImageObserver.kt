package com.zoho.android.documentscanner.helpers

import androidx.lifecycle.MutableLiveData
import com.zoho.android.documentscanner.database.model.Page

class OriginalImageObserver() {

    /**
     * The page whose original image has been saved; each observer instance has its own.
     */
    val originalImageData = MutableLiveData<Page>()

}
