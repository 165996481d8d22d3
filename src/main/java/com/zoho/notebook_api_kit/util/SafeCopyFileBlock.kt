/*
 * Copies one file to another path through FileReference and reports success as a Boolean, never
 * throwing, because every exception is caught and turned into false. When an expected size is
 * given and the destination already has exactly that length, the copy is skipped. Otherwise the
 * source length is read first, the source stream is drained into the destination in 64 KB chunks,
 * and the copied byte count is checked against that length.
 */
package com.zoho.notebook_api_kit.util

import com.zoho.notebook_api_kit.FileReference
import io.ktor.utils.io.readAvailable

/**
 * A null expectedSize turns off the skip check, so the file is always copied.
 */
internal suspend fun safeCopyFileBlock(
    expectedSize: Long?,
    destinationPath: String,
    sourcePath: String,
): Boolean {

    try {
        // If destination already exists with correct size, skip copying
        if (expectedSize != null) {
            try {
                val existingDestFile = FileReference(destinationPath, false)
                // use closes the probe reference once its length has been read.
                val existingSize = existingDestFile.use { it.length }
                if (existingSize == expectedSize) {
                    println("FILE_SAFE_COPY: [LOCKED] Destination $destinationPath already exists with correct size ($existingSize bytes), skipping copy")
                    return true
                } else {
                    println("FILE_SAFE_COPY: [LOCKED] Destination $destinationPath exists but size mismatch (expected: $expectedSize, actual: $existingSize), will overwrite")
                }
            } catch (e: Exception) {
                // Destination doesn't exist or can't be read, copy anyway
                println("FILE_SAFE_COPY: [LOCKED] Destination $destinationPath doesn't exist or is invalid, proceeding with copy")
            }
        }

        println("FILE_SAFE_COPY: [LOCKED] Starting copy from $sourcePath to $destinationPath")

        val sourceFileRef = FileReference(sourcePath, false)

        // Validate source file exists and get size
        val sourceSize = try {
            // The length is read before copying so the byte count at the end has something to
            // compare with.
            sourceFileRef.length
        } catch (e: Exception) {
            println("FILE_SAFE_COPY ERROR: [LOCKED] Cannot read source file size: ${e.message}")
            return false
        }

        println("FILE_SAFE_COPY: [LOCKED] Source file size: $sourceSize bytes")

        val destFileRef = FileReference(destinationPath, true)

        // The nested use blocks close both references on every exit, including the early returns
        // inside them.
        sourceFileRef.use {
            destFileRef.use {
                // Copy in chunks
                val sourceChannel = sourceFileRef.openSource()
                val chunkSize = 64 * 1024 // 64KB chunks
                val buffer = ByteArray(chunkSize)
                var totalBytesCopied = 0L

                // Read and write chunks
                while (!sourceChannel.isClosedForRead) {
                    // A result of 0 means no bytes were ready yet, so the loop keeps polling; only
                    // -1 or a closed channel ends it.
                    val bytesRead = sourceChannel.readAvailable(buffer, 0, buffer.size)
                    if (bytesRead > 0) {
                        // Write only the bytes actually read
                        destFileRef.download(buffer, bytesRead)
                        totalBytesCopied += bytesRead
                    } else if (bytesRead == -1) {
                        // End of stream
                        break
                    }
                }

                println("FILE_SAFE_COPY: [LOCKED] Successfully copied $totalBytesCopied bytes from $sourcePath to $destinationPath")

                // Validate copied size matches source size
                if (totalBytesCopied != sourceSize) {
                    println("FILE_SAFE_COPY ERROR: [LOCKED] Size mismatch! Expected: $sourceSize, Copied: $totalBytesCopied")
                    // Try to delete the corrupted destination file
                    try {
                        // A failed delete is only logged, and the result is still false.
                        destFileRef.delete()
                        println("FILE_SAFE_COPY: [LOCKED] Deleted corrupted destination file")
                    } catch (e: Exception) {
                        println("FILE_SAFE_COPY: [LOCKED] Failed to delete corrupted file: ${e.message}")
                    }
                    return false
                }

                return true
            }
        }

    } catch (e: Exception) {
        println("FILE_SAFE_COPY ERROR: [LOCKED] Failed to copy from $sourcePath to $destinationPath - ${e.message}")
        return false
    }
}
