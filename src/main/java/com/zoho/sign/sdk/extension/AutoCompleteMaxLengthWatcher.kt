/*
 * Keeps an AutoCompleteTextView's trimmed text within 100 characters and reports characters
 * outside an allowed set through the paired TextInputLayout's error. Android calls onTextChanged
 * before afterTextChanged on each edit. So a shown error is switched off as soon as the field
 * holds text, and afterTextChanged then decides whether to set a new one. When the text is too
 * long, the watcher detaches itself, replaces the text with the cut copy and reattaches, so its
 * own setText does not run this logic a second time.
 */
package com.zoho.sign.sdk.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.AutoCompleteTextView

import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R

import kotlin.text.trim

class AutoCompleteMaxLengthWatcher(
    private val view: AutoCompleteTextView,
    private val textInputLayout: TextInputLayout
) : TextWatcher {
    /**
     * Compared with the trimmed text, so spaces at either end do not count: 103 characters of
     * which 5 are trailing spaces measure 98 and are left alone.
     */
    private val maxLength = 100
    private val extraRegex = ""
    private val extraErrorMessage = ""
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence != null && charSequence.isNotEmpty()) {
            if (textInputLayout.isErrorEnabled) {
                textInputLayout.isErrorEnabled = false
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            it.trim().let { charText ->
                if (charText.length > maxLength){
                    view.removeTextChangedListener(this)
                    // The kept copy comes from the trimmed text, so leading spaces are dropped
                    // along with everything past the 100th remaining character.
                    charText.subSequence(0,maxLength).toString().let { string ->
                        view.setText(string)
                        view.setSelection(string.length)
                        removeMatchingChars(string,"^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$").let { list ->
                            if (list.isNotEmpty()) {
                                val notAllowedString = view.resources.getString(
                                    R.string.zsign_sdk_input_not_allowed,
                                    list.joinToString(", ")
                                )
                                textInputLayout.error = notAllowedString
                            }
                        }
                    }
                    view.addTextChangedListener(this)
                } else {
                    val text = editable.toString()
                    removeMatchingChars(text,"^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$").let { list ->
                        if (list.isNotEmpty()) {
                            val notAllowedString = view.resources.getString(
                                R.string.zsign_sdk_input_not_allowed,
                                list.joinToString(", ")
                            )
                            textInputLayout.error = notAllowedString
                            return
                        }
                    }
                    if (extraRegex.isNotEmpty()) {
                        removeMatchingChars(editable.toString(), extraRegex).let { list ->
                            if (list.isNotEmpty()) {
                                textInputLayout.error = extraErrorMessage
                            }
                        }
                    }
                }
            }
        }
    }
}
