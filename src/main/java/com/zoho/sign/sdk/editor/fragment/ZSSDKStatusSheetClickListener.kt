/*
 * Status sheet click callbacks. One passes the clicked view; the other passes a document with its
 * uploadPhysically flag and mime value.
 */
package com.zoho.sign.sdk.editor.fragment

import android.view.View
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails

interface ZSSDKStatusSheetClickListener {

    fun onStatusSheetClicked(view: View)

    fun onDocumentStatusClicked(currentDoc: DomainDocumentDetails, uploadPhysically: Boolean,mime: String)
}
