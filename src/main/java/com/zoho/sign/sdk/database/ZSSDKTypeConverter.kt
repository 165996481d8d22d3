/*
 * Turns a JSON string stored by Room back into a list of attachment page models, using Gson with a
 * TypeToken that keeps the element type.
 */
package com.zoho.sign.sdk.database

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

class ZSSDKTypeConverter {

    class ZSSDKAttachmentPageListConverter {
        @TypeConverter
        fun stringToDbAttachmentPageList(value: String?): List<DatabaseAttachmentPageModel>? {
            val listType = object : TypeToken<List<DatabaseAttachmentPageModel>>() {}.type
            // A null value gives null back, and a malformed string makes Gson throw.
            return Gson().fromJson(value, listType) as List<DatabaseAttachmentPageModel>?
        }

    }
}
