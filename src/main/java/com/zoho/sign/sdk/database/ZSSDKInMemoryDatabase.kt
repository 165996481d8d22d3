/*
 * Provides an in-memory Room database for attachment and upload-document rows, whose contents last
 * only as long as the built instance. getDatabase creates the instance on first use and caches it
 * in a shared companion field.
 */
package com.zoho.sign.sdk.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(entities = [DatabaseAttachmentModel::class, DatabaseUploadDocumentModel::class], exportSchema = false, version = 1)
@TypeConverters(ZSSDKTypeConverter.ZSSDKAttachmentPageListConverter::class)
abstract class ZSSDKInMemoryDatabase : RoomDatabase() {

    abstract fun getZSSDKAttachmentDao(): ZSSDKAttachmentDao
    abstract fun getUploadDocumentDao(): UploadDocumentDao

    companion object {
        @Volatile
        private var instance: ZSSDKInMemoryDatabase? = null

        fun getInstance(): ZSSDKInMemoryDatabase? {
            return instance
        }

        fun setInstance(zssdkDatabase: ZSSDKInMemoryDatabase) {
            instance = zssdkDatabase
        }

        fun getDatabase(context: Context): ZSSDKInMemoryDatabase {
            var instance = getInstance()
            if (instance == null) {
                // Re-reads the field under the lock, so two threads that both passed the first
                // null check do not each build a database.
                synchronized(this) {
                    instance = getInstance()
                    if (instance == null) {
                        // allowMainThreadQueries lets the blocking DAO calls run on the main
                        // thread without Room throwing.
                        instance = Room.inMemoryDatabaseBuilder(
                            context,
                            ZSSDKInMemoryDatabase::class.java
                        ).allowMainThreadQueries().build()
                        setInstance(instance!!)
                    }
                }
            }
            return instance!!
        }
    }
}
