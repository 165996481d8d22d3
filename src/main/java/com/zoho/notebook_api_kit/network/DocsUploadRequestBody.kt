/*
 * Sends a FileReference's bytes as a Ktor request body, with the length and content type passed to
 * the constructor unchanged.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel

class DocsUploadRequestBody(
    private val fileReference: FileReference,
    override val contentLength: Long,
    override val contentType: ContentType?
) : OutgoingContent.WriteChannelContent() {



    /**
     * The file reference itself fills the output channel.
     */
    override suspend fun writeTo(channel: ByteWriteChannel) {
        fileReference.upload(channel)
    }
}
