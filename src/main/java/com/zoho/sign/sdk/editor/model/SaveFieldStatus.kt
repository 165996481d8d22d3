package com.zoho.sign.sdk.editor.model

/** Upload state kept on an image field after its image was sent. */
enum class SaveFieldStatus(val status: String) {
    UPLOAD_SUCCESS("uploaded"),
    UPLOAD_FAILURE("failed")
}
