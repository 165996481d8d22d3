/*
 * Holds the Room database that supplies the file, label and remote-key DAOs. It is created once
 * per process behind a double-checked lock, so all callers share one instance.
 */
package com.zoho.workdrive.webservice.database

import androidx.room.Room
import androidx.room.RoomDatabase
import com.zoho.workdrive.webservice.WorkDriveSdk
import com.zoho.workdrive.webservice.database.dao.FileDao
import com.zoho.workdrive.webservice.database.dao.LabelDao
import com.zoho.workdrive.webservice.database.dao.RemoteKeysDao

abstract class WorkDriveDatabase : RoomDatabase() {

    abstract val fileDao: FileDao

    abstract val labelDao: LabelDao

    abstract val remoteKeysDao: RemoteKeysDao

    companion object {
        private val LOCK = Any()

        @Volatile
        private var instance: WorkDriveDatabase? = null

        /**
         * The SDK helper and its context must exist before the first call, or the !! throws. The
         * built database allows main-thread queries and recreates its tables, losing their data,
         * when no migration path exists between schema versions.
         */
        fun getOrCreateDatabase(): WorkDriveDatabase {
            if (instance == null) {
                synchronized(LOCK) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(
                            WorkDriveSdk.getWorkDriveSdkHelper()!!.getContext(),
                            WorkDriveDatabase::class.java, "work_drive_sdk.db"
                        )
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build()
                    }
                }
            }
            return instance!!
        }
    }
}
