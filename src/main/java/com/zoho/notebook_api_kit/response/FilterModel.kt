/*
 * Describes one filter record as decoded by kotlinx.serialization: each snake_case JSON key maps
 * through @SerialName to a private nullable property, and every property defaults to null so keys
 * missing from the payload still decode.
 */
package com.zoho.notebook_api_kit.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a data class, equality and hashing compare all eleven properties, including the nested
 * UserData value under collaborator_user_details.
 */
@Serializable
data class FilterModel(
    @SerialName("boardlist_id") private var boardListId: String? = null,
    @SerialName("created_time") private var createdTime: Long? = null,
    @SerialName("criteria_id") private var criteriaId: String? = null,
    @SerialName("filter_key") private var filterKey: String? = null,
    @SerialName("filter_operator") private var filterOperator: String? = null,
    @SerialName("filter_value") private var filterValue: String? = null,
    @SerialName("shared_by") private var sharedBy: String? = null,
    @SerialName("shared_to") private var sharedTo: String? = null,
    @SerialName("collaborator") private var collaborator: String? = null,
    @SerialName("collaborator_user_details") private var collaboratorUserDetails: UserData? = null,
    @SerialName("duration") private var duration: String? = null,

    )
