/*
 * Keeps an EditText's trimmed text within a caller-chosen length and, when isCharacterCheckEnabled
 * is true, reports characters outside an allowed set through the TextInputLayout's error. On each
 * edit, onTextChanged runs before afterTextChanged and switches a shown error off once the field
 * has text. afterTextChanged then either cuts over-long text or runs the character check, which
 * may set the error again. The cut text is written while this watcher is detached, so setText does
 * not re-enter it.
 */
package com.zoho.sign.sdk.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout
import com.zoho.sign.sdk.R

import kotlin.text.trim

class MaxLengthWatcher(
    private val maxLength: Int,
    private val text: EditText,
    private val textInputLayout: TextInputLayout,
    private val isCharacterCheckEnabled: Boolean,
) : TextWatcher {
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
                    text.removeTextChangedListener(this)
                    // Cut from the trimmed text: with maxLength 10, '  hello world!' trims to 12
                    // characters and becomes 'hello worl'.
                    charText.subSequence(0,maxLength).toString().let { string ->
                        text.setText(string)
                        text.setSelection(string.length)
                        if (isCharacterCheckEnabled) {
                            removeMatchingChars(string,"^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$").let { list ->
                                if (list.isNotEmpty()) {
                                    val notAllowedString = text.resources.getString(
                                        R.string.zsign_sdk_input_not_allowed,
                                        list.joinToString(", ")
                                    )
                                    textInputLayout.error = notAllowedString
                                }
                            }
                        }
                    }
                    // Reattached only after setText and setSelection, so neither call reaches this
                    // watcher.
                    text.addTextChangedListener(this)
                } else {
                    // With the check off, text within the limit is left as typed and no error is
                    // set.
                    if (isCharacterCheckEnabled) {
                        val inputText = editable.toString()
                        removeMatchingChars(
                            inputText,
                            "^[a-zA-Z0-9\\s\\#\\+\\?\\!,()\\$\\'@%\\.\\-\\:_\\*/\\=\\[\\]&\\P{InBasicLatin}]+\$"
                        ).let { list ->
                            if (list.isNotEmpty()) {
                                val notAllowedString = text.resources.getString(
                                    R.string.zsign_sdk_input_not_allowed,
                                    list.joinToString(", ")
                                )
                                // onTextChanged may have switched errors off earlier in this same
                                // edit, so display is turned back on before the message is set.
                                textInputLayout.isErrorEnabled = true
                                textInputLayout.error = notAllowedString
                                // Returning keeps the extra pattern check from replacing the
                                // not-allowed message.
                                return
                            }
                        }
                        if (extraRegex.isNotEmpty()) {
                            removeMatchingChars(editable.toString(), extraRegex)
                                .let { list ->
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
}
