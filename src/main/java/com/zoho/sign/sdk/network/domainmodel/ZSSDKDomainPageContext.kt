/*
 * Holds paging, sorting and search settings for a list, plus nullable total-count and more-rows
 * fields.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * By default it asks for 20 rows from index 1, sorted by created_time descending.
 */
@Keep
data class ZSSDKDomainPageContext(
    val startIndex: Int = 1,
    val rowCount: Int = 20,
    val sortColumn: String = "created_time",
    val sortOrder: String = "DESC",
    val totalCount: Int? = null,
    val hasMoreRows: Boolean? = null,
    val searchColumns: Map<String, String>? = null,
)
