/*
 * Stores the chosen request type in the activity's view model as its selected type through
 * setValue.
 */
package com.zoho.sign.sdk.creator

import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

class OnTypeSelected(private val activity: ZSSDKCreatorActivity) :
    (DomainRequestType) -> Unit {
    override fun invoke(requestType: DomainRequestType) {
        activity.viewModel.selectedType.setValue(requestType)
    }
}
