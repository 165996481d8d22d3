package com.zoho.android.documentscanner.fragments

/**
 * Callback to show translation paid option
 *
 * @see OldPageEditFragment
 *
 */
internal class TranslationLanguageCallback(private val owner: OldPageEditFragment) : ((OldPageEditFragment) -> Unit) {

    /**
     * To Show Translation Paid option Dialog
     *
     */
    override fun invoke(fragment: OldPageEditFragment) {
        // The dialog appears only when all three hold: the preference flag is unset, the fragment
        // flag is set, and OCR text is present.
        if (!owner.preferences.isOcrPaidPopUp() && owner.ocrPaidPopup && owner.ocrPageText.isNotEmpty()) {
            owner.showAlertDialog()
        }
    }
}
