/*
 * Defines fixed text styles for the scanner UI; each sets a size and line height, and every style
 * except title and body also sets medium weight.
 */
package com.zoho.scanner.engine.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Type scale. */
object ScanType {
    val title = TextStyle(
        fontSize = 22.sp,
        lineHeight = 28.sp,
    )
    val titleSmall = TextStyle(
        fontSize = 16.sp,
        lineHeight = 24.sp,
        fontWeight = FontWeight.Medium,
    )
    val label = TextStyle(
        fontSize = 14.sp,
        lineHeight = 20.sp,
        fontWeight = FontWeight.Medium,
    )
    val caption = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.Medium,
    )
    /**
     * With no weight set, weight comes from whatever style this is merged with.
     */
    val body = TextStyle(
        fontSize = 13.sp,
        lineHeight = 18.sp,
    )
}
