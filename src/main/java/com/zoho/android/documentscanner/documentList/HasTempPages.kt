/*
 * Reports whether any temp pages exist by loading all of them and checking for emptiness.
 */
package com.zoho.android.documentscanner.documentList

import com.zoho.android.documentscanner.database.utils.TempPageHelper

internal suspend fun hasTempPages(): Boolean {
    val tempPageHelper = TempPageHelper
    val tempPages = tempPageHelper.getAllTempPages()
    return tempPages.isNotEmpty()
}
