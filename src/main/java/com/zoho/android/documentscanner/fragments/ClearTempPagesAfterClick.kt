/*
 * Clears the temporary pages held by TempPageHelper, and does nothing else.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.utils.TempPageHelper

internal fun clearTempPagesAfterClick() {
    TempPageHelper.clearTempPages()
}
