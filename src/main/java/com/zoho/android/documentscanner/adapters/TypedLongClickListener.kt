/*
 * Long-click listener whose public constructors fix the kind. The business card preview
 * constructor forwards the press to the preview adapter's notifier with the page binding, and the
 * documents list constructor enters action mode and reports the position.
 */
package com.zoho.android.documentscanner.adapters

import android.view.View
import com.zoho.android.documentscanner.databinding.LayoutBusinessCardPreviewPagerItemBinding
import com.zoho.android.documentscanner.interfaces.FolderDocumentFuntionalListener

class TypedLongClickListener private constructor(
    private val kind: Int,
    private val position: Int,
    private val owner: Any,
    private val data: Any
) : View.OnLongClickListener {
    constructor(
        owner: BusinessCardImagePreviewPagerAdapter,
        position: Int,
        data: LayoutBusinessCardPreviewPagerItemBinding
    ) : this(0, position, owner, data)

    constructor(
        owner: DocumentsListAdapter,
        data: FolderDocumentFuntionalListener,
        position: Int
    ) : this(1, position, owner, data)

    override fun onLongClick(v: View): Boolean = when (kind) {
        0 -> {
            BusinessCardImagePreviewPagerAdapter.notifyImageLongClick(owner as BusinessCardImagePreviewPagerAdapter, position, data as LayoutBusinessCardPreviewPagerItemBinding)
            true
        }
        else -> {
            (owner as DocumentsListAdapter).enterActionMode()
            (data as FolderDocumentFuntionalListener).onViewClicked(v, position)
            true
        }
    }
}
