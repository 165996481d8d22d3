/*
 * Reads whether temporary pages exist on the caller's coroutine context, then switches to the main
 * dispatcher to run the fragment's startup checks with that result.
 */
package com.zoho.android.documentscanner.fragments

import android.os.Bundle
import com.zoho.android.documentscanner.database.utils.TempPageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DocumentListFragment.launchStartupChecks(
    savedInstanceState: Bundle?,
    isNeedToShowSecurityQuestion: Boolean,
) {
    val hasTempPages = TempPageHelper.allTempPages.isNotEmpty()
    withContext(Dispatchers.Main) {
        onViewCreatedStartupChecks(hasTempPages, savedInstanceState, isNeedToShowSecurityQuestion)
    }
}
