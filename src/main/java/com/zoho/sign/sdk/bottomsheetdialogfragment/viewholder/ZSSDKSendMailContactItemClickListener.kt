/*
 * Callback invoked with the contact whose row was tapped.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder

import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

interface ZSSDKSendMailContactItemClickListener {
    fun onContactClick(contact: DomainUserContact)
}
