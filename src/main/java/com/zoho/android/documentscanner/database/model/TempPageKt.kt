/*
 * Returns a copy with all seven file paths blanked, so that equality then compares only ids and
 * edit settings.
 */
@file:JvmName("TempPageKt")

package com.zoho.android.documentscanner.database.model

fun TempPage.normalizedForComparison(): TempPage = copy(
    originalPath = "",
    previewPath = "",
    originalCroppedImagePath = "",
    markupPath = "",
    cleanupInCroppedPath = "",
    cleanupInOriginalPath = "",
    originalCroppedMarkupPath = ""
)
