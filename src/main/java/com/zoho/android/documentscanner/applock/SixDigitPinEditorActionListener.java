/*
 * Editor-action listener that routes IME actions from a text field to one of two static
 * SixDigitPinFragment handlers and returns that handler's result as the consumed flag.
 */
package com.zoho.android.documentscanner.applock;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SixDigitPinEditorActionListener implements TextView.OnEditorActionListener {
    public final SixDigitPinFragment fragment;
    public final int mode;

    public SixDigitPinEditorActionListener(SixDigitPinFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final int m = mode;
        final SixDigitPinFragment f = fragment;
        // The mapping is the reverse of PinEditorActionListener: here mode 0 selects the PIN
        // handler with the view, and any other mode selects the password handler.
        if (m == 0) {
            return SixDigitPinFragment.handlePinEditorAction(f, v, actionId);
        }
        return SixDigitPinFragment.handlePasswordEditorAction(f, actionId);
    }
}
