/*
 * Creates objects a TextOcrServiceFragment needs, chosen by kind: its inner
 * ServiceCompleteReceiver, a cancelable ProgressDialog, a TextSynthesiser, ZlabsOcrUtils,
 * AppPreferences, or, for any other kind, an OcrShareBottomSheet built from a string resource.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.activities.NewDocumentEditActivity
import com.zoho.android.documentscanner.activities.textspeech.TextSynthesiser
import com.zoho.android.documentscanner.services.share.OcrShareBottomSheet
import com.zoho.android.documentscanner.utils.AppPreferences
import com.zoho.android.documentscanner.utils.ZlabsOcrUtils
import com.zoho.android.documentscanner.widgets.ProgressDialog

class TextOcrServiceFactory(
    private val fragment: TextOcrServiceFragment,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> fragment.ServiceCompleteReceiver()
        // Throws NullPointerException when mActivity is null.
        1 -> ProgressDialog(fragment.mActivity!!).apply { setCancelable(true) }
        // Throws ClassCastException unless mActivity is a NewDocumentEditActivity; the fragment
        // itself is passed as the second argument.
        2 -> TextSynthesiser(
            fragment.mActivity as NewDocumentEditActivity,
            fragment
        )
        3 -> ZlabsOcrUtils(fragment.requireContext())
        4 -> AppPreferences(fragment.requireContext())
        else -> OcrShareBottomSheet(fragment.getString(2131952666))
    }
}
