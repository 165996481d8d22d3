// Stand-in for the ML Kit document scanner client (play-services-mlkit-document-scanner), which no
// registry serves. The real client starts a scanning screen that Google Play services downloads
// to the device; that module is not present here, so every request fails with that reason.
package scanclient

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import scan.DocumentScanner
import scan.model.ImmutableScanSettings

class DocumentScannerClient(val options: ImmutableScanSettings) : DocumentScanner {
    override fun getScanIntent(activity: Activity): Task<IntentSender> =
        Tasks.forException(IllegalStateException("The document scanner module is not available on this device."))
}
