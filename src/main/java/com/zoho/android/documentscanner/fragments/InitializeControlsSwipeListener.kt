/*
 * Reacts only to a downward swipe, which calls setFullScreen on the given sketch fragment; left,
 * right and upward swipes are received but ignored.
 */
package com.zoho.android.documentscanner.fragments

import androidx.fragment.app.FragmentActivity
import com.zoho.android.documentscanner.utils.SwipeTouchListener

class InitializeControlsSwipeListener(private val fragmentWeakReference: SketchNoteFragment,
                                      activity: FragmentActivity) :
    SwipeTouchListener(activity){

    override fun onSwipeLeft() {
    }

    override fun onSwipeRight() {
    }

    override fun onSwipeTop() {
    }

    override fun onSwipeBottom() {
        fragmentWeakReference.setFullScreen()
    }
}
