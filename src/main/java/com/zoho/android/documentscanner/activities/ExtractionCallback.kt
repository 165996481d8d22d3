/*
 * Bundles three unrelated callbacks into one two-argument function object, each with a captured
 * timestamp. The constructor used fixes the branch. Timestamp first gives the AI-track completion
 * handler, and activity first gives the on-device recognition handler. The action form drives the
 * add-service-item composable. Only the first branch returns something other than Unit.
 */
package com.zoho.android.documentscanner.activities

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.android.documentscanner.businesscard.ParallelRecognitionCoordinator
import com.zoho.android.documentscanner.compose.views.settings.workflowactionitems.addServiceItem
import com.zoho.android.documentscanner.sync.response.BusinessCardDetails

// kind selects which of the three callbacks this instance stands for
class ExtractionCallback private constructor(val kind: Int, val target: Any, val timestamp: Long) : (Any?, Any?) -> Any? {
    constructor(timestamp: Long, activity: BusinessCardExtractionActivity) : this(0, activity, timestamp)
    constructor(activity: BusinessCardExtractionActivity, timestamp: Long) : this(1, activity, timestamp)
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as BusinessCardExtractionActivity
                // Passes the companion handler's result straight through; first must be a Boolean
                // and second the card details.
                return BusinessCardExtractionActivity.onAiTrackCompleted(timestamp, activity, first as Boolean, second as BusinessCardDetails)
            }
            1 -> {
                val details = first as BusinessCardDetails
                val source = second as ParallelRecognitionCoordinator.RecognitionSource
                val activity = target as BusinessCardExtractionActivity
                // The update is posted to the UI thread, so invoke returns before it runs.
                activity.runOnUiThread(Runnable { activity.updateFromOnDeviceRecognition(timestamp, details, source) })
            }
            else -> {
                // recomposition of the add-item row
                addServiceItem(target as () -> Unit, timestamp, first as Composer, updateChangedFlags(7))
            }
        }
        return Unit
    }
    constructor(action: Function0<*>, timestamp: Long, flags: Int) : this(2, action, timestamp)
}
