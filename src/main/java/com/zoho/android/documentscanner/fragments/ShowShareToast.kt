/*
 * Shows a short toast on mActivity with a string resource.
 */
package com.zoho.android.documentscanner.fragments

import android.widget.Toast

internal fun DocumentListFragment.showShareToast() {
    Toast.makeText(
        mActivity,
        getString(2131952085),
        Toast.LENGTH_SHORT
    ).show()
}
