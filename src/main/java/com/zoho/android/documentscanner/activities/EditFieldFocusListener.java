/*
 * Focus listener that shows a trailing drawable, with the given padding, on a text field only
 * while that field has focus. When focus leaves, it clears all of the field's compound drawables.
 */
package com.zoho.android.documentscanner.activities;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public final class EditFieldFocusListener implements View.OnFocusChangeListener {
    public final TextInputEditText editText;
    public final Drawable drawable;
    public final int padding;
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int $stable = EditBusinessCardDetailsActivity.$stable;
        TextInputEditText this_ = this.editText;
        // Focus is read from the stored field, not from hasFocus or v, so the result follows
        // editText even if the listener is attached to another view.
        if (this_.hasFocus()) {
            this_.setCompoundDrawablesRelative(null, null, drawable, null);
            this_.setCompoundDrawablePadding(this.padding);
        } else {
            // This clears the start, top and bottom drawables as well as the end one.
            this_.setCompoundDrawablesRelative(null, null, null, null);
        }
    }

    public EditFieldFocusListener(TextInputEditText editText, Drawable drawable, int padding) {
        this.editText = editText;
        this.drawable = drawable;
        this.padding = padding;
    }
}
