/*
 * Turns a cancel from the progress indicator into a cancel of the wrapped PDF import, so both stop
 * together.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.pdf.ImportPDFUtil
import com.zoho.android.documentscanner.services.migration.ProgressIndicator

class OnActivityResultCancelListener(private val importPDFUtil: ImportPDFUtil) :
    ProgressIndicator.CancelListener {

    override fun onCancel() {
        importPDFUtil.cancel()
    }//end

}//end
