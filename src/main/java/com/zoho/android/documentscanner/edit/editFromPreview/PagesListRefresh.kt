/*
 * Rebuilds the page adapters first, then shows the filter panel.
 */
package com.zoho.android.documentscanner.edit.editFromPreview

internal fun EditFromPreviewActivity.refreshPagesAfterSetup() {
    setupPagesAdapters()
    showFilterPanel()
}
