package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.extensions.SuccessResponse
import com.zoho.notebook_api_kit.extensions.calculateProgress
import kotlin.jvm.internal.Ref
import progress.ProgressListener

class UploadProgressListener(
  private val previousProgressValue: Ref.LongRef,
  private val success: (suspend (SuccessResponse<Any?>) -> Unit),
  private val type: Any?
) : ProgressListener {
  override suspend operator fun invoke(bytesRead: Long, contentLength: Long?) {
    // An unknown contentLength is passed as a total size of 0.
    val calculatedProgress = calculateProgress(
      previousValue = previousProgressValue.element,
      progress = bytesRead,
      totalSize = contentLength ?: 0
    )
    // A result of -1 from calculateProgress means nothing is reported for this chunk.
    if (calculatedProgress != -1) {
      success(
        SuccessResponse(
          body = type,
          isFinished = false,
          progress = calculatedProgress
        )
      )
    }
    // Stored even when nothing was reported, so the next call compares against the latest byte
    // count.
    previousProgressValue.element = bytesRead
  }
}
