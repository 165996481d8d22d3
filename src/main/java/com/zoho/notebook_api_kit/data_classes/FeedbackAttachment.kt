/*
 * Holds one feedback attachment's bytes, MIME type, file name and log-file flag.
 */
package com.zoho.notebook_api_kit.data_classes

data class FeedbackAttachment (
    var isLogFile: Boolean,
    var attachment: ByteArray?,
    var mimeType: String?,
    var fileName: String?)
