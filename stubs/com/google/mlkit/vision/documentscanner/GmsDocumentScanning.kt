// Stand-in for the ML Kit document scanner (play-services-mlkit-document-scanner), which no
// registry serves. The real client starts a scanning screen that Google Play services downloads
// to the device; that module is not present here, so every request fails with that reason.
package com.google.mlkit.vision.documentscanner

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Starts the scanning screen. */
interface GmsDocumentScanner {
    fun getStartScanIntent(activity: Activity): Task<IntentSender>
}

object GmsDocumentScanning {
    @JvmStatic
    fun getClient(options: GmsDocumentScannerOptions): GmsDocumentScanner = object : GmsDocumentScanner {
        override fun getStartScanIntent(activity: Activity): Task<IntentSender> =
            Tasks.forException(IllegalStateException("The document scanner module is not available on this device."))
    }
}
