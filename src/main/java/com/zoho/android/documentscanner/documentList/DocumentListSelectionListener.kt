package com.zoho.android.documentscanner.documentList

interface DocumentListSelectionListener {
    fun onItemSelectionChanged(position: Int, isSelected: Boolean)
    /**
     * The empty default lets implementers handle only per-item changes.
     */
    fun onSelectAllChanged(isSelectAll: Boolean) {}
}
