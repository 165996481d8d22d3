/*
 * One filter row: its thumbnail, label, type code, and purchase and selection flags.
 */
package com.zoho.android.documentscanner.crop

import android.graphics.Bitmap

data class FilterComponents(
    var bitmapThumbnail: Bitmap?,
    val filterName: String,
    val filterType: Int,
    var isPurchased: Boolean,
    var isSelected: Boolean,
)
