/*
 * Callback handed the CustomEditText on which the keyboard's back key was pressed.
 */
package com.zoho.android.documentscanner.interfaces

import com.zoho.android.documentscanner.widgets.CustomEditText

interface EditTextImeBackListener  {
    fun onImeBackPressed(editText: CustomEditText)
}
