/*
 * Holds a user's profile, preference and storage values as Jackson reads them from or writes them
 * to JSON, with each private field tied to a snake_case key by its annotation. Nested objects such
 * as storage details, per-list view preferences and capabilities bind to their own types, and the
 * rest are strings, numbers and flags. Every field starts as null, so a key absent from the input
 * stays null.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.Capabilities
import com.zoho.workdrive.webservice.data.StorageInfo
import com.zoho.workdrive.webservice.data.ViewPreference

/**
 * Fields still null are left out when this object is written, so only keys that were set appear in
 * the output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class UserAttributes {

    @JsonProperty("zuid")
    private var zuid: String? = null

    @JsonProperty("org_id")
    private var orgId: String? = null

    @JsonProperty("email_id")
    private var emailId: String? = null

    @JsonProperty("display_name")
    private var displayName: String? = null

    @JsonProperty("role_id")
    private var roleId: Int? = null

    @JsonProperty("storage_info")
    private var storageInfo: StorageInfo? = null

    @JsonProperty("last_viewed")
    private var lastViewed: String? = null

    @JsonProperty("outgoingfiles_view_pref")
    private var outgoingfilesViewPref: ViewPreference? = null

    @JsonProperty("incomingfiles_view_pref")
    private var incomingfilesViewPref: ViewPreference? = null

    @JsonProperty("favoritedfiles_view_pref")
    private var favoritedfilesViewPref: ViewPreference? = null

    @JsonProperty("preferred_view")
    private var preferredView: String? = null

    /**
     * A Long, so values past Int's limit of 2,147,483,647 still fit.
     */
    @JsonProperty("last_login_time_in_millisecond")
    private var lastLoginTimeInMillisecond: Long? = null

    @JsonProperty("default_view")
    private var defaultView: String? = null

    @JsonProperty("default_view_type")
    private var defaultViewType: Int? = null

    @JsonProperty("unread_count_myspace")
    private var unreadCountMyspace: Int? = null

    @JsonProperty("preferred_team_id")
    private var preferredTeamId: String? = null

    @JsonProperty("trashedfiles_view_pref")
    private var trashedfilesViewPref: ViewPreference? = null

    @JsonProperty("status")
    private var status: String? = null

    @JsonProperty("user_type")
    private var userType: Int? = null

    @JsonProperty("connected_devices")
    private var connectedDevices: Int? = null

    @JsonProperty("avatar_url")
    private var avatarUrl: String? = null

    @JsonProperty("is_mobile_enabled")
    private var isMobileEnabled: Boolean? = null

    /**
     * Unlike the is_ flags here that are typed Boolean, this one is declared as a String.
     */
    @JsonProperty("is_unread_myspace")
    private var isUnreadMyspace: String? = null

    @JsonProperty("shared_to")
    private var sharedTo: String? = null

    @JsonProperty("files_view_pref")
    private var filesViewPref: ViewPreference? = null

    /**
     * Bound from the singular key capability, while WorkspaceAttributes binds the same
     * Capabilities type from the plural key capabilities.
     */
    @JsonProperty("capability")
    private var capability: Capabilities? = null

    @JsonProperty("edition")
    private var edition: String? = null

    @JsonProperty("getting_started")
    private var gettingStarted: Int? = null

    @JsonProperty("is_sync_enabled")
    private var isSyncEnabled: Boolean? = null

    @JsonProperty("mig_status")
    private var migStatus: Int? = null

    @JsonProperty("is_personal_exist")
    private var isPersonalExist: Boolean? = null

    @JsonProperty("ownership_transfer_id")
    private var ownershipTransferId: String? = null

    @JsonProperty("theme_color")
    private var themeColor: String? = null
}
