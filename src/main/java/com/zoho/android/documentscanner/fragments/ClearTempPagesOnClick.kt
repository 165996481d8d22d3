/*
 * Clears the temporary pages through TempPageHelper, with no other side effect.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.utils.TempPageHelper

internal fun clearTempPagesOnClick() {
    TempPageHelper.clearTempPages()
}
