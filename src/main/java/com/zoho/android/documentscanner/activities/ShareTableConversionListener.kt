/*
 * Handles the end of spreadsheet generation for the table edit screen by logging it and, only when
 * a file path was produced, opening the share bottom sheet.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.utils.Log
import com.zoho.android.documentscanner.utils.scanTable.ExcelGenerator

class ShareTableConversionListener(private val activity: TableEditActivity) : ExcelGenerator.ExcelConversionListener {
    override fun onExcelGenerated(excelPath: String?) {
        Log.logDebug("tableShare","shareTable()-done")
        if (excelPath != null) {
            activity.showShareBottomSheet()
        }
    }
}
