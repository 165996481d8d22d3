package com.zoho.sign.sdk.extension

import androidx.annotation.Keep

/**
 * Upload state of a document or attachment, stored by its [status] text.
 */
@Keep
enum class DocumentUploadStatus(val status: String) {
    NEW("new"),
    PENDING("pending"),
    UPLOADING("uploading"),
    UPLOADED("uploaded"),
    NEWLY_UPLOADED("newly_uploaded"),
    RETRY("retry"),
    FAILURE("failure"),
    PROTECTED_FILE_FAILURE("protected_file_failure"),
    MAX_SIZE_EXCEEDS_FAILURE("max_size_exceeds_failure"),
    SINGLE_FILE_SIZE_EXCEEDS_FAILURE("single_file_size_exceeds_failure"),
    IS_REPLACED_DOCUMENT("is_replaced_document")
}
