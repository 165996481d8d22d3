/*
 * When the permission is granted, names each page in the fragment's image list after the document
 * and saves its preview to the gallery.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.interfaces.RequestPermissionListener
import kotlin.math.abs

class AddPagesPermissionListener(private val mFragment: OldPageEditFragment) :
    RequestPermissionListener {

    override fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // Numbering starts after the difference in list sizes. For example, 5 images and 3
            // pages give startIndex 2, so the names run from page(3) to page(7).
            val startIndex: Int =
                abs(mFragment.docImageList.size - mFragment.arrPages.size)
            mFragment.docImageList.forEachIndexed { index, page ->
                val pageNumber = startIndex + (index + 1)
                page.page_name =
                    (mFragment.document.documentName + "_" + "page" + "(" + pageNumber + ")" + ".jpg").trimEnd()
                mFragment.storageUtils.saveImageToGallery(page.previewPath, page.page_name)
            }
        }
    }
}
