package com.zoho.notebook_api_kit

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.ktor.utils.io.writeFully
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Android implementation of FileReference using regular File operations.
 * Optimized for streaming large files without loading them into memory entirely.
 */
class FileReference(
    filePath: String, 
    createFile: Boolean
) : Closeable {
    private val file: File
    
    init {
        file = File(filePath)

        if (createFile) {
            // Ensure parent directories exist
            file.parentFile?.mkdirs()

            // Any existing file is removed first, so the file starts empty, because download only
            // ever appends.
            if (file.exists()) {
                file.delete()
            }
            file.createNewFile()
        }
    }
    
    /**
     * Appends data from the provided byte buffer to the file.
     * @param data The byte array containing the data to write
     * @param bytesRead The number of bytes to write from the buffer
     */
    suspend fun download(data: ByteArray, bytesRead: Int) {
        return withContext(Dispatchers.IO) {
            // Append mode, opened and closed on every call: chunks must arrive in order, and
            // nothing truncates between calls.
            FileOutputStream(this@FileReference.file, true).use { outputStream ->
                outputStream.write(data, 0, bytesRead)
                outputStream.flush()
            }
        }
    }
    
    /**
     * Returns a source for reading from the file.
     */
    fun openSource(): ByteReadChannel {
        // A new stream is opened on each call.
        return FileInputStream(file).toByteReadChannel()
    }
    
    /**
     * Closes the file reference.
     * Note: On Android, this method does not delete the file.
     * Call delete() explicitly if you want to remove the file.
     */
    override fun close() {
        // Do nothing - let the caller handle file cleanup explicitly
    }
    
    /**
     * Deletes the file.
     * Returns true if the file was deleted or did not exist.
     */
    fun delete(): Boolean {
        return try {
            if (file.exists()) {
                val result = file.delete()

                println(if (result) {
                    "FILE_DELETE_ANDROID: Successfully deleted file: ${file.absolutePath}"
                } else {
                    "FILE_DELETE_ANDROID: Failed to delete file: ${file.absolutePath}"
                })
                result
            } else {
                println("FILE_DELETE_ANDROID: File does not exist: ${file.absolutePath}")
                true // File doesn't exist, so it's technically "deleted"
            }
        } catch (e: Exception) {
            // Exceptions such as SecurityException are reported as false rather than thrown.
            println("FILE_DELETE_ANDROID ERROR: Failed to delete file ${file.absolutePath} - ${e.message}")
            false
        }
    }
    
    /**
     * File.length returns 0 when the file does not exist.
     */
    val length: Long
        get() = file.length()
    
    /**
     * Uploads the file contents to a ByteWriteChannel.
     * Streams data in chunks to avoid loading the entire file into memory.
     * 
     * @param channel The channel to write the file contents into
     */
    suspend fun upload(channel: ByteWriteChannel) {
        return withContext(Dispatchers.IO) {
            FileInputStream(this@FileReference.file).use { fileInputStream ->
                val buffer = ByteArray(BUFFER_SIZE)
                var bytesRead: Int

                // read returns -1 only at end of file; a short read writes just bytesRead bytes.
                while (fileInputStream.read(buffer).also { bytesRead = it } != -1) {
                    channel.writeFully(buffer, 0, bytesRead)
                }

                // Flush so buffered bytes reach the channel before upload returns.
                channel.flush()
            }
        }
    }
    
    companion object {
        private const val BUFFER_SIZE = 64 * 1024 // 64KB
    }
}
