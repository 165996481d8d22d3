package com.zoho.android.documentscanner.utils

import androidx.recyclerview.widget.LinearLayoutManager

// Orientation 0 is horizontal
class NoScrollLinearLayoutManager protected constructor() : LinearLayoutManager(0) {
    // Scrolling is disabled
    override fun o(): Boolean {
        // Always false, independent of items or layout state.
        return false
    }
}
