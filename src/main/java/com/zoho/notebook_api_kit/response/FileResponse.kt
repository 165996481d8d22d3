/*
 * Holds a file's name, ids, format and size as a kotlinx.serialization type.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are mutable vars, each null unless the payload or a caller sets it.
 */
@Serializable
class FileResponse(
  var name: String ?= null,
  @SerialName("resource_id") var resourceId: String ?= null,
  var format: String ?= null,
  @SerialName("file-size") var fileSize: Int ?= null,
  @SerialName("docs_resource_id") var docsResourceId: String ?= null,
): BaseResponse()
