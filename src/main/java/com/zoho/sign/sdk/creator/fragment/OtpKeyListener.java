/*
 * Handles key presses for two kinds of input. Mode 0 passes key handling for an add-recipient
 * auto-complete to ZSSDKAddRecipientFragment.handleBackspaceKey and returns its result. Any other
 * mode treats text as one OTP code box and other as the box before it, so a backspace in an empty
 * box moves back a box.
 */
package com.zoho.sign.sdk.creator.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputEditText;
import com.zoho.sign.sdk.R;

/**
 * Key listener for ZSSDKAddRecipientFragment (mode 0) and the OTP code inputs of ZSSDKOTPFragment (other modes).
 */
public final class OtpKeyListener implements View.OnKeyListener {
    public final int mode;
    public final EditText text;
    public final Object other;

    public OtpKeyListener(EditText text, Object other, int mode) {
        this.mode = mode;
        this.text = text;
        this.other = other;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (mode) {
            case 0:
                return ZSSDKAddRecipientFragment.handleBackspaceKey(
                    (AutoCompleteTextView) text, (ZSSDKAddRecipientFragment) other, keyCode, event);
            default: {
                // On backspace in an empty code box (other than the first), move focus to the previous box and clear it
                int action = event.getAction();
                boolean handled = false;
                if (action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    TextInputEditText currentText = (TextInputEditText) text;
                    // The first code box has no previous box, so backspace there falls through and
                    // returns false.
                    if (currentText.getId() != R.id.first_password_code) {
                        CharSequence currentValue = currentText.getText();
                        if (currentValue == null || currentValue.length() == 0) {
                            TextInputEditText prevText = (TextInputEditText) other;
                            // If other is null the press is still consumed, so the empty box
                            // simply keeps focus.
                            if (prevText != null) {
                                // The previous box is cleared and focused while the current one
                                // loses its cursor and touch focus, so only one box shows a
                                // cursor; for example with boxes 1 to 4 and box 3 empty, backspace
                                // in box 3 clears box 2 and moves there.
                                prevText.setText(null);
                                prevText.setCursorVisible(true);
                                prevText.setFocusableInTouchMode(true);
                                prevText.requestFocus();
                                currentText.setCursorVisible(false);
                                currentText.setFocusableInTouchMode(false);
                            }
                            handled = true;
                        }
                    }
                }
                return handled;
            }
        }
    }
}
