package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.FileReference
import io.ktor.utils.io.z_2

class UploadRequestBody(
    private val fileReference: FileReference,
    private val contentLength: Long,
    private val contentType: Gc.i_2?
) : Hc.f_2() {

    /**
     * The length is reported as given and never checked against what upload writes.
     */
    override fun a(): Long? = contentLength

    override fun b(): Gc.i_2? = contentType

    override suspend fun e(channel: z_2) {
        fileReference.upload(channel)
    }
}
