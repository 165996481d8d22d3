/*
 * Declares the persistent Room database holding user, request folder, request type, contact,
 * settings, recent color and received document tables, and gives out one shared instance. Callers
 * reach each table through its abstract DAO getter, which Room implements.
 */
package com.zoho.sign.sdk.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zoho.sign.sdk.database.typeconverter.FeaturesConverter
import com.zoho.sign.sdk.database.typeconverter.HashMapTypeConverter
import com.zoho.sign.sdk.database.typeconverter.ProfileConverter
import com.zoho.sign.sdk.profile.entity.DatabaseReceivedDocumentDetails
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import com.zoho.sign.sdk.profile.entity.DatabaseUser

/** The schema version of the tables below (SignSDKDatabase_Impl builds version 7). */
private const val SIGN_SDK_DATABASE_VERSION = 7

@Database(
    entities = [DatabaseUser::class, DatabaseRequestFolder::class, DatabaseRequestType::class, DatabaseUserContact::class, DatabaseUserSettings::class, DatabaseRecentColors::class, DatabaseReceivedDocumentDetails::class],
    version = SIGN_SDK_DATABASE_VERSION
)
@TypeConverters(ProfileConverter::class, FeaturesConverter::class, HashMapTypeConverter::class)
abstract class SignSDKDatabase : RoomDatabase() {

    abstract fun getRequestFolderDao() : RequestFolderDao
    abstract fun getRequestTypeDao() : RequestTypeDao
    abstract fun getUserDao() : UserDao
    abstract fun getUserContactDao() : UserContactDao
    abstract fun getUserSettingsDao() : UserSettingsDao
    abstract fun getRecentColorsDao() : RecentColorsDao
    abstract fun getReceivedDocumentDao() : ReceivedDocumentDao

    companion object {

        @Volatile
        private var instance : SignSDKDatabase? = null

        fun getInstance(context: Context): SignSDKDatabase {
            // The second null check inside synchronized stops two threads that both missed the
            // first check from each building a database. Later calls ignore their context and
            // return the first instance.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): SignSDKDatabase {
            // When the version changes with no migration, Room drops and recreates the tables in
            // sign_sdk_database, losing stored rows.
            return Room.databaseBuilder(context, SignSDKDatabase::class.java, "sign_sdk_database").fallbackToDestructiveMigration().build()
        }
    }
}
