/*
 * Holds one note card decoded from JSON by kotlinx.serialization. Snake_case JSON keys map to
 * camelCase properties through @SerialName, and properties without the annotation use their Kotlin
 * name as the key, for example znmlVersion and typeVersion. Every property is private, so outside
 * code sees a card only through serialization and the hand-written equals, hashCode and toString.
 * Those three methods walk the constructor properties in the same declaration order and ignore any
 * state inherited from BaseResponse, so a property added here has to be added to all three.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated serializer is built from the primary constructor, and every parameter has a
 * default, so any key may be missing from the payload. isCollection and isParsable are non-null
 * and default to false, so a missing key cannot be told apart from an explicit false. All other
 * flags stay null when absent. An explicit JSON null for those two fails to decode unless the Json
 * instance coerces input values.
 */
@Serializable
class ZNNoteCard(
    @SerialName(value = "notebook_id")
    private var notebookId: String? = null,
    @SerialName(value = "collection_id")
    private var collectionId: String? = null,
    private var color: String? = null,
    @SerialName(value = "created_time")
    private var createdTime: String? = null,
    @SerialName(value = "delete_collection_ids")
    private var deletedCollectionIds: List<String>? = null,
    private var description: String? = null,
    @SerialName(value = "embed_resources")
    private var embedResources: List<EmbeddedResourceResponse>? = null,
    @SerialName(value = "smart_embed_resources")
    private var smartEmbedResources: List<SmartEmbeddedResourceResponse>? = null,
    @SerialName(value = "is_smartcontent_available")
    private var isSmartContentAvailable: Boolean? = null,
    @SerialName(value = "reminder_available")
    private var reminderAvailable: Boolean? = null,
    @SerialName(value = "smart_details")
    private var smartDetails: List<SmartType>? = null,
    @SerialName(value = "smart_type")
    private var smartType: String? = null,
    @SerialName(value = "notecard_ids")
    private var noteCardIds: List<String>? = null,
    @SerialName(value = "collection_ids")
    private var collectionIds: List<String>? = null,
    @SerialName(value = "is_collection")
    private var isCollection: Boolean = false,
    @SerialName(value = "is_parsable")
    private var isParsable: Boolean = false,
    @SerialName(value = "is_parent_trashed")
    private var isParentTrashed: Boolean? = null,
    @SerialName(value = "last_accessed_time")
    private var lastAccessedTime: String? = null,
    private var latitude: Double? = null,
    private var location: String? = null,
    private var longitude: Double? = null,
    @SerialName(value = "modified_time")
    private var modifiedTime: String? = null,
    private var name: String? = null,
    @SerialName(value = "notecard_id")
    private var notecardId: String? = null,
    @SerialName(value = "is_tagged")
    private var isTagged: Boolean? = null,
    private var znmlVersion: Int? = null,
    private var size: Int? = null,
    @SerialName(value = "reader_content_available")
    private var readerContentAvailable: Boolean? = null,
    private var type: String? = null,
    private var typeVersion: String? = null,
    @SerialName(value = "resource_type")
    private var resourceType: String? = null,
    @SerialName(value = "save_offline")
    private var saveOffline: Boolean? = null,
    @SerialName(value = "shared_list")
    private var sharedList: List<UserData>? = null,
    @SerialName(value = "is_trashed")
    private var isTrashed: Boolean? = null,
    private var integrations: List<IntegrationModel>? = null,
    @SerialName(value = "is_locked")
    private var isLocked: Boolean? = null,
    @SerialName(value = "is_conflict")
    private var isConflict: Boolean? = null,
    private var favorite: Boolean? = null,
    @SerialName(value = "shared_types")
    private var sharedTypes: List<String>? = null,
    @SerialName(value = "parent_id")
    private var parentId: String? = null,
    @SerialName(value = "is_shared_public")
    private var isSharedPublic: Boolean? = null,
    @SerialName(value = "share_expiry_time")
    private var shareExpiryTime: String? = null,
    @SerialName(value = "shared_by")
    private var sharedBy: UserData? = null,
    @SerialName(value = "shared_by_user_details")
    private val sharedByUserDetails: ZNShareUser? = null,
    @SerialName(value = "owner_user_details")
    private val ownerUserDetails: ZNShareUser? = null,
    @SerialName(value = "share_permission")
    private var sharedPermission: UserData? = null,
    @SerialName(value = "data_conflict")
    private var dataConflict: Boolean? = null,
    @SerialName(value = "cover_image_id")
    private var coverImageId: String? = null,
    private var order: Double? = null,
    @SerialName(value = "all_notes_order")
    private var allNotesOrder: Double? = null,
    @SerialName(value = "entity_id")
    private var entityId: String? = null
) : BaseResponse() {

    // Checks identity first, then type, then each property in turn, and returns false at the first
    // mismatch. Lists compare element by element and in order, so collectionIds ["a","b"] and
    // ["b","a"] make two cards unequal. Nested objects such as UserData or IntegrationModel
    // compare by whatever equals their own classes define.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final by Kotlin default, so this check admits only ZNNoteCard instances.
        // The smart cast that follows lets the private properties of other be read directly.
        if (other !is ZNNoteCard) return false
        if (notebookId != other.notebookId) return false
        if (collectionId != other.collectionId) return false
        if (color != other.color) return false
        if (createdTime != other.createdTime) return false
        if (deletedCollectionIds != other.deletedCollectionIds) return false
        if (description != other.description) return false
        if (embedResources != other.embedResources) return false
        if (smartEmbedResources != other.smartEmbedResources) return false
        if (isSmartContentAvailable != other.isSmartContentAvailable) return false
        if (reminderAvailable != other.reminderAvailable) return false
        if (smartDetails != other.smartDetails) return false
        if (smartType != other.smartType) return false
        if (noteCardIds != other.noteCardIds) return false
        if (collectionIds != other.collectionIds) return false
        // isCollection and isParsable are plain Booleans, so they compare by value. A card decoded
        // without these keys equals one that sent them as false.
        if (isCollection != other.isCollection) return false
        if (isParsable != other.isParsable) return false
        if (isParentTrashed != other.isParentTrashed) return false
        if (lastAccessedTime != other.lastAccessedTime) return false
        // Doubles are compared as objects (equals), not by IEEE 754 rules
        if (latitude as Any? != other.latitude) return false
        // Strings and nullable wrappers compare with ==, which treats two nulls as equal and a
        // null and a value as different.
        if (location != other.location) return false
        if (longitude as Any? != other.longitude) return false
        if (modifiedTime != other.modifiedTime) return false
        if (name != other.name) return false
        if (notecardId != other.notecardId) return false
        if (isTagged != other.isTagged) return false
        if (znmlVersion != other.znmlVersion) return false
        if (size != other.size) return false
        if (readerContentAvailable != other.readerContentAvailable) return false
        if (type != other.type) return false
        if (typeVersion != other.typeVersion) return false
        if (resourceType != other.resourceType) return false
        if (saveOffline != other.saveOffline) return false
        if (sharedList != other.sharedList) return false
        if (isTrashed != other.isTrashed) return false
        if (integrations != other.integrations) return false
        if (isLocked != other.isLocked) return false
        if (isConflict != other.isConflict) return false
        if (favorite != other.favorite) return false
        if (sharedTypes != other.sharedTypes) return false
        if (parentId != other.parentId) return false
        if (isSharedPublic != other.isSharedPublic) return false
        if (shareExpiryTime != other.shareExpiryTime) return false
        if (sharedBy != other.sharedBy) return false
        if (sharedByUserDetails != other.sharedByUserDetails) return false
        if (ownerUserDetails != other.ownerUserDetails) return false
        if (sharedPermission != other.sharedPermission) return false
        if (dataConflict != other.dataConflict) return false
        if (coverImageId != other.coverImageId) return false
        // order and allNotesOrder get the same boxed comparison as the coordinates. Two cards
        // whose order is NaN are therefore equal, while 0.0 and -0.0 are not. This matches
        // Double.hashCode below, which keeps hashes consistent with equality.
        if (order as Any? != other.order) return false
        if (allNotesOrder as Any? != other.allNotesOrder) return false
        // entityId is the last check, so reaching the return below means every property matched.
        if (entityId != other.entityId) return false
        return true
    }

    // Folds each property, in the same order as equals, into an Int with multiplier 31. A null
    // contributes 0. For example, notebookId "a" (hash 97) followed by collectionId "b" (hash 98)
    // gives 31 * 97 + 98 = 3105 after two steps, and each later step multiplies that by 31 again.
    // Overflow wraps silently in Int arithmetic, which only changes the value, not its
    // consistency. Because the property set matches equals exactly, equal cards always produce
    // equal hashes.
    override fun hashCode(): Int {
        var result = notebookId?.hashCode() ?: 0
        result = 31 * result + (collectionId?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (createdTime?.hashCode() ?: 0)
        // List hashes depend on element order and on each element's own hashCode, mirroring the
        // ordered list comparison in equals.
        result = 31 * result + (deletedCollectionIds?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (embedResources?.hashCode() ?: 0)
        result = 31 * result + (smartEmbedResources?.hashCode() ?: 0)
        result = 31 * result + (isSmartContentAvailable?.hashCode() ?: 0)
        result = 31 * result + (reminderAvailable?.hashCode() ?: 0)
        result = 31 * result + (smartDetails?.hashCode() ?: 0)
        result = 31 * result + (smartType?.hashCode() ?: 0)
        result = 31 * result + (noteCardIds?.hashCode() ?: 0)
        result = 31 * result + (collectionIds?.hashCode() ?: 0)
        // These two are non-null, so they always add the Boolean hash, which is 1231 for true and
        // 1237 for false, rather than 0. An absent key and an explicit false therefore hash the
        // same.
        result = 31 * result + isCollection.hashCode()
        result = 31 * result + isParsable.hashCode()
        result = 31 * result + (isParentTrashed?.hashCode() ?: 0)
        result = 31 * result + (lastAccessedTime?.hashCode() ?: 0)
        // Double.hashCode is derived from the value's bit pattern, the same representation the
        // boxed comparison in equals relies on. This keeps NaN and signed zero consistent between
        // the two methods.
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (modifiedTime?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (notecardId?.hashCode() ?: 0)
        result = 31 * result + (isTagged?.hashCode() ?: 0)
        result = 31 * result + (znmlVersion?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (readerContentAvailable?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (typeVersion?.hashCode() ?: 0)
        result = 31 * result + (resourceType?.hashCode() ?: 0)
        result = 31 * result + (saveOffline?.hashCode() ?: 0)
        result = 31 * result + (sharedList?.hashCode() ?: 0)
        result = 31 * result + (isTrashed?.hashCode() ?: 0)
        result = 31 * result + (integrations?.hashCode() ?: 0)
        result = 31 * result + (isLocked?.hashCode() ?: 0)
        result = 31 * result + (isConflict?.hashCode() ?: 0)
        result = 31 * result + (favorite?.hashCode() ?: 0)
        result = 31 * result + (sharedTypes?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (isSharedPublic?.hashCode() ?: 0)
        result = 31 * result + (shareExpiryTime?.hashCode() ?: 0)
        // sharedBy and sharedPermission share the UserData type, but each still hashes at its own
        // position, so swapping their values changes the result.
        result = 31 * result + (sharedBy?.hashCode() ?: 0)
        result = 31 * result + (sharedByUserDetails?.hashCode() ?: 0)
        result = 31 * result + (ownerUserDetails?.hashCode() ?: 0)
        result = 31 * result + (sharedPermission?.hashCode() ?: 0)
        result = 31 * result + (dataConflict?.hashCode() ?: 0)
        result = 31 * result + (coverImageId?.hashCode() ?: 0)
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (allNotesOrder?.hashCode() ?: 0)
        // entityId is the last property folded in. A new property must be appended in the same
        // order here and in equals.
        result = 31 * result + (entityId?.hashCode() ?: 0)
        return result
    }

    // Builds the text with string templates over every constructor property in declaration order.
    // Nulls print as "null", and lists and nested objects use their own toString. Inherited
    // BaseResponse state is left out. Logging the result writes the description, name, location,
    // coordinates and shared-user details in full.
    override fun toString(): String {
        return "ZNNoteCard(notebookId=$notebookId, collectionId=$collectionId, color=$color, createdTime=$createdTime, deletedCollectionIds=$deletedCollectionIds, description=$description, embedResources=$embedResources, smartEmbedResources=$smartEmbedResources, isSmartContentAvailable=$isSmartContentAvailable, reminderAvailable=$reminderAvailable, smartDetails=$smartDetails, smartType=$smartType, noteCardIds=$noteCardIds, collectionIds=$collectionIds, isCollection=$isCollection, isParsable=$isParsable, isParentTrashed=$isParentTrashed, lastAccessedTime=$lastAccessedTime, latitude=$latitude, location=$location, longitude=$longitude, modifiedTime=$modifiedTime, name=$name, notecardId=$notecardId, isTagged=$isTagged, znmlVersion=$znmlVersion, size=$size, readerContentAvailable=$readerContentAvailable, type=$type, typeVersion=$typeVersion, resourceType=$resourceType, saveOffline=$saveOffline, sharedList=$sharedList, isTrashed=$isTrashed, integrations=$integrations, isLocked=$isLocked, isConflict=$isConflict, favorite=$favorite, sharedTypes=$sharedTypes, parentId=$parentId, isSharedPublic=$isSharedPublic, shareExpiryTime=$shareExpiryTime, sharedBy=$sharedBy, sharedByUserDetails=$sharedByUserDetails, ownerUserDetails=$ownerUserDetails, sharedPermission=$sharedPermission, dataConflict=$dataConflict, coverImageId=$coverImageId, order=$order, allNotesOrder=$allNotesOrder, entityId=$entityId)"
    }

}
