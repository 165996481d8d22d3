/*
 * Gson model that maps the "rid" field of a sheet upload response.
 */
package com.zoho.android.documentscanner.services.zsheet.gson

import com.google.gson.annotations.SerializedName

data class SheetUploadResponse(@SerializedName("rid") private val resposeId: String)
