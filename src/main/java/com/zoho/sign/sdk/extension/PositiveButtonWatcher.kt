/*
 * Enables the button only while the watched text is non-empty; the other two callbacks do nothing.
 */
package com.zoho.sign.sdk.extension

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button

class PositiveButtonWatcher(
    private val positiveButton: Button
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty and disables it.
        positiveButton.isEnabled = !(s == null || s.isEmpty())
    }
}
