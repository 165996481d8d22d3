/*
 * Routes a view click to one of two adapters by kind: 0 opens the documents list popup menu, and
 * any other value forwards a page click.
 */
package com.zoho.android.documentscanner.adapters

import android.view.View

class DispatchingClickListener(
    private val position: Int,
    private val kind: Int,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (owner as DocumentsListAdapter).showPopupMenu(v, position)
            else -> (owner as EditBusinessCardImagePagerAdapter).onPageClick(position)
        }
    }
}
