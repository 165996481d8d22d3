/*
 * Editor-action listener that routes IME actions from a text field to one of two static
 * PinFragment handlers and returns that handler's result as the consumed flag.
 */
package com.zoho.android.documentscanner.applock;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PinEditorActionListener implements TextView.OnEditorActionListener {
    public final PinFragment fragment;
    public final int mode;

    public PinEditorActionListener(PinFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final int m = mode;
        final PinFragment f = fragment;
        // Mode 0 goes to the password handler, which does not receive the view; any other mode
        // goes to the PIN handler with the view.
        if (m == 0) {
            return PinFragment.handlePasswordEditorAction(f, actionId);
        }
        return PinFragment.handlePinEditorAction(f, v, actionId);
    }
}
