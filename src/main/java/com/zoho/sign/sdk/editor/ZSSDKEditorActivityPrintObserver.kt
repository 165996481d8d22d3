/*
 * Collects print completion events only while the activity is at least started, restarting
 * collection each time it starts again.
 */
package com.zoho.sign.sdk.editor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.zoho.sign.sdk.editor.util.ZSSDKEditorEventBus

suspend fun observePrintCompletion(activity: ZSSDKEditorActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ZSSDKEditorEventBus.printCompletionEvent.collect(ZSSDKEditorActivityPrintCompletionCollector(activity))
    }
}
