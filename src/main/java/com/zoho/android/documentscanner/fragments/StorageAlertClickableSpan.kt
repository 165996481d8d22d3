/*
 * Makes a text span that opens the subscription screen with arguments 1 and "/storage" when
 * tapped.
 */
package com.zoho.android.documentscanner.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.android.documentscanner.R

class StorageAlertClickableSpan(private val fragment: DocumentListFragment) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.openSubscriptionActivity(1, "/storage")
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super applies the link color and underline first; the lines below override them and add
        // fake bold.
        super.updateDrawState(ds)
        ds.color = fragment.requireContext().getColor(R.color.storagealert_textcolor)
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }
}
