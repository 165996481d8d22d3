/*
 * Gson target for an upload reply, whose "data" key is a list of entries, each carrying the stored
 * file's name and resource id under "attributes".
 */
package com.zoho.android.documentscanner.services.zworkdrive.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadFileResponseClass {

	@field:SerializedName("data")
	@field:Expose
	val data: List<Data>? = null

    inner class Data {

        @field:SerializedName("attributes")
        @field:Expose
        val attributes: Attributes? = null


        /**
         * Private with no accessor, so it is read from JSON but can't be read outside Data.
         */
        @field:SerializedName("type")
        @field:Expose
        private val type: String? = null

        inner class Attributes {

            @field:SerializedName("FileName")
            @field:Expose
            val fileName: String? = null

            @field:SerializedName("resource_id")
            @field:Expose
            val resourceId: String? = null


        }
    }
}
