/*
 * Models one embedded resource from a notebook API response, decoded with kotlinx.serialization on
 * top of BaseResponse; properties without SerialName use their own names as JSON keys, and every
 * property has a default, so absent keys leave null or false.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class EmbeddedResourceResponse : BaseResponse() {
    private var name: String ?= null

    /**
     * Transient keeps order out of encoding and decoding, so it stays null after decoding.
     */
    @Transient
    private var order: Int ?= null

    private var resource_status: Int ?= null

    private var docs_resource_id: String ?= null

    private var docs_domain: Int ?= null

    @SerialName("resource_id")
    private var resourceId: String ?= null

    private var format: String ?= null

    /**
     * The JSON key for this field is hyphenated, unlike the other snake_case keys.
     */
    @SerialName("file-size")
    private var fileSize: Long ?= null

    /**
     * Without SerialName, the JSON key is the camelCase property name itself.
     */
    private var isKeyWordsAvailable: Boolean = false

    @SerialName("ocr_resource_details")
    private var ocrResourceDetails: OcrResourceDetails ?= null

    @SerialName("transcript_available")
    private var isTranscriptAvailable: Boolean = false

    @SerialName("original_resource_id")
    private var originalResourceId: String ?= null
}
