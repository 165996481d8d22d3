/*
 * Copies only the bytes already buffered in the channel into a new array. If none are buffered, it
 * returns an empty array.
 */
package com.zoho.notebook_api_kit.encryption

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.readFully

internal suspend fun readAvailableBytes(channel: ByteChannel): ByteArray {
    val size = channel.availableForRead
    val bytes = ByteArray(size)
    channel.readFully(bytes, 0, size)
    return bytes
}
