/*
 * Gson target for a folder listing: "data" is an array, and each entry pairs an item id with
 * attributes giving its name, its lock state, whether it has child folders, and the caller's
 * upload and create rights. A nested Capabilities object holds those rights.
 */
package com.zoho.android.documentscanner.services.zworkdrive.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WorkDriveFolderListResponseClass {

	@field:SerializedName("data")
	@field:Expose
	val data: List<Data>? = null

    inner class Data {

        @field:SerializedName("attributes")
        @field:Expose
        val attributes: Attributes? = null

        @field:SerializedName("id")
        @field:Expose
        val id: String? = null

        inner class Capabilities {
            /**
             * Nullable Boolean wrappers, unlike the primitive flags in Attributes, so an absent
             * key stays null instead of becoming false.
             */
            @field:SerializedName("can_upload_files")
            @field:Expose
            val canUploadFiles: Boolean? = null

            @field:SerializedName("can_create_files")
            @field:Expose
            val canCreateFiles: Boolean? = null
        }

        inner class Attributes {

            @field:SerializedName("is_partof")
            @field:Expose
            val isPartOf: Boolean? = null

            @field:SerializedName("capabilities")
            @field:Expose
            val capabilities: Capabilities? = null

            /**
             * Private without an accessor; it is parsed but can't be read outside Attributes.
             */
            @field:SerializedName("email_id")
            @field:Expose
            private val emailId: String? = null

            /**
             * Primitive Boolean, so a missing key leaves it false.
             */
            @field:SerializedName("has_folders")
            @field:Expose
            val hasFolders: Boolean = false

            @field:SerializedName("is_locked")
            @field:Expose
            val isLocked: Boolean = false

            @field:SerializedName("is_folder")
            @field:Expose
            val isFolder: Boolean = false

            @field:SerializedName("name")
            @field:Expose
            val name: String? = null
        }
    }
}
