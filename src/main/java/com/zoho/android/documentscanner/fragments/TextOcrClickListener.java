/*
 * Click handler for TextOcrServiceFragment where the action code picks copy (0), share (1), close
 * (2), save (3) or, for any other code, the language chooser. Only close is an instance method
 * called directly; the rest go through static helpers that take the fragment.
 */
package com.zoho.android.documentscanner.fragments;

import android.view.View;

public final class TextOcrClickListener implements View.OnClickListener {
    public final int action;
    public final TextOcrServiceFragment fragment;

    public TextOcrClickListener(TextOcrServiceFragment textOcrServiceFragment, int i) {
        this.action = i;
        this.fragment = textOcrServiceFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                TextOcrServiceFragment.onCopyClicked(this.fragment);
                break;
            case 1:
                TextOcrServiceFragment.onShareClicked(this.fragment);
                break;
            case 2:
                this.fragment.closeScreen();
                break;
            case 3:
                TextOcrServiceFragment.onSaveClicked(this.fragment);
                break;
            default:
                TextOcrServiceFragment.onLanguageClicked(this.fragment);
                break;
        }
    }
}
