/*
 * Builds a new helper object for the text OCR activity on each call, with kind choosing which one:
 * OCR utils, progress dialog, speech synthesiser, share sheet, or by default the activity's inner
 * service-complete receiver.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser
import com.zoho.android.documentscanner.services.share.OcrShareBottomSheet
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog

class TextOcrServiceFactory(val activity: TextOcrServiceActivity, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when(kind) {
            0 -> return ZlabsOcrUtils(activity)
            1 -> return ProgressDialog(activity)
            // The activity fills both constructor arguments.
            2 -> return TextSynthesiser(activity, activity)
            3 -> return OcrShareBottomSheet(activity.getString(R.string.zdc_share_title))
            else -> return activity.ServiceCompleteReceiver()
        }
    }
}
