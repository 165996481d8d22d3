/*
 * Lists the recipient action types, each pairing the type string with a string resource naming
 * that role for display.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.zoho.sign.sdk.AppResources

@Keep
enum class RecipientActionType(val type: String, @StringRes val displayName: Int) {
    SIGN("SIGN", AppResources.string.zsign_sdk_recipient_action_signer),
    /**
     * VIEW is shown with the receives-a-copy label rather than one that names viewing.
     */
    VIEW("VIEW", AppResources.string.zsign_sdk_recipient_action_receives_a_copy),
    INPERSONSIGN("INPERSONSIGN", AppResources.string.zsign_sdk_recipient_action_in_person_signer),
    APPROVER("APPROVER", AppResources.string.zsign_sdk_recipient_action_approver),
    WITNESSSIGN("WITNESSSIGN", AppResources.string.zsign_sdk_recipient_action_witness_sign),
    /**
     * WITNESS and WITNESSSIGN are separate constants with separate type strings and labels, so a
     * lookup by type must keep them apart.
     */
    WITNESS("WITNESS", AppResources.string.zsign_sdk_recipient_action_witness),
    MANAGE("MANAGE", AppResources.string.zsign_sdk_recipient_action_manages_recipient)
}
