/*
 * Declares the persistent Room database holding user, contact, settings, received-document,
 * folder, request-type and recent-color tables, with one DAO accessor per area. The instance lives
 * in a companion field that callers must set before reading it.
 */
package com.zoho.sign.sdk.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zoho.sign.sdk.database.typeconverter.FeaturesConverter
import com.zoho.sign.sdk.database.typeconverter.HashMapTypeConverter
import com.zoho.sign.sdk.database.typeconverter.ProfileConverter
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseUser

@Database(entities = [DatabaseUser::class, DatabaseUserContact::class, DatabaseUserSettings::class, DatabaseReceivedDocumentDetails::class, DatabaseRequestFolder::class, DatabaseRequestType::class, DatabaseRecentColors::class], version = 1, exportSchema = false)
@TypeConverters(ProfileConverter::class, FeaturesConverter::class, HashMapTypeConverter::class)
abstract class ZSSDKDatabase : RoomDatabase() {

    abstract fun getUserDao(): UserDao
    abstract fun getReceivedDocumentDao(): ReceivedDocumentDao
    abstract fun getUserContactDao(): UserContactDao
    abstract fun getRequestFolderDao(): RequestFolderDao
    abstract fun getRequestTypeDao(): RequestTypeDao
    abstract fun getUserSettingsDao(): UserSettingsDao
    abstract fun getRecentColorsDao(): RecentColorsDao
    companion object {
        /**
         * Volatile, so an instance stored by setInstance on one thread is seen by getInstance on
         * others.
         */
        @Volatile
        private var instance: ZSSDKDatabase? = null

        /**
         * Returns null until setInstance has been called; nothing in this class builds the
         * database.
         */
        fun getInstance(): ZSSDKDatabase? {
            return instance
        }

        fun setInstance(zssdkDatabase: ZSSDKDatabase) {
            instance = zssdkDatabase
        }
    }
}
