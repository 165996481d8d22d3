package com.zoho.android.documentscanner.utils.share

/**
 * Returns the saved workflows from the sheet's workflow helper.
 */
object WorkFlowsCoroutine {
    /**
     * Reads the helper's property directly, on whichever dispatcher the caller uses.
     */
    suspend operator fun invoke(sheet: NewShareBottomSheet) =
        sheet.workFlowHelper.allWorkFlows
}
