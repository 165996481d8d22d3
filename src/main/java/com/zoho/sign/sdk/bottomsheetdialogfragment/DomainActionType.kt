/*
 * Holds one selectable action type row: its type, label, icon and whether it is currently
 * selected.
 */
package com.zoho.sign.sdk.bottomsheetdialogfragment

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import com.zoho.sign.sdk.extension.ActionType

/**
 * isSelected is a var, so selection can change in place; it still takes part in data-class
 * equality.
 */
@Keep
data class DomainActionType(
    val actionType: ActionType?,
    val actionTypeName: String,
    @DrawableRes
    val actionTypeImage: Int,
    var isSelected: Boolean = false
)
