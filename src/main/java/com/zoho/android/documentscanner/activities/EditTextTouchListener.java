/*
 * Touch handler with two roles: kind 0 hands every event on the card image to the details screen
 * and consumes it, while any other kind treats the target as a text field with a clear icon.
 */
package com.zoho.android.documentscanner.activities;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class EditTextTouchListener implements View.OnTouchListener {
    public final int kind;
    public final KeyEvent.Callback target;
    public EditTextTouchListener(KeyEvent.Callback target, int kind){this.kind=kind;this.target=target;}
    @Override public final boolean onTouch(View v, MotionEvent event){switch(kind){ case 0:((BusinessCardDetailsActivity) target).handleCardImageTouch(event); return true; default:{if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap on the end drawable of a focused field clears its text.
                TextInputEditText text = (TextInputEditText) target;
                if (text.hasFocus()) {
                    // Index 2 of the relative compound drawables is the end drawable; a field
                    // without one never clears.
                    Drawable drawable = text.getCompoundDrawablesRelative()[2];
                    if (drawable != null) {
                        // The hit area starts at width minus end padding minus icon width; for a
                        // 300 px field with 16 px end padding and a 24 px icon, a lift at x 260 or
                        // more clears the text.
                        int clearStart = text.getWidth() - text.getPaddingEnd() - drawable.getBounds().width();
                        if (event.getX() >= clearStart) {
                            text.setText("");
                            return true;
                        }
                    }
                }
            }
            // Returning false for all other touches lets the field process them normally.
            return false;} }}
}
