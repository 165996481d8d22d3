/*
 * Holds a user's account profile decoded with kotlinx.serialization. @SerialName maps each
 * snake_case JSON key onto a camelCase property. Properties without the annotation, such as
 * earlyAccess, zoid and zuid, use their Kotlin name as the JSON key.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Most fields are nullable with a null default, so a response that omits them still decodes. When
 * their keys are absent, docsDomain, zoid and zuid fall back to 0 and showSmartCardPrivacy to
 * true. The nested ExtraSettings and OrgDetails types need serializers of their own for this class
 * to compile.
 */
@Serializable
class ZNUserProfile(
    @SerialName("account_active")
    var accountActive : Boolean?=null,
    var country : String? = null,
    @SerialName("created_time")
    var createdTime : String? = null,
    @SerialName("default_cover_image_id")
    var defaultCoverImageId : String? = null,
    @SerialName("default_notebook_id")
    var defaultNotebookId : String? = null,
    @SerialName("default_notecard_color")
    var defaultNotecardColor : String? = null,
    @SerialName("docs_domain")
    var docsDomain : Int = 0,
    var email : String? = null,
    @SerialName("extra_settings")
    var extraSettings : ExtraSettings? = null,
    @SerialName("is_confirmed")
    var isConfirmed : Boolean? = null,
    @SerialName("note_filters")
    var noteFilters : Boolean? = null,
    @SerialName("org_details")
    var orgDetails : OrgDetails? = null,
    @SerialName("time_zone")
    var timeZone : String? = null,
    var username : String? = null,
    var zoid : Long = 0,
    var zuid : Long = 0,
    @SerialName("trial_allowed")
    var trialAllowed : Boolean ?= null,
    var earlyAccess : Boolean ?= null,
    @SerialName("referral_code")
    var referralCode : String ?= null,
    @SerialName("invite_url")
    var inviteUrl : String ?= null,
    @SerialName("reminder_email")
    var reminderEmail : Int ?= null,
    @SerialName("show_smartcard_privacy")
    var showSmartCardPrivacy: Boolean = true,
) : BaseResponse()
