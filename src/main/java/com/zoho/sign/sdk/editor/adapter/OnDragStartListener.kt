/*
 * Single-method callback, usable as a lambda, that hands over a dropdown list row's holder when a
 * drag should begin.
 */
package com.zoho.sign.sdk.editor.adapter

fun interface OnDragStartListener {
    fun onStartDrag(viewHolder: ZSSDKEditorDropdownListViewHolder)
}
