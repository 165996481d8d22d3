/*
 * Callbacks the contact list adapter makes: one on each row tap, one when deSelectItem clears a
 * selection.
 */
package com.zoho.sign.sdk.adapter

import com.zoho.sign.sdk.network.domainmodel.DomainUserContact

interface SignSDKEmailContactSelectedListener {
    fun selectedPosition(userContact: DomainUserContact)
    fun updateUserContactsInDB(userContact: DomainUserContact)
}
