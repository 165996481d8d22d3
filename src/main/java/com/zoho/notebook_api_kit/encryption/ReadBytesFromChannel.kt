package com.zoho.notebook_api_kit.encryption

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.y_2

internal suspend fun readBytesFromChannel(channel: ByteChannel, bytes: ByteArray) {
    // The array's size sets how many bytes are requested.
    y_2.g(channel, bytes, bytes.size)
}
