/*
 * Singleton that relays print-related Bundles through two independent shared flows, exposed
 * read-only so that only the suspend send functions emit.
 */
package com.zoho.sign.sdk.editor.util

import android.os.Bundle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ZSSDKEditorEventBus {
    /**
     * With no replay or buffer, emit waits for every active collector, and events sent with none
     * are lost.
     */
    private val _printCompletionEvent = MutableSharedFlow<Bundle>()
    val printCompletionEvent: SharedFlow<Bundle> = _printCompletionEvent.asSharedFlow()
    suspend fun sendPrintCompletionEvent(bundle: Bundle) {
        _printCompletionEvent.emit(bundle)
    }

    private val _printDocumentEvent = MutableSharedFlow<Bundle>()
    val printDocumentEvent: SharedFlow<Bundle> = _printDocumentEvent.asSharedFlow()
    suspend fun sendPrintDocumentEvent(bundle: Bundle) {
        _printDocumentEvent.emit(bundle)
    }
}
