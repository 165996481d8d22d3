package com.zoho.android.documentscanner.services.share

/**
 * This interface is responsible for notifying the item selected from the adapter
 */
interface ShareItemClickListener<in T> {
    /**
     * T is contravariant, so one ShareItemClickListener<Any> accepts both an Int index and a
     * WorkFlow.
     */
    fun onItemClick(item: T)
}
