/*
 * Turns a DatabaseProfile into JSON text and parses it back with Gson, using a new Gson instance
 * for each call.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseProfile

class ProfileConverter {

    fun profileToString(profile: DatabaseProfile?): String? = Gson().toJson(profile)

    fun stringToProfile(profileJson: String?): DatabaseProfile? {
        // Null, blank input and the word null, which profileToString emits for a null profile, all
        // decode to null.
        return if(profileJson == null || profileJson.isNullOrBlank() || profileJson == "null") {
            null
        } else {
            val type = object: TypeToken<DatabaseProfile>() {}.type
            Gson().fromJson<DatabaseProfile>(profileJson, type)
        }

    }
}
