package com.zoho.android.documentscanner.activities

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the front value, or "" for null. A second invoke throws,
 * since a continuation resumes once.
 */
internal class ConflictFrontCallback(
    private val continuation: Continuation<String>,
    private val frontValue: String?
) : () -> Unit {
    override fun invoke() {
        continuation.resume(frontValue ?: "")
    }
}
