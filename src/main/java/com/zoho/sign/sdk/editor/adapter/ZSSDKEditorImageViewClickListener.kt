/*
 * Callbacks from the editor image pager to its host for taps, image paths, load failures and the
 * first page.
 */
package com.zoho.sign.sdk.editor.adapter

import android.view.MotionEvent

interface ZSSDKEditorImageViewClickListener {

    fun onImageTapped(event : MotionEvent)

    fun showImage(filePath : String, isToScale : Boolean)

    fun onImageLoadError()

    fun onFirstPageShown()
}
