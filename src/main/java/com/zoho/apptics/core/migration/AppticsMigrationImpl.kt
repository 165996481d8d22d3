/*
 * Reads user, device and tracking-consent data from a legacy SQLite database named "crazy_db",
 * then removes that database. The handle is opened read-only on first use and is shared by both
 * queries, which run on the IO dispatcher. The user query turns three stored flags into one
 * integer state through getMigrationState. Reads belong before delete, because delete closes the
 * shared handle and it is never reopened.
 */
package com.zoho.apptics.core.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppticsMigrationImpl(private val context: Context) : AppticsMigration {

    /**
     * Opened once, on first access; any failure to open, such as a missing file, leaves it null,
     * and then every query returns null.
     */
    val db: SQLiteDatabase? by lazy {
        try {
            val dbPath = context.getDatabasePath("crazy_db").absolutePath
            SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Yields null when the database is unavailable or the current row has an empty email or jp_id.
     * When no row is current, the ids are null and the state comes from shared preferences.
     */
    override suspend fun getUserIdAndTrackingState(): Triple<String?, String?, Int>? {
        return withContext(Dispatchers.IO) {
            db?.let { db ->

                db.rawQuery("select * from uinfo where iscurrent = ${1} limit 1", null).use { cursor ->
                    if (cursor != null && cursor.moveToFirst()) {
                        val emailId = cursor.getString(
                            cursor.getColumnIndexOrThrow("emailid")
                        )
                        val jproxyId = cursor.getString(
                            cursor.getColumnIndexOrThrow("jp_id")
                        )

                        if (emailId.isNullOrEmpty() || jproxyId.isNullOrEmpty()) {
                            return@let null
                        }

                        // Only the text "true", in any case, becomes true; null or any other value
                        // becomes false.
                        val isAnonymous =
                            cursor.getString(
                                cursor.getColumnIndexOrThrow("anonymous")
                            ).toBoolean()
                        val isDontTrack =
                            cursor.getString(
                                cursor.getColumnIndexOrThrow("donttrack")
                            ).toBoolean()
                        val shouldSendCrash =
                            cursor.getString(
                                cursor.getColumnIndexOrThrow("should_send_crash")
                            ).toBoolean()

                        val currentState = getMigrationState(isDontTrack, shouldSendCrash, isAnonymous)
                        return@withContext Triple(emailId, jproxyId, currentState)
                    }else{
                        // With neither key stored, tracking counts as on and crash sending as on,
                        // so the state is 4.
                        val sp = context.getSharedPreferences("JProxyHandsetId", Context.MODE_PRIVATE)
                        val isDontTrack = !sp.getBoolean("is_enabled", true)
                        val shouldSendCrash = sp.getBoolean("default_send_crash_alone", true)
                        val isAnonymous = true
                        val currentState = getMigrationState(isDontTrack, shouldSendCrash, isAnonymous)
                        return@withContext Triple<String?, String?, Int>(null, null, currentState)
                    }
                }
            }
            null
        }
    }


    /**
     * Examples: no tracking and no crash sending gives -1 whatever the anonymous flag; no tracking
     * with crash sending gives 6 if anonymous, else 3; tracking without crash sending gives 5 or
     * 2; tracking with crash sending gives 4 or 1.
     */
    private fun getMigrationState(isDontTrack: Boolean, shouldSendCrash: Boolean, isAnonymous: Boolean): Int {

        return if(isDontTrack && !shouldSendCrash) {
            -1
        } else {
            if(isDontTrack) {
                if(isAnonymous) 6 else 3
            } else {
                if (!shouldSendCrash) {
                    if(isAnonymous) 5 else 2
                } else {
                    if(isAnonymous) 4 else 1
                }
            }
        }
    }

    /**
     * Takes the dinfo row with the highest _id; an empty id, no rows, or any exception during the
     * read yields null.
     */
    override suspend fun getCurrentUuidVsDeviceIdPair(): Pair<String, String>? {
        return withContext(Dispatchers.IO) {
            try {
                db?.let { db ->
                    db.rawQuery("select * from dinfo order by _id desc limit 1", null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val uuid = cursor.getString(
                                cursor.getColumnIndexOrThrow("udid")
                            )
                            val deviceId = cursor.getString(
                                cursor.getColumnIndexOrThrow("jp_id")
                            )
                            if (uuid.isNullOrEmpty() || deviceId.isNullOrEmpty()) {
                                return@let null
                            }
                            return@withContext Pair(uuid,deviceId)
                        }
                    }
                }
            } catch (e: Exception) {
                // A failed read of the legacy table yields no pair
            }
            null
        }
    }

    /**
     * Does nothing if the database never opened; otherwise the handle is closed before the file is
     * deleted.
     */
    override suspend fun delete() {
        db?.let {
            withContext(Dispatchers.IO) {
                it.close()
                context.deleteDatabase("crazy_db")
            }
        }
    }

}
