/*
 * Turns a failed integrity-token task into a device_verification_failed IAMToken, with the
 * exception as its trace, and resumes the waiting coroutine with it.
 */
package com.zoho.accounts.zohoaccounts

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class IntegrityTokenFailureListener(continuation: CancellableContinuation<IAMToken>):OnFailureListener {

    private var cont: CancellableContinuation<IAMToken>? = null

    init {
        cont = continuation
    }

    override fun onFailure(exception: Exception) {
        val iamErrorCodes = IAMErrorCodes.device_verification_failed
        iamErrorCodes.trace = exception
        // Skips a continuation that was already resumed or cancelled; resuming twice throws.
        if(cont?.isActive == true)
            cont?.resume(IAMToken(iamErrorCodes))
    }
}
