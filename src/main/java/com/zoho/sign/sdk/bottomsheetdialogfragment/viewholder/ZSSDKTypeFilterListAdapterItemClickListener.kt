/*
 * Callback for a tap on a request-type row, given the type and its position.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder

import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

interface ZSSDKTypeFilterListAdapterItemClickListener {
    fun onTypeClick(type: DomainRequestType, position: Int)
}
