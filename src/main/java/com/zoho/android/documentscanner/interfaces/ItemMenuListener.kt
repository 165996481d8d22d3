package com.zoho.android.documentscanner.interfaces

import android.view.View
import com.zoho.android.documentscanner.widgets.CustomEditText
import com.zoho.android.documentscanner.widgets.CustomTextView

/**
 * Every callback identifies the item by its list position. onRenameConfirmed passes both the
 * editor and the label view together.
 */
interface ItemMenuListener {
    fun onItemMenuShown(holder: View, position: Int, isActive: Boolean)
    fun onItemLongPressed(position: Int)
    fun onItemSelectionChanged(position: Int, selected: Boolean)
    fun onItemRemoved(position: Int)
    fun onItemMoved(position: Int)
    fun onItemChecked(position: Int, isChecked: Boolean)
    fun onRenameConfirmed(editText: CustomEditText, view: CustomTextView, viewType: Int, isDocument: Boolean)
    /** The item menu's share entry; the list screens of this version share from their own menus. */
    fun onItemShared(position: Int) {}
}
