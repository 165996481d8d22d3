/*
 * Serializes DatabaseFeatures to JSON and back with Gson, building a new Gson for each call. Null
 * input, blank input or the literal text null all decode to null.
 */
package com.zoho.sign.sdk.database.typeconverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.profile.entity.DatabaseFeatures

class FeaturesConverter {

    /**
     * A null argument is written as the text null.
     */
    fun featuresToString(features: DatabaseFeatures?): String? = Gson().toJson(features)

    fun stringToFeatures(featuresJson: String?): DatabaseFeatures? {
        return if (featuresJson == null || featuresJson.isNullOrBlank() || featuresJson == "null") {
            null
        } else {
            val type = object: TypeToken<DatabaseFeatures>() {}.type
            Gson().fromJson<DatabaseFeatures>(featuresJson, type)
        }
    }
}
