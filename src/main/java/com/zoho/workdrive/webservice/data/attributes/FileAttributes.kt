/*
 * Models the attributes of one file or folder entry as delivered in JSON, binding each snake_case
 * key to a nullable property through Jackson and dropping nulls when the object is written back
 * out. The same object moves between Android components as a Parcelable. writeToParcel emits each
 * parceled property in one fixed sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two lists must change together. Equality compares
 * most properties through EqualsBuilder, while the hash uses only name and parentId. State is held
 * in mutable public properties plus one private map.
 */
package com.zoho.workdrive.webservice.data.attributes

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.Capabilities
import com.zoho.workdrive.webservice.data.EmbedProps
import com.zoho.workdrive.webservice.data.FileLabel
import com.zoho.workdrive.webservice.data.ShareData
import com.zoho.workdrive.webservice.data.ShortcutInfo
import com.zoho.workdrive.webservice.data.StorageInfo
import com.zoho.workdrive.webservice.data.UploadData
import com.zoho.workdrive.webservice.data.ViewPreference
import com.zoho.workdrive.webservice.data.WatchPreference
import org.apache.commons.lang3.builder.EqualsBuilder

/**
 * With NON_NULL, Jackson leaves out every property whose value is null when serializing, so an
 * instance filled from a sparse response writes back only the keys it received plus any set since.
 * Deserializing is unaffected: absent keys leave properties at their initial values.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class FileAttributes() : Parcelable {

    @JsonProperty("is_external_upload")
    var isExternalUpload: Boolean? = null

    @JsonProperty("name")
    var name: String? = null

    @JsonProperty("creator")
    var creator: String? = null

    @JsonProperty("recent_action")
    var recentAction: String? = null

    @JsonProperty("library_id")
    var libraryId: String? = null

    @JsonProperty("is_app_associated")
    var isAppAssociated: Boolean? = null

    @JsonProperty("owner")
    var owner: String? = null

    @JsonProperty("created_by")
    var createdBy: String? = null

    /**
     * Unlike the keyed properties around it, this one has no explicit JSON name. It is carried
     * through the parcel as a nested Parcelable and is the second-to-last item written and read.
     */
    var uploadData: UploadData? = null

    /**
     * Starts as false, not null. writeToParcel unwraps it with !!, so it must be non-null whenever
     * the object is parceled; assigning null and then parceling throws NullPointerException. It
     * travels as a single byte, so a restored copy always holds true or false.
     */
    var isUploadFile: Boolean? = false

    @JsonProperty("display_attr_name")
    var displayAttrName: String? = null

    @JsonProperty("status_change_time_in_millisecond")
    var statusChangeTimeInMillisecond: Long? = null

    /**
     * The JSON key ends in _in_millis rather than _in_millisecond like its siblings, so changing
     * it to match them would stop this property binding.
     */
    @JsonProperty("user_access_time_in_millis")
    var userAccessTimeInMillisecond: Long? = null

    @JsonProperty("edit_badge_count")
    var editBadgeCount: Int? = null

    @JsonProperty("is_unread")
    var isUnread: Boolean? = null

    @JsonProperty("display_html_name")
    var displayHtmlName: String? = null

    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonProperty("opened_time")
    var openedTime: String? = null

    @JsonProperty("thumbnail_url")
    var thumbnailUrl: String? = null

    @JsonProperty("is_fillable_resource")
    var isFillableResource: Boolean? = null

    @JsonProperty("modified_by")
    var modifiedBy: String? = null

    @JsonProperty("new_badge_count")
    var newBadgeCount: Int? = null

    @JsonProperty("view_pref")
    var viewPref: ViewPreference? = null

    @JsonProperty("shortcut_info")
    var shortcutInfo: ShortcutInfo? = null

    @JsonProperty("embed_props")
    var embedProps: EmbedProps? = null

    @JsonProperty("collab_id")
    var collaboratorId: String? = null

    @JsonProperty("uploaded_time_i18")
    var uploadedTimeI18: String? = null

    @JsonProperty("is_published")
    var isPublished: Boolean? = null

    @JsonProperty("status_change_time_i18")
    var statusChangeTimeI18: String? = null

    /**
     * Times come in three separately keyed forms, such as modified_time, modified_time_i18 and
     * modified_time_in_millisecond. Each is stored as received and none is computed from another,
     * so they can disagree if only one is set.
     */
    @JsonProperty("modified_time")
    var modifiedTime: String? = null

    @JsonProperty("opened_time_in_millisecond")
    var openedTimeInMillisecond: Long? = null

    @JsonProperty("destination_id")
    var destinationId: String? = null

    @JsonProperty("modified_time_in_millisecond")
    var modifiedTimeInMillisecond: Long? = null

    @JsonProperty("display_url_name")
    var displayUrlName: String? = null

    @JsonProperty("storage_info")
    var storageInfo: StorageInfo? = null

    @JsonProperty("created_time")
    var createdTime: String? = null

    @JsonProperty("has_folders")
    var hasFolders: Boolean? = null

    @JsonProperty("conv_engine_type")
    var convEngineType: Int? = null

    @JsonProperty("type")
    var type: String? = null

    @JsonProperty("uploaded_time")
    var uploadedTime: String? = null

    @JsonProperty("modified_by_zuid")
    var modifiedByZuid: String? = null

    @JsonProperty("favorite")
    var favorite: Boolean? = null

    @JsonProperty("org_id")
    var orgId: String? = null

    @JsonProperty("capabilities")
    var capabilities: Capabilities? = null

    @JsonProperty("modified_time_i18")
    var modifiedTimeI18: String? = null

    /**
     * Bound to the JSON key labels despite the property name. It is parceled with writeTypedList
     * and rebuilt with FileLabel.CREATOR; a null list round-trips as null and an empty list as an
     * empty list.
     */
    @JsonProperty("labels")
    var fileLabel: List<FileLabel>? = null

    @JsonProperty("is_folder")
    var isFolder: Boolean? = null

    @JsonProperty("shortcut_link")
    var shortcut_link: String? = null

    @JsonProperty("permalink")
    var permalink: String? = null

    @JsonProperty("download_url")
    var downloadUrl: String? = null

    @JsonProperty("status")
    var status: Int? = null

    @JsonProperty("created_time_i18")
    var createdTimeI18: String? = null

    @JsonProperty("extn")
    var extn: String? = null

    /**
     * Handled as a typed list like fileLabel and rebuilt through ShareData.CREATOR. In equals,
     * list equality compares elements in order, so the same entries in a different order make two
     * objects unequal.
     */
    @JsonProperty("share_data")
    var shareData: List<ShareData>? = null

    @JsonProperty("resource_type")
    var resourceType: Int? = null

    @JsonProperty("created_time_in_millisecond")
    var createdTimeInMillisecond: Long? = null

    @JsonProperty("lock_status")
    var lockStatus: Int? = null

    @JsonProperty("service_type")
    var serviceType: String? = null

    @JsonProperty("is_locked")
    var isLocked: Boolean? = null

    @JsonProperty("comment_badge_count")
    var commentBadgeCount: Int? = null

    @JsonProperty("watch_preference")
    var watchPreference: WatchPreference? = null

    @JsonProperty("status_change_time")
    var statusChangeTime: String? = null

    @JsonProperty("icon_class")
    var iconClass: String? = null

    @JsonProperty("parent_id")
    var parentId: String? = null

    @JsonProperty("uploaded_time_in_millisecond")
    var uploadedTimeInMillisecond: Long? = null

    @JsonProperty("opened_time_i18")
    var openedTimeI18: String? = null

    @JsonProperty("is_email_in_upload")
    var isEmailInUpload: Boolean? = null

    @JsonProperty("files_view_pref")
    var filesViewPref: ViewPreference? = null

    /**
     * JsonIgnore keeps this out of JSON binding, and it is never written to or read from the
     * parcel. A copy rebuilt from a Parcel therefore starts with an empty map here, which makes it
     * unequal to its source whenever the source map held entries.
     */
    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of any subclass never equals a
        // plain FileAttributes even when every compared property matches. Null also fails here
        // because other?.javaClass is null.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail after the class check, and it smart-casts other for the property
        // reads below.
        other as FileAttributes

        // Each append adds one field pair, and isEquals gives the combined result. These fields
        // never affect equality: recentAction, isAppAssociated, uploadData, isUploadFile,
        // isFillableResource, collaboratorId, destinationId, orgId and shortcut_link.
        // additionalProperties is compared even though JSON ignores it.
        return EqualsBuilder().apply {
            // EqualsBuilder treats two nulls as equal and a null against a value as unequal, and
            // once one pair differs the later appends no longer change the result. Example: name
            // "a" against name null gives false even if every other property matches.
            append(serviceType, other.serviceType)
            append(modifiedTime, other.modifiedTime)
            append(shareData, other.shareData)
            append(modifiedTimeI18, other.modifiedTimeI18)
            append(downloadUrl, other.downloadUrl)
            append(newBadgeCount, other.newBadgeCount)
            append(editBadgeCount, other.editBadgeCount)
            append(convEngineType, other.convEngineType)
            append(type, other.type)
            append(uploadedTimeI18, other.uploadedTimeI18)
            append(createdTimeInMillisecond, other.createdTimeInMillisecond)
            append(isLocked, other.isLocked)
            append(createdTime, other.createdTime)
            append(userAccessTimeInMillisecond, other.userAccessTimeInMillisecond)
            append(filesViewPref, other.filesViewPref)
            append(openedTimeInMillisecond, other.openedTimeInMillisecond)
            append(displayHtmlName, other.displayHtmlName)
            append(hasFolders, other.hasFolders)
            append(uploadedTimeInMillisecond, other.uploadedTimeInMillisecond)
            append(statusChangeTime, other.statusChangeTime)
            append(viewPref, other.viewPref)
            append(fileLabel, other.fileLabel)
            append(isFolder, other.isFolder)
            append(openedTimeI18, other.openedTimeI18)
            append(displayAttrName, other.displayAttrName)
            append(name, other.name)
            append(additionalProperties, other.additionalProperties)
            append(permalink, other.permalink)
            append(favorite, other.favorite)
            append(isExternalUpload, other.isExternalUpload)
            append(status, other.status)
            append(extn, other.extn)
            append(createdTimeI18, other.createdTimeI18)
            append(libraryId, other.libraryId)
            append(modifiedByZuid, other.modifiedByZuid)
            append(description, other.description)
            append(title, other.title)
            append(commentBadgeCount, other.commentBadgeCount)
            append(shortcutInfo, other.shortcutInfo)
            append(lockStatus, other.lockStatus)
            append(statusChangeTimeI18, other.statusChangeTimeI18)
            append(modifiedTimeInMillisecond, other.modifiedTimeInMillisecond)
            append(openedTime, other.openedTime)
            append(watchPreference, other.watchPreference)
            append(modifiedBy, other.modifiedBy)
            append(displayUrlName, other.displayUrlName)
            append(thumbnailUrl, other.thumbnailUrl)
            append(owner, other.owner)
            append(creator, other.creator)
            append(capabilities, other.capabilities)
            append(isPublished, other.isPublished)
            append(uploadedTime, other.uploadedTime)
            append(storageInfo, other.storageInfo)
            append(parentId, other.parentId)
            append(iconClass, other.iconClass)
            append(isUnread, other.isUnread)
            append(statusChangeTimeInMillisecond, other.statusChangeTimeInMillisecond)
            append(embedProps, other.embedProps)
            append(createdBy, other.createdBy)
            append(isEmailInUpload, other.isEmailInUpload)
            append(resourceType, other.resourceType)
        }.isEquals
    }

    /**
     * Only name and parentId feed the hash, and equals compares both of them, so objects that
     * compare equal produce the same hash. With both null the result is 0.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // Example: name "a" (hash 97) with parentId null gives 31 * 97 + 0 = 3007. Two entries
        // with the same name and parentId share this hash even when they differ in every other
        // property.
        result = 31 * result + (parentId?.hashCode() ?: 0)
        return result
    }

    /**
     * Calling this() first runs the property initializers, so isUploadFile starts false and
     * additionalProperties gets its empty map before the reads overwrite the other properties.
     * Every read below must match writeToParcel position for position and in type; one value read
     * out of step shifts all later ones onto the wrong properties.
     */
    constructor(parcel: Parcel) : this() {
        modifiedByZuid = parcel.readString()
        // readValue undoes writeValue's type-tagged encoding, so a null written for a Boolean, Int
        // or Long comes back null. The safe cast yields null rather than throwing if the stored
        // value has another type.
        isLocked = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        convEngineType = parcel.readValue(Int::class.java.classLoader) as? Int
        isPublished = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        type = parcel.readString()
        createdTimeI18 = parcel.readString()
        // readParcelable returns null when null was written. Otherwise it builds the nested object
        // from the class name stored ahead of it, using the given class loader.
        storageInfo = parcel.readParcelable(StorageInfo::class.java.classLoader)
        collaboratorId = parcel.readString()
        modifiedTimeInMillisecond = parcel.readValue(Long::class.java.classLoader) as? Long
        userAccessTimeInMillisecond = parcel.readValue(Long::class.java.classLoader) as? Long
        openedTime = parcel.readString()
        statusChangeTime = parcel.readString()
        shortcutInfo = parcel.readParcelable(ShortcutInfo::class.java.classLoader)
        downloadUrl = parcel.readString()
        commentBadgeCount = parcel.readValue(Int::class.java.classLoader) as? Int
        createdTime = parcel.readString()
        lockStatus = parcel.readValue(Int::class.java.classLoader) as? Int
        isFolder = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        resourceType = parcel.readValue(Int::class.java.classLoader) as? Int
        isEmailInUpload = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        displayAttrName = parcel.readString()
        createdBy = parcel.readString()
        displayHtmlName = parcel.readString()
        // createTypedArrayList reads the element count written by writeTypedList and returns null
        // when that count is negative, which is how a null list is encoded.
        fileLabel = parcel.createTypedArrayList(FileLabel.CREATOR)
        orgId = parcel.readString()
        parentId = parcel.readString()
        name = parcel.readString()
        statusChangeTimeInMillisecond = parcel.readValue(Long::class.java.classLoader) as? Long
        permalink = parcel.readString()
        favorite = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        newBadgeCount = parcel.readValue(Int::class.java.classLoader) as? Int
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        modifiedTimeI18 = parcel.readString()
        openedTimeI18 = parcel.readString()
        extn = parcel.readString()
        statusChangeTimeI18 = parcel.readString()
        description = parcel.readString()
        uploadedTimeInMillisecond = parcel.readValue(Long::class.java.classLoader) as? Long
        thumbnailUrl = parcel.readString()
        title = parcel.readString()
        modifiedTime = parcel.readString()
        libraryId = parcel.readString()
        iconClass = parcel.readString()
        createdTimeInMillisecond = parcel.readValue(Long::class.java.classLoader) as? Long
        owner = parcel.readString()
        creator = parcel.readString()
        capabilities = parcel.readParcelable(Capabilities::class.java.classLoader)
        uploadedTimeI18 = parcel.readString()
        isExternalUpload = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        watchPreference = parcel.readParcelable(WatchPreference::class.java.classLoader)
        openedTimeInMillisecond = parcel.readValue(Long::class.java.classLoader) as? Long
        editBadgeCount = parcel.readValue(Int::class.java.classLoader) as? Int
        shareData = parcel.createTypedArrayList(ShareData.CREATOR)
        uploadedTime = parcel.readString()
        hasFolders = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        serviceType = parcel.readString()
        displayUrlName = parcel.readString()
        isUnread = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        modifiedBy = parcel.readString()
        recentAction = parcel.readString()
        embedProps = parcel.readParcelable(EmbedProps::class.java.classLoader)
        // filesViewPref and viewPref share the ViewPreference type, so swapping these two reads
        // would not fail and would silently exchange their values.
        filesViewPref = parcel.readParcelable(ViewPreference::class.java.classLoader)
        viewPref = parcel.readParcelable(ViewPreference::class.java.classLoader)
        isFillableResource = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isAppAssociated = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        destinationId = parcel.readString()
        shortcut_link = parcel.readString()
        uploadData = parcel.readParcelable(UploadData::class.java.classLoader)
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        isUploadFile = parcel.readByte() != 0.toByte()
    }

    /**
     * Writes each parceled property in the same order the Parcel constructor reads them, so
     * adding, removing or reordering a property here needs the matching change there. flags is
     * passed on unchanged to each nested writeParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modifiedByZuid)
        // writeValue stores a type tag before the value, which lets nullable boxed Booleans, Ints
        // and Longs carry null through the parcel.
        parcel.writeValue(isLocked)
        parcel.writeValue(convEngineType)
        parcel.writeValue(isPublished)
        parcel.writeString(type)
        parcel.writeString(createdTimeI18)
        parcel.writeParcelable(storageInfo, flags)
        parcel.writeString(collaboratorId)
        parcel.writeValue(modifiedTimeInMillisecond)
        parcel.writeValue(userAccessTimeInMillisecond)
        parcel.writeString(openedTime)
        parcel.writeString(statusChangeTime)
        parcel.writeParcelable(shortcutInfo, flags)
        parcel.writeString(downloadUrl)
        parcel.writeValue(commentBadgeCount)
        parcel.writeString(createdTime)
        parcel.writeValue(lockStatus)
        parcel.writeValue(isFolder)
        parcel.writeValue(resourceType)
        parcel.writeValue(isEmailInUpload)
        parcel.writeString(displayAttrName)
        parcel.writeString(createdBy)
        parcel.writeString(displayHtmlName)
        // A null list is written as count -1 and an empty list as 0, which createTypedArrayList
        // turns back into null and an empty ArrayList.
        parcel.writeTypedList(fileLabel)
        parcel.writeString(orgId)
        parcel.writeString(parentId)
        parcel.writeString(name)
        parcel.writeValue(statusChangeTimeInMillisecond)
        parcel.writeString(permalink)
        parcel.writeValue(favorite)
        parcel.writeValue(newBadgeCount)
        parcel.writeValue(status)
        parcel.writeString(modifiedTimeI18)
        parcel.writeString(openedTimeI18)
        parcel.writeString(extn)
        parcel.writeString(statusChangeTimeI18)
        parcel.writeString(description)
        parcel.writeValue(uploadedTimeInMillisecond)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(modifiedTime)
        parcel.writeString(libraryId)
        parcel.writeString(iconClass)
        parcel.writeValue(createdTimeInMillisecond)
        parcel.writeString(owner)
        parcel.writeString(creator)
        parcel.writeParcelable(capabilities, flags)
        parcel.writeString(uploadedTimeI18)
        parcel.writeValue(isExternalUpload)
        parcel.writeParcelable(watchPreference, flags)
        parcel.writeValue(openedTimeInMillisecond)
        parcel.writeValue(editBadgeCount)
        parcel.writeTypedList(shareData)
        parcel.writeString(uploadedTime)
        parcel.writeValue(hasFolders)
        parcel.writeString(serviceType)
        parcel.writeString(displayUrlName)
        parcel.writeValue(isUnread)
        parcel.writeString(modifiedBy)
        parcel.writeString(recentAction)
        parcel.writeParcelable(embedProps, flags)
        parcel.writeParcelable(filesViewPref, flags)
        parcel.writeParcelable(viewPref, flags)
        parcel.writeValue(isFillableResource)
        parcel.writeValue(isAppAssociated)
        parcel.writeString(destinationId)
        parcel.writeString(shortcut_link)
        parcel.writeParcelable(uploadData, flags)
        // Encodes the flag as 1 or 0. The !! throws if isUploadFile is null, after all the earlier
        // values have already been written to the parcel.
        parcel.writeByte(if (isUploadFile!!) 1 else 0)
    }

    /**
     * Returns 0, marking that nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<FileAttributes> {
        override fun createFromParcel(parcel: Parcel): FileAttributes {
            // The Parcel must be positioned at the start of data written by writeToParcel, because
            // the constructor reads from the current position onward.
            return FileAttributes(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, for use when Parcel reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<FileAttributes?> {
            return arrayOfNulls(size)
        }
    }

}
