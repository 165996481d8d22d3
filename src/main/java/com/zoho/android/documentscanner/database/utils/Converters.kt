package com.zoho.android.documentscanner.database.utils

import R9.h_2
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.zoho.android.documentscanner.database.model.OcrTextData
import java.util.Date

class Converters {

    /**
     * Dates are stored as epoch milliseconds; null maps to null in both directions.
     */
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
        val gson = h_2()
        return value?.let { gson.c(OcrTextData::class.java, value) }
    }

    /**
     * Unlike the other converters, this one doesn't accept a null column value.
     */
    @TypeConverter
    fun fromString(value: String): ArrayList<String> {
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return h_2().e(listType, value)
    }

    companion object
}
