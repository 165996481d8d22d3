/*
 * Defines the base for database lifecycle callbacks. Subclasses supply the version properties and
 * the create, upgrade, downgrade and open hooks, while onConfigure does nothing unless overridden.
 * A flags bitmask can be set through the secondary constructor or directly; hasFlag tests it, and
 * toString prints it as a four-character code when version is 5. The companion holds static
 * helpers for deleting a database file and for reading the bytes of an int.
 */
package app.runner

import android.database.sqlite.SQLiteDatabase
import android.util.Log

import java.io.File

import androidx.sqlite.db.SupportSQLiteDatabase

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
abstract class DatabaseCallback(val version: Int) {
    constructor(flags: Int, version: Int) : this(version) {
        this.flags = flags
    }

    abstract val versionCode: Int

    abstract val maximumVersion: Int

    abstract val targetVersion: Int

    abstract val minimumVersion: Int

    abstract val schemaVersion: Int

    var flags = 0

    /**
     * Returns true only when every bit of flag is set. With flags 0b0110, hasFlag(0b0010) is true
     * and hasFlag(0b0011) is false; hasFlag(0) is always true.
     */
    open fun hasFlag(flag: Int) = (flags and flag) == flag

    open fun onConfigure(db: SupportSQLiteDatabase) {}

    abstract fun onCreate(db: SupportSQLiteDatabase)

    abstract fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    abstract fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int)

    abstract fun onOpen(db: SupportSQLiteDatabase)

    override fun toString() = when (version) {
        // For example, flags 0x41424344 prints as "ABCD"; any other version falls back to the
        // default Object string.
        5 -> fourCcToString(flags)
        else -> super.toString()
    }

    companion object {
        /**
         * Deletes the given database file unless it names an in-memory database or is blank.
         */
        @JvmStatic
        fun deleteDatabaseFile(fileName: String) {
            // The trim drops every character at or below a space, so a name made only of
            // whitespace or control characters counts as blank.
            if (fileName.contains(":memory:") || fileName.trim { it <= ' ' }.isEmpty()) {
                return
            }
            Log.w("SupportSQLite", "deleting the database file: $fileName")
            // A failed delete is logged and swallowed, so the caller never sees the exception.
            try {
                SQLiteDatabase.deleteDatabase(File(fileName))
            } catch (e: Exception) {
                Log.w("SupportSQLite", "delete failed: ", e)
            }
        }

        /**
         * Turns the four bytes of [value], highest first, into a four-character string.
         */
        @JvmStatic
        fun fourCcToString(value: Int): String =
            StringBuilder(4).append((value shr 24 and 0xff).toChar()).append((value shr 16 and 0xff).toChar())
                .append((value shr 8 and 0xff).toChar()).append((value and 0xff).toChar()).toString()

        /**
         * Returns the highest byte of [value].
         */
        @JvmStatic
        fun highByte(value: Int): Int = value shr 24 and 0xff
    }
}
