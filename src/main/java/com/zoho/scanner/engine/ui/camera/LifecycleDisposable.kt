package com.zoho.scanner.engine.ui.camera

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Removes [observer] from the owner's lifecycle when the effect leaves composition.
 */
private class LifecycleDisposable(
    private val lifecycle: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Removing on dispose stops the owner's lifecycle from holding the observer after the effect
     * leaves composition.
     */
    override fun dispose() = lifecycle.lifecycle.removeObserver(observer)
}
