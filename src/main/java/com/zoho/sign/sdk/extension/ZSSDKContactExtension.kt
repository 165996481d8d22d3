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

/** The size rounded up to two decimals, as shown next to a document ("1.21" for 1.2034). */
fun Float.formatFloatCeiling(): String? =
    java.math.BigDecimal(toString()).setScale(2, java.math.RoundingMode.CEILING).toPlainString()

/** The type the resolver reports for the uri, else the one its file extension names. */
fun ContentResolver.getMimeType(uri: android.net.Uri): String? =
    getType(uri) ?: getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()))

/** A document's name without its file extension, "" when there is none. */
fun String?.getFileNameOrDefault(): String = this?.substringBeforeLast('.') ?: ""

/**
 * True when the permission is held. Otherwise it is requested through the launcher, after a
 * dialog with the title and description when the system asks for a rationale; false then.
 */
fun androidx.fragment.app.FragmentActivity.requestPermissionWithRationale(
    permission: String, title: String, description: String,
    launcher: androidx.activity.result.ActivityResultLauncher<String>,
): Boolean {
    if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission) ==
        android.content.pm.PackageManager.PERMISSION_GRANTED) return true
    if (shouldShowRequestPermissionRationale(permission)) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder(this).setTitle(title).setMessage(description)
            .setPositiveButton(android.R.string.ok) { _, _ -> launcher.launch(permission) }
            .setNegativeButton(android.R.string.cancel, null).show()
    } else {
        launcher.launch(permission)
    }
    return false
}

@JvmName("requestPermissionWithRationaleFor")
fun requestPermissionWithRationale(
    activity: androidx.fragment.app.FragmentActivity, permission: String, title: String, description: String,
    launcher: androidx.activity.result.ActivityResultLauncher<String>,
): Boolean = activity.requestPermissionWithRationale(permission, title, description, launcher)

/** The value rounded half up to two decimals (2.345 gives 2.35). */
fun Float.roundToTwoDecimals(): Double =
    java.math.BigDecimal(toString()).setScale(2, java.math.RoundingMode.HALF_UP).toDouble()
