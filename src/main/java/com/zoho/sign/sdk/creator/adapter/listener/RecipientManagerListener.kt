/*
 * Callbacks that report an updated recipient list and the position of a recipient that was clicked
 * or removed.
 */
package com.zoho.sign.sdk.creator.adapter.listener

import com.zoho.sign.sdk.creator.model.SignSDKRecipientModel

interface RecipientManagerListener {
    fun onRecipientListUpdated(recipientList:List<SignSDKRecipientModel>)
    fun onRecipientItemClicked(position: Int)
    fun onRecipientRemoved(position: Int)
}
