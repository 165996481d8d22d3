package com.zoho.android.documentscanner.documentList

interface DocumentListSelectionListener {
    fun onItemSelectionChanged(position: Int, isSelected: Boolean) {}
    /**
     * The empty default lets implementers handle only per-item changes.
     */
    fun onSelectAllChanged(isSelectAll: Boolean) {}

    /** Which segment (documents or contacts) the list shows; hosts that follow it override this. */
    fun onSegmentSelected(isDocumentSegmentSelected: Boolean) {}

    /** How many items are selected now. */
    fun onSelectionCountChanged(count: Int, hasSelection: Boolean) {}
}
