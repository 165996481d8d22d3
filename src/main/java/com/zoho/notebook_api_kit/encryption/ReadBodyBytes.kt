package com.zoho.notebook_api_kit.encryption

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.readFully

// Writes the body into a fresh channel, then reads back everything it produced.
internal suspend fun readBodyBytes(body: OutgoingContent.WriteChannelContent): ByteArray {
    val channel = ByteChannel(true)
    body.writeTo(channel)
    // Closed before reading so the read sees a finished stream rather than an open one.
    channel.close()
    val size = channel.availableForRead
    val bytes = ByteArray(size)
    channel.readFully(bytes, 0, size)
    return bytes
}
