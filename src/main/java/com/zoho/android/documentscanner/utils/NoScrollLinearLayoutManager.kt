package com.zoho.android.documentscanner.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A horizontal LinearLayoutManager whose list cannot be scrolled by the user. */
class NoScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    // Scrolling is disabled, independent of items or layout state.
    override fun canScrollHorizontally(): Boolean = false
}
