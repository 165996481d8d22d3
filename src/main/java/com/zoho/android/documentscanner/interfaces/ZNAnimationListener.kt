package com.zoho.android.documentscanner.interfaces

/**
 * Interface for listening to animation events.
 */
public interface ZNAnimationListener {
    /**
     * Called when the animation is finished.
     */
    fun onAnimationFinished()
}
