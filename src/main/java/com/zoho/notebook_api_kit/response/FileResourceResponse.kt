/*
 * Holds a file resource's metadata as a kotlinx.serialization type extending BaseResponse.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the payload decode as null; the size key
 * keeps its hyphen, "file-size".
 */
@Serializable
data class FileResourceResponse(
  @SerialName("docs_version_id") val docsVersionId: String ?= null,
  @SerialName("download_url") val downloadUrl: String ?= null,
  @SerialName("file-size") val fileSize: Int ?= null,
  val isdeleted: Boolean ?= null,
  val isedited: Boolean ?= null,
  val isrenamed: Boolean ?= null,
  val istrashed: Boolean ?= null,
  val name: String ?= null
): BaseResponse()
