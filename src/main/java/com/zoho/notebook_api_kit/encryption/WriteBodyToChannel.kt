package com.zoho.notebook_api_kit.encryption

import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteChannel

/**
 * Delegates writing to body.writeTo and does not close the channel.
 */
internal suspend fun writeBodyToChannel(body: OutgoingContent.WriteChannelContent, channel: ByteChannel) {
    body.writeTo(channel)
}
