package com.zoho.notebook_api_kit.encryption

import Hc.f_2
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.y_2

// Writes the body into a fresh channel, then reads back everything it produced.
internal suspend fun readBodyBytes(body: f_2): ByteArray {
    val channel = ByteChannel(true)
    body.e(channel)
    // Closed before reading so the read sees a finished stream rather than an open one.
    channel.e()
    val size = y_2.d(channel)
    val bytes = ByteArray(size)
    y_2.g(channel, bytes, size)
    return bytes
}
