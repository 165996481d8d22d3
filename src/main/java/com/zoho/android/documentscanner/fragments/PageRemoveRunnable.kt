/*
 * Carries a page-editor refresh as a Runnable, fixing a position and a mode at construction and
 * acting on them when run.
 */
package com.zoho.android.documentscanner.fragments

/**
 * Refreshes the page editor after a page change: mode 0 updates a single image,
 * any other mode handles a removed page.
 */
class PageRemoveRunnable(
    private val fragment: PageEditFragment,
    private val position: Int,
    private val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> PageEditFragment.notifyPageChanged(position, fragment)
            1 -> {
                fragment.markPageModified()
                fragment.markDocumentModified()
                // The adapter's data must already lack the page, because the removal is notified
                // and the count is read right after.
                PageEditFragment.getDocumentImageAdapter(fragment).notifyItemRemoved(position)
                // The total comes from the adapter after the removal; for example, 5 pages with
                // one removed shows 4.
                PageEditFragment.setTotalPage(
                    PageEditFragment.getDocumentImageAdapter(fragment).getItemCount(),
                    fragment
                )
                // The progress dialog closes only after the list and the count are updated.
                fragment.dismissProgressDialog()
            }
            else -> {
                fragment.markPageModified()
                fragment.markDocumentModified()
                PageEditFragment.getDocumentImageAdapter(fragment).notifyItemRemoved(position)
                PageEditFragment.setTotalPage(
                    PageEditFragment.getDocumentImageAdapter(fragment).getItemCount(),
                    fragment
                )
                fragment.dismissProgressDialog()
            }
        }
    }
}
