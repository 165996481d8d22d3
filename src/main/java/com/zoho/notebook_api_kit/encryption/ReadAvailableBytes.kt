package com.zoho.notebook_api_kit.encryption

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.y_2

internal suspend fun readAvailableBytes(channel: ByteChannel): ByteArray {
    // Same size-then-read steps as readBodyBytes, without writing or closing first.
    val size = y_2.d(channel)
    val bytes = ByteArray(size)
    y_2.g(channel, bytes, size)
    return bytes
}
