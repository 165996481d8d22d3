package com.zoho.android.documentscanner.ml_kit

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.launch

/**
 * Listener for the text recognition task: a failure moves on to the next page,
 * a success is handed to the wrapped function.
 */
class ListenerAdapter(val target: Any) :
    OnFailureListener,
    OnSuccessListener<Any?> {

    /**
     * target must be the GMlKitOcrDetection, otherwise this cast throws.
     */
    override fun onFailure(e: Exception) {
        val t = target as GMlKitOcrDetection
        t.launch { t.recognizeNext() }
    }

    /**
     * target must be a (Any?) -> Unit here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(p0: Any?) {
        (target as (Any?) -> Unit)(p0)
    }
}
