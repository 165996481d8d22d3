/*
 * Watches typing in the tag field and commits a tag when the user types a single space or newline,
 * or when the field's text reaches exactly 80 characters.
 */
package com.zoho.android.documentscanner.tags

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class AddTagAndRefreshTextWatcher(private val view: TagsInfoView) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        val currentText = text.toString()
        // The slice from start to start+count is what this edit inserted; pasting several
        // characters gives a longer string, which matches neither check below.
        val textEnteredByUser = currentText.subSequence(start, start + count).toString()

        // this code snippet is to handle adding tag when space/newline clicked
        if (textEnteredByUser == " " || textEnteredByUser == "\n") {
            val tagInputText = view.addTagViewBinding?.tagLabel?.text?.trim()
            if (!TextUtils.isEmpty(tagInputText)) {
                view.addTag(view.addTagViewBinding?.tagLabel?.text.toString().trim())
            } else {
                view.addTagViewBinding?.tagLabel?.setText("")
            }
        } else if (currentText.length == 80) {
            view.addTag(view.addTagViewBinding?.tagLabel?.text.toString())
        }
    }
}
