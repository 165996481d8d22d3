/*
 * Callbacks for reporting a chosen stamp menu view or a cancel.
 */
package com.zoho.sign.sdk.profile.fragments

import android.view.View

interface OnZSSdkStampMenuClickListener {

    fun onProfileStampItemClicked(view: View)

    fun onCancelItemClicked()
}
