package com.zoho.android.documentscanner.sync.utils

class SyncStallWatch(private var lastProgressMs: Long) {
    private val timeoutMs = 300000L
    private var lastCount: Int? = null

    /**
     * Stalled once 300000 ms pass without progress. For example, progress at 1000 and now at
     * 301000 counts as stalled.
     */
    fun isStalled(now: Long): Boolean = now - lastProgressMs >= timeoutMs

    // Progress is recorded only when the count drops below the previous one
    fun updateProgress(count: Int, progressMs: Long) {
        // The first call only stores a baseline, because lastCount starts as null.
        if (lastCount?.let { count < it } == true) {
            lastProgressMs = progressMs
        }
        lastCount = count
    }
}
