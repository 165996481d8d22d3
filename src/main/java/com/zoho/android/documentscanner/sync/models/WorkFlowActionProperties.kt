/*
 * Mutable Gson model for a workflow action's settings. File format and path map to file_format and
 * file_path, while to uses its own field name as the JSON key.
 */
package com.zoho.android.documentscanner.sync.models

import com.google.gson.annotations.SerializedName

class WorkFlowActionProperties {

    @SerializedName("file_format")
    private var fileFormat: String? = null
    @SerializedName("file_path")
    private var filePath: String? = null
    private var to: String? = null

    fun getTo(): String? {
        return to
    }

    fun getFileFormat(): String? {
        return fileFormat
    }

    fun getFilePath(): String? {
        return filePath
    }

    fun setTo(to: String?) {
        this.to = to
    }

    fun setFileFormat(file_format: String?) {
        this.fileFormat = file_format
    }

    fun setFilePath(file_path: String?) {
        this.filePath = file_path
    }
}
