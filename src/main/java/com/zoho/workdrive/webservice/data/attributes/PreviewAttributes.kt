/*
 * Holds preview metadata for a file from JSON: URLs for previewing, printing and fetching data, a
 * preview status code, several flags and size figures. Every field is private and nullable, and
 * NON_NULL keeps unset fields out of written JSON.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder(
    "is_download_server_file",
    "preview_data_original_url",
    "isdeveloper_file",
    "preview_status",
    "print_url",
    "size",
    "preview_data_url",
    "preview_url",
    "size_in_bytes",
    "resource_type_modified",
    "conversion_size_limit"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class PreviewAttributes {

    @JsonProperty("is_download_server_file")
    private var isDownloadServerFile: Boolean? = null

    @JsonProperty("preview_data_original_url")
    private var previewDataOriginalUrl: String? = null

    @JsonProperty("isdeveloper_file")
    private var isdeveloperFile: Boolean? = null

    /**
     * Raw Int status code. This class defines no meanings for its values.
     */
    @JsonProperty("preview_status")
    private var previewStatus: Int? = null

    @JsonProperty("print_url")
    private var printUrl: String? = null

    /**
     * The sizes and the conversion limit are typed String, so Jackson reads a JSON number here as
     * its text form, and any arithmetic needs parsing first.
     */
    @JsonProperty("size")
    private var size: String? = null

    @JsonProperty("preview_data_url")
    private var previewDataUrl: String? = null

    @JsonProperty("preview_url")
    private var previewUrl: String? = null

    @JsonProperty("size_in_bytes")
    private var sizeInBytes: String? = null

    @JsonProperty("resource_type_modified")
    private var resourceTypeModified: Boolean? = null

    @JsonProperty("conversion_size_limit")
    private var conversionSizeLimit: String? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

}
