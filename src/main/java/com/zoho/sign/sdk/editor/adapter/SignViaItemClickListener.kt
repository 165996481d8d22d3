/*
 * Reports which cloud provider the user tapped in a sign-via list.
 */
package com.zoho.sign.sdk.editor.adapter

import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider

interface SignViaItemClickListener {
    fun onItemClick(cloudProvider: DomainCloudProvider)
}
