package com.zoho.sign.sdk.editor.fragment

import android.view.View

/**
 * Implemented by the host; every status sheet action reports through this single callback.
 */
interface SignSDKStatusSheetClickListener {
    /**
     * A generic listener for all the actions in the status sheet is trigger when a click is made.
     * The click should be handled by the user again.
     *
     * @param view Will return the view on which the click has been applied
     */
    fun onStatusSheetClicked(view: View)
}
