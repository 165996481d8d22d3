package com.zoho.android.documentscanner.sync.models

/**
 * Mutable holder whose fields all stay null until set, so every getter may return null.
 */
class WorkFlowActionProperties {

    private var file_format: String? = null
    private var file_path: String? = null
    private var to: String? = null

    fun getTo(): String? {
        return to
    }

    fun getFileFormat(): String? {
        return file_format
    }

    fun getFilePath(): String? {
        return file_path
    }

    fun setTo(to: String?) {
        this.to = to
    }

    fun setFileFormat(file_format: String?) {
        this.file_format = file_format
    }

    fun setFilePath(file_path: String?) {
        this.file_path = file_path
    }
}
