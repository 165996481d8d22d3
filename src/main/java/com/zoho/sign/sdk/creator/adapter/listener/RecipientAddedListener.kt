/*
 * A single no-argument callback that asks the implementer to update the recipient manager list.
 */
package com.zoho.sign.sdk.creator.adapter.listener

interface RecipientAddedListener {
    fun updateRecipientManagerList()
}
