/*
 * Suspends until the channel has filled the whole caller-supplied array from index 0.
 */
package com.zoho.notebook_api_kit.encryption

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.readFully

internal suspend fun readBytesFromChannel(channel: ByteChannel, bytes: ByteArray) {
    channel.readFully(bytes, 0, bytes.size)
}
