package com.zoho.sign.sdk.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zoho.sign.sdk.database.entity.DatabaseReceivedDocument
import com.zoho.sign.sdk.database.entity.DatabaseRecentColors
import com.zoho.sign.sdk.database.entity.DatabaseRequestFolder
import com.zoho.sign.sdk.database.entity.DatabaseRequestType
import com.zoho.sign.sdk.database.entity.DatabaseUser
import com.zoho.sign.sdk.database.entity.DatabaseUserContact
import com.zoho.sign.sdk.database.entity.UserSettings

/**
 * This database is persisted to the file "sign_sdk_database" and survives app restarts.
 */
@Database(
    entities = [DatabaseUser::class, DatabaseRequestFolder::class, DatabaseRequestType::class, DatabaseUserContact::class, UserSettings::class, DatabaseRecentColors::class, DatabaseReceivedDocument::class],
    version = SIGN_SDK_DATABASE_VERSION
)
@TypeConverters(DatabaseTypeConverters::class)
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
            // The second null check inside the lock stops two racing threads from each building a
            // database. @Volatile makes the assigned instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): SignSDKDatabase {
            // If SIGN_SDK_DATABASE_VERSION is raised without a Migration, every table is dropped
            // and all stored data is lost.
            return Room.databaseBuilder(context, SignSDKDatabase::class.java, "sign_sdk_database").fallbackToDestructiveMigration().build()
        }
    }
}
