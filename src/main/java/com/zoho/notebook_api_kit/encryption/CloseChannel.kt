/*
 * Closes the channel; readers then reach end of input after buffered bytes.
 */
package com.zoho.notebook_api_kit.encryption

import io.ktor.utils.io.ByteChannel

internal fun closeChannel(channel: ByteChannel) {
    channel.close()
}
