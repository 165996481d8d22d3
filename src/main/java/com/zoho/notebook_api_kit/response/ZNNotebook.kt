/*
 * Holds one notebook record decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * private nullable fields. Every field defaults to null, so a key missing from the payload leaves
 * that field null instead of failing decoding. Callers read the cover image id, name, notebook id
 * and lock flag through the getters below.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZNNotebook : BaseResponse() {

    private var name: String? = null
    /**
     * SerialName gives the JSON key; fields without it use their own property name as the key.
     */
    @SerialName("notebook_id") private var notebookId: String? = null
    @SerialName("is_default") private var isDefault: Boolean? = null
    private var description: String? = null
    private var location: String? = null
    private var latitude: String? = null
    private var longitude: String? = null
    @SerialName("cover_image_id") private var coverImageId: String? = null
    /**
     * Times are kept as raw strings and are not parsed here.
     */
    @SerialName("created_time") private var createdTime: String? = null
    @SerialName("modified_time") private var modifiedTime: String? = null
    @SerialName("last_accessed_time") private var lastAccessedTime: String? = null
    @SerialName("shared_types") private var sharedTypes: List<String>? = null
    @SerialName("notecards_count") private var noteCardsCount: Int? = null
    @SerialName("is_trashed") private var isTrashed: Boolean? = null
    @SerialName("is_locked") private var isLocked: Boolean? = null
    @SerialName("resource_type") private var resourceType: String? = null
    @SerialName("parent_id") private var parentId: String? = null
    private var order: Double? = null

    fun getCoverImageId(): String? {
        return coverImageId
    }

    fun getName(): String? {
        return name
    }

    fun getNotebookId(): String? {
        return notebookId
    }

    /**
     * Null means the payload had no is_locked key, which is distinct from false.
     */
    fun getIsLocked(): Boolean? {
        return isLocked
    }

}
