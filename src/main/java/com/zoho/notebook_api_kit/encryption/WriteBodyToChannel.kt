package com.zoho.notebook_api_kit.encryption

import Cc.h_2
import io.ktor.utils.io.ByteChannel

/**
 * Delegates writing to body.e and does not close the channel.
 */
internal suspend fun writeBodyToChannel(body: h_2, channel: ByteChannel) {
    body.e(channel)
}
