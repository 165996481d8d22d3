/*
 * Wraps a FileReference as a Ktor request body whose declared length and content type come
 * straight from the caller.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel

class UploadRequestBody(
    private val fileReference: FileReference,
    override val contentLength: Long,
    override val contentType: ContentType?
) : OutgoingContent.WriteChannelContent() {

    /**
     * Ktor calls this to send the body, and FileReference.upload fills the channel.
     */
    override suspend fun writeTo(channel: ByteWriteChannel) {
        fileReference.upload(channel)
    }
}
