/*
 * Pairs a storage type with its current, premium-plan and basic-plan values, where id defaults to
 * 0.
 */
package com.zoho.android.documentscanner.database.model

data class StorageData(
    val id: Long = 0,
    val storageType: String,
    var storageValue: String? =null,
    var premiumPlanValue: String? =null,
    var basicPlanValue: String? =null
)
