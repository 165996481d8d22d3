// Stand-in for the scanner interface of the ML Kit document scanner
// (play-services-mlkit-document-scanner, GmsDocumentScanner), which no registry serves.
package scan

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task

/** A document scanner that hands back the intent that starts its scanning screen. */
interface DocumentScanner {
    fun getScanIntent(activity: Activity): Task<IntentSender>
}
