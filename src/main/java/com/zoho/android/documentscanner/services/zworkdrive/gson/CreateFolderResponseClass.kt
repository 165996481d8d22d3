/*
 * Gson target for a single-object create-folder reply: the top-level "data" object holds the new
 * item's id and an "attributes" object with its name and its folder and lock flags.
 */
package com.zoho.android.documentscanner.services.zworkdrive.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateFolderResponseClass {

	@field:SerializedName("data")
	@field:Expose
	val data: Data? = null

    inner class Data {

        @field:SerializedName("attributes")
        @field:Expose
        val attributes: Attributes? = null

        @field:SerializedName("id")
        @field:Expose
        val id: String? = null

        inner class Attributes {

            @field:SerializedName("has_folders")
            @field:Expose
            val has_folders: Boolean = false

            @field:SerializedName("is_folder")
            @field:Expose
            val is_folder: Boolean = false

            @field:SerializedName("name")
            @field:Expose
            val name: String? = null

            @field:SerializedName("is_locked")
            @field:Expose
            val is_locked: Boolean = false
        }
    }
}
