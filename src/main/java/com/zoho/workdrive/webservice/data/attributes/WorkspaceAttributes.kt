/*
 * Holds a workspace's attributes for Jackson to read from or write to JSON, with each private
 * field mapped to a snake_case key. These include its names, description, creator, flags, counts,
 * storage and capabilities. Creation and last-access times each arrive both as text and as a
 * millisecond Long. View preferences, storage and capabilities are nested types. A separate map
 * for extra properties starts empty and is excluded from JSON entirely.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.zoho.workdrive.webservice.data.Capabilities
import com.zoho.workdrive.webservice.data.StorageInfo
import com.zoho.workdrive.webservice.data.ViewPreference

import java.util.HashMap

/**
 * Null fields are skipped on output, so a partly filled object writes only the keys that hold
 * values.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
class WorkspaceAttributes {

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any> = HashMap()

    @JsonProperty("is_public_within_team")
    private var isPublicWithinTeam: Boolean? = null

    @JsonProperty("display_attr_name")
    private var displayAttrName: String? = null

    @JsonProperty("display_url_name")
    private var displayUrlName: String? = null

    @JsonProperty("display_html_name")
    private var displayHtmlName: String? = null

    @JsonProperty("description")
    private var description: String? = null

    @JsonProperty("created_by")
    private var createdBy: String? = null

    @JsonProperty("created_by_zuid")
    private var createdByZuid: String? = null

    /**
     * The creation time is carried twice: as text here and as a millisecond Long in the next
     * field. The two are bound independently, so nothing here keeps them in step.
     */
    @JsonProperty("created_time")
    private var createdTime: String? = null

    @JsonProperty("created_time_in_milliseconds")
    private var createdTimeInMilliseconds: Long? = null

    @JsonProperty("files_view_pref")
    private var filesViewPref: ViewPreference? = null

    @JsonProperty("incomingfiles_view_pref")
    private var incomingfilesViewPref: ViewPreference? = null

    @JsonProperty("unread_view_pref")
    private var unreadViewPref: ViewPreference? = null

    @JsonProperty("shared_view_pref")
    private var sharedViewPref: ViewPreference? = null

    @JsonProperty("is_org_team_folder")
    private var isOrgTeamFolder: Boolean? = null

    @JsonProperty("is_default")
    private var isDefault: Boolean? = null

    @JsonProperty("unread_count")
    private var unreadCount: Int? = null

    @JsonProperty("name")
    private var name: String? = null

    @JsonProperty("is_unread")
    private var isUnread: Boolean? = null

    @JsonProperty("is_partof")
    private var isPartof: Boolean? = null

    @JsonProperty("is_built_in")
    private var isBuiltIn: Boolean? = null

    /**
     * Typed Int here, while UserAttributes binds its own status key as a String.
     */
    @JsonProperty("status")
    private var status: Int? = null

    @JsonProperty("role_id")
    private var roleId: Int? = null

    @JsonProperty("is_share_allowed")
    private var isShareAllowed: Boolean? = null

    @JsonProperty("parent_id")
    private var parentId: String? = null

    @JsonProperty("groups_count")
    private var groupsCount: Int? = null

    @JsonProperty("storage_info")
    private var storageInfo: StorageInfo? = null

    @JsonProperty("collaborators_count")
    private var collaboratorsCount: Int? = null

    /**
     * Like the creation time, last access comes as text and again as a millisecond Long further
     * down, each bound on its own.
     */
    @JsonProperty("last_accessed_time")
    private var lastAccessedTime: String? = null

    @JsonProperty("last_accessed_by")
    private var lastAccessedBy: String? = null

    @JsonProperty("last_accessed_time_in_milliseconds")
    private var lastAccessedTimeInMilliseconds: Long? = null

    @JsonProperty("is_current_user_admin")
    private var isCurrentUserAdmin: Boolean? = null

    @JsonProperty("capabilities")
    private var capabilities: Capabilities? = null

}
