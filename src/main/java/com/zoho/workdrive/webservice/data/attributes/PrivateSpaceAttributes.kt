/*
 * Holds per-user space settings from JSON: a ViewPreference for each of the files, incoming,
 * outgoing and trashed views, plus unread state. Each key fills its own field, so the four
 * preferences are independent objects, and any of them is null when its key is absent.
 */
package com.zoho.workdrive.webservice.data.attributes

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonPropertyOrder
import com.zoho.workdrive.webservice.data.ViewPreference

@JsonPropertyOrder(
    "trashedfiles_view_pref",
    "outgoingfiles_view_pref",
    "incomingfiles_view_pref",
    "is_unread_myspace",
    "unread_count_myspace",
    "files_view_pref"
)

@JsonInclude(JsonInclude.Include.NON_NULL)
class PrivateSpaceAttributes {

    @JsonProperty("files_view_pref")
    private var filesViewPref: ViewPreference? = null

    @JsonProperty("incomingfiles_view_pref")
    private var incomingfilesViewPref: ViewPreference? = null

    /**
     * The unread flag and the unread count come from separate keys, and nothing here derives one
     * from the other.
     */
    @JsonProperty("is_unread_myspace")
    private var isUnreadMyspace: Boolean? = null

    @JsonProperty("outgoingfiles_view_pref")
    private var outgoingfilesViewPref: ViewPreference? = null

    @JsonProperty("trashedfiles_view_pref")
    private var trashedfilesViewPref: ViewPreference? = null

    @JsonProperty("unread_count_myspace")
    private var unreadCountMyspace: Int? = null

    @JsonIgnore
    private val additionalProperties: MutableMap<String, Any?> = HashMap()

}
