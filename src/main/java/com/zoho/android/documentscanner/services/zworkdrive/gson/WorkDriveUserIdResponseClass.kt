/*
 * Gson target for a single-object user reply: "data" holds an id, a type and attributes giving the
 * account's edition and organisation name. Only id, edition and orgName are public; the other
 * values are parsed into private fields.
 */
package com.zoho.android.documentscanner.services.zworkdrive.gson

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WorkDriveUserIdResponseClass {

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

        @field:SerializedName("type")
        @field:Expose
        private val type: String? = null

        inner class Attributes {

            @field:SerializedName("parent_id")
            @field:Expose
            private val parent_id: String? = null

            @field:SerializedName("edition")
            @field:Expose
            val edition: String? = null

            @field:SerializedName("preferred_team_id")
            @field:Expose
            private val preferredTeamId: String? = null

            @field:SerializedName("email_id")
            @field:Expose
            private val emailId: String? = null

            @field:SerializedName("org_name")
            @field:Expose
            val orgName: String? = null
        }
    }
}
