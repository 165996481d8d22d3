/*
 * Leaves the editor through a back press, first emptying the list and zeroing the document id for
 * a lone camera page.
 */
package com.zoho.android.documentscanner.fragments

class DeleteDocumentAction(val mFragment: OldPageEditFragment) : (OldPageEditFragment) -> Unit {

    override fun invoke(p1: OldPageEditFragment) {
        if (mFragment.isFromCamera && mFragment.docImageList.size == 1) {
            mFragment.docImageList.clear()
            mFragment.mDocumentId = 0
        }
        mFragment.mActivity?.onBackPressed()
    }
}
