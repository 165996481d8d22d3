/*
 * Input filter that limits an OTP box to a single plain character.
 */
package com.zoho.sign.sdk.editor.fragment;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public final class OtpInputFilter implements InputFilter {
    public final EditText editText;

    public OtpInputFilter(EditText editText) {
        this.editText = editText;
    }

    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        ZSSDKOTPFragment.Companion companion = ZSSDKOTPFragment.Companion;
        // Returning "" drops the insertion, and null keeps it unchanged. In an empty box, typing
        // "5" as plain text is accepted. Once the box holds one character, or when the incoming
        // text is Spanned, the input is dropped.
        return ((charSequence instanceof Spanned) || this.editText.getText().length() == 1) ? "" : null;
    }
}
