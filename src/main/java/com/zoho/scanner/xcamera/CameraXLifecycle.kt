/*
 * Gives CameraX a LifecycleOwner whose state moves only when its methods are called, so a host can
 * start, resume, pause, stop and destroy bound use cases on its own schedule.
 */
package com.zoho.scanner.xcamera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Custom [LifecycleOwner] whose state is set by hand, for use with CameraX
 */
class CameraXLifecycle : LifecycleOwner {
    private val mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * Steps through INITIALIZED to CREATED, so the owner begins created but not started.
     */
    init {
        mLifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    fun onDestroy() {
        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Drops from RESUMED back to STARTED, which is how a Lifecycle models a pause.
     */
    fun onPause() {
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun onResumed() {
        mLifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    fun onStart() {
        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    fun onStop() {
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
    }
}
