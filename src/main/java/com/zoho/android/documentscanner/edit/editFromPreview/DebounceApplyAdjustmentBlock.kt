package com.zoho.android.documentscanner.edit.editFromPreview

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

// Waits out the debounce delay, then applies the adjustment while holding the mutex.
suspend fun debounceApplyAdjustmentBlock(activity: EditFromPreviewActivity) {
    // If this coroutine is cancelled during the delay, the adjustment is never applied.
    delay(activity.adjustDebounceDelay)
    // The mutex keeps adjustment runs from overlapping.
    activity.adjustMutex.withLock { activity.applyAdjustment() }
}
