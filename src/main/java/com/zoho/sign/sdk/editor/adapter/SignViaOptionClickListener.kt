package com.zoho.sign.sdk.editor.adapter

import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

/**
 *  Interfaces to notify click events for SigningViaOption list.
 */
interface SignViaOptionClickListener {

    /**
     *  Interfaces to notify this item is clicked.
     */
    fun signingOptionClick(cloudProvider: DomainCloudProvider)


}
