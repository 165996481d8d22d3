/*
 * One supported plan. Only the platform id and the title can be read from outside the class; the
 * other fields stay private.
 */
package com.zoho.android.documentscanner.sync.response

import java.io.Serializable

/**
 * The private fields still count in the equals, hashCode and toString that the data class
 * generates.
 */
data class APISupportedPlan(

    private var payment_frequency: Int? = null,

    val plan_platform_id: String? = null,

    private var platform: String? = null,

    private var purchase_source: String? = null,

    val title: String? = null,

    private var zoho_store_plan_id: Int? = null

) : Serializable
