/*
 * Holds a team record from JSON: name, description and color, owner and inviter, the current
 * user's role and admin flags, unread and notification counters, logo, capabilities and storage
 * info. Times arrive in three forms, plain strings, _i18 strings and _in_millisecond Number
 * values, each in its own field, and nothing here converts between them. All fields are private
 * and nullable, NON_NULL drops unset fields on output, and the extra-properties map is kept out of
 * JSON.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.Capabilities
import com.zoho.workdrive.webservice.data.Logo
import com.zoho.workdrive.webservice.data.StorageInfo

@JsonInclude(JsonInclude.Include.NON_NULL)
class TeamAttributes {

    @JsonProperty("superadmin_contact")
    private var superadminContact: String? = null

    @JsonProperty("modified_time_i18")
    private var modifiedTimeI18: String? = null

    @JsonProperty("is_partof")
    private var isPartof: Boolean? = null

    /**
     * Number-typed fields hold whatever numeric type Jackson parses, such as Integer, Long or
     * Double, so callers should not assume one type.
     */
    @JsonProperty("member_status")
    private var memberStatus: Number? = null

    @JsonProperty("owner")
    private var owner: String? = null

    @JsonProperty("invited_by")
    private var invitedBy: String? = null

    @JsonProperty("created_time_i18")
    private var createdTimeI18: String? = null

    /**
     * Logo, Capabilities and StorageInfo are nested objects that Jackson builds from their own
     * JSON blocks. Each is null when its key is missing.
     */
    @JsonProperty("logo")
    private var logo: Logo? = null

    @JsonProperty("is_current_user_super_admin")
    private var isCurrentUserSuperAdmin: Boolean? = null

    @JsonProperty("is_preferred")
    private var isPreferred: Boolean? = null

    /**
     * unread_count, notification_count and watch_notification_count are separate counters
     * alongside the is_unread and is_new_ flags. No field here is computed from another.
     */
    @JsonProperty("unread_count")
    private var unreadCount: Number? = null

    @JsonProperty("link_start_characters")
    private var linkStartCharacters: String? = null

    @JsonProperty("created_time_in_millisecond")
    private var createdTimeInMillisecond: Number? = null

    @JsonProperty("is_unread")
    private var isUnread: Boolean? = null

    @JsonProperty("role_id")
    private var roleId: Number? = null

    @JsonProperty("notification_count")
    private var notificationCount: Number? = null

    @JsonProperty("is_discoverable")
    private var isDiscoverable: Boolean? = null

    @JsonProperty("product_type")
    private var productType: Number? = null

    @JsonProperty("created_time")
    private var createdTime: String? = null

    @JsonProperty("watch_notification_count")
    private var watchNotificationCount: Number? = null

    @JsonProperty("name")
    private var name: String? = null

    @JsonProperty("shared_status")
    private var sharedStatus: String? = null

    @JsonProperty("capabilities")
    private var capabilities: Capabilities? = null

    @JsonProperty("is_current_user_admin")
    private var isCurrentUserAdmin: Boolean? = null

    @JsonProperty("is_new_notification")
    private var isNewNotification: Boolean? = null

    @JsonProperty("description")
    private var description: String? = null

    @JsonProperty("modified_time")
    private var modifiedTime: String? = null

    @JsonProperty("is_new_watch_notification")
    private var isNewWatchNotification: Boolean? = null

    @JsonProperty("color")
    private var color: String? = null

    @JsonProperty("storage_info")
    private var storageInfo: StorageInfo? = null

    @JsonProperty("modified_time_in_millisecond")
    private var modifiedTimeInMillisecond: Number? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

}
