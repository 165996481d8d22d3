/*
 * Describes a guest user's current plan for kotlinx.serialization, with every property private and
 * defaulted so that a no-argument instance describes a free plan in the guest state.
 */
package com.zoho.notebook_api_kit.data_classes

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName annotations map the camelCase properties to snake_case keys, while the other
 * properties already use their key names; expiry and purchase times default to -1 rather than
 * null.
 */
@Serializable
data class CurrentPlanDetailForGuest(
    private val notebook_plan_id:String = "com.zoho.notebook.personal.essential",
    private val source: String = "FREE",
    private val service: String = "NoteBook",
    @SerialName("user_state")
    private val userState:String = "guest",
    private val plan_name:String? = null,
    @SerialName("plan_description")
    private val planDescription: String = "Notebook Personal description",
    private val expiry_time:Long? = -1,
    private val purchase_time:Long? = -1,
    @SerialName("original_transaction_identifier")
    private val originalTransactionIdentifier:String? = null,
    @SerialName("user_action")
    private val userAction:String? = null)
