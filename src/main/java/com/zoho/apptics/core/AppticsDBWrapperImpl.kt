/*
 * Lazily builds one shared Room database for the core module on the IO dispatcher, under a
 * coroutine mutex. When local data encryption is on, the first call copies an existing plain
 * database file into a SQLCipher-encrypted temp file, carries over its schema version and swaps
 * the files in. It then test-opens the file with the key. Only after these steps does the Room
 * builder get migrations one to nine and, with encryption, a SQLCipher open helper factory. The
 * built database is kept in a companion field, so later calls return it without repeating any
 * step.
 */
package com.zoho.apptics.core

import android.content.Context
import androidx.room.Room
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.core.di.AppticsCoreGraph
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteNotADatabaseException
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

internal class AppticsDBWrapperImpl(private val dbKey: DBKey, private val context: Context):
    AppticsDBWrapper {
    companion object{
        /**
         * Shared by every wrapper object and stays null until the first successful build; nothing
         * here ever resets it.
         */
        private var instance: AppticsDB? = null
    }
    /**
     * The lock belongs to each wrapper object while the cache is shared, so it stops concurrent
     * getInstance calls on the same object from both converting and building.
     */
    private val encryptionMutex = Mutex()

    override suspend fun getInstance(): AppticsDB {
        return withContext(Dispatchers.IO) {
            encryptionMutex.withLock {
                // The block runs only while the cache is empty, and its last expression,
                // instance!!, becomes the result.
                instance ?: run {
                    // Converts an existing plain database into an encrypted copy when encryption is enabled.
                    withContext(Dispatchers.IO){
                        // Without encryption the conversion is skipped and Room later opens the
                        // plain file as it is.
                        if(!AppticsModule.localDataEncryption)
                            return@withContext
                        System.loadLibrary("sqlcipher")
                        var tempFile: File? = null
                        var plainDb: SQLiteDatabase? = null
                        var encryptedDb: SQLiteDatabase? = null
                        try {
                            val file = context.getDatabasePath("apptics-core.db")
                            // With no file there is nothing to convert, and Room creates the
                            // database when it is built below.
                            if (!file.exists())
                                return@withContext

                            var tempDb = try{
                                // This open passes no key; if it throws, the error is logged and
                                // conversion is abandoned without deleting the file.
                                SQLiteDatabase.openDatabase(file.absolutePath, null, SQLiteDatabase.OPEN_READWRITE)
                            }catch (e: Exception){
                                DebugLogger.logError("AppticsDBWrapper", e)
                                return@withContext
                            }
                            plainDb = tempDb
                            delay(800L)
                            tempFile =
                                File.createTempFile("temp", ".db", context.cacheDir)
                            val key = dbKey.getOrCreateKey()
                            // sqlcipher_export copies the schema and rows of the main database
                            // into the attached file, which is encrypted with key, and detaching
                            // ends that link before the file is reopened.
                            tempDb.rawExecSQL("ATTACH DATABASE '${tempFile.path}' AS encrypted KEY '$key';")
                            tempDb.rawExecSQL("SELECT sqlcipher_export('encrypted');")
                            tempDb.rawExecSQL("DETACH DATABASE encrypted;")
                            val encryptedTempDb = SQLiteDatabase.openDatabase(tempFile.path, key, null, SQLiteDatabase.OPEN_READWRITE,null)
                            encryptedDb = encryptedTempDb
                            // sqlcipher_export does not carry user_version, so it is copied by
                            // hand; a plain file at version 9 would otherwise reopen reporting 0.
                            val tempDbVersion = tempDb.version
                            encryptedTempDb.version = tempDbVersion
                            // Both handles are closed before the plain file is deleted and the
                            // temp file is renamed into its place.
                            encryptedTempDb.close()
                            tempDb.close()
                            file.delete()
                            tempFile.renameTo(file)
                        } catch (e: Exception) {
                            DebugLogger.logError("AppticsDBWrapper", e)
                            // On any failure the open handles are closed, the temp file is removed
                            // and the database file is deleted, so Room starts from an empty file
                            // rather than a half-converted one.
                            try{
                                encryptedDb?.let { if (it.isOpen) it.close() }
                                plainDb?.let { if (it.isOpen) it.close() }
                            }catch (e2: Exception){
                                DebugLogger.logError("AppticsDBWrapper", e2)
                            }
                            tempFile?.delete()
                            try{
                                context.getDatabasePath("apptics-core.db")?.delete()
                            }catch (e1: Exception){
                                DebugLogger.logError("AppticsDBWrapper", e1)
                            }
                        }
                    }

                    // A database that cannot be opened with the key is dropped so it can be recreated.
                    if(AppticsModule.localDataEncryption) {
                        try {
                            val dbPath =
                                context.getDatabasePath("apptics-core.db")
                            if (dbPath.exists()) {
                                // This open only checks that the key fits the file; errors other
                                // than a not-a-database failure are logged and the file is kept.
                                var key = dbKey.getOrCreateKey()
                                SQLiteDatabase.openDatabase(
                                    dbPath.path, key, null,
                                    SQLiteDatabase.OPEN_READWRITE, null
                                ).close()
                            }
                        }catch (sqe : SQLiteNotADatabaseException){
                            try{
                                context.getDatabasePath("apptics-core.db")?.delete()
                            }catch (e: Exception){
                            }
                        }
                        catch (e : Exception){
                            DebugLogger.logError("AppticsDBWrapper", e)
                        }
                    }

                    // The name matches the file handled above, so Room opens the converted file.
                    val builder = Room.databaseBuilder(
                        AppticsCoreGraph.appContext,
                        AppticsDB::class.java,
                        "apptics-core.db"
                    )
                    // Room chooses migrations from the file's stored version up to the schema
                    // version, which is why the version was copied into the encrypted file.
                    migration1().let {
                        builder.addMigrations(it)
                    }
                    builder.addMigrations(migration2())
                    builder.addMigrations(migration3())
                    builder.addMigrations(migration4())
                    builder.addMigrations(migration5())
                    builder.addMigrations(migration6())
                    builder.addMigrations(migration7())
                    builder.addMigrations(migration8())
                    builder.addMigrations(migration9())
                    if(AppticsModule.localDataEncryption){
                        // Here the key string is passed as bytes, while the conversion and the
                        // test open pass it as a string.
                        builder.openHelperFactory(SupportOpenHelperFactory(AppticsCoreGraph.dbKey.getOrCreateKey().toByteArray()))
                    }
                    // Cached before returning, so later calls skip the conversion and the key
                    // check.
                    instance = builder.build()
                    instance!!
                }
            }
        }
    }
}
