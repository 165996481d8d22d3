/*
 * On its first global layout callback, unregisters itself from the fragment's root view, doing
 * nothing else.
 */
package com.zoho.android.documentscanner.applock

import android.view.ViewTreeObserver

class PinFragmentGlobalLayoutListener(private val fragment: PinFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        fragment.rootView!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
