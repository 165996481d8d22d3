/*
 * Holds the paging and sorting state for list calls, defaulting to the first ten rows ordered by
 * created_time descending. totalCount and hasMoreRows stay null unless the JSON carries them.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, which lets Gson
 * keep these defaults for absent keys.
 */
@Keep
data class NetworkPageContext(

    @Expose
    @SerializedName("start_index")
    val startIndex: Int = 1,
    @Expose
    @SerializedName("row_count")
    val rowCount: Int = 10,
    @Expose
    @SerializedName("sort_column")
    val sortColumn: String = "created_time",
    @Expose
    @SerializedName("sort_order")
    val sortOrder: String = "DESC",
    @Expose
    @SerializedName("total_count")
    val totalCount: Int? = null,
    @Expose
    @SerializedName("has_more_rows")
    val hasMoreRows: Boolean? = null,
    @Expose
    @SerializedName("search_columns")
    val searchColumns: Map<String,String>?=null
)
