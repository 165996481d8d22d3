package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ResourceSerializer::class)
sealed class SearchResource() {
    /**
     * Every field is nullable with a null default, so any subset of keys decodes and a missing key
     * yields null rather than an error. latitude and longitude are String here but Double in
     * Collection and Notecard, so coordinates cannot be copied across these types without
     * conversion. notecards_count maps to an Int, so a count beyond Int range cannot be held.
     */
    @Serializable
    data class Notebook(
        @SerialName("notebook_id")
        val notebookId: String? = null,
        val name: String? = null,
        val description: String? = null,
        val location: String? = null,
        val latitude: String? = null,
        val longitude: String? = null,
        @SerialName("cover_image_id")
        val coverImageId: String? = null,
        @SerialName("created_time")//replace created_time to createdTime
        val createdTime: String? = null,
        @SerialName("modified_time")//replace modified_time to modifiedTime
        val modifiedTime: String? = null,
        @SerialName("last_accessed_time")//replace last_accessed_time to lastAccessedTime
        val lastAccessedTime: String? = null,
        @SerialName("resource_type")//replace resource_type to resourceType
        val resourceType: String? = null,
        val order: Double? = null,
        @SerialName("is_default")//replace is_default to isDefault
        val isDefault: Boolean? = null,
        @SerialName("shared_types")//replace shared_types to sharedTypes
        val sharedTypes: List<String>? = null,
        @SerialName("notecards_count")//replace notecards_count to noteCardsCount
        val noteCardsCount: Int? = null,
        @SerialName("is_trashed")//replace is_trashed to isTrashed
        val isTrashed: Boolean? = null,
        @SerialName("is_locked")//replace is_locked to isLocked
        val isLocked: Boolean? = null,
        @SerialName("parent_id")
        val parentId: String? = null
    ) : SearchResource()

    /**
     * Same field set as Notecard, with two differences: is_collection defaults to true here and to
     * false there, and only this class carries resource_path. When is_collection is absent, the
     * default decides, so a collection payload without it still reports true. An explicit value in
     * the JSON overrides the default. isCollection and isParsable are the only non-nullable flags,
     * so a JSON null for them is a decoding error unless the Json instance coerces input values.
     * znmlVersion and typeVersion have no SerialName, so they are read under exactly these
     * camelCase keys, unlike the snake_case keys around them. Renaming either property changes its
     * wire key. The wire key delete_collection_ids has no "d" yet maps to deletedCollectionIds.
     * notecard_id and notecard_ids are separate keys, for notecardId and noteCardIds.
     */
    @Serializable
    data class Collection(
        @SerialName("notebook_id")//replace notebook_id to notebookId
        val notebookId: String? = null,
        @SerialName("collection_id")//replace collection_id to collectionId
        val collectionId: String? = null,
        val color: String? = null,
        @SerialName("created_time")//replace created_time to createdTime
        val createdTime: String? = null,
        @SerialName("delete_collection_ids")//replace delete_collection_ids to deletedCollectionIds
        val deletedCollectionIds: List<String>? = null,
        val description: String? = null,
        @SerialName("embed_resources")//replace embed_resources to embedResources
        val embedResources: List<EmbeddedResourceResponse>? = null,
        @SerialName("smart_embed_resources")
        val smartEmbedResources: List<SmartEmbeddedResourceResponse>? = null,
        @SerialName("is_smartcontent_available")//replace is_smartcontent_available to isSmartContentAvailable
        val isSmartContentAvailable: Boolean? = null,
        @SerialName("reminder_available")//replace reminder_available to reminderAvailable
        val reminderAvailable: Boolean? = null,
        @SerialName("smart_details")//replace smart_details to smartDetails
        val smartDetails: List<SmartType>? = null,
        @SerialName("smart_type")//replace smart_type to smartType
        val smartType: String? = null,
        @SerialName("notecard_ids")//replace notecard_ids to noteCardIds
        val noteCardIds: List<String>? = null,
        @SerialName("collection_ids")//replace collection_ids to collectionIds
        val collectionIds: List<String>? = null,
        @SerialName("is_collection")//replace is_collection to isCollection
        val isCollection: Boolean = true,
        @SerialName("is_parsable")//replace is_parsable to isParsable
        val isParsable: Boolean = false,
        @SerialName("is_parent_trashed")//replace is_parent_trashed to isParentTrashed
        val isParentTrashed: Boolean? = null,
        @SerialName("last_accessed_time")//replace last_accessed_time to lastAccessedTime
        val lastAccessedTime: String? = null,
        val latitude: Double? = null,
        val location: String? = null,
        val longitude: Double? = null,
        @SerialName("modified_time")//replace modified_time to modifiedTime
        val modifiedTime: String? = null,
        val name: String? = null,
        @SerialName("notecard_id")//replace notecard_id to notecardId
        val notecardId: String? = null,
        @SerialName("is_tagged")//replace is_tagged to isTagged
        val isTagged: Boolean? = null,
        val znmlVersion: Int? = null,
        val size: Int? = null,
        @SerialName("reader_content_available")//replace reader_content_available to readerContentAvailable
        val readerContentAvailable: Boolean? = null,
        val type: String? = null,
        val typeVersion: String? = null,
        @SerialName("resource_type")//replace resource_type to resourceType
        val resourceType: String? = null,
        @SerialName("save_offline")//replace save_offline to saveOffline
        val saveOffline: Boolean? = null,
        @SerialName("shared_list")//replace shared_list to sharedList
        val sharedList: List<UserData>? = null,
        @SerialName("is_trashed")//replace is_trashed to isTrashed
        val isTrashed: Boolean? = null,
        val integrations: List<IntegrationModel>? = null,
        @SerialName("is_locked")//replace is_locked to isLocked
        val isLocked: Boolean? = null,
        @SerialName("is_conflict")//replace is_conflict to isConflict
        val isConflict: Boolean? = null,
        val favorite: Boolean? = null,
        @SerialName("shared_types")//replace shared_types to sharedTypes
        val sharedTypes: List<String>? = null,
        @SerialName("parent_id")
        val parentId: String? = null,
        @SerialName("is_shared_public")//replace is_shared_public to isSharedPublic
        val isSharedPublic: Boolean? = null,
        @SerialName("share_expiry_time")//replace share_expiry_time to shareExpiryTime
        val shareExpiryTime: String? = null,
        @SerialName("shared_by")//replace shared_by to sharedBy
        val sharedBy: UserData? = null,
        @SerialName("shared_by_user_details")//replace shared_by_user_details to sharedByUserDetails
        val sharedByUserDetails: ZNShareUser? = null,
        @SerialName("owner_user_details")//replace owner_user_details to ownerUserDetails
        val ownerUserDetails: ZNShareUser? = null,
        @SerialName("share_permission")//replace share_permission to sharedPermission
        val sharedPermission: UserData? = null,
        @SerialName("data_conflict")
        val dataConflict: Boolean? = null,
        @SerialName("cover_image_id")//replace cover_image_id to coverImageId
        val coverImageId: String? = null,
        val order: Double? = null,
        @SerialName("all_notes_order")//replace all_notes_order to allNotesOrder
        val allNotesOrder: Double? = null,
        @SerialName("entity_id")//replace entity_id to entityId
        val entityId: String? = null,
        @SerialName("resource_path")//replace resource_path to resourcePath
        val resourcePath: ResourcePath? = null
    ) : SearchResource()

    /**
     * Matches Collection field for field, key for key, so keeping the two in step keeps their JSON
     * shapes identical. is_collection defaults to false here, so a payload that omits it decodes
     * with isCollection false. There is no resourcePath property, so a resource_path key in a note
     * card payload is not kept. If the Json instance does not ignore unknown keys, such a payload
     * fails to decode.
     */
    @Serializable
    data class Notecard(
        @SerialName("notebook_id")//replace notebook_id to notebookId
        val notebookId: String? = null,
        @SerialName("collection_id")//replace collection_id to collectionId
        val collectionId: String? = null,
        val color: String? = null,
        @SerialName("created_time")//replace created_time to createdTime
        val createdTime: String? = null,
        @SerialName("delete_collection_ids")//replace delete_collection_ids to deletedCollectionIds
        val deletedCollectionIds: List<String>? = null,
        val description: String? = null,
        @SerialName("embed_resources")//replace embed_resources to embedResources
        val embedResources: List<EmbeddedResourceResponse>? = null,
        @SerialName("smart_embed_resources")
        val smartEmbedResources: List<SmartEmbeddedResourceResponse>? = null,
        @SerialName("is_smartcontent_available")//replace is_smartcontent_available to isSmartContentAvailable
        val isSmartContentAvailable: Boolean? = null,
        @SerialName("reminder_available")//replace reminder_available to reminderAvailable
        val reminderAvailable: Boolean? = null,
        @SerialName("smart_details")//replace smart_details to smartDetails
        val smartDetails: List<SmartType>? = null,
        @SerialName("smart_type")//replace smart_type to smartType
        val smartType: String? = null,
        @SerialName("notecard_ids")//replace notecard_ids to noteCardIds
        val noteCardIds: List<String>? = null,
        @SerialName("collection_ids")//replace collection_ids to collectionIds
        val collectionIds: List<String>? = null,
        @SerialName("is_collection")//replace is_collection to isCollection
        val isCollection: Boolean = false,
        @SerialName("is_parsable")//replace is_parsable to isParsable
        val isParsable: Boolean = false,
        @SerialName("is_parent_trashed")//replace is_parent_trashed to isParentTrashed
        val isParentTrashed: Boolean? = null,
        @SerialName("last_accessed_time")//replace last_accessed_time to lastAccessedTime
        val lastAccessedTime: String? = null,
        val latitude: Double? = null,
        val location: String? = null,
        val longitude: Double? = null,
        @SerialName("modified_time")//replace modified_time to modifiedTime
        val modifiedTime: String? = null,
        val name: String? = null,
        @SerialName("notecard_id")//replace notecard_id to notecardId
        val notecardId: String? = null,
        @SerialName("is_tagged")//replace is_tagged to isTagged
        val isTagged: Boolean? = null,
        val znmlVersion: Int? = null,
        val size: Int? = null,
        @SerialName("reader_content_available")//replace reader_content_available to readerContentAvailable
        val readerContentAvailable: Boolean? = null,
        val type: String? = null,
        val typeVersion: String? = null,
        @SerialName("resource_type")//replace resource_type to resourceType
        val resourceType: String? = null,
        @SerialName("save_offline")//replace save_offline to saveOffline
        val saveOffline: Boolean? = null,
        @SerialName("shared_list")//replace shared_list to sharedList
        val sharedList: List<UserData>? = null,
        @SerialName("is_trashed")//replace is_trashed to isTrashed
        val isTrashed: Boolean? = null,
        val integrations: List<IntegrationModel>? = null,
        @SerialName("is_locked")//replace is_locked to isLocked
        val isLocked: Boolean? = null,
        @SerialName("is_conflict")//replace is_conflict to isConflict
        val isConflict: Boolean? = null,
        val favorite: Boolean? = null,
        @SerialName("shared_types")//replace shared_types to sharedTypes
        val sharedTypes: List<String>? = null,
        @SerialName("parent_id")
        val parentId: String? = null,
        @SerialName("is_shared_public")//replace is_shared_public to isSharedPublic
        val isSharedPublic: Boolean? = null,
        @SerialName("share_expiry_time")//replace share_expiry_time to shareExpiryTime
        val shareExpiryTime: String? = null,
        @SerialName("shared_by")//replace shared_by to sharedBy
        val sharedBy: UserData? = null,
        @SerialName("shared_by_user_details")//replace shared_by_user_details to sharedByUserDetails
        val sharedByUserDetails: ZNShareUser? = null,
        @SerialName("owner_user_details")//replace owner_user_details to ownerUserDetails
        val ownerUserDetails: ZNShareUser? = null,
        @SerialName("share_permission")//replace share_permission to sharedPermission
        val sharedPermission: UserData? = null,
        @SerialName("data_conflict")
        val dataConflict: Boolean? = null,
        @SerialName("cover_image_id")//replace cover_image_id to coverImageId
        val coverImageId: String? = null,
        val order: Double? = null,
        @SerialName("all_notes_order")//replace all_notes_order to allNotesOrder
        val allNotesOrder: Double? = null,
        @SerialName("entity_id")//replace entity_id to entityId
        val entityId: String? = null,
    ) : SearchResource()
}
