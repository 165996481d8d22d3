package com.zoho.android.documentscanner.fragments

import android.text.TextUtils
import com.zoho.android.documentscanner.R
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.alert

/**
 * Callback to show the document in View
 *
 * @param owner Calling class Instance
 * @param isSignedDocumentDeleted Whether the signed document was deleted
 * @param scrollPosItem For scrolling the view for grid position
 * @param clickImgPosition Selected view pager position
 * @see OldPageEditFragment
 *
 */
internal class GetDocumentCallback(private val owner: OldPageEditFragment,
                                   private val isSignedDocumentDeleted: Ref.BooleanRef,
                                   private val scrollPosItem: String,
                                   private val clickImgPosition: Int?): ((OldPageEditFragment) -> Unit) {

    /**
     * To show the document title and pages in View
     *
     */
    override fun invoke(fragment: OldPageEditFragment) {

        owner.toolBar_title_textView?.text = owner.document.documentName
        owner.toolBar_title?.setText(owner.document.documentName)
        owner.savedTitle = owner.document.documentName

        // The flag is read through the Ref at invoke time, so changes the caller made after
        // building this callback are seen.
        if (isSignedDocumentDeleted.element) {
            // The signed document is processed again only when the device is online, the user is
            // logged in, and both signed ids are present. The `!!` is reached only after the other
            // checks pass.
            if (owner.isOnline && !TextUtils.isEmpty(owner.document.signedRequestId) && !TextUtils.isEmpty(owner.document.signedDocumentId)  && ZLoginHelper.isLoggedIn(owner.mActivity!!)) {
                owner.showProgressDialog(owner.getString(R.string.processing_document))
            } else {
                owner.mActivity?.let {
                    it.alert {

                        title = owner.getString(R.string.signed_doc_not_available)

                        positiveButton(R.string.ok) { dialog ->
                            dialog.dismiss()
                            // Pressing OK closes the whole activity rather than only the dialog.
                            owner.mActivity?.finish()
                        }
                    }.show()
                }
            }
        } else {
            // When an existing page is being saved, the view goes to the last page. Otherwise it
            // goes to the tapped position, which may be null.
            owner.updateUI(scrollPosItem, if (!owner.isExistingPageSave) clickImgPosition else owner.arrPages.size - 1)
        }
    }
}
