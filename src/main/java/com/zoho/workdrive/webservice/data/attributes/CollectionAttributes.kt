/*
 * Models a file-collection record from JSON: its name, who created and changed it, upload limits,
 * expiry, counters and the input fields shown to uploaders. Each key maps to one private nullable
 * field. NON_NULL drops unset fields on output, so a partly filled instance writes only the keys
 * it holds.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.InputField

@JsonPropertyOrder(
    "modifier_name",
    "notify_every_submissions",
    "upload_file_size_limit",
    "set_upload_limit",
    "link",
    "override_name_exist",
    "input_fields",
    "is_external",
    "expiration_date_in_millis",
    "request_user_data",
    "total_uploads",
    "personal_note",
    "upload_limit_per_user",
    "parent_id",
    "creator_name",
    "total_submissions",
    "space_id",
    "collection_name",
    "uploader_note",
    "upload_file_size_limit_in_bytes",
    "each_user_each_folder",
    "status"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class CollectionAttributes {

    @JsonProperty("collection_name")
    private var collectionName: String? = null

    @JsonProperty("creator_name")
    private var creatorName: String? = null

    @JsonProperty("each_user_each_folder")
    private var eachUserEachFolder: Boolean? = null

    /**
     * Typed Long, so values above Int.MAX_VALUE (2147483647) still fit, which the Int fields in
     * this class could not hold.
     */
    @JsonProperty("expiration_date_in_millis")
    private var expirationDateInMillis: Long? = null

    /**
     * Jackson builds each list element as an InputField. A missing key leaves the list null, not
     * empty.
     */
    @JsonProperty("input_fields")
    private var inputFields: List<InputField>? = null

    @JsonProperty("is_external")
    private var isExternal: Boolean? = null

    @JsonProperty("link")
    private var link: String? = null

    @JsonProperty("modifier_name")
    private var modifierName: String? = null

    @JsonProperty("notify_every_submissions")
    private var notifyEverySubmissions: Boolean? = null

    @JsonProperty("override_name_exist")
    private var overrideNameExist: Boolean? = null

    @JsonProperty("parent_id")
    private var parentId: String? = null

    @JsonProperty("personal_note")
    private var personalNote: String? = null

    @JsonProperty("request_user_data")
    private var requestUserData: Boolean? = null

    @JsonProperty("set_upload_limit")
    private var setUploadLimit: Boolean? = null

    @JsonProperty("space_id")
    private var spaceId: String? = null

    @JsonProperty("status")
    private var status: Int? = null

    @JsonProperty("total_submissions")
    private var totalSubmissions: Int? = null

    @JsonProperty("total_uploads")
    private var totalUploads: Int? = null

    /**
     * The size limit comes from two keys: this one as a string, and
     * upload_file_size_limit_in_bytes as an Int. Nothing in this class keeps the two in step.
     */
    @JsonProperty("upload_file_size_limit")
    private var uploadFileSizeLimit: String? = null

    @JsonProperty("upload_file_size_limit_in_bytes")
    private var uploadFileSizeLimitInBytes: Int? = null

    @JsonProperty("upload_limit_per_user")
    private var uploadLimitPerUser: Int? = null

    @JsonProperty("uploader_note")
    private var uploaderNote: String? = null

    /**
     * Ignored by Jackson and starts empty, so it is neither read from nor written to JSON.
     */
    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

}
