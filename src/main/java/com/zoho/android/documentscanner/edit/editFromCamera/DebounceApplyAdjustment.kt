package com.zoho.android.documentscanner.edit.editFromCamera

import kotlinx.coroutines.sync.withLock

// Waits for the debounce delay, then applies the adjustment while holding the mutex.
internal suspend fun EditFromCameraActivity.debounceApplyAdjustment() {
	// Cancellation during the delay leaves before taking the lock.
	kotlinx.coroutines.delay(ADJUST_DEBOUNCE_DELAY)
	// Serializes applyAdjustment calls.
	adjustMutex.withLock {
		applyAdjustment()
	}
}
