/*
 * Clears every stored temporary page through TempPageHelper in one private helper.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.database.utils.TempPageHelper

private fun clearAllTempPages() {
    TempPageHelper.clearTempPages()
}
