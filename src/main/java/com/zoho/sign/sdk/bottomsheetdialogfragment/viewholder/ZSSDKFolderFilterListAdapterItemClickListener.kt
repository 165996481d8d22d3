/*
 * Callback for a tap on a folder row, given the folder and its adapter position.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment.viewholder

import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

interface ZSSDKFolderFilterListAdapterItemClickListener {
    fun onFolderClick(folder: DomainRequestFolder, position: Int)
}
