/*
 * Click listener for the confirm button of `ZSSDKEditTextAlertDialogFragment`. It carries the
 * dialog's settings and passes them to the fragment's static `validateAndSubmit`.
 */
package com.zoho.sign.sdk.fragment;

import android.view.View;

public final class EditTextAlertConfirmClickListener implements View.OnClickListener {
    public final String currentValue;
    public final ZSSDKEditTextAlertDialogFragment fragment;
    public final String hint;
    public final int inputType;
    public final String ownerKey;
    public final boolean singleLine;

    /**
     * All values are fixed at construction, so every click submits the same owner key, current
     * value, hint, single-line flag and input type. Other settings need a new listener.
     */
    public EditTextAlertConfirmClickListener(ZSSDKEditTextAlertDialogFragment fragment, String ownerKey, String currentValue, String hint, boolean singleLine, int inputType) {
        this.fragment = fragment;
        this.ownerKey = ownerKey;
        this.currentValue = currentValue;
        this.hint = hint;
        this.singleLine = singleLine;
        this.inputType = inputType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String currentValue = this.currentValue;
        String hint = this.hint;
        // The clicked view is not read; only the captured values reach the fragment.
        ZSSDKEditTextAlertDialogFragment.validateAndSubmit(this.fragment, this.ownerKey, currentValue, hint, this.singleLine, this.inputType);
    }
}
