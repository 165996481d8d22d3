/*
 * Room type converters: Dates are stored as epoch-millisecond Long values and back, and JSON
 * strings are parsed with Gson into OcrTextData or a string list.
 */
package com.zoho.android.documentscanner.database.utils

import com.google.gson.Gson
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.OcrTextData
import java.util.Date

class Converters {

    @TypeConverter
    fun timestampToDate(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun stringToOcrTextData(value: String?): OcrTextData? {
        val gson = Gson()
        return value?.let { gson.fromJson(value, OcrTextData::class.java) }
    }

    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        // The TypeToken keeps the ArrayList<String> element type, which a plain class literal
        // loses to erasure.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    companion object
}
