/*
 * Wraps a FileReference as a streaming request body; at upload time, the file reference writes its
 * own bytes into the Ktor channel.
 */
package com.zoho.notebook_api_kit.network

import app.network.model.ResponseMeta
import com.zoho.notebook_api_kit.FileReference
import content.StreamRequestBody
import io.ktor.utils.io.ByteWriteChannel

class UploadResourceRequestBody(private val fileReference: FileReference) :
  StreamRequestBody() {
  /**
   * Starts at 0 and nothing in this class assigns it, so contentLength() reports 0.
   */
  private var contentLength: Long = 0
  private var contentType: ResponseMeta? = null

  override fun contentLength(): Long {
    return contentLength
  }

  override fun contentType(): ResponseMeta? {
    return contentType
  }

  override suspend fun writeTo(channel: ByteWriteChannel) {
      fileReference.writeTo(channel)
  }
}
