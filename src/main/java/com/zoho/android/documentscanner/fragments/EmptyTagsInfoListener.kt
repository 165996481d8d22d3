/*
 * A TagsInfoListener whose two callbacks do nothing, for callers that need a listener but ignore
 * tag events.
 */
package com.zoho.android.documentscanner.fragments

import com.zoho.android.documentscanner.tags.TagsInfoView

private class EmptyTagsInfoListener : TagsInfoView.TagsInfoListener {
    override fun onDismiss(isTagsChanged: Boolean) = Unit

    override fun onChooseTags(tagCount: Int, isCreateLimitExceeded: Boolean) = Unit
}
