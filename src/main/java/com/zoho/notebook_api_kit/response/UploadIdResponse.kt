package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// "code", "message" and "status" are serialized by BaseResponse
@Serializable
data class UploadIdResponse(
    @SerialName("upload_id")
    private val uploadId: String? = null,
    @SerialName("upload_url")
    private val uploadUrl: String? = null,
    @SerialName("x-service")
    private val xService: String? = null,
    @SerialName("x-parent_id")
    private val xParentId: String? = null,
    @SerialName("x-notify-to")
    private val xNotifyTo: String? = null,
    @SerialName("x-cli-msg")
    private val xCliMsg: String? = null,
    @SerialName("x-uploadto")
    private val xUploadTo: String? = null,
    @SerialName("x-folderid")
    private val xFolderId: String? = null
) : BaseResponse()
