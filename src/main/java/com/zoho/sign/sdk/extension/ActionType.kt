package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

// Declaration order is the order of the action list in the add-recipient sheet (its position
// indexes values()), the same order as RecipientActionType.
@Keep
enum class ActionType(val type: String) {
    SIGN("SIGN"),
    VIEW("VIEW"),
    INPERSONSIGN("INPERSONSIGN"),
    APPROVER("APPROVER"),
    WITNESSSIGN("WITNESSSIGN"),
    WITNESS("WITNESS"),
    MANAGE("MANAGE")
}
