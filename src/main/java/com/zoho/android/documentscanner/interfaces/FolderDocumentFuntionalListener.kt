/*
 * Gives each folder and document list callback an empty default body, so a subclass overrides only
 * the events it handles, such as renames, page clicks and selections. It implements the empty
 * BaseFolderDocFunctionalListener, so T places no constraint on any member here.
 */
package com.zoho.android.documentscanner.interfaces

import android.view.View
import com.zoho.android.documentscanner.database.model.Document
import com.zoho.android.documentscanner.database.model.Folder
import com.zoho.android.documentscanner.database.model.Page

public abstract class FolderDocumentFuntionalListener<T>
    : BaseFolderDocFunctionalListener<T> {

    public open fun onDocumentNameChanged(document: Document, name: String, position: Int) {}

    public open fun onFolderNameChanged(folder: Folder, name: String, position: Int) {}


    /**
     * vector is untyped and may be null; the clicked Page itself is passed as non-null.
     */
    public open fun onPageItemClicked(
        vector: Any?,
        v: View,
        clickType: Int,
        item: Page
    ) {
    }

    public open fun onItemImageClicked(item: Any?,v:View, type: Int, imageView:View) {}
    public open fun onViewClicked(view: View, viewType: Int) {}
    public open fun onPageSelected(type: Int, page: Page) {}
}
