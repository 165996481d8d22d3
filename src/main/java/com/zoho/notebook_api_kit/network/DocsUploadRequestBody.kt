package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import io.ktor.utils.io.z_2

class DocsUploadRequestBody(
    private val fileReference: FileReference,
    private val contentLength: Long,
    private val contentType: Gc.i_2?
) : Hc.f_2() {

    override fun a(): Long? = contentLength

    override fun b(): Gc.i_2? = contentType

    /**
     * fileReference writes the bytes straight into the channel. Nothing is buffered in this class.
     */
    override suspend fun e(channel: z_2) {
        fileReference.upload(channel)
    }
}
