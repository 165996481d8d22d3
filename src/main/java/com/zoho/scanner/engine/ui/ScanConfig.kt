package com.zoho.scanner.engine.ui

import com.zoho.scanner.engine.core.render.Filter

/** High-level options for a ScanEngine session. */
data class ScanConfig(
    val maxPages: Int = 100,
    val autoCapture: Boolean = true,
    val defaultFilter: Filter = Filter.AUTO,
    val filtersShown: List<Filter> = Filter.values().toList(),
    val exportLongSide: Int = 3508,
    val jpegQuality: Int = 85,
    val reviewAfterCapture: Boolean = false,
)
