/*
 * Stores the picked folder in the activity's view model as its selected folder through setValue.
 */
package com.zoho.sign.sdk.creator

import com.zoho.sign.sdk.network.domainmodel.DomainRequestFolder

internal class OnFolderSelected(private val activity: ZSSDKCreatorActivity) :
    (DomainRequestFolder) -> Unit {
    override fun invoke(folder: DomainRequestFolder) {
       activity.viewModel.selectedFolder.setValue(folder)
    }
}
