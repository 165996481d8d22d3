package com.zoho.sign.sdk.creator.adapter

import com.zoho.sign.sdk.creator.model.RecipientDetails

import java.util.ArrayList

/**
 * Callbacks a recipient list reports to its host: row taps, option taps, sub action taps, edits,
 * removals, and reorders, where a reorder carries the whole reordered list and both positions.
 */
interface ZSSDKRecipientClickListener {
    fun onRecipientClick(position: Int, recipient: RecipientDetails)
    fun onRecipientOptionClick(position: Int, recipient: RecipientDetails)
    fun onSubActionClick(recipient: RecipientDetails)
    fun onRecipientsReordered(
        updatedList: ArrayList<RecipientDetails>, fromPosition: Int, toPosition: Int
    )

    fun onRecipientEdit(recipient: RecipientDetails)
    fun onRecipientRemove(recipient: RecipientDetails)
}
