/*
 * Keeps attachments and uploaded documents in a Room database that lives only in memory, so its
 * contents vanish when the process ends. It hands out one shared instance using the same
 * double-checked locking as the persistent database.
 */
package com.zoho.sign.sdk.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zoho.sign.sdk.database.entity.DatabaseAttachment
import com.zoho.sign.sdk.database.entity.DatabaseUploadedDocument
import com.zoho.sign.sdk.database.typeconverter.AttachmentPageListConverter

@Database(
    entities = [DatabaseAttachment::class, DatabaseUploadedDocument::class],
    version = 1
)
@TypeConverters(AttachmentPageListConverter::class)
abstract class SignSDKInMemoryDatabase : RoomDatabase() {

    abstract fun getAttachmentDao(): AttachmentDao
    abstract fun getDocumentDao(): DocumentDao

    companion object {

        @Volatile
        private var instance : SignSDKInMemoryDatabase? = null

        fun getInstance(context: Context): SignSDKInMemoryDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): SignSDKInMemoryDatabase {
            // No file name is given, so each new process starts with empty tables and version 1
            // never needs a migration.
            return Room.inMemoryDatabaseBuilder(context, SignSDKInMemoryDatabase::class.java).build()
        }
    }
}
