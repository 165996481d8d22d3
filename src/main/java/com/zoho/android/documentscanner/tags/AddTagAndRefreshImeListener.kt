/*
 * When the user presses back in the tag input, drops its focus, makes it unfocusable and hides the
 * keyboard, then hands whatever text was typed to addTag.
 */
package com.zoho.android.documentscanner.tags

import com.zoho.android.documentscanner.interfaces.EditTextImeBackListener
import com.zoho.android.documentscanner.utils.KeyBoardUtil
import com.zoho.android.documentscanner.widgets.CustomEditText

class AddTagAndRefreshImeListener(private val view: TagsInfoView) : EditTextImeBackListener {
    override fun onImeBackPressed(v: CustomEditText) {
        view.addTagViewBinding?.tagLabel?.clearFocus()
        view.addTagViewBinding?.tagLabel?.setFocusable(false)
        KeyBoardUtil.hideKeyboard(view.context, view.addTagViewBinding?.tagLabel)
        view.addTag(view.addTagViewBinding?.tagLabel?.text.toString())
    }
}
