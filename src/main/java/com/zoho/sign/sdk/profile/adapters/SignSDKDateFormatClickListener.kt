/*
 * Callback that receives the adapter position of a tapped date-format row.
 */
package com.zoho.sign.sdk.profile.adapters

interface SignSDKDateFormatClickListener {
    fun onItemClicked(selectedPosition: Int)
}
