/*
 * Callback for a page click; the page value may be null.
 */
package com.zoho.android.documentscanner.fragments

interface OnPageClickedListener {
    fun onPageClicked(page: String?)
}
