/*
 * One feedback attachment; hint entries and entries without a Uri are never uploaded.
 */
package com.zoho.android.documentscanner.viewmodels

import android.net.Uri

import java.io.File

internal data class FeedbackAttachment(
    var isHint: Boolean = false,
    var imageUri: Uri?,
    private var file: File?,
    var fileSize: Long?,
)
