package com.zoho.android.documentscanner.activities

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the back value, or "" for null. A second invoke throws, since
 * a continuation resumes once.
 */
internal class ConflictBackCallback(
    private val continuation: Continuation<String>,
    private val backValue: String?
) : () -> Unit {
    override fun invoke() {
        continuation.resume(backValue ?: "")
    }
}
