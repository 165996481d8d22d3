package com.zoho.android.documentscanner.adapters

/**
 * Represents a resizing option in the UI with a unique ID and display title.
 */
data class ResizeOption (
    /** Unique identifier for the resize option */
    val id: String,
    /** Display title shown to the user */
    val title: String,
    val isSelected: Boolean = false
)
