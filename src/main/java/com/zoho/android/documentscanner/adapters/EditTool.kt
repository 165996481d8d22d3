/*
 * Holds one edit tool's id, which is used for selection, with its icon and title.
 */
package com.zoho.android.documentscanner.adapters

import androidx.annotation.DrawableRes

data class EditTool(
    val id: String,
    @DrawableRes val iconResId: Int,
    val title: String,
)
