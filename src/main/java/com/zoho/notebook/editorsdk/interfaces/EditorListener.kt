/*
 * Callback contract between the editor and its host: the editor reports fetched notes and UI
 * events, and asks the host to map local and remote resource ids, resolve image paths, and supply
 * bitmaps and a fragment manager.
 */
package com.zoho.notebook.editorsdk.interfaces

import com.zoho.notebook.editorsdk.models.Note

interface EditorListener {

    // Data callbacks
    fun onNoteFetched(note: Note?, addedResources: ArrayList<String>?, removedResources: ArrayList<String>?, isModified: Boolean)
    /**
     * Same as onNoteFetched, but delivers the znml markup instead of a Note.
     */
    fun onNoteContentsFetched(znml: String?, addedResources: ArrayList<String>?, removedResources: ArrayList<String>?, isModified: Boolean)
    fun getHtmlFromEditor(html: String?)

    // UI callbacks
    fun onWriteModeEnabled()
    fun onSetColor(hexColor: String?)
    fun onDatePicker()
    fun onImageClicked(localId: String?)
    fun onAddImage()

    /**
     * Ids of toolbar options the host wants hidden.
     */
    fun toolbarOptionsToBeHide(): ArrayList<Int>?

    fun getLocalIdForRemoteId(remoteId: String?): String?
    fun getRemoteIdForLocalId(localId: String?): String?
    fun getImagePathForLocalId(localId: String?): String?

    fun getBitmapFromURL(url: String?): Any?
    fun getFragmentManager(): Any?

}
