/*
 * Runs initView for one TextOcrServiceFragment as a task object.
 */
package com.zoho.android.documentscanner.fragments

class ExtractOcrInitViewTask(private val fragment: TextOcrServiceFragment) {

    fun execute() {
        initView(fragment)
    }
}
