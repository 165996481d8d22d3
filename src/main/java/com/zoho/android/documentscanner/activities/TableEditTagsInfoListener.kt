/*
 * A tags-info listener whose callbacks do nothing, so dismissals and tag requests are ignored.
 */
package com.zoho.android.documentscanner.activities

import com.zoho.android.documentscanner.tags.TagsInfoView

class TableEditTagsInfoListener : TagsInfoView.TagsInfoListener {
    override fun onDismiss() {}

    override fun onTagChooseRequested(docId: Int) {}

}
