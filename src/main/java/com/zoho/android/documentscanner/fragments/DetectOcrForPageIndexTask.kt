/*
 * Runs loadOcrPageList for one TextOcrServiceFragment as a task object.
 */
package com.zoho.android.documentscanner.fragments

class DetectOcrForPageIndexTask(private val fragment: TextOcrServiceFragment) {

    fun execute() {
        loadOcrPageList(fragment)
    }
}
