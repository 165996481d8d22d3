@file:JvmName("ZSSDKContactExtension")

package com.zoho.sign.sdk.extension

import android.content.ContentResolver
import android.provider.ContactsContract
import com.zoho.sign.sdk.database.DatabaseUserContact

/**
 * The device's contacts that have an email address, one entry per address, with the contact's
 * display name. The caller must hold the contacts permission.
 */
fun getContactEmails(contentResolver: ContentResolver): ArrayList<DatabaseUserContact> {
    val contacts = ArrayList<DatabaseUserContact>()
    contentResolver.query(
        ContactsContract.CommonDataKinds.Email.CONTENT_URI,
        arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.Contacts.DISPLAY_NAME),
        null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC"
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val email = cursor.getString(0)
            if (!email.isNullOrBlank()) contacts.add(DatabaseUserContact(email, cursor.getString(1)))
        }
    }
    return contacts
}

/** A recipient's action type, SIGN when none is set (a new recipient's default). */
fun getActionTypeOrDefault(actionType: RecipientActionType?): RecipientActionType =
    actionType ?: RecipientActionType.SIGN

@JvmName("actionTypeOrDefault")
fun RecipientActionType?.getActionTypeOrDefault(): RecipientActionType = getActionTypeOrDefault(this)
