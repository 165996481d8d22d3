/*
 * Makes a span of text act as a sign-in link. Tapping it starts ZLoginHelper.login with a listener
 * tied to the same fragment, and it is drawn bold in a resource color with no underline.
 */
package com.zoho.android.documentscanner.fragments

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.zoho.android.documentscanner.services.zoho_login.ZLoginHelper

internal class DocumentListFragmentClickableSpan(
    private val fragment: DocumentListFragment
) : ClickableSpan() {

    /**
     * requireActivity throws IllegalStateException if the fragment is no longer attached when the
     * link is tapped.
     */
    override fun onClick(widget: View) {
        ZLoginHelper.login(
            fragment.requireActivity(),
            DocumentListFragmentLoginListener(fragment)
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base styling is applied first so that the three settings below override it.
        super.updateDrawState(ds)
        ds.color = fragment.requireContext().getColor(2131099735)
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }
}
