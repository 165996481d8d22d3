package com.zoho.android.documentscanner.documentList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class NewDocumentListFragmentOnViewCreated1(private val fragment: NewDocumentListFragment) {
    suspend operator fun CoroutineScope.invoke() {
        // The temp-image check runs on the IO dispatcher; openCamera then runs back on the calling
        // coroutine's context.
        val hasTempPages = withContext(Dispatchers.IO) {
            fragment.hasTempImages()
        }
        // Pending pages from an earlier capture, or the open-on-launch preference, bring up the camera
        if (hasTempPages) {
            fragment.openCamera()
        } else if (fragment.appPrefs.isOpenCameraOnLaunchEnabled()) {
            fragment.openCamera()
        }
    }
}
