/*
 * Defines the app's Material 3 Typography, overriding only bodyLarge: 16sp normal-weight text with
 * 24sp line height and 0.5sp letter spacing; every other style keeps the library default.
 */
@file:JvmName("TypeKt")

package com.zoho.android.documentscanner.compose.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

val Typography: Typography = Typography(
    bodyLarge = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.5.sp,
        lineHeight = 24.sp,
    )
)
