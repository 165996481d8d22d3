/*
 * Text watcher for the free-text reason field that turns off the reason layout's error as soon as
 * the field becomes non-empty; empty text keeps the error.
 */
package com.zoho.sign.sdk.editor.fragment

import android.text.Editable
import android.text.TextWatcher
import com.zoho.sign.sdk.databinding.FragmentVisibleSignatureBinding

class ReasonTextWatcher(private val binding: FragmentVisibleSignatureBinding) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
            if (binding.reasonTxtInputLayout.isErrorEnabled) {
                binding.reasonTxtInputLayout.setErrorEnabled(false)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }
}
