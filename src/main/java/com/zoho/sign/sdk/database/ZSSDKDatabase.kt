package com.zoho.sign.sdk.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Version 1 with no migrations, and exportSchema is off, so no schema file is produced.
 */
@Database(entities = [User::class, UserContact::class,UserSettings::class, ReceivedDocument::class, RequestFolder::class, RequestType::class, RecentColorsModel::class], version = 1, exportSchema = false)
@TypeConverters(Converter::class)
abstract class ZSSDKDatabase : RoomDatabase() {

    abstract fun getUserDao(): UserDao?
    abstract fun getReceivedDocumentDao(): ReceivedDocumentDao?
    abstract fun getUserContactDao(): UserContactDao?
    abstract fun getRequestFolderDao(): RequestFolderDao?
    abstract fun getRequestTypeDao(): RequestTypeDao?
    abstract fun getUserSettingsDao(): UserSettingsDao?
    abstract fun getRecentColorsDao(): RecentColorsDao?
    companion object {
        // Volatile so an instance set on one thread is visible to readers on others.
        @Volatile
        private var instance: ZSSDKDatabase? = null

        // Returns null until setInstance has run. Nothing here builds the database.
        fun getInstance(): ZSSDKDatabase? {
            return instance
        }

        // Replaces any existing instance without closing it.
        fun setInstance(zssdkDatabase: ZSSDKDatabase) {
            instance = zssdkDatabase
        }
    }
}
