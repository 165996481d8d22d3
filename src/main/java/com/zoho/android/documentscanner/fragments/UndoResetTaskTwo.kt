/*
 * When its timer fires, clears undoOrRedoClicked on the given sketch fragment, from the timer's
 * own thread.
 */
package com.zoho.android.documentscanner.fragments

import java.util.TimerTask

class UndoResetTaskTwo(private val fragmentWeakReference: SketchNoteFragment) :
    TimerTask() {
    override fun run() {
        fragmentWeakReference.undoOrRedoClicked = false
    }
}
